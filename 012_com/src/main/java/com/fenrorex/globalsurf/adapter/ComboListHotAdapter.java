/*
 * Shows hot-selling combos as a single-layout list with each combo's name and price, and reports
 * taps by position through OnItemClickCallback.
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
import com.fenrorex.globalsurf.bean.ComboListHotBean;

import java.util.List;

/**
 * <p>
 * 套餐列表页面热销套餐adapter
 */
public class ComboListHotAdapter extends RecyclerView.Adapter<ComboListHotAdapter.ComboListHotViewHolder>{

    private final Context mContext;
    private final List<ComboListHotBean> mDatas;
    private OnItemClickCallback mCallback;


    public ComboListHotAdapter(Context context,List<ComboListHotBean> datas){
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ComboListHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is not read.
        View itemView  = LayoutInflater.from(mContext).inflate(R.layout.item_combo_list_hot_layout,parent,false);
        return new ComboListHotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ComboListHotViewHolder holder, int position) {
        ComboListHotBean hotBean = mDatas.get(position);
        holder.mComboName.setText(hotBean.getComboName());
        holder.mComboPrice.setText(hotBean.getComboPrice());
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to; taps are ignored while no callback is set.
        holder.mRoot_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback){
                    mCallback.onItemClick(position);
                }
            }
        });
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

    public class ComboListHotViewHolder extends RecyclerView.ViewHolder{

        private final TextView mComboName;
        private final TextView mComboPrice;
        private final LinearLayout mRoot_view;

        public ComboListHotViewHolder(View itemView) {
            super(itemView);
            mRoot_view = itemView.findViewById(R.id.ll_item_root_view);
            mComboName = itemView.findViewById(R.id.tv_item_comboName);
            mComboPrice = itemView.findViewById(R.id.tv_item_comboPrice);
        }
    }

    public interface OnItemClickCallback{
        void onItemClick(int position);
    }

    /**
     * Read at tap time, so setting or replacing the callback later takes effect without rebinding.
     */
    public void setOnItemClickCallback(OnItemClickCallback callback){
        mCallback = callback;
    }
}
