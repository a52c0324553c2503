// Stand-in for BGARefreshLayout (library not served): asks its delegate to load more when its list reaches the end.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds one content view. When a RecyclerView content scrolls to its end, load-more begins (once,
 * until endLoadingMore) if the holder enables it and the delegate accepts.
 */
public class BGARefreshLayout extends LinearLayout {

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) beginLoadingMore();
                    }
                });
            }
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
    }

    public void beginRefreshing() {
        if (mRefreshing || mDelegate == null) return;
        mRefreshing = true;
        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        mRefreshing = false;
    }

    public void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || mDelegate == null) return;
        if (mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled()) return;
        mLoadingMore = true;
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) mLoadingMore = false;
    }

    public void endLoadingMore() {
        mLoadingMore = false;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public interface BGARefreshLayoutDelegate {

        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
