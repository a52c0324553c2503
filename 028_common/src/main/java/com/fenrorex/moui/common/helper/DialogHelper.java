/*
 * Builds CenterDialog instances for the app's prompts from three layouts: a two-button text
 * dialog, a one-button notice and an edit dialog. Each builder names the view ids the dialog
 * listens to, writes the given text into the inflated views before the dialog is shown, and
 * attaches the caller's listener; showing and dismissing are left to the caller. The listener gets
 * the clicked view, so it tells the buttons apart by id, such as tv_delete_ok or tv_cancel.
 */
package com.fenrorex.moui.common.helper;

import android.content.Context;
import android.widget.TextView;

import com.fenrorex.moui.common.R;

/**
 * 描述: 创建一个对话框这个对象可以在帮助类是生成对话框
 */

public class DialogHelper {
    private Context context;
    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * This and the next two builders are identical apart from name: each returns a plain
     * CreateTextDialog with the given message.
     */
    public CenterDialog createConvExitDialog(CenterDialog.onCenterItemClickListener listener, String content){
        return CreateTextDialog(listener, content);
    }

    public CenterDialog createIntercomExitDialog(CenterDialog.onCenterItemClickListener listener, String content){
        return CreateTextDialog(listener, content);
    }

    public CenterDialog createRecordExitDialog(CenterDialog.onCenterItemClickListener listener, String content){
        return CreateTextDialog(listener, content);
    }

    /**
     * 文本编辑对话框
     */
    public CenterDialog createEditDialog(CenterDialog.onCenterItemClickListener listener, String content){
        // Listens to three ids, the confirm button and both cancel views, and puts the text in
        // tv_title instead of tv_content.
        CenterDialog convDialog = new CenterDialog(context,R.layout.common_module_dialog_edit, new int[]{R.id.tv_delete_ok, R.id.img_cancel, R.id.tv_cancel});
        TextView tv = (TextView) convDialog.getContentView().findViewById(R.id.tv_title);
        tv.setText(content);
        convDialog.setOnCenterItemClickListener(listener);
        return convDialog;
    }

    /**
     * 4g 弹窗
     */
    public CenterDialog create4GSureDialog(CenterDialog.onCenterItemClickListener listener, String content, String leftbtnStr, String rightbtnStr ){
        // Starts from the two-button text dialog and relabels its buttons, with the left text
        // going on tv_delete_ok and the right on tv_cancel; the click ids stay the same.
        CenterDialog convDialog = CreateTextDialog(listener, content);
        TextView deleteTv = (TextView) convDialog.getContentView().findViewById(R.id.tv_delete_ok);
        deleteTv.setText(leftbtnStr);
        TextView cancelTv = (TextView) convDialog.getContentView().findViewById(R.id.tv_cancel);
        cancelTv.setText(rightbtnStr);
        return convDialog;
    }

    /**
     * 清除数据对话框
     */
    public CenterDialog createMasterClearDialog(CenterDialog.onCenterItemClickListener listener, String content, String btnStr){
        // Same single-button dialog as createBatterDialog and createCapDialog; only the name
        // differs.
        return createSingleDialog(listener, content, btnStr);
    }

    /**
     * 电量过低对话框提示
     */
    public CenterDialog createBatterDialog(CenterDialog.onCenterItemClickListener listener, String content, String btnStr){
        return createSingleDialog(listener, content, btnStr);
    }

    /**
     * 单按钮提示对话框
     */
    public CenterDialog createCapDialog(CenterDialog.onCenterItemClickListener listener, String content, String btnStr){
        return createSingleDialog(listener, content, btnStr);
    }
    /**
     * 生成文本对话框
     */
    public CenterDialog CreateTextDialog(CenterDialog.onCenterItemClickListener listener, String content){
        // Two-button dialog: both tv_delete_ok and tv_cancel report clicks, and the message goes
        // in tv_content.
        CenterDialog convDialog = new CenterDialog(context,R.layout.common_module_conv_exit_dialog, new int[]{R.id.tv_delete_ok, R.id.tv_cancel});
        TextView tv = (TextView) convDialog.getContentView().findViewById(R.id.tv_content);
        tv.setText(content);
        convDialog.setOnCenterItemClickListener(listener);
        return convDialog;
    }

    /**
     * 设置用的文本对话框
     */
    private CenterDialog createSettingDialog(CenterDialog.onCenterItemClickListener listener, String content){
        CenterDialog convDialog = new CenterDialog(context,R.layout.common_module_conv_exit_dialog, new int[]{R.id.tv_delete_ok, R.id.tv_cancel});
        TextView tv = (TextView) convDialog.getContentView().findViewById(R.id.tv_content);
        tv.setText(content);
        convDialog.setOnCenterItemClickListener(listener);
        return convDialog;
    }

    /**
     * 这里帮助类的对话框是为了创建单一按钮的对话框
     */
    private CenterDialog createSingleDialog(CenterDialog.onCenterItemClickListener listener, String content, String btnStr){
        // Only tv_delete_ok is registered, and its label is replaced with btnStr, so the listener
        // sees a single button.
        CenterDialog singleDialog = new CenterDialog(context,R.layout.common_module_dialog_single, new int[]{R.id.tv_delete_ok});
        TextView tv = (TextView) singleDialog.getContentView().findViewById(R.id.tv_content);
        tv.setText(content);

        TextView tv_sure = (TextView) singleDialog.getContentView().findViewById(R.id.tv_delete_ok);
        tv_sure.setText(btnStr);
        singleDialog.setOnCenterItemClickListener(listener);
        return singleDialog;
    }
}
