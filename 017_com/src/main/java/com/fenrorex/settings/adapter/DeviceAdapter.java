/*
 * Fills a ListView with name and value rows from a list of RecordSetEntity, reusing recycled views
 * through a ViewHolder kept in each view's tag. An item height other than -1 passed to the
 * constructor becomes a minimum height on each row's content container; -1 keeps the layout's own
 * sizing.
 */
package com.fenrorex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.entity.RecordSetEntity;

import java.util.List;

public class DeviceAdapter extends BaseAdapter {

    private List<RecordSetEntity> datalist;
    private Context context;

    public static final int TYPE_WIFINFO = 1;
    private int type;

    /**
     * -1 means no minimum height is forced on rows.
     */
    private int itemheight = -1;

    public DeviceAdapter(Context context, List<RecordSetEntity> datalist,int itemheight) {
        this.context = context;
        this.datalist = datalist;
        this.itemheight = itemheight;
    }


    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        if (datalist != null) {
            return datalist.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Always null; entities are not exposed through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * 返回此项所需的视图
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Child views are looked up only when a row is first inflated; a recycled view brings its
        // holder in its tag.
        if(view==null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.setting_advice_item, viewGroup, false);
            holder.linear_content = (LinearLayout) view.findViewById(R.id.item_content);
            holder.name = (TextView) view.findViewById(R.id.item_name);
            holder.value = (TextView) view.findViewById(R.id.item_value);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        RecordSetEntity acivitysEntity = datalist.get(i);
        if(itemheight!=-1) {
             // Params are rebuilt as full width and wrap content so the minimum height decides the
             // row size, e.g. itemheight 80 gives rows at least 80 pixels tall unless their
             // content is taller.
             LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                     LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
             holder.linear_content.setLayoutParams(params);
             holder.linear_content.setMinimumHeight(itemheight);
         }

        holder.name.setText(acivitysEntity.getName());

        // The entity's object must be a String or null here, otherwise the cast throws.
        holder.value.setText((String)acivitysEntity.getObject());

        return view;
    }

    class ViewHolder{
        LinearLayout linear_content;
        TextView name;
        TextView value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
