/*
 * Implements RoleModuleCore, registered through DartsRegister, to react to channel role changes in
 * the UI. Role changes of the logged-in user show a custom toast on promotion or demotion.
 * Promotions of any positive uid also send a role message when the Activity is valid. The two
 * feedback methods show dialogs only when the user is logged in, each through a new
 * DialogLinkManager.
 */
package com.yy.mobile.role

import android.app.Activity
import android.content.Context

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityCheckUtils
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.utils.dialog.OkDialog
import com.yy.mobile.ui.widget.CustomToast
import com.yymobile.core.channel.AdminInfo
import com.yymobile.core.role.RoleMobuleUtil
import com.yymobile.core.role.RoleModuleCore

@DartsRegister(dependent = RoleModuleCore::class)
class RoleModuleCoreImpl : RoleModuleCore {


    override fun onChannelRolesChange(context: Context, uid: Long, role: AdminInfo, isUp: Boolean) {
        // The promotion toast needs the new role to be at least 150. The demotion toast checks the
        // previous role instead and puts its drawable between the left and right texts.
        if (isUp && uid == LoginUtil.getUid() && role.role >= 150) {
            val tips1 = context.resources.getString(R.string.role_transform_up_tips)
            CustomToast.toast(tips1, RoleMobuleUtil.getModuleDrawable(role), "")
        } else if (!isUp && uid == LoginUtil.getUid() && role.preRole >= 150) {
            val tips2 = context.resources.getString(R.string.role_transform_down_left_tips)
            val tips3 = context.resources.getString(R.string.role_transform_down_right_tips)

            CustomToast.toast(tips2, RoleMobuleUtil.getPreModuleDrawable(role), tips3)
        }
        // context must be an Activity because of the cast. Unlike the toasts, this branch is not
        // limited to the logged-in uid.
        if (ActivityCheckUtils.checkActivityValid(context as Activity) && uid > 0 && isUp && role.role >= 150) {
            RoleMobuleUtil.sendRoleMessage(uid, role)
        }
    }

    override fun onCommonAuthUnicast(context: Context) {
        if (LoginUtil.isLogined()) {
            // The title, message and both button texts come from string resources; both listener
            // callbacks are empty.
            getDialogManager(context).showTitleMessageOkCancelDialog(
                    context.getString(R.string.str_changerole_feedback_title),
                    context.getString(R.string.str_changerole_feedback),
                    context.getString(R.string.str_changerole_feedback_ok),
                    context.getString(R.string.str_changerole_feedback_cancel),
                    true,
                    true,
                    object : DialogLinkManager.OkCancelDialogListener {
                        override fun onOk() {

                        }

                        override fun onCancel() {

                        }
                    }
            )
        }
    }

    override fun onChannelRolesChangeFeedback(context: Context, name: String) {
        if (LoginUtil.isLogined()) {
            // The name fills the format argument of the feedback string, which is shown in a
            // single-button OkDialog.
            getDialogManager(context)
                    .showDialog(
                            OkDialog(
                                    String.format(
                                            context.getString(R.string.str_changerole_anchor_feedback),
                                            name
                                    ),
                                    context.getString(R.string.str_changerole_anchor_feedback_ok),
                                    0, true, null
                            )
                    )
        }
    }

    private fun getDialogManager(context: Context): DialogLinkManager {
        return DialogLinkManager(context)
    }

}
