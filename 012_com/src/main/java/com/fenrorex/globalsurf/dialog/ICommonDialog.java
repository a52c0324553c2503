/*
 * Describes a two-button dialog: the setters for text and outside-touch cancelling, and
 * dialogShow, return the dialog for chaining, while the click-listener setters and dialogDismiss
 * return void.
 */
package com.fenrorex.globalsurf.dialog;

import android.view.View;

public interface ICommonDialog {
    ICommonDialog setTitle(String title);

    ICommonDialog setContent(String content);

    void setOnCancleClick(View.OnClickListener listener);

    void setOnConfirmClick(View.OnClickListener listener);

    ICommonDialog dialogShow();

    void dialogDismiss();

    ICommonDialog setBtnCancleText(String text);

    ICommonDialog setBtnConfirmText(String text);

    ICommonDialog canceledOnTouchOutside(boolean nocancle);
}
