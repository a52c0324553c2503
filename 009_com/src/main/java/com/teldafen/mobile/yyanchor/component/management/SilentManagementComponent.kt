/*
 * Turns the shared user management screen into the muted-user list. In onCreate it registers
 * SilentViewBinder for UserItem rows in the inherited adapter, and once the view exists it sets
 * the title and empty-state texts; the DelegateBind annotation names SilentManagementPresenter as
 * its presenter.
 */
package com.teldafen.mobile.yyanchor.component.management

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldafen.mobile.yyanchor.R
import com.yy.android.sniper.annotation.mvp.DelegateBind

@DelegateBind(presenter = SilentManagementPresenter::class)
abstract class SilentManagementComponent : UserManagementComponent() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.register(UserItem::class.java, SilentViewBinder(context, ::onItemClick))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<TextView>(R.id.tv_title).text = "禁言名单"
        this.view!!.findViewById<TextView>(R.id.tv_empty).text = "你没有禁言任何人"
    }

}
