package com.fenrorex.msgmanager.module.main

import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.custom.common.utils.LogUtils
import com.fenrorex.bridge.arouterservice.sim.SIMManagerService
import com.fenrorex.msgmanager.R
import com.fenrorex.msgmanager.base.BaseActivity
import com.fenrorex.msgmanager.contract.IMainContract
import com.fenrorex.msgmanager.core.OpenMessage
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.SMSEntity
import com.fenrorex.msgmanager.module.info.MessageInfoActivity
import com.fenrorex.msgmanager.presenter.IMainPresenterImpl
import com.fenrorex.msgmanager.widget.SMSUtils
import com.fenrorex.view.UIProgressView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout

@Route(path = "/message/main")
class MainActivity : BaseActivity(), IMainContract.IMainView {

    private val SMS_INBOX = Uri.parse("content://sms/")
    private var editState: Boolean = false
    private var smart: SmartRefreshLayout? = null
    private var lvContent: ListView? = null
    private var presenter: IMainContract.IMainPresenter? = null
    private var adapter: MainMessageAdapter? = null
    private var loading: UIProgressView? = null
    private var indexPos: Int = -1
    private var obs: SMSObserver? = null
    private val smsHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SMSObserver.OBSERVER_STATE -> {
                    if (isCloudSIM()) {
                        // Only an SMS row (type 8) names an SMS id: after a refresh or load-more the last
                        // row is a stored message, whose _id must not delete an unrelated SMS.
                        if (adapter!!.data!!.isNotEmpty() && adapter!!.data!!.last().type == 8) {
                            // With a cloud SIM as default data card, the last listed SMS is removed from the system store
                            var m = SMSEntity()
                            var s = adapter?.data!![adapter!!.getCount() - 1]
                            m.id = s!!.get_id().toInt()
                            m.address = s.phone
                            m.body = s.content
                            // sendTime must hold a numeric string, or toLong throws.
                            m.date = s.sendTime.toLong()
                            m.persion = s.tname
                            // msgState 0 means unread; any other value is treated as read.
                            m.setRead(s.msgState != 0)
                            SMSUtils.deleteSMS(mContext, m)
                            adapter?.remove(adapter?.data!![adapter!!.getCount() - 1])
                        }
                    }

                }
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.message_module_activity_main
    }

    override fun initData() {
        presenter = IMainPresenterImpl(this)
        adapter = MainMessageAdapter(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        f<TextView>(R.id.tv_title).text = getString(R.string.message_module_info)
        smart = f<SmartRefreshLayout>(R.id.view_smart)
        lvContent = f<ListView>(R.id.lv_content)
        lvContent!!.adapter = adapter
        presenter!!.loadData()
        obs = SMSObserver(smsHandler)
        contentResolver.registerContentObserver(SMS_INBOX, true, obs!!)
        OpenMessage.setCallback(object : OpenMessage.refreshCallback {
            override fun refreshState() {
                LogUtils.d("MainActivity-->refreshState")
                presenter?.refreshLv()
            }
        })
    }

    override fun initEvent() {
        f<TextView>(R.id.tv_right).text = getString(R.string.message_module_edit)
        smart!!.setOnRefreshListener {
            presenter?.refreshLv()
        }
        smart!!.setOnLoadmoreListener {
            presenter?.loadMore()
            // The footer is closed right after the request, and loadMore(data) closes it again
            // when results arrive.
            smart!!.finishLoadmore()
        }
        lvContent!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (editState) {
                    // In edit mode a tap records a selection instead of opening the message.
                    adapter!!.addIndex(position)
                } else {
                    var intent = Intent(this, MessageInfoActivity::class.java)
                    // The item is serialized before msgState is set to 1 below, so the detail
                    // screen gets the state it had when clicked.
                    var gson = Gson().toJson(adapter?.getItem(position))
                    intent.putExtra("DATA", gson)
                    startActivityForResult(intent, 1)
                    var data = adapter?.getItem(position)
                    data?.msgState = 1
                    adapter?.refreshItem(lvContent!!, position, data!!)
                    presenter?.readMessage(data)
                    // Kept so onActivityResult can drop this row; it is overwritten on every
                    // non-edit click.
                    indexPos = position
                }

            }
        f<LinearLayout>(R.id.ll_left).setOnClickListener {
            finish()
        }
        // Customer flavour of this build is "t2_msgmanager"
        if ("t2_msgmanager" == "t5_msgmanager") {
            f<TextView>(R.id.tv_right).visibility = View.VISIBLE
            f<ImageView>(R.id.iv_right).visibility = View.GONE
        } else {
            f<TextView>(R.id.tv_right).visibility = View.GONE
            f<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        }
        f<FrameLayout>(R.id.fl_right).setOnClickListener {
            editState = !editState
            adapter!!.updateEditState(editState)
            if ("t2_msgmanager" == "t2_msgmanager") {
                f<TextView>(R.id.tv_right).visibility =
                    if (editState) View.VISIBLE else View.GONE
                f<ImageView>(R.id.iv_right).visibility =
                    if (editState) View.GONE else View.VISIBLE
            } else if ("t2_msgmanager" == "t3_msgmanager" || "t2_msgmanager" == "t5_msgmanager") {
                f<ImageView>(R.id.iv_right).visibility =
                    if (editState) View.GONE else View.GONE
                f<TextView>(R.id.tv_right).visibility =
                    if (editState) View.VISIBLE else View.VISIBLE
                f<TextView>(R.id.tv_right).text = if (editState) {
                    resources.getString(R.string.message_module_delete)
                } else {
                    resources.getString(R.string.message_module_edit)
                }
            }
            // Turning edit mode off deletes every selected row; the adapter only drops them once
            // deleteSuccess is called.
            if (!editState) {
                var d = mutableListOf<MessageDBEntity>()
                adapter?.getSelectIndex()?.forEach {
                    d.add(adapter?.getItem(it.toInt())!!)
                }
                presenter?.deleteMessage(d.toMutableList())
            }
        }

    }

    override fun pause() {
    }

    override fun release() {
    }

    override fun refresh() {
    }

    override fun loadData(data: List<MessageDBEntity>?) {
        adapter?.refresh(data?.toMutableList())
    }

    override fun showLoading() {
        if (loading == null) {
            loading = UIProgressView(this)
        }
        loading?.show()
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun deleteSuccess() {
        // The selection is read before it is cleared, since the removal depends on it.
        adapter?.removeIndexList(adapter?.getSelectIndex()!!.toMutableList())
        adapter?.clearSelectIndex()
    }

    override fun refresh(data: MessageDBEntity?) {
        // The list insert runs on the UI thread whatever thread calls this; position 0 puts the
        // new message at the top.
        runOnUiThread {
            adapter?.addIndex(data!!, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode 1 matches the detail launch above; result 10001 removes the row saved in
        // indexPos.
        if (requestCode == 1 && resultCode == 10001) {
            adapter?.remove(indexPos)
        }
    }

    override fun loadMore(data: List<MessageDBEntity>?) {
        adapter?.loadMore(data?.toMutableList())
        smart?.finishLoadmore()
    }

    override fun refreshLv(data: List<MessageDBEntity>?) {
        adapter?.refresh(data?.toMutableList())
        smart?.finishRefresh()
    }



    private fun isCloudSIM(): Boolean {
        var resule = false
        var simInfoList = SIMManagerService.INSTANCE.getSIMCards(mContext)
        // No SIM list, or an empty one, counts as not cloud.
        if (simInfoList == null || simInfoList.size == 0) {
            return false
        }
        for (simInfo in simInfoList!!) {
            // Only default-data cards change the result, so if several are flagged, the last one
            // decides; with none flagged the answer is false.
            if (simInfo.isDefaultData()) {
                if (simInfo.isCloudSIM()) {
                    resule = true
                } else {
                    resule = false
                }
            }
        }
        return resule
    }

    private fun setSmsSize(list: List<SMSEntity>?) {
        if (list == null || list.size == 0) {
        } else {
            val smsCount = list.size
            val notReadCount = getNotReadCount(list)
        }
    }

    private fun getNotReadCount(list: List<SMSEntity>?): Int {
        var count = 0
        // Null or empty input gives 0.
        if (list == null || list.size == 0) {
            return count
        }
        for (m in list!!) {
            if (!m.isRead()) {
                count++
            }
        }
        return count
    }

    class SMSObserver(var handler: Handler) : ContentObserver(handler) {

        companion object {
            const val OBSERVER_STATE = 10002
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            handler.sendEmptyMessage(OBSERVER_STATE)
        }
    }
}
