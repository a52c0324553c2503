/*
 * Binds each AccessPoint to one row of a Wi-Fi list: its name, a connection marker, a signal icon
 * chosen by security, and a divider. The marker comes from matching the item's ssid against the
 * WifiInfo SSID with its quotes removed, then checking the NetworkInfo state. Each bind writes the
 * result back into item.state: 2 when connected, 3 while connecting, 0 otherwise. A later bind
 * with no WifiInfo reads that field, so it carries state between binds. A last row flagged as
 * default is drawn as the centred add-network entry.
 */
package com.fenrorex.settings.utils.wifi;

import android.net.wifi.WifiInfo;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;

import java.util.List;

public class WiFiAdapter extends BaseQuickAdapter<AccessPoint, BaseViewHolder> {

    public WiFiAdapter(@Nullable List<AccessPoint> data) {
        super(R.layout.setting_module_wifi_item, data);
    }

    /**
     * Returns -1 for a null item or a null or empty list. Otherwise it returns indexOf, which
     * compares with AccessPoint.equals and also gives -1 when the item is absent.
     */
    public int getItemAdapterPosition(AccessPoint item) {
        if (item == null || mData == null || mData.isEmpty()) return -1;
        return mData.indexOf(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccessPoint item) {
        int position = helper.getLayoutPosition();
        TextView tvName = (TextView) helper.getView(R.id.item_name);
        // Only the final row hides its divider. With 5 items, the row at layout position 4 hides
        // it and positions 0 to 3 show it.
        if (mData.size() - 1 == helper.getLayoutPosition()) {
            //最后一个
            helper.setVisible(R.id.divider, false);
        } else {
            helper.setVisible(R.id.divider, true);
        }
        ImageView imgConState = (ImageView) helper.getView(R.id.item_img_con_state);
        TextView tvState = (TextView) helper.getView(R.id.item_state);
        ImageView imgLevel = (ImageView) helper.getView(R.id.item_img_wifi_level);
        TextView tv = (TextView) helper.getView(R.id.item_name);
        ImageView imgSecure = (ImageView) helper.getView(R.id.wifi_item_img3);

        helper.setText(R.id.item_name, item.ssid);

        /**
         *  根据WifiInfo的SSID和NetworkInfo判断哪一个为已连接,不是根据WifiConfiguration.Status
         */

        WifiInfo info = item.getInfo();
        if (info != null) {
            String ssid = info.getSSID();
            // getSSID is compared after its surrounding quotes are removed. A null item.ssid takes
            // the not-connected branch.
            if (item.ssid != null && item.ssid.equals(AccessPoint.removeDoubleQuotes(ssid))) {
                if (item.getmNetworkInfo() != null && item.getmNetworkInfo().isConnectedOrConnecting()) {
                    if (item.getmNetworkInfo().isConnected()) {
                        imgConState.setImageResource(R.mipmap.setting_module_gouxuan);
                        imgConState.setVisibility(View.VISIBLE);
                        item.state = 2;
                    } else {
                        // The loading image is set on every bind, as the row's view may have
                        // shown another item; the state change is logged once.
                        if (item.state != 3) {
                            Logger.i("state state_connecting");
                            item.state = 3;
                        }
                        imgConState.setImageResource(R.drawable.setting_module_wifi_load_bg);
                        imgConState.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgConState.setVisibility(View.INVISIBLE);
                    imgConState.setImageResource(R.mipmap.setting_module_gouxuan);
                    item.state = 0;
                }
            } else {
                imgConState.setVisibility(View.INVISIBLE);
                imgConState.setImageResource(R.mipmap.setting_module_gouxuan);
                item.state = 0;
            }
        } else {
            // With no WifiInfo, a state of 3 from an earlier bind is kept, so the loading image
            // stays up. Any other state is reset to 0 and the marker hidden.
            if (item.state == 3) {
                Logger.i("connecting wifi first:" + item.ssid);
                imgConState.setImageResource(R.drawable.setting_module_wifi_load_bg);
                imgConState.setVisibility(View.VISIBLE);
            } else {
                imgConState.setVisibility(View.INVISIBLE);
                imgConState.setImageResource(R.mipmap.setting_module_gouxuan);
                item.state = 0;
            }

        }
        // Only an open network (security 0) gets the no-password drawable. Both branches set the
        // level to the absolute RSSI, so -65 dBm gives level 65.
        if (item.security == 0) {
            imgLevel.setImageResource(R.drawable.setting_module_wifi_rssi_nopwd);
            imgLevel.setImageLevel(Math.abs(item.getmRssi()));
        } else {
            imgLevel.setImageResource(R.drawable.setting_module_wifi_rssi_pwd);
            imgLevel.setImageLevel(Math.abs(item.getmRssi()));
        }


        // The add-network text needs both the last position and the default flag. A default item
        // anywhere else binds like a normal network.
        if (position == mData.size() - 1 && item.isDefaultFlag()) {
            tvName.setText(mContext.getResources().getString(R.string.setting_module_add_network));
            tvName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            imgLevel.setVisibility(View.GONE);
        } else {
            // Gravity and the level icon are reset here because a reused row may have been the
            // add-network row before.
            tvName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            imgLevel.setVisibility(View.VISIBLE);
        }
    }
}
