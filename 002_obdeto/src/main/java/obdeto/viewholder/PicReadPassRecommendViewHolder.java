/*
 * Shows one book per RecyclerView row as a cover image and title. The constructor looks up both
 * views and makes the holder the whole row's click listener. Each bind call records the book, and
 * a tap hands that book to the callback.
 */
package obdeto.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.base.img.BookDefaultDrawable;
import com.ellabook.project.base.img.ImageLoader;

import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

public class PicReadPassRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnClickBook onClickBook;
    /**
     * Set by the latest bind call and null before the first one, so a tap before any bind passes
     * null.
     */
    private HttpPicBookInfo info;

    private ImageView ivBookCover;
    private TextView tvBookTitle;

    public PicReadPassRecommendViewHolder(@NonNull View itemView, OnClickBook onClickBook) {
        super(itemView);
        this.onClickBook = onClickBook;
        ivBookCover = itemView.findViewById(R.id.ivBookCover);
        tvBookTitle = itemView.findViewById(R.id.tvBookTitle);
        itemView.setOnClickListener(this);

    }

    public void bind(HttpPicBookInfo info){
        this.info = info;
        // Replaces the cover on every bind, so a recycled row does not keep the previous book's
        // image.
        ImageLoader.getInstance().loadCircleRoundedCornersTransformation(itemView.getContext(), info.coverUrl, ivBookCover, new BookDefaultDrawable());
        tvBookTitle.setText(info.goodsName);
    }

    @Override
    public void onClick(View v) {
        // The callback may be null, in which case taps are ignored.
        if(onClickBook != null){
            onClickBook.onClick(info);
        }
    }

    public interface OnClickBook{
        void onClick(HttpPicBookInfo info);
    }

}
