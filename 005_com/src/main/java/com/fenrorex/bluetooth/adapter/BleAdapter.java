/*
 * Shows a list of Bluetooth devices in two row kinds, chosen by each item's flag: bound rows and
 * normal rows. getItemViewType passes the flag through, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in the name and wires clicks to the listener given to
 * setOnItemClickListener. For bound rows, a non-empty name saved in the match database for the
 * device's address replaces the device's own name. The adapter keeps the caller's list reference
 * rather than its own list, so it reads whatever the caller puts in that list.
 */
package com.fenrorex.bluetooth.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.bluetooth.R;
import com.fenrorex.bluetooth.db.MacthDBHelper;
import com.fenrorex.bluetooth.entity.BleDataBean;
import com.fenrorex.bluetooth.entity.MatchBTEntity;

import java.util.List;

/**
 * description: Ble适配器
 */
public class BleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The two flag values an item may carry; because the flag becomes the view type,
     * onCreateViewHolder only builds holders for these values.
     */
    public static final int BLE_SET_BIND = 1;
    public static final int BLE_SET_NORMAL = 2;

    private Context mContext;
    private List<BleDataBean> mDatas;

    @Override
    public int getItemViewType(int position) {
        // The flag is returned unchanged as the view type, e.g. an item built with BLE_SET_BIND
        // (1) gets a bind row.
        int flag = mDatas.get(position).getFlag();
        return flag;
    }

    public BleAdapter(Context context, List<BleDataBean> data) {
        mContext = context;
        mDatas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BLE_SET_BIND) {
            BindViewHolder threeViewHolder = new BindViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ble_set_top_two, parent, false));
            return threeViewHolder;
        } else if (viewType == BLE_SET_NORMAL) {
            NormalViewHolder twoViewHolder = new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ble_set_middle_three, parent, false));
            return twoViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the flag, picks the binding branch; the two agree because the
        // holder was created from the same flag.
        BleDataBean bleDataBean = mDatas.get(position);
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder threeViewHolder = (NormalViewHolder) holder;
            String deviceName;
            // A device that reports no name is shown by its address instead.
            if (bleDataBean.getBleDevice().getName() == null) {
                deviceName = bleDataBean.getBleDevice().getAddress();
            } else {
                deviceName = bleDataBean.getBleDevice().getName();
            }
            threeViewHolder.mDeviceName.setText(deviceName);
            threeViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The listener receives this row's status text view so it can write the
                        // link state straight into the row, plus the position captured when the
                        // row was bound.
                        mItemClickListener.onConnect(mDatas.get(position).getBleDevice(), threeViewHolder.mLinkState, position);
                    }
                }
            });
        } else if (holder instanceof BindViewHolder) {
            BindViewHolder twoViewHolder = (BindViewHolder) holder;
            String deviceName;
            if (bleDataBean.getBleDevice().getName() == null) {
                deviceName = bleDataBean.getBleDevice().getAddress();
            } else {
                deviceName = bleDataBean.getBleDevice().getName();
            }
            // Looks up the saved match record by MAC address; if it holds a non-empty name, that
            // name overrides the device name or address chosen above.
            MatchBTEntity matchBTEntity = MacthDBHelper.getInstance(mContext).getMatchBTEntity(bleDataBean.getBleDevice().getAddress());
            if (matchBTEntity != null && !TextUtils.isEmpty(matchBTEntity.getName())) {
                deviceName = matchBTEntity.getName();
            }
            // The state icon is hidden on every bind, so a recycled holder never carries it over.
            twoViewHolder.mMatchesState.setVisibility(View.GONE);
            twoViewHolder.mDeviceName.setText(deviceName);
            // In a bind row only the info icon reacts to clicks, not the whole row.
            twoViewHolder.mMatchesInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onMatchesDevice(mDatas.get(position).getBleDevice());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count always follows the held list's current size.
        return mDatas.size();
    }

    /** 已匹配的holder */
    private class BindViewHolder extends RecyclerView.ViewHolder {

        public TextView mDeviceName;    //设备名称
        public ImageView mMatchesInfo;     //已匹配信息
        public ImageView mMatchesState;     //已连接信息

        public BindViewHolder(View itemView) {
            super(itemView);
            mDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            mMatchesInfo = (ImageView) itemView.findViewById(R.id.iv_matches_info);
            mMatchesState = (ImageView) itemView.findViewById(R.id.iv_matches_state);
        }
    }

    /** 通用holder */
    private class NormalViewHolder extends RecyclerView.ViewHolder {

        public TextView mDeviceName;    //设备名称
        public TextView mLinkState;     //已连接信息
        public LinearLayout mRootView;  //根view

        public NormalViewHolder(View itemView) {
            super(itemView);
            mDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            mLinkState = (TextView) itemView.findViewById(R.id.tv_link_state);
            mRootView = (LinearLayout) itemView.findViewById(R.id.ll_root_view);
        }
    }

    /** 条目监听 */
    private OnItemClickListener mItemClickListener;

    /**
     * Replaces any earlier listener; passing null turns clicks off, since both click handlers
     * check for null before calling.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Row callbacks, called only while a listener is set: onConnect for a tap on a normal row,
     * onMatchesDevice for a tap on a bound row's info icon.
     */
    public interface OnItemClickListener {

        /**
         * 连接设备方法
         *
         * @param bluetoothDevice
         */
        void onConnect(BluetoothDevice bluetoothDevice, TextView mLinkState, int position);

        /**
         * 已匹配图标的点击事件,查看匹配信息
         *
         * @param device
         */
        void onMatchesDevice(BluetoothDevice device);
    }

}
