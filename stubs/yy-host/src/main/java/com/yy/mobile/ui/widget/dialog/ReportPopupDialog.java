// Host stand-in (live-streaming host): the report menu: one row per reason; a tap hands the reason on and closes it.
package com.yy.mobile.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Map;

public class ReportPopupDialog extends Dialog {
    public static final String[] REASONS = {"色情低俗", "政治敏感", "广告诈骗", "侮辱谩骂", "其他"};

    public interface OnReportItemClickListener {
        void onReportItemClick(int type, long chid, long suid, String content, String reason);
    }

    public ReportPopupDialog(Activity activity, final int type, final long chid, final long suid, final String content,
                             String extParUrlEncoder, String extProductorParm, Map<String, String> extendInfo,
                             final OnReportItemClickListener listener) {
        super(activity);
        setTitle("举报");
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, REASONS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onReportItemClick(type, chid, suid, content, REASONS[position]);
            dismiss();
        });
        setContentView(list);
    }
}
