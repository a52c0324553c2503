/*
 * Adapter for the detail screen's preview banner, where each entry is either a video or a picture.
 * A video row shows a play button that opens the video route, and its cover is a frame extracted
 * from the video on an IO thread. A picture row loads its coverUrl. Clicking a picture row opens
 * the shared PhotoBrowseView at that picture's place in a picture-only list, which replaceData
 * builds with the same filter that calcPicPosition counts by. replaceData is the only way data and
 * the browser get in, so rows exist only once photoBrowseView is set.
 */
package obdeto.detail.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.project.base.img.ImgLoader;
import com.ellabook.project.base.ui.export.preview.PhotoBrowseView;
import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.base.util.VideoUtil;

import obdeto.PicRouteConfig;
import obdeto.detail.PicBookDetailActivity;
import obdeto.picbook.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PreBannerQuickAdapter extends RecyclerView.Adapter<PreBannerQuickAdapter.ViewHolder> {
    /**
     * This is the adapter's own list. replaceData clears and refills it, so the caller's list is
     * never held.
     */
    private List<PreBannerEntity> bannerList;
    /**
     * This must be an Activity, because the cover callback casts it to check isDestroyed().
     */
    private Context context;
    private PhotoBrowseView photoBrowseView;

    public PreBannerQuickAdapter(Context context) {
        this.context = context;
        this.bannerList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.picbook_item_banner_pre, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreBannerEntity item = bannerList.get(position);
        // Holders are recycled. A cover extraction still running for a previous item is disposed
        // here, so its frame cannot land in this row.
        if (holder.coverTask != null) {
            holder.coverTask.dispose();
            holder.coverTask = null;
        }
        if (!TextUtils.isEmpty(item.getVideoPath())) {
            holder.ivPlayer.setVisibility(View.VISIBLE);
            holder.ivPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getVideoPath())) {
                        PicRouteConfig.getInstance().getRouter()
                                .routerVideoPlay(item.getVideoPath(), context);
                    } else {
                        ToastUtils.showCenterToast(context.getResources().
                                getString(R.string.video_path_empty));
                    }
                }
            });
            //设置默认图
            ImgLoader.getInstance().loadCircleImg(context,
                    RoundedCornersTransformation.CornerType.ALL, 16, "", holder.ivCoverUrl
                    , PicBookDetailActivity.getDetailPreBannerDefault());
            // Extracts a frame from the network video off the main thread and applies it on the
            // main thread. The Disposable is kept on the holder so the next bind can cancel it.
            holder.coverTask = Observable.fromArray(item.getVideoPath())
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(String s) {
                            Bitmap bitmap = null;
                            try {
                                // Any extraction failure becomes a null bitmap, which is handled
                                // downstream.
                                bitmap = VideoUtil.getNetVideoBitmap(s);
                            } catch (Exception e) {
                                bitmap = null;
                            }
                            return bitmap;
                        }
                    })
                    .subscribeOn(Schedulers.io())//指定IO
                    .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            // Once the activity is destroyed, the update is skipped, so no image
                            // is loaded into a finished screen.
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }
                            if (bitmap != null) {
                                ImgLoader.getInstance().loadRoundImg(context,
                                        RoundedCornersTransformation.CornerType.ALL,
                                        16, bitmap, holder.ivCoverUrl,
                                        PicBookDetailActivity.getDetailPreBannerDefault());
                            } else {
                                holder.ivCoverUrl.setImageResource(
                                        PicBookDetailActivity.getDetailPreBannerDefault());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // RxJava 2 turns the null frame from map into an error: same default image.
                            holder.ivCoverUrl.setImageResource(PicBookDetailActivity.getDetailPreBannerDefault());
                        }
                    });
        } else {
            // In a picture row the play button is hidden, and the cover is loaded from coverUrl
            // with the same corner settings as the video placeholder.
            holder.ivPlayer.setVisibility(View.GONE);
            ImgLoader.getInstance().loadCircleImg(context,
                    RoundedCornersTransformation.CornerType.ALL, 16, item.getCoverUrl(), holder.ivCoverUrl
                    , PicBookDetailActivity.getDetailPreBannerDefault());
        }

        // The click handler reads the bound position back from this tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Video rows and out-of-range positions do nothing on a row click; a video plays
                // only from ivPlayer.
                if (notPic((int) view.getTag())) {
                    return;
                }
                // A row with an empty coverUrl is left out of the browser's list, so clicking it
                // opens nothing. Otherwise the adapter index is converted; for example, in [pic,
                // video, pic], row 2 opens picture 1.
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    photoBrowseView.setVisibility(View.VISIBLE);
                    photoBrowseView.switchPage(calcPicPosition((int) view.getTag()));
                }
            }
        });
    }

    /**
     * Returns true when the index has no usable picture: the list is null, the index is past the
     * end, the entry is null, or the entry has a video path.
     */
    public boolean notPic(int dataIndex) {
        if ((bannerList == null) || (dataIndex >= bannerList.size())) {
            return true;
        }
        PreBannerEntity temp = bannerList.get(dataIndex);
        if ((temp == null) || (!TextUtils.isEmpty(temp.getVideoPath()))) {
            return true;
        }
        return false;
    }

    /**
     * Converts an adapter index into a picture index by counting non-null non-video items with a
     * non-empty coverUrl before it. For example, with [video, pic, video, pic], index 3 gives 1. An
     * out-of-range index gives
     * 0.
     */
    public int calcPicPosition(int dataIndex) {
        int newPosition = 0;
        if ((bannerList == null) || (dataIndex >= bannerList.size())) {
            return newPosition;
        }
        PreBannerEntity temp = null;
        // The loop walks the whole list but counts only the entries before dataIndex.
        for (int i = 0; i < bannerList.size(); i++) {
            if (i < dataIndex) {
                temp = bannerList.get(i);
                if (temp == null) {
                    continue;
                }
                if (TextUtils.isEmpty(temp.getVideoPath()) && !TextUtils.isEmpty(temp.getCoverUrl())) {
                    newPosition = newPosition + 1;
                }
            }
        }
        return newPosition;
    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    public void replaceData(List<PreBannerEntity> bannerList, PhotoBrowseView photoBrowseView) {
        this.photoBrowseView = photoBrowseView;
        // Clear and then addAll copies the entries' references into the adapter's own list.
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);

        List<String> images = new ArrayList<>();
        String coverUrl;
        // The browser gets every non-video entry with a non-empty coverUrl, in list order.
        for (PreBannerEntity entity : bannerList) {
            coverUrl = entity.getCoverUrl();
            if (TextUtils.isEmpty(entity.getVideoPath()) && !TextUtils.isEmpty(coverUrl)) {
                images.add(coverUrl);
            }
        }
        // The browser gets the filtered URLs before notifyDataSetChanged, so the rebound rows and
        // the browser agree on picture order.
        this.photoBrowseView.setData(images);
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlayer, ivCoverUrl;
        /**
         * Holds the cover extraction currently tied to this row, or null. onBindViewHolder
         * disposes it before the row is reused.
         */
        Disposable coverTask;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPlayer = itemView.findViewById(R.id.ivPlayer);
            ivCoverUrl = itemView.findViewById(R.id.ivCoverUrl);
        }
    }
}
