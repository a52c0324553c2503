/*
 * A click shows an OK/cancel confirmation on the component. Its OK action is a
 * SetViceOwnerConfirmListener that reads component and currentRoleLevel back from this listener.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.mobile.ui.utils.dialog.OkCancelDialog
import com.yy.mobile.ui.widget.dialog.ButtonItem

/**
 * 设置用户为副频道主系列类
 */
//普通点击弹框点击处理事件
internal class SetViceOwnerItemClickListener(val component: BasePersonalCardComponent<*, *>, val currentRoleLevel: Int) : ButtonItem.OnClickListener {
    override fun onClick() {
        component.showDialog(OkCancelDialog("确定将此用户设置为频道总管理？", "确定", "取消", true, true,
                SetViceOwnerConfirmListener(this)))
    }
}
