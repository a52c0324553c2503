/*
 * Lists SMS entries with their number and body, styling read and unread bodies differently, and
 * supports a selection mode. Selection is kept per position in a SparseBooleanArray separate from
 * the entities, so it survives view recycling. selectAll and unSelectAll rewrite it and refresh,
 * taps on a row's check image toggle it, and getSelectedItem maps it back to entities. Because
 * positions refer to the current list, updateDataSet replaces the selection whenever the list is
 * swapped.
 */
package com.fenrorex.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.entity.SMSEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: SMS adapter
 */
public class SMSAdapter extends BaseAdapter {
    private Context context;
    private List<SMSEntity> list;
    /**
     * Positions missing from the array count as unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    /**
     * Controls only whether the check image is shown; stored selections remain while it is false.
     */
    private boolean mIsSelectable = false;

    public SMSAdapter(Context context, List<SMSEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void updateDataSet(ArrayList<SMSEntity> list) {
        this.list = list;
        // Old selections are dropped because their positions would point at different messages in
        // the new list; no refresh is triggered here.
        mSelectedPositions = new SparseBooleanArray();
    }

    public void selectAll() {
        mSelectedPositions.clear();
        for (int i = 0; i < list.size(); i++) {
            mSelectedPositions.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        mSelectedPositions.clear();
        for (int i = 0; i < list.size(); i++) {
            // Writes an explicit false for each position, which reads the same as a cleared entry.
            mSelectedPositions.put(i, false);
        }
        notifyDataSetChanged();
    }

    public ArrayList<SMSEntity> getSelectedItem() {
        ArrayList<SMSEntity> selectList = new ArrayList<>();
        // Walks positions in order, e.g. with positions 1 and 3 checked in a five-item list it
        // returns those two entities in list order.
        for (int i = 0; i < list.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(list.get(i));
            }
        }
        return selectList;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a key that was never put.
        return mSelectedPositions.get(position);
    }

    public boolean isSelectable() {
        return mIsSelectable;
    }

    public void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    public void clearSelectedData() {
        if (mSelectedPositions != null) {
            mSelectedPositions.clear();
        }
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public List<SMSEntity> getList() {
        return list;
    }

    @Override
    public SMSEntity getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.setting_module_sms_item, null);
            holder = new ViewHolder();
            holder.tv_phone = (TextView) convertView.findViewById(R.id.sms_item_number);
            holder.tv_body = (TextView) convertView.findViewById(R.id.sms_item_body);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.sms_item_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SMSEntity acivitysEntity = list.get(position);
        //Bold unread messages
        holder.tv_body.setText(acivitysEntity.getBody());
        holder.tv_phone.setText(acivitysEntity.getAddress());
        // Read messages get plain white text; unread ones get a translucent white with fake bold.
        if (acivitysEntity.isRead()) {
            holder.tv_body.setTextColor(Color.WHITE);
            holder.tv_body.getPaint().setFakeBoldText(false);
        } else {
            holder.tv_body.setTextColor(Color.parseColor("#99ffffff"));
            holder.tv_body.getPaint().setFakeBoldText(true);
        }

        if (isSelectable()) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // The check state comes from the selection array, not from the recycled view, so a reused
        // view never shows another row's selection.
        holder.checkBox.setSelected(isItemChecked(position));

        if (holder.checkBox.isSelected()) {
            holder.checkBox.setImageResource(R.mipmap.setting_module_icon_apn_check_h);
        } else {
            holder.checkBox.setImageResource(R.mipmap.setting_module_icon_apn_check_n);
        }
        // A new listener on each bind keeps the captured position in step with the row; a click
        // flips both the view's selected state and the stored flag so later binds agree with it.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    v.setSelected(false);
                    ((ImageView) v).setImageResource(R.mipmap.setting_module_icon_apn_check_n);
                    setItemChecked(position, false);
                } else {
                    v.setSelected(true);
                    ((ImageView) v).setImageResource(R.mipmap.setting_module_icon_apn_check_h);
                    setItemChecked(position, true);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tv_phone;
        TextView tv_body;
        ImageView checkBox;
    }
}
