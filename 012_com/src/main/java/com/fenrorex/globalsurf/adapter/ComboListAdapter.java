/*
 * Renders a mixed combo list in which each ComboListBean's string flag picks one of five row
 * layouts. A title row shows the bean's initial; the common, top, middle and bottom rows all use
 * CommonViewHolder and differ only in layout. Taps on combo rows are reported by position through
 * OnItemClickCallback. Region combos (comboType 1) also get an icon that expands a panel listing
 * the countries the combo covers.
 */
package com.fenrorex.globalsurf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.bean.ComboListBean;
import com.fenrorex.globalsurf.util.StringUtil;

import java.util.List;

/**
 * <p>
 * 套餐列表页面的adapter
 */
public class ComboListAdapter extends RecyclerView.Adapter{

    /**
     * Holds the caller's list, not a copy, so changes the caller makes show up after the next
     * notify.
     */
    private final Context mContext;
    private final List<ComboListBean> mDatas;
    private OnItemClickCallback mCallback;


    public ComboListAdapter(Context context, List<ComboListBean> datas){
        mContext = context;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the flag parsed by getItemViewType, so it is compared against the parsed
        // FLAG constants; any other value reaches the final return null.
        if (viewType == Integer.parseInt(FLAG_TITLE)){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_list_title_layout,parent,false);
            return new TitltViewHolder(itemView);
        }else if (viewType == Integer.parseInt(FLAG_COMMON)){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_list_common_layout,parent,false);
            return new CommonViewHolder(itemView);
        }else if (viewType == Integer.parseInt(FLAG_TOP)){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_list_top_layout,parent,false);
            return new CommonViewHolder(itemView);
        }else if (viewType == Integer.parseInt(FLAG_MIDDLE)){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_list_middle_layout,parent,false);
            return new CommonViewHolder(itemView);
        }else if (viewType == Integer.parseInt(FLAG_BOTTOM)){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_combo_list_bottom_layout,parent,false);
            return new CommonViewHolder(itemView);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the bean, decides which fields get bound.
        ComboListBean comboListBean = mDatas.get(position);
        if (holder instanceof TitltViewHolder){
            ((TitltViewHolder)holder).mCombo_title.setText(comboListBean.getInitial());
        }else if (holder instanceof CommonViewHolder){
            ((CommonViewHolder)holder).mRange_view.setVisibility(View.GONE);
            ((CommonViewHolder)holder).mComboName.setText(comboListBean.getComboZhName());
            ((CommonViewHolder)holder).mComboPrice.setText(comboListBean.getComboPrice() + "/" + mContext.getString(R.string.globalsurf_multi));
            ((CommonViewHolder)holder).mRoot_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mCallback){
                        // Reports the position captured when this row was bound.
                        mCallback.onItemClick(position);
                    }
                }
            });
            // Only region combos show the expand icon; for every other type it is hidden, so a
            // recycled holder does not keep it.
            if (comboListBean.getComboType() == 1){//区域套餐，可展开查看国家
                //去掉国家字符串首尾的","
                String countryRange = StringUtil.trimFirstAndLastChar(comboListBean.getCountry(), ',');
                ((CommonViewHolder)holder).mRange_desc.setText(mContext.getString(R.string.glogalsurf_combo_range) + countryRange);
                ((CommonViewHolder)holder).mCountry_range.setVisibility(View.VISIBLE);
                ((CommonViewHolder)holder).mCountry_range.setOnClickListener(new View.OnClickListener() {
                    // Each tap flips the coverage panel between GONE and VISIBLE; that state lives
                    // only in the view and is cleared by the next bind.
                    @Override
                    public void onClick(View v) {
                        //显示与隐藏覆盖范围
                        if (((CommonViewHolder) holder).mRange_view.getVisibility() == View.GONE){
                            ((CommonViewHolder) holder).mRange_view.setVisibility(View.VISIBLE);
                        }else{
                            ((CommonViewHolder) holder).mRange_view.setVisibility(View.GONE);
                        }
                    }
                });
            }else{
                ((CommonViewHolder)holder).mCountry_range.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (null != mDatas){
            return mDatas.size();
        }else{
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's flag must be a numeric string; anything else makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(mDatas.get(position).getFlag());
    }

    /**
     * Title rows bind only the header text.
     */
    private class TitltViewHolder extends RecyclerView.ViewHolder{

        private final TextView mCombo_title;

        public TitltViewHolder(View itemView) {
            super(itemView);
            mCombo_title = itemView.findViewById(R.id.tv_item_combo_list_title);
        }
    }

    /**
     * Shared by the common, top, middle and bottom layouts, so each of them must contain all six
     * ids that onBindViewHolder uses.
     */
    private class CommonViewHolder extends RecyclerView.ViewHolder{

        private final TextView mComboName;
        private final TextView mComboPrice;
        private final LinearLayout mRoot_view;
        private final ImageView mCountry_range;
        /**
         * Coverage panel opened and closed by mCountry_range.
         */
        private final LinearLayout mRange_view;
        private final TextView mRange_desc;

        public CommonViewHolder(View itemView) {
            super(itemView);
            mComboName = itemView.findViewById(R.id.tv_item_comboName);
            mComboPrice = itemView.findViewById(R.id.tv_item_comboPrice);
            mRoot_view = itemView.findViewById(R.id.ll_item_combo_list_root_view);
            mCountry_range = itemView.findViewById(R.id.iv_item_country_range);
            mRange_view = itemView.findViewById(R.id.include_range_view);
            mRange_desc = itemView.findViewById(R.id.tv_combo_range_desc);
        }
    }

    public interface OnItemClickCallback{
        void onItemClick(int position);
    }

    /**
     * The callback is read when a tap happens, so setting it after binding still takes effect;
     * while it is null, taps are ignored.
     */
    public void setOnItemClickCallback(OnItemClickCallback callback){
        mCallback = callback;
    }

    /**
     * Because these are compared after Integer.parseInt, they double as view type ids 0 to 4.
     */
    public static final String FLAG_TITLE = "0";
    public static final String FLAG_COMMON = "1";
    public static final String FLAG_TOP = "2";
    public static final String FLAG_MIDDLE = "3";
    public static final String FLAG_BOTTOM = "4";


}
