/*
 * Shows a list of MessageBean items in a RecyclerView through the LQR adapter base. Each row takes
 * one of two layouts, chosen by the item's isA flag, and shows recognized text, translated text,
 * an avatar and a play icon. The layout resource id itself is the view type, so no separate
 * mapping from type to layout is needed. Clicks on a row's content area go to an optional listener
 * together with the row position.
 */
package com.fenrorex.chat.adapter;

import android.content.Context;
import android.view.View;

import com.fenrorex.chat.R;
import com.fenrorex.chat.entity.MessageBean;
import com.fenrorex.chat.view.TailIconTextView;
import com.lqr.adapter.LQRAdapterForRecyclerView;
import com.lqr.adapter.LQRViewHolderForRecyclerView;

import java.util.List;

public class MessageAdapter extends LQRAdapterForRecyclerView<MessageBean> {
    private Context mContext;
    /**
     * These layout ids are also the values getItemViewType returns, so each id must stay distinct.
     */
    private static final int mALayout = R.layout.conv_item_a;
    private static final int mBLayout = R.layout.conv_item_b;

    /**
     * Optional; null means row clicks are ignored.
     */
    private OnItemClickListener listener;

    public MessageAdapter(Context context, List<MessageBean> datas) {
        super(context, datas);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        MessageBean messageBean = getData().get(position);
        if (messageBean != null) {
            if (messageBean.isA()) {
                return mALayout;
            }
            return mBLayout;
        } else {
            // A null item falls back to the base class's view type instead of either conversation
            // layout.
            return super.getItemViewType(position);
        }
    }

    /**
     * 填充数据
     */
    @Override
    public void convert(final LQRViewHolderForRecyclerView helper, final MessageBean item, final int position) {
        helper.setText(R.id.tv_asr, item.getRecogMessage());
        helper.setText(R.id.tv_trans, item.getTransMessage());

        // A new click listener is set on every bind, replacing the one left from the view's
        // previous item. The captured position is the one passed to this bind. The listener field
        // is read at click time, so a listener set after binding still receives clicks.
        helper.getView(R.id.linear_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // The avatar follows the same isA flag that picked the layout, so side and picture always
        // match.
        if (!item.isA()) {
            helper.setImageResource(R.id.ivAvatar, R.mipmap.chat_img_b);
        } else {
            helper.setImageResource(R.id.ivAvatar, R.mipmap.chat_img_a);
        }

        // A playing item gets the animated tail drawable with its animation started. Any other
        // item gets the static icon and has its animation stopped, so a recycled row that last
        // showed a playing item does not keep animating.
        if (item.isPlaying()) {
            ((TailIconTextView) helper.getView(R.id.tv_trans)).setText(item.getTransMessage(), mContext.getResources().getDrawable(R.drawable.chat_play_anim));
            ((TailIconTextView) helper.getView(R.id.tv_trans)).startImageAnim();
        } else {
            ((TailIconTextView) helper.getView(R.id.tv_trans)).setText(item.getTransMessage(), mContext.getResources().getDrawable(R.mipmap.chat_sound2));
            ((TailIconTextView) helper.getView(R.id.tv_trans)).stopImageAnim();
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }
}
