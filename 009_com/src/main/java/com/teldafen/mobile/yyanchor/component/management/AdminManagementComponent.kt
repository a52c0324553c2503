/*
 * Admin variant of the user management component: binds the admin presenter, renders UserItem rows
 * with the admin view binder, and swaps in the admin title and empty-state texts.
 */
package com.teldafen.mobile.yyanchor.component.management

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldafen.mobile.yyanchor.R
import com.yy.android.sniper.annotation.mvp.DelegateBind

@DelegateBind(presenter = AdminManagementPresenter::class)
abstract class AdminManagementComponent: UserManagementComponent() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.register(UserItem::class.java, AdminViewBinder(context, ::onItemClick))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view!! throws if there is no view, though onViewCreated runs only after one was created.
        this.view!!.findViewById<TextView>(R.id.tv_title).text = "管理列表"
        this.view!!.findViewById<TextView>(R.id.tv_empty).text = "当前没有设置管理员"
    }
}
