/*
 * Fills one book card and handles clicks on it. bind shows the off-shelf mark, cover, level, name
 * and bought badge from a HttpPicBookInfo. On click it logs an event chosen by the source type,
 * then asks BizReader whether the book is still available. Only a true answer opens the detail
 * page through ARouter; otherwise a toast appears and the owning fragment reloads its list.
 */
package obdeto.list;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.img.BookDefaultDrawable;
import com.ellabook.project.base.img.ImageLoader;
import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.ellareader.biz.BizReader;

import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

import ellax.log.Logger;

public class PicBookAllItemHolder extends RecyclerView.ViewHolder {

    private View itemView;
    private PicBookAllListFragment fragment;

    private String type;

    public PicBookAllItemHolder(View itemView, String tp, PicBookAllListFragment fragment) {
        super(itemView);
        this.itemView = itemView;
        this.type = tp;
        this.fragment = fragment;
    }

    /**
     * Views are looked up again on every bind, and a new click listener replaces the old one, so a
     * recycled card never keeps the previous book's handler.
     */
    public void bind(final Context context, final HttpPicBookInfo item){
        itemView.setTag(item);
        View vOffShelves = itemView.findViewById(R.id.vOffShelves);
        View picBookLayout = itemView.findViewById(R.id.lldsa);
        final ImageView picBookImageView = itemView.findViewById(R.id.picBookImageView);
        final TextView picBookLevelImageView = itemView.findViewById(R.id.picBookLevelImageView);
        final TextView picBookTextView = itemView.findViewById(R.id.picBookTextView);
        final View picBookBoughtImageView = itemView.findViewById(R.id.picBookBoughtImageView);

        // 下架标记
        if (vOffShelves != null) {
            // The mark is made INVISIBLE rather than GONE, so it keeps its space in the card
            // layout.
            if (item.available == false) {
                vOffShelves.setVisibility(View.VISIBLE);
            } else {
                vOffShelves.setVisibility(View.INVISIBLE);
            }
        }

        // 封面
        ImageLoader.getInstance().loadCircleRoundedCornersTransformation(context,
                item.coverUrl, picBookImageView, new BookDefaultDrawable());

        picBookLevelImageView.setText(item.lexileLevelCode);
        picBookTextView.setText(item.goodsName);

        // The bought badge is hidden with GONE, unlike the off-shelf mark, so it takes up no space
        // when absent.
        if (item.bought) {
            picBookBoughtImageView.setVisibility(View.VISIBLE);
        } else {
            picBookBoughtImageView.setVisibility(View.GONE);
        }

        // 点击
        picBookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.equals handles a null type, and any type other than "ALL" logs the
                // introduce-page event.
                if (TextUtils.equals("ALL", type)) {
                    Logger.record("en_studyall_buybook");
                } else {
                    Logger.record("en_studyintroduce_buybook");
                }

                // 先判断图书是否可用
                BizReader.getInstance().bookStatus(null, item.bookCode, null, new HttpServiceCallBack<Boolean>() {
                    @Override
                    public void onHttpServiceFinished(Boolean aBoolean) {
                        // A null result is handled as unavailable, the same as false, so only an
                        // explicit true opens the detail page.
                        if (aBoolean != null && aBoolean == true) {
                            routerPicDetail(item);
                        } else {
                            ToastUtils.showToast(ApplicationHolder.getContext().getString(R.string.book_offshelves_please_get_out));
                            // 刷新一下列表
                            if (fragment != null) {
                                // The reload lets the grid drop books that have just gone off
                                // sale.
                                fragment.refresh();
                            }
                        }
                    }

                    @Override
                    public void onHttpServiceError(int errorCode, String msg) {
                        // Falls back to a fixed message when the server gives no text.
                        ToastUtils.showCenterToast(msg == null ? "服务器返回异常" : msg);
                    }
                });
            }
        });
    }

    /**
     * Opens the detail route with both the goods code and the book code, using a fade in and out
     * transition.
     */
    private void routerPicDetail(HttpPicBookInfo item) {
        ARouter.getInstance()
                .build(Uri.parse("/picbook/detail"))
                .withString("goodsCode", item.goodsCode)
                .withString("picBookCode", item.picBookCode)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation();
    }
}
