/*
 * Base dialog shown centred with a fixed width, whose content comes from a layout inflated at
 * construction; clicks on a caller-chosen set of view ids are forwarded, with the dialog, to one
 * registered listener.
 */
package com.fenrorex.moui.common.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrorex.moui.common.R;

/**
 * description：居中Dialog基类
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int layoutResID;
    private View contentView;
    private onCenterItemClickListener listener;
    private int[] listenedItems;

    public CenterDialog(Context context) {
        super(context);
        this.context = context;
        // Empty array so the loop in onCreate registers nothing when no layout is given.
        this.listenedItems = new int[0];
    }

    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.common_module_dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        // Inflated here rather than in onCreate, so getContentView returns the view before the
        // dialog is first shown.
        contentView = LayoutInflater.from(context).inflate(layoutResID, (ViewGroup) null);
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            setContentView(contentView);
        }
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
        // Width in pixels, not dp, so the visible size varies with screen density.
        p.width = 420;
        window.setAttributes(p);
        for (int id : listenedItems) {
            // Each listened id must exist in the inflated layout, because the looked-up view is
            // used without a check.
            findViewById(id).setOnClickListener(this);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnCenterItemClickListener(onCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Expects setOnCenterItemClickListener to have been called before any listened view is
        // clicked.
        listener.OnCenterItemClick(this, v);
    }

    public interface onCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
