package com.fenrorex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.setting.SMSArouterService;
import com.fenrorex.bridge.arouterservice.setting.UpdateArouterService;
import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.bridge.sim.SIMInfo;
import com.fenrorex.model.common.view.MarqueeTextView;
import com.fenrorex.settings.R;
import com.fenrorex.settings.entity.SettingEntity;

import java.util.List;

/**
 * Some rows are recognised by comparing their displayed name with string resources. Changing such
 * a string or its translation changes which row gets the badge or extra styling.
 */
public class SettingsAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<SettingEntity> data;
    private Context context;

    /**
     * Return values of getMobileOrignal. -1 means there is no default data SIM.
     */
    private static final int DATA_FROM_YUN = 1;
    private static final int DATA_FROM_SIM = 2;


    public SettingsAdapter(Context context, List<SettingEntity> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }


    public void refresh(List<SettingEntity> list) {
        this.data = list;
        notifyDataSetChanged();
    }


    public final class Item {
        public MarqueeTextView settingitem;
        public TextView upgradeItem;
        public ImageView img;
        public ImageView imgJian;

    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SettingEntity entity = data.get(position);
        Item item = null;
        if (convertView == null) {
            item = new Item();
            convertView = layoutInflater.inflate(R.layout.setting_module_page_settings_list_item, null);
            item.settingitem = (MarqueeTextView) convertView.findViewById(R.id.setting_item);
            item.upgradeItem = (TextView) convertView.findViewById(R.id.setting_upgrade);
            item.img = (ImageView) convertView.findViewById(R.id.item_img);
            item.imgJian = (ImageView) convertView.findViewById(R.id.setting_item_img);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }
        item.settingitem.setText(entity.getName());
        item.img.setImageResource(entity.getImgId());
        item.imgJian.setImageResource(R.mipmap.setting_module_list_left);
        // The firmware row shows its badge only when an update is available.
        if (context.getString(R.string.setting_module_setting_item_fw_update).equals(entity.getName())) {
            if (UpdateArouterService.isUpdateAble(context)) {
                item.upgradeItem.setVisibility(View.VISIBLE);
            } else {
                item.upgradeItem.setVisibility(View.GONE);
            }
        } else if (context.getString(R.string.setting_item_mine_sms_info).equals(entity.getName())) {
            // The SMS row shows the unread count as its badge and hides it at zero.
            int smsCount = SMSArouterService.getUnreadSMSCount(context);
            if (smsCount > 0) {
                item.upgradeItem.setVisibility(View.VISIBLE);
                item.upgradeItem.setText(String.valueOf(smsCount));
            } else {
                item.upgradeItem.setVisibility(View.GONE);
            }
        } else if (context.getString(R.string.setting_item_mobile_data).equals(entity.getName()) && position == 1) {
            int dataCount = getDataCardCount();
            // With two or more SIMs the row uses normal colours. With fewer it is greyed and gets
            // the grey arrow.
            if (dataCount >= 2) {
                item.upgradeItem.setTextColor(context.getResources().getColor(R.color.setting_module_red));
                item.settingitem.setTextColor(context.getResources().getColor(R.color.setting_module_white));
                item.imgJian.setImageResource(R.mipmap.setting_module_list_left);
            } else {
                item.upgradeItem.setTextColor(context.getResources().getColor(R.color.setting_module_main_gray));
                item.settingitem.setTextColor(context.getResources().getColor(R.color.setting_module_main_gray));
                item.imgJian.setImageResource(R.mipmap.setting_module_allow_gray);
            }
            // The label tells whether the default data SIM is a cloud SIM or a physical one, and
            // is hidden when neither applies.
            int orignalData = getMobileOrignal();
            if (orignalData == 1) {
                item.upgradeItem.setBackground(null);
                item.upgradeItem.setText(context.getString(R.string.setting_module_yun_data));
                item.upgradeItem.setVisibility(View.VISIBLE);
            } else if (orignalData == 2) {
                item.upgradeItem.setBackground(null);
                item.upgradeItem.setText(context.getString(R.string.setting_module_sim_data));
                item.upgradeItem.setVisibility(View.VISIBLE);
            } else {
                item.upgradeItem.setVisibility(View.GONE);
            }
        } else if (context.getString(R.string.setting_date).equals(entity.getName())) {
            // On product type 3 the date row is disabled and greyed.
            if (ProductArouterServer.getProductType() == 3) {
                item.settingitem.setEnabled(false);
                item.settingitem.setTextColor(context.getResources().getColor(R.color.setting_module_main_gray));
            }
        } else {
            item.upgradeItem.setVisibility(View.GONE);
        }
        // Entries with entity position 33 or 34 show no icon.
        if (33 == entity.getPosition() ||
                34 == entity.getPosition()) {
            item.img.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The first SIM flagged as default data decides the result. It returns -1 when the list is
     * null, empty, or has no default data SIM.
     */
    private int getMobileOrignal() {
        int resule = -1;
        List<SIMInfo> simlist = SIMManagerService.INSTANCE.getSIMCards(context);
        if (simlist == null || simlist.size() == 0) {
            return resule;
        }
        for (SIMInfo simInfo : simlist) {
            if (simInfo.isDefaultData()) {
                if (simInfo.isCloudSIM()) {
                    resule = DATA_FROM_YUN;
                } else {
                    resule = DATA_FROM_SIM;
                }
                break;
            }
        }
        return resule;
    }

    /**
     * Counts all SIM entries, cloud ones included. A null list counts as 0.
     */
    private int getDataCardCount() {
        int resule = 0;
        List<SIMInfo> simlist = SIMManagerService.INSTANCE.getSIMCards(context);
        if (simlist == null || simlist.size() == 0) {
            return resule;
        } else {
            resule = simlist.size();
        }
        return resule;
    }

}
