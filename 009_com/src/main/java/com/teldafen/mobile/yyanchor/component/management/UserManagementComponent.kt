/*
 * Shows a list of users in a centered 300 by 340 dp dialog that closes from the close icon, the
 * back key or a tap outside. onViewCreated attaches the shared MultiTypeAdapter and a divider to
 * the RecyclerView, and only then calls presenter.loadData. The presenter reports back through
 * onDataLoaded or onError. onDataLoaded updates the count label and switches between the list and
 * the empty notice, and subclasses decide what a row tap does through onItemClick.
 */
package com.teldafen.mobile.yyanchor.component.management

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.teldafen.mobile.yyanchor.R
import com.yy.mobile.mvp.MvpDialogFragment
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog

import me.drakeet.multitype.MultiTypeAdapter

abstract class UserManagementComponent : MvpDialogFragment<UserManagementPresenter, UserManagementComponent>() {
	protected val adapter: MultiTypeAdapter = MultiTypeAdapter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, 16973831)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setCancelable(true)
		dialog.setCanceledOnTouchOutside(true)
		dialog.window?.apply {
			setWindowAnimations(R.style.DialogAnimation)
			setBackgroundDrawableResource(R.color.transparent)
			// 300dp x 340dp
			val dm = Resources.getSystem().displayMetrics
			val width = (300 * dm.density).toInt()
			val height = (340 * dm.density).toInt()
			setGravity(Gravity.CENTER)
			setLayout(width, height)
		}
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_user_management_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
			dismiss()
		}
		requireView().findViewById<RecyclerView>(R.id.rv_user_list).apply {
			adapter = this@UserManagementComponent.adapter
		}
		DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
			setDrawable(view.resources.getDrawable(R.drawable.divider_user_mgnt))
			requireView().findViewById<RecyclerView>(R.id.rv_user_list).addItemDecoration(this)
		}
		// Loading runs last, so results reach a list that is already wired up. onDataLoaded and
		// showEmptyNotice use requireView, which throws if they are called while the fragment has
		// no view.
		presenter.loadData()
	}

	abstract fun onItemClick(item: UserItem)

	fun onDataLoaded(data: MutableList<UserItem>) {
		MLog.info(TAG, "onDataLoaded, size=%d", data.size)
		// The count label is set even for zero; for example, an empty list shows 共0人 beside the
		// empty notice.
		requireView().findViewById<TextView>(R.id.tv_item_count).text = "共${data.size}人"
		if (data.isNotEmpty()) {
			showEmptyNotice(false)
			adapter.setItems(data)
			adapter.notifyDataSetChanged()
		} else {
			// On empty data the adapter keeps its previous items, and they are only hidden along
			// with the list.
			showEmptyNotice(true)
		}
	}

	fun onError(code: Int, message: String?) {
		MLog.error(TAG, "onError, code=%d, message=%s", code, message)
		SingleToastUtil.showToast(message)
	}

	/**
	 * INVISIBLE rather than GONE keeps the layout space of both views while it swaps them.
	 */
	private fun showEmptyNotice(show: Boolean) {
		if (show) {
			requireView().findViewById<RecyclerView>(R.id.rv_user_list).visibility = View.INVISIBLE
			requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
		} else {
			requireView().findViewById<RecyclerView>(R.id.rv_user_list).visibility = View.VISIBLE
			requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.INVISIBLE
		}
	}

	companion object {
		private const val TAG = "UserManagementComponent"
	}
}
