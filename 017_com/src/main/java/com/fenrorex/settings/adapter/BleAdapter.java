/*
 * Shows a RecyclerView list of Bluetooth devices, each row drawn by one of two layouts chosen by
 * the flag stored in its BleDataBean. Bind rows look up a stored name by device address, show a
 * connection state icon or a looping animation, and offer two click targets. Normal rows show the
 * name and one click target. Clicks are forwarded, with the device and row data, only to the
 * OnItemClickListener given through setOnItemClickListener. The adapter reads the caller's list
 * directly rather than copying it.
 */
package com.fenrorex.settings.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.db.MacthDBHelper;
import com.fenrorex.settings.entity.BleDataBean;
import com.fenrorex.settings.entity.MatchBTEntity;

import java.util.List;

public class BleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type value matched against BleDataBean.getFlag(); rows whose bean carries this flag use
     * the bind layout.
     */
    public static final int BLE_SET_BIND = 1;
    /**
     * Flag value for the normal layout; getItemViewType returns the flag unchanged, so a bean with
     * any other flag reaches onCreateViewHolder with no matching layout.
     */
    public static final int BLE_SET_NORMAL = 2;

    private Context mContext;
    private List<BleDataBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Reassigned on every bind row, so it only ever refers to the animation of the row bound most
     * recently.
     */
    private AnimationDrawable animotion;

    public BleAdapter(Context context,List<BleDataBean>list) {
        mContext = context;
        mDatas = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example a bean with flag 1 inflates the top layout into a BindViewHolder, and flag 2
        // inflates the middle layout into a NormalViewHolder.
        if (viewType == BLE_SET_BIND) {
            return new BindViewHolder(LayoutInflater.from(mContext).inflate(R.layout.setting_module_item_ble_set_top_two,parent,false));
        }else if (viewType == BLE_SET_NORMAL) {
            return  new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.setting_module_item_ble_set_middle_three,parent,false));
        }else{
            // Any other view type yields null here.
            return null;
        }
    }

    //item内部的控件事件
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BleDataBean bleDataBean = mDatas.get(position);
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder threeViewHolder = (NormalViewHolder) holder;
            // Falls back to the hardware address when the device reports no name.
            String deviceName = bleDataBean.getBleDevice().getName() == null ? bleDataBean.getBleDevice().getAddress() : bleDataBean.getBleDevice().getName();
            threeViewHolder.mDeviceName.setText(deviceName);

            // The listener is replaced on each bind, so a recycled holder does not keep the
            // previous row's listener; it passes this row's link-state TextView so the callee can
            // update the row it came from.
            threeViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener != null){
                        mItemClickListener.onBondDevice(mDatas.get(position).getBleDevice(),threeViewHolder.mLinkState,position);
                    }
                }
            });

        }else if (holder instanceof BindViewHolder) {
            BindViewHolder twoViewHolder = (BindViewHolder) holder;

            String deviceName = bleDataBean.getBleDevice().getName() == null ? bleDataBean.getBleDevice().getAddress() : bleDataBean.getBleDevice().getName();
            // A stored match record for this address overrides the shown name when its name is
            // non-empty; otherwise the device name or address from above stays.
            MatchBTEntity matchBTEntity = MacthDBHelper.getInstance(mContext).getMatchBTEntity(bleDataBean.getBleDevice().getAddress());

            if (matchBTEntity != null && !TextUtils.isEmpty(matchBTEntity.getName())) {
                deviceName = matchBTEntity.getName();
            }

            final ImageView mMatchesState = twoViewHolder.mMatchesState;
            final ImageView mMatchesStateConnecting = twoViewHolder.mMatchesStateConnecting;
            // Holders are recycled, so an animation left running by an earlier row is stopped and
            // the background cleared before this row's state is applied; the cast expects the
            // background to be null or an AnimationDrawable.
            animotion = (AnimationDrawable)mMatchesStateConnecting.getBackground();
            if(animotion != null){
                if(animotion.isRunning()){
                    animotion.stop();
                }
            }
            mMatchesStateConnecting.setBackground(null);
            // State 0 hides both icons, 1 shows only the animated connecting icon, 2 shows only
            // the static matched icon; any other value leaves visibility as the recycled view had
            // it.
            final int mConnectState = bleDataBean.getmConnectState();
            if(mConnectState == 0){
                mMatchesState.setVisibility(View.GONE);
                mMatchesStateConnecting.setVisibility(View.GONE);
            }else if(mConnectState == 1){
                //连接中，播放动画
                mMatchesState.setVisibility(View.GONE);
                mMatchesStateConnecting.setVisibility(View.VISIBLE);
                // Setting the resource gives the view a new drawable, so it has to be read back
                // from the view before it can be started.
                mMatchesStateConnecting.setBackgroundResource(R.drawable.progress_drawable_white);
                animotion = (AnimationDrawable)mMatchesStateConnecting.getBackground();
                if(animotion != null){
                    if(!animotion.isRunning()){
                        animotion.start();
                    }
                }
            }else  if(mConnectState == 2){
                mMatchesState.setVisibility(View.VISIBLE);
                mMatchesStateConnecting.setVisibility(View.GONE);

            }

            twoViewHolder.mDeviceName.setText(deviceName);

            twoViewHolder.mMatchesInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener != null){
                        // Reads the state from the list when clicked, not the value captured when
                        // the row was bound.
                        mItemClickListener.onMatchesDevice(mDatas.get(position).getmConnectState(),mDatas.get(position).getBleDevice());
                    }
                }
            });

            twoViewHolder.mRootContains.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mItemClickListener != null){
                        // Hands over the whole bean together with its device when the body of a
                        // bind row is clicked.
                        mItemClickListener.onA2DPConnect(mDatas.get(position),mDatas.get(position).getBleDevice());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, unlike the null-guarded counts in the other adapters.
        return mDatas.size();
    }

    //点击事件回调
    public interface OnItemClickListener {
        /**
         * Called from a normal row; linkState is that row's status TextView and position is the
         * row bound with the listener.
         */
        void onBondDevice(BluetoothDevice bluetoothDevice, TextView linkState,int position);
        /**
         * Called from the info icon of a bind row with the same state value that onBindViewHolder
         * maps to icons.
         */
        void onMatchesDevice(int connectState, BluetoothDevice bluetoothDevice);
        void onA2DPConnect(BleDataBean bleDataBean,BluetoothDevice bluetoothDevice);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's flag doubles as the view type, so it must be BLE_SET_BIND or BLE_SET_NORMAL.
        return mDatas.get(position).getFlag();
    }

    private class BindViewHolder extends RecyclerView.ViewHolder{
        public TextView mDeviceName,mDeviceState;
        public ImageView mMatchesInfo, mMatchesState, mMatchesStateConnecting;
        public LinearLayout mRootContains;

        public BindViewHolder(View itemView) {
            super(itemView);

            mDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            mDeviceState = (TextView)itemView.findViewById(R.id.tv_device_bing_state);
            mMatchesInfo = (ImageView)itemView.findViewById(R.id.iv_matches_info);
            mMatchesState = (ImageView)itemView.findViewById(R.id.iv_matches_state);
            mRootContains = (LinearLayout)itemView.findViewById(R.id.bluetooth_module_set_top_item_bing_contains);
            mMatchesStateConnecting = (ImageView)itemView.findViewById(R.id.iv_matches_state_connecting);
        }
    }

    private class NormalViewHolder extends RecyclerView.ViewHolder{
        public TextView mDeviceName, mLinkState;
        public LinearLayout mRootView;

        public NormalViewHolder(View itemView) {
            super(itemView);

            mDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            mLinkState = (TextView) itemView.findViewById(R.id.tv_link_state);
            mRootView = (LinearLayout) itemView.findViewById(R.id.ll_root_view);
        }

    }

    //加入点击事件
    public void setOnItemClickListener(OnItemClickListener listener){
        // Can be set after the adapter is attached; clicks before that do nothing because each
        // listener checks for null.
        this.mItemClickListener = listener;
    }
}
