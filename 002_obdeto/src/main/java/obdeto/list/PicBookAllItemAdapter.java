/*
 * Shows the all-books list of picture books, one card per book, in a RecyclerView. The fragment
 * passes each fresh list to addData, which replaces the contents. The search filter reads the
 * current list back through getData. Each holder it creates gets the source type and the fragment,
 * so a card click can log by source and ask the fragment to reload.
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

public class PicBookAllItemAdapter extends RecyclerView.Adapter<PicBookAllItemHolder> {
    private Context            context;
    private List<HttpPicBookInfo> list;
    private PicBookAllListFragment fragment;

    private String type;

    public PicBookAllItemAdapter(Context context, String tp, PicBookAllListFragment fragment){
        this.context = context;
        this.list = new ArrayList<>();
        this.type = tp;
        this.fragment = fragment;
    }


    /**
     * Clears before copying, so each call swaps in a whole new list rather than adding to it.
     * Passing an empty list blanks the grid.
     */
    public void addData(List<HttpPicBookInfo> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own backing list, not a copy, so any later addData call changes what a
     * caller holds.
     */
    @NonNull
    public List<HttpPicBookInfo> getData(){
        return this.list;
    }

    @NonNull
    @Override
    public PicBookAllItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.picbook_item_other, parent, false);
        // Every card shares the adapter's type and fragment, which the holder uses for click
        // logging and for refreshing the list.
        return new PicBookAllItemHolder(view, type, fragment);
    }

    @Override
    public void onViewRecycled(@NonNull PicBookAllItemHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull PicBookAllItemHolder holder, int position) {
        holder.bind(context, list.get(position));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

}
