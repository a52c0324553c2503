/*
 * Reacts to channel role changes with a toast, only when the change's admin field equals the
 * logged-in uid. uid and isUp are ignored. Role 200 or higher gives the "set as administrator"
 * text, and 199 or lower gives "revoked". The other two callbacks do nothing.
 */
package com.teldafen.mobile.yyanchor.core.roles

import android.content.Context
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yymobile.core.channel.AdminInfo
import com.yymobile.core.role.RoleModuleCore

@DartsRegister(dependent = RoleModuleCore::class)
open class AnchorRoleModuleCoreImpl : RoleModuleCore {

    override fun onChannelRolesChange(context: Context, uid: Long, role: AdminInfo, isUp: Boolean) {
        if (role.admin == LoginUtil.getUid()) {
            SingleToastUtil.showToast(
                if (role.role >= 200) "TA已被设为管理员"
                else "TA已被撤销管理员"
            )
        }
    }

    override fun onChannelRolesChangeFeedback(context: Context, name: String) {

    }

    override fun onCommonAuthUnicast(context: Context) {

    }
}
