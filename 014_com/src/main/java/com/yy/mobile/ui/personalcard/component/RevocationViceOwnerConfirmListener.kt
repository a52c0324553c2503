/*
 * On OK, calls revocationUserViceOwner on the presenter of the item listener's component. Cancel
 * does nothing.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener

//普通点击弹框确定事件
class RevocationViceOwnerConfirmListener internal constructor(private val itemListener: RevocationViceOwnerItemClickListener) : OkCancelDialogListener {
    override fun onOk() {
        itemListener.component.presenter.revocationUserViceOwner()
    }

    override fun onCancel() {
        // no op
    }
}
