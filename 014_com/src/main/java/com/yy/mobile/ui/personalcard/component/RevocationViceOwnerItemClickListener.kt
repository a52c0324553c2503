/*
 * A click shows an OK/cancel dialog on the component. Its OK action is a
 * RevocationViceOwnerConfirmListener that reaches the component back through this listener.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.mobile.ui.utils.dialog.OkCancelDialog
import com.yy.mobile.ui.widget.dialog.ButtonItem

/**
 * 撤销用户副频道主系列类
 */
//普通点击弹框点击处理事件
internal class RevocationViceOwnerItemClickListener(val component: BasePersonalCardComponent<*, *>) : ButtonItem.OnClickListener {
    override fun onClick() {
        component.showDialog(OkCancelDialog("确定撤销其频道总管理？", "撤销管理", "取消", true, true,
                RevocationViceOwnerConfirmListener(this)))
    }
}
