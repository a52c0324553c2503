/*
 * Shows one received gift as a LinearLayout row, with the sender's name, the count, the gift icon
 * and an optional first-send tip. The children are inflated and looked up once when the view is
 * built. updateInfo then fills them from a gift item and the gift config.
 */
package com.teldafen.mobile.yyanchor.revenue.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldafen.mobile.yyanchor.R;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yymobile.core.gift.GiftConfigItemBase;
import com.yymobile.core.gift.GiftConfigParser;
import com.yymobile.core.gift.GiftContainer;

public class HostGiftView extends LinearLayout {
    private TextView name;
    private TextView count;
    private RecycleImageView giftImage;
    private TextView firstSendTips;

    public HostGiftView(Context context) {
        super(context);
        initialize();
    }

    public HostGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search this view's children.
        View view = inflater.inflate( R.layout.yyanchor_host_kn_gift_animation_view, this);
        name = (TextView) view.findViewById(R.id.from_person);
        count = (TextView) view.findViewById(R.id.gift_count);
        giftImage = (RecycleImageView) view.findViewById(R.id.gift_image);
        firstSendTips = (TextView) view.findViewById(R.id.first_send_tips);
    }

    @SuppressLint("SetTextI18n")
    public void updateInfo(GiftContainer.GiftItem info) {
        name.setText(info.fromName);
        // The count is prefixed with "x", so a num of 5 shows as "x5".
        count.setText("x" + info.num);
        // The icon path is looked up by gift type in the gift config, and the default gift
        // drawable is passed as the fallback image.
        ImageLoader.loadImage(GiftConfigParser.getInstance().getGiftIconPath(info.type), giftImage,
                ImageConfig.defaultImageConfig(), R.drawable.lr_ic_default_gift);
        // The tip is hidden first so a reused view does not keep the previous gift's state. It is
        // shown again only for a free gift whose business is first_send.
        firstSendTips.setVisibility(GONE);
        GiftConfigItemBase item = GiftConfigParser.getInstance().getGiftConfigItemByType(info.type);
        if (item instanceof GiftConfigParser.FreeGiftConfigItem) {
            if (((GiftConfigParser.FreeGiftConfigItem) item).business == GiftConfigParser.FreeGiftConfigItem.Business.first_send) {
                firstSendTips.setVisibility(VISIBLE);
            }
        }
    }
}
