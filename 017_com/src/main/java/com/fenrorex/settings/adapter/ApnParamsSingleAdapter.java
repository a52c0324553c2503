package com.fenrorex.settings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrorex.settings.view.ChoiceLangLinearLayout;

import java.util.List;

/**
 * The choices of an APN parameter as checkable rows (one may be chosen).
 */
public class ApnParamsSingleAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public ApnParamsSingleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
        ChoiceLangLinearLayout view = convertView instanceof ChoiceLangLinearLayout
                ? (ChoiceLangLinearLayout) convertView : new ChoiceLangLinearLayout(context);
        view.getImgFlag().setVisibility(View.GONE);
        view.getTv().setText(list.get(position));
        return view;
    }
}
