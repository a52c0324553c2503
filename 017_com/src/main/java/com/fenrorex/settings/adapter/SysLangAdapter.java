package com.fenrorex.settings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrorex.settings.entity.SysLangEntity;
import com.fenrorex.settings.view.ChoiceLangLinearLayout;

import java.util.List;

/**
 * The system languages as checkable rows.
 */
public class SysLangAdapter extends BaseAdapter {
    private final Context context;
    private final List<SysLangEntity> list;

    public SysLangAdapter(Context context, List<SysLangEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SysLangEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceLangLinearLayout view = convertView instanceof ChoiceLangLinearLayout
                ? (ChoiceLangLinearLayout) convertView : new ChoiceLangLinearLayout(context);
        view.getImgFlag().setVisibility(View.GONE);
        view.getTv().setText(list.get(position).getName());
        return view;
    }
}
