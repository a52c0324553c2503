/*
 * Base presenter for the user list dialog, where subclasses implement loadData and may fill the
 * protected items list. Event binding is tied to onCreate and onDestroy through empty hooks that
 * subclasses can override.
 */
package com.teldafen.mobile.yyanchor.component.management

import android.os.Bundle

import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.mvp.MvpPresenter

abstract class UserManagementPresenter : MvpPresenter<UserManagementComponent>(), EventCompat {
	protected val items: MutableList<UserItem> = mutableListOf()

	abstract fun loadData()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		onEventBind()
	}

	override fun onDestroy() {
		super.onDestroy()
		onEventUnBind()
	}

	override fun onEventBind() {
	}

	override fun onEventUnBind() {
	}
}
