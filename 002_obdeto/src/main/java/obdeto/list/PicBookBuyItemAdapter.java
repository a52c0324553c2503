/*
 * Shows the bought picture books, one card per book, with an edit mode for selection and a
 * download trigger. The fragment sets the edit state through updateEditImgVisiable and starts
 * downloads through doDownloadAction. Both values pass to every holder at bind time, and the edit
 * state again when a card reattaches. A card click comes back through the holder listener to
 * updateSelectState. That method toggles the book's selectType and tells the fragment whether
 * every book is now selected.
 */
package obdeto.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

import java.util.ArrayList;
import java.util.List;

public class PicBookBuyItemAdapter extends RecyclerView.Adapter<PicBookBuyItemHolder> {
    private Context            context;
    private PicBookBuyListFragment fragment;
    private List<HttpPicBookInfo> list;

    /**
     * 0 means edit mode is off; in that state clicks never change the selection.
     */
    private int editImgVisiableState = 0;
    private int startDownload = 0;
    /**
     * Set by updateEditImgVisiable and cleared by doDownloadAction. It tells holders whether this
     * bind follows an edit-mode switch.
     */
    public boolean isUpdateEdit = false;
    private String type;

    public PicBookBuyItemAdapter(PicBookBuyListFragment fragment, String type){
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.type = type;
        this.list = new ArrayList<>();
    }


    public void addData(List<HttpPicBookInfo> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PicBookBuyItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.picbook_item, parent, false);
        return new PicBookBuyItemHolder(view, type);
    }

    @Override
    public void onViewRecycled(@NonNull PicBookBuyItemHolder holder) {
        super.onViewRecycled(holder);
        // Lets the holder release its per-item resources before it is reused for another book.
        holder.onDestroy();
    }

    @Override
    public void onBindViewHolder(@NonNull PicBookBuyItemHolder holder, int position) {
        final HttpPicBookInfo info = list.get(position);
        holder.bind(context, info, editImgVisiableState, startDownload, this.isUpdateEdit);

        // A new listener is set on every bind, so a recycled holder reports the book now bound to
        // it.
        holder.setOnPicBookItemHolderListener(new PicBookItemHolderListener() {
            @Override
            public void onItemClicked(HttpPicBookInfo item) {
                updateSelectState(item);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull PicBookBuyItemHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Reattached cards get the current edit state again, since updateEditImgVisiable does not
        // notify the adapter.
        holder.refreshWithVisibleState(editImgVisiableState, this.isUpdateEdit);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    // 更新下载状态并刷新列表
    public void doDownloadAction(int indexAction) {
        // Rebinds every row with the new download index and clears the edit-switch flag.
        startDownload = indexAction;
        isUpdateEdit = false;
        notifyDataSetChanged();
    }

    // 改变编辑状态
    public void updateEditImgVisiable(int editImgVisiableState) {
        this.editImgVisiableState = editImgVisiableState;
        this.isUpdateEdit = true;
    }

    // 切换item的选中状态，并通知fragment是否已全选
    public void updateSelectState(HttpPicBookInfo item) {
        // Returns early when edit mode is off or the item is null, so the fragment is not told
        // anything.
        if (editImgVisiableState == 0) {
            return;
        }

        if (item == null) {
            return;
        }

        // Toggles between 0 and 1. Any value other than 0 counts as selected and is reset to 0.
        if (item.selectType == 0) {
            item.selectType = 1;
        } else {
            item.selectType = 0;
        }

        // Scans the whole list. For example, with three books where one still has selectType 0,
        // allSelect ends as false.
        boolean allSelect = true;
        for (HttpPicBookInfo itemInfo : list) {
            if (itemInfo.selectType == 0) {
                allSelect = false;
            }
        }

        fragment.selectAllBooksByUser(allSelect);
    }


    interface PicBookItemHolderListener {
        void onItemClicked(HttpPicBookInfo item);
    }

}
