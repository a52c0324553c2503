/*
 * Activity that shows one message conversation. It decodes the JSON "DATA" intent extra into a
 * MessageDBEntity and uses that entity's type to set up the chat adapter, then hands the intent to
 * a presenter. The presenter drives the screen back through the view-contract methods: loading,
 * tips, appending chat items, scrolling and finishing. initData has to run before initViews,
 * because initViews attaches the adapter that initData creates. Delete taps, IME send actions and
 * list-item taps are forwarded to the presenter or turned into navigation.
 */
package com.fenrorex.msgmanager.module.info

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.alibaba.android.arouter.launcher.ARouter
import com.fenrorex.msgmanager.R
import com.fenrorex.msgmanager.base.BaseActivity
import com.fenrorex.msgmanager.contract.IMessageInfoContract
import com.fenrorex.msgmanager.entity.MessageChatEntity
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.presenter.IMessagePresenterImpl
import com.fenrorex.msgmanager.widget.ScrollListView
import com.fenrorex.msgmanager.widget.Tip
import com.fenrorex.view.UIProgressView
import com.google.gson.Gson
import kotlinx.android.synthetic.main.message_module_activity_message_info.*

class MessageInfoActivity : BaseActivity(), IMessageInfoContract.IMessageInfoView {

    private var loading: UIProgressView? = null
    private var edit: EditText? = null
    private var llContent: ScrollListView? = null
    private var adapter: MessageChatAdapter? = null
    private var infoPresenter: IMessageInfoContract.IMessagePresenter? = null

    override fun inputEditVisibility(visibility: Int?) {
        // The non-null assertion throws if the presenter passes a null visibility.
        edit?.visibility = visibility!!

    }

    override fun scrollBottom() {
        // Posts to the UI thread so presenter callbacks that arrive on other threads can still
        // touch views.
        runOnUiThread {
            findViewById<NestedScrollView>(R.id.sc)!!.fullScroll(View.FOCUS_DOWN)
        }

    }

    override fun refreshAdapter(data: MessageChatEntity?) {
        runOnUiThread {
            adapter?.add(data!!)
        }
    }

    override fun showLoading() {
        // The progress view is created once, on first use, and reused by every later show and
        // dismiss.
        if (null == loading) {
            loading = UIProgressView(this)
        }

        loading!!.show()


    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun showTip(msg: String?) {
        runOnUiThread {
            Tip.showToast(this, msg)
        }
    }

    override fun setContentView(): Int {
        return R.layout.message_module_activity_message_info
    }

    override fun initData() {
        infoPresenter = IMessagePresenterImpl(this)

        // The type field of the entity decoded from the DATA extra selects how the adapter renders
        // chat items.
        adapter = MessageChatAdapter(this@MessageInfoActivity, Gson().fromJson(intent?.getStringExtra("DATA"), MessageDBEntity::class.java).type)
    }

    override fun initViews(bundle: Bundle?) {
        tv_right.text = getString(R.string.message_module_delete)
        tv_right.visibility = View.VISIBLE
        iv_right.visibility = View.GONE

        edit = findViewById(R.id.view_edit)

        llContent = findViewById(R.id.ll_content)

        llContent?.adapter = adapter

        infoPresenter?.init(intent)
    }

    override fun initEvent() {
        // left button
        ll_left.setOnClickListener { finish() }


        fl_right.setOnClickListener {
            infoPresenter?.deleteMessage()
        }

        // Returning false leaves the IME's own handling of the action in place, and the field is
        // cleared only after the text has been passed to the presenter.
        edit!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                infoPresenter!!.sendMessage(edit!!.text.toString())
                edit?.setText("")
            }
            false
        }

        llContent?.setOnItemClickListener { parent, view, position, id ->
            val mss = parent.getItemAtPosition(position) as MessageChatEntity
            // For a type 5 conversation, every row opens the map plan route with the
            // conversation's own longitude and latitude as "data1", whichever row was tapped.
            if (Gson().fromJson(intent?.getStringExtra("DATA"), MessageDBEntity::class.java).type == 5) {
                val d  = DoubleArray(2)
                d[0] = Gson().fromJson(intent?.getStringExtra("DATA"), MessageDBEntity::class.java).lng
                d[1] = Gson().fromJson(intent?.getStringExtra("DATA"), MessageDBEntity::class.java).lat
                var bundle  = Bundle()
                bundle.putDoubleArray("data1", d)
                ARouter.getInstance().build("/map_service/map_plan").withBundle("data", bundle).navigation()
            } else if (mss != null){
                // Only content containing ';' opens the web view, with the second segment as the
                // URL: "a;b;c" gives "b".
                if (mss.content.contains(";")){
                    val inte = Intent(this, CommonWebviewActivitys::class.java)
                    inte.putExtra("url", mss.content.split(";")[1])
                    startActivity(inte)
                }
            }

        }

    }

    // These lifecycle hooks are required by the base class and do nothing here.
    override fun pause() {

    }

    override fun release() {

    }

    override fun refresh() {

    }

    override fun finishActivity() {
        // Result code 10001 is set before finishing, so the launching screen receives it.
        setResult(10001)
        finish()
    }
}
