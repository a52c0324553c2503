package com.fenrorex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrorex.settings.R;

import java.util.HashMap;
import java.util.List;

/**
 * The choices of an APN parameter with a check box each (several may be chosen); the checked
 * positions are kept in getIsSelected().
 */
public class ApnParamsDoubleAdapter extends BaseAdapter {
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private final Context context;
    private final List<String> list;

    public ApnParamsDoubleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        isSelected = new HashMap<>();
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.setting_module_item_apn_double, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.item_text);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(list.get(position));
        Boolean checked = isSelected.get(position);
        holder.cb.setChecked(checked != null && checked);
        return convertView;
    }

    public static class ViewHolder {
        public TextView tv;
        public CheckBox cb;
    }
}
