/*
 * Binds recommended picture books into banner rows: the name, the reading-level text when the
 * layout has that view, and a cover loaded with a BookDefaultDrawable placeholder. Clicking a row
 * routes through ARouter to /picbook/detail, carrying the book's goodsCode and picBookCode.
 */
package obdeto.detail.banner;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellabook.project.base.img.BookDefaultDrawable;
import com.ellabook.project.base.img.ImageLoader;

import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

import java.util.List;

public class RecommendBannerQuickAdapter extends BaseQuickAdapter<HttpPicBookInfo,
        BaseViewHolder> {

    public RecommendBannerQuickAdapter(@Nullable List<HttpPicBookInfo> data) {
        super(R.layout.picbook_item_banner_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpPicBookInfo item) {
        // A null item binds nothing, so a recycled row keeps its previous text, image and click
        // listener.
        if (item != null) {
            helper.setText(R.id.picBookTextView, item.goodsName);

            //等级文案
            if (helper.itemView.findViewById(R.id.picBookLevelImageView) != null) {
                //绘本等级
                helper.setText(R.id.picBookLevelImageView, item.lexileLevelCode);
            }

            ImageView picBookImageView = helper.getView(R.id.picBookImageView);
            ImageLoader.getInstance().loadCircleRoundedCornersTransformation(mContext
                    , item.coverUrl, picBookImageView, new BookDefaultDrawable());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's item, so the route gets the codes of the
                    // book bound to the row when it was clicked.
                    Bundle extras = new Bundle();
                    extras.putString("goodsCode", item.goodsCode);
                    extras.putString("picBookCode", item.picBookCode);
                    ARouter.getInstance().build(Uri.parse("/picbook/detail"))
                            .with(extras).navigation();
                }
            });
        }
    }
}
