/*
 * Shows a list of combo entries in a RecyclerView, one row per ComboListBean, choosing each row's
 * layout from the bean's flag string. getItemViewType parses the flag to an int, and
 * onCreateViewHolder inflates the layout for that int. onBindViewHolder fills in the name and
 * price and wires a row click. Clicks go, by position, to the single callback set through
 * setOnItemClickCallback; until one is set, clicks do nothing.
 */
package com.fenrorex.globalsurf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.bean.ComboListBean;

import java.util.List;

public class SearchComboAdapter extends RecyclerView.Adapter {
    /**
     * The flag strings double as view types once parsed, so a bean flagged "3" becomes view type 3
     * and gets the middle layout.
     */
    public static final String FLAG_TITLE = "0";
    public static final String FLAG_COMMON = "1";
    public static final String FLAG_TOP = "2";
    public static final String FLAG_MIDDLE = "3";
    public static final String FLAG_BOTTOM = "4";
    private final Context mContext;
    private final List<ComboListBean> mDatas;
    private OnItemClickCallback mCallback;

    public SearchComboAdapter(Context mContext, List<ComboListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates a different row layout but all share one holder class, so every one
        // of these layouts must contain the three ids the holder looks up.
        if (viewType == Integer.parseInt(FLAG_COMMON)) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_combo_common_layout, parent, false);
            return new SearchComboViewHolder(itemView);
        } else if (viewType == Integer.parseInt(FLAG_TOP)) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_combo_top_layout, parent, false);
            return new SearchComboViewHolder(itemView);
        } else if (viewType == Integer.parseInt(FLAG_MIDDLE)) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_combo_middle_layout, parent, false);
            return new SearchComboViewHolder(itemView);
        } else if (viewType == Integer.parseInt(FLAG_BOTTOM)) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_combo_bottom_layout, parent, false);
            return new SearchComboViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ComboListBean comboListBean = mDatas.get(position);
        ((SearchComboViewHolder)holder).mComboName.setText(comboListBean.getComboZhName());
        ((SearchComboViewHolder)holder).mComboPrice.setText(comboListBean.getComboPrice() + "/" + mContext.getString(R.string.globalsurf_day));
        ((SearchComboViewHolder)holder).mRoot_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallback){
                    // This is the position captured when the row was bound, so it is the row's
                    // index into mDatas as of its last bind.
                    mCallback.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so RecyclerView never calls the methods that
        // index mDatas directly.
        if (null != mDatas) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        ComboListBean comboListBean = mDatas.get(position);
        String type = comboListBean.getFlag();
        // A flag that is not a decimal integer makes parseInt throw NumberFormatException here.
        int viewType = Integer.parseInt(type);
        return viewType;
    }

    public class SearchComboViewHolder extends RecyclerView.ViewHolder {

        private final TextView mComboName;
        private final TextView mComboPrice;
        private final LinearLayout mRoot_view;

        public SearchComboViewHolder(View itemView) {
            super(itemView);
            mComboName = itemView.findViewById(R.id.tv_item_comboName);
            mComboPrice = itemView.findViewById(R.id.tv_item_comboPrice);
            mRoot_view = itemView.findViewById(R.id.ll_item_combo_list_root_view);

        }
    }

    public interface OnItemClickCallback {
        public void onItemClick(int position);
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        mCallback = callback;
    }
}
