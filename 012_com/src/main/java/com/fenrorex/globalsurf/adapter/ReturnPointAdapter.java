/*
 * Lists return locations, showing each location's channel name, address, phone and a logo loaded
 * with rounded corners through GlideUtil. Only the address text is clickable; a tap reports the
 * row position to OnItemClickCallback.onPointClick.
 */
package com.fenrorex.globalsurf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.entity.response.ReturnPointResp;
import com.fenrorex.globalsurf.util.GlideUtil;

import java.util.List;

/**
 * <p>
 * 归还点地址列表adapter
 */
public class ReturnPointAdapter extends RecyclerView.Adapter<ReturnPointAdapter.ReturnPointViewHolder>{

    private final Context mContext;
    /**
     * The caller's list of locations, read directly on each bind.
     */
    private final List<ReturnPointResp.LocationBean> mDatas;
    private OnItemClickCallback mCallback;

    public ReturnPointAdapter(Context context,List<ReturnPointResp.LocationBean> datas){
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ReturnPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_return_point_layout,parent,false);
        return new ReturnPointViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReturnPointViewHolder holder, int position) {
        ReturnPointResp.LocationBean locationBean = mDatas.get(position);
        holder.mPoint_address.setText(locationBean.getChannelName());
        // The getAddUrl text is shown as the detail address, and this same view is the one that
        // takes taps.
        holder.mDetail_address.setText(locationBean.getAddUrl());
        holder.mPoint_phone.setText(locationBean.getPhone());
        // The image is loaded asynchronously into the view through GlideUtil with this adapter's
        // context.
        GlideUtil.loadCornerImage(mContext,locationBean.getLogo(),holder.mPoint_img);
        // A new listener is set on every bind, so a recycled row reports its current position;
        // taps are ignored while no callback is set.
        holder.mDetail_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback){
                    mCallback.onPointClick(position);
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

    public class ReturnPointViewHolder extends RecyclerView.ViewHolder{

        private final ImageView mPoint_img;
        private final TextView mPoint_address;
        private final TextView mDetail_address;
        private final TextView mPoint_phone;

        public ReturnPointViewHolder(View itemView) {
            super(itemView);
            mPoint_img = itemView.findViewById(R.id.iv_item_return_point_img);
            mPoint_address = itemView.findViewById(R.id.tv_item_return_point_address);
            mDetail_address = itemView.findViewById(R.id.tv_item_return_point_detail_address);
            mPoint_phone = itemView.findViewById(R.id.tv_item_return_point_phone);
        }
    }

    public interface OnItemClickCallback{

        void onPointClick(int position);
    }

    /**
     * Read at tap time, so the callback can be set or replaced after rows are bound.
     */
    public void setOnItemClickCallback(OnItemClickCallback callback){
        mCallback = callback;
    }
}
