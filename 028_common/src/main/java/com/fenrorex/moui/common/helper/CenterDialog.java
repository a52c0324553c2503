/*
 * Shows a layout in a centered dialog and forwards clicks on chosen child views to one callback.
 * The constructor inflates the layout so callers can fill its views through getContentView before
 * showing it. onCreate then installs it, centers the window at a fixed width and registers this
 * dialog as click listener on every listed id, and onClick passes the dialog and clicked view on.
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
 * 描述: 中间确定，取消对话框
 */

public class CenterDialog extends Dialog implements  View.OnClickListener{
    private  Context context;
    private  int layoutResID;
    private int[] listenedItems;
    private onCenterItemClickListener listener;
    private View contentView;
    public CenterDialog(Context context) {
        super(context);
        this.context = context;
        // No layout or ids here, so onCreate installs no content and registers no clicks.
        this.listenedItems = new int[0];
    }

    public CenterDialog(Context context,int layoutResID, int[] listenedItems ) {
        super(context, R.style.common_module_dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        contentView = LayoutInflater.from(context).inflate(layoutResID, (ViewGroup) null);
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (contentView != null) {
            setContentView(contentView);
        }
        Window window=getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = window.getAttributes();
        // Window layout widths are in pixels, so this is 400 px on every screen density.
        p.width =400;
        window.setAttributes(p);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public View getContentView(){
        return  contentView;
    }

    public void setOnCenterItemClickListener(onCenterItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
      // setOnCenterItemClickListener has to be called before any listed view is clicked.
      listener.OnCenterItemClick(this, view);
    }

    public interface onCenterItemClickListener{
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
