/*
 * On OK, calls setUserViceOwner on the component's presenter, passing the currentRoleLevel held by
 * the item listener. Cancel does nothing.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener

//普通点击弹框确定事件
class SetViceOwnerConfirmListener internal constructor(private val itemListener: SetViceOwnerItemClickListener) : OkCancelDialogListener {
    override fun onOk() {
        itemListener.component.presenter.setUserViceOwner(itemListener.currentRoleLevel)
    }

    override fun onCancel() {
        // no op
    }
}
