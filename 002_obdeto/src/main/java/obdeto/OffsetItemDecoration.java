/*
 * Adds spacing to RecyclerView items along one axis: the first item or line gets a start gap,
 * every later one an item gap on its leading edge, and the last item or line a trailing end gap.
 * The constructors convert the dp arguments to pixels once. getItemOffsets then asks isStart and
 * isEnd, which read the layout manager type, span count and adapter size, to decide which edges
 * get which value.
 */
package obdeto;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.util.Converter;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "OffsetItemDecoration";
    /**
     * These three hold the values returned by Converter.dip2px, not the raw dp arguments.
     */
    int startOffsetsInDp = 0;
    int itemOffsetsInDp = 0;
    int endOffsetsInDp = 0;
    /**
     * 0 spaces along the horizontal axis (left/right) and any other value along the vertical axis
     * (top/bottom); it is compared directly with GridLayoutManager orientation, where 0 is
     * horizontal and 1 vertical.
     */
    int orizontal = 0;

    public OffsetItemDecoration(int startOffsetsInDp, int itemOffsetsInDp) {
        // Uses no end gap and the horizontal axis.
        this(startOffsetsInDp, itemOffsetsInDp, 0);
    }

    /**
     * 参数是 dp 单位
     *
     * @param startOffsetsInDp 首边偏移
     * @param itemOffsetsInDp  间隙偏移
     * @param orizontal        方向,0 为横向,其他为纵向
     */
    public OffsetItemDecoration(int startOffsetsInDp, int itemOffsetsInDp, int orizontal) {
        // The end gap is 0 for this constructor.
        this(startOffsetsInDp, itemOffsetsInDp, 0, orizontal);
    }

    /**
     * 参数是 dp 单位
     *
     * @param startOffsetsInDp 首边偏移
     * @param itemOffsetsInDp  间隙偏移
     * @param endOffsetsInDp   尾边偏移
     * @param orizontal        方向,0 为横向,其他为纵向
     */
    public OffsetItemDecoration(int startOffsetsInDp, int itemOffsetsInDp, int endOffsetsInDp, int orizontal) {
        // Each dp argument is converted through the application context taken from
        // ApplicationHolder.
        this.startOffsetsInDp = Converter.dip2px(ApplicationHolder.getContext(), startOffsetsInDp);
        this.itemOffsetsInDp = Converter.dip2px(ApplicationHolder.getContext(), itemOffsetsInDp);
        this.endOffsetsInDp = Converter.dip2px(ApplicationHolder.getContext(), endOffsetsInDp);
        this.orizontal = orizontal;
    }

    //outRect.left,内容左边多出的空间
    //outRect.top,内容上面多出的空间
    //outRect.right内容右边多出的空间
    //outRect.bottom内容下面多出的空间
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example, horizontal LinearLayoutManager with 3 items: position 0 gets left = start, 1
        // gets left = item gap, 2 gets left = item gap and right = end; a lone item gets both
        // start and end.
        int adaperPosition = parent.getChildAdapterPosition(view);
        if (isStart(adaperPosition, parent)) {
            if (orizontal == 0) {
                outRect.left = startOffsetsInDp;
            } else {
                outRect.top = startOffsetsInDp;
            }
        } else {
            // Items not at the start get the item gap on the leading edge only, so each gap
            // between neighbours is counted once. With a layout manager that is neither grid nor
            // linear, isStart and isEnd are false, so every item lands here and no end gap is
            // added.
            if (orizontal == 0)
                outRect.left = itemOffsetsInDp;
            else
                outRect.top = itemOffsetsInDp;
        }
        if (isEnd(adaperPosition, parent)) {
            if (orizontal == 0) {
                outRect.right = endOffsetsInDp;
            } else {
                outRect.bottom = endOffsetsInDp;
            }
        }

    }

    private boolean isStart(int position, RecyclerView parent) {
        // GridLayoutManager is tested first because it extends LinearLayoutManager and would
        // otherwise match the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = ((GridLayoutManager) parent.getLayoutManager());
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // When the decoration axis crosses the grid's scroll direction, spans lie along that
            // axis, so the first span of each row or column is the start: with spanCount 3,
            // positions 0, 3, 6. Otherwise the first spanCount positions form the first line.
            if (orizontal != manager.getOrientation()) {//orient :0 horizontal;1:vertical
                return position % spanCount == 0;
            } else {
                return position < spanCount;
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            return position == 0;
        }
        return false;
    }

    private boolean isEnd(int position, RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (orizontal != manager.getOrientation()) {
                // With spanCount 3 across the axis, positions 2, 5, 8 end their line.
                return position % spanCount == spanCount - 1;
            } else {
                // Along the scroll axis a position counts as end when adding one full line passes
                // the item count: with 9 items and spanCount 3, positions 6, 7, 8 give 9, 10, 11 >
                // 9, while 5 gives 8.
                return position + spanCount > parent.getAdapter().getItemCount();
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Only the last adapter position matches; with an empty adapter the comparison is
            // against -1.
            return position == parent.getAdapter().getItemCount() - 1;
        }
        return false;
    }
}
