package obdeto.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;
import obdeto.viewholder.PicReadPassRecommendViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended books under a finished or trial read; a tap reports the book to onClickBook.
 */
public class PicReadPassRecommendAdapter extends RecyclerView.Adapter<PicReadPassRecommendViewHolder> {

    private final PicReadPassRecommendViewHolder.OnClickBook onClickBook;
    private final List<HttpPicBookInfo> data = new ArrayList<>();

    public PicReadPassRecommendAdapter(PicReadPassRecommendViewHolder.OnClickBook onClickBook) {
        this.onClickBook = onClickBook;
    }

    public void setData(List<HttpPicBookInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PicReadPassRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicReadPassRecommendViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pic_read_pass_recommend, parent, false), onClickBook);
    }

    @Override
    public void onBindViewHolder(@NonNull PicReadPassRecommendViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
