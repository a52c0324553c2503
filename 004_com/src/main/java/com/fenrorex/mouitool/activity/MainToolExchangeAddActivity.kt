/*
 * Lets the user pick a currency from a full list parsed out of a JSON string resource, ticking the
 * ones the caller already has, and returns the tapped entry to the caller as the activity result.
 * setupActivityComponent assigns the RecyclerView and the lateinit adapter, and initData fills
 * mDatas and then calls mAdapter.setNewData, so setupActivityComponent has to run first. The
 * activity also watches a held key through dispatchKeyEvent and the isHandler flag, and offers a
 * dialog that launches an activity in another package.
 */
package com.fenrorex.mouitool.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrorex.logger.Logger
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.mouitool.R
import com.fenrorex.mouitool.entity.ExchangeEntity
import com.fenrorex.mouitool.entity.ExchangeSignEntity
import com.fenrorex.moui.common.helper.CenterDialog
import com.fenrorex.travel3.common.helper.DialogHelper
import com.fenrorex.moui.common.utils.BroadcastsUtil
import com.fenrorex.moui.common.utils.UIUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Implements OnItemClickListener so that a tapped row is handled by onItemClick in this activity.
 */
class MainToolExchangeAddActivity : MVPActivity<IPresenter>(), BaseQuickAdapter.OnItemClickListener {
    // A long press (20 repeats) of key 287 opens the AI shortcut dialog once per press
    @TargetApi(21)
    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var keyCode = event.keyCode
        if (keyCode == 287 && event.action == KeyEvent.ACTION_DOWN && event.repeatCount>=20 && !isHandler) {
            showAIDialog()
            isHandler = true
            return true
        }
        if (keyCode == 287 && (event.action == KeyEvent.ACTION_UP || event.repeatCount == 0)) {
            isHandler = false
        }
        // While isHandler is set, every key, including key-287 repeats, is consumed here and never
        // reaches super; the key-287 release or next fresh press clears it.
        return isHandler || super.dispatchKeyEvent(event)
    }

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: BaseQuickAdapter<ExchangeEntity.ResultBean.ListBean, BaseViewHolder>
    /**
     * The adapter is given this same list instance, so a position from onItemClick indexes
     * straight into it.
     */
    private val mDatas = ArrayList<ExchangeEntity.ResultBean.ListBean>()
    /**
     * Set when the dialog opens and cleared when key 287 is released or pressed fresh, so the
     * dialog appears only once per hold.
     */
    private var isHandler: Boolean = false

    /**
     * Clicking any view dismisses the dialog, but only tv_delete_ok sends the two stop broadcasts
     * and then starts AIRecognitionActivity by explicit component name.
     */
    private fun showAIDialog() {
        DialogHelper(this).createCommonHitDialog(object : CenterDialog.onCenterItemClickListener {
            override fun OnCenterItemClick(centerDialog: CenterDialog?, view: View?) {
                Logger.i("=======按下AI快捷键")

                centerDialog!!.dismiss()
                when (view!!.id) {
                    R.id.tv_delete_ok -> {
                        BroadcastsUtil.sendStopTourPlayBroadcast(applicationContext)
                        BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext())
                        val intent = ComponentName("com.fenrorex.travel5",
                                "com.fenrorex.module.ai_recognition.AIRecognitionActivity")
                        val intent2 = Intent()
                        intent2.component = intent
                        startActivity(intent2)
                    }
                }
            }

        }, this.resources.getString(R.string.tool_module_go_ai), "", "").show()
    }


    override fun initContextView(savedInstanceState: Bundle?): Int {
        return R.layout.tool_module_main_exchang_add_activity_layout
    }

    private fun initView() {
        initHeader(this.getString(R.string.tool_module_add_exchane))
        mRecyclerView = this.findViewById(R.id.tool_module_main_activity_add_recyclerview) as RecyclerView
        // Each row is bound from its ListBean, and its flags depend on the row's layout position.
        mAdapter  = object : BaseQuickAdapter<ExchangeEntity.ResultBean.ListBean, BaseViewHolder>(R.layout.tool_module_main_exchange_add_item, this.mDatas){
            override fun convert(helper: BaseViewHolder?, item: ExchangeEntity.ResultBean.ListBean?) {
                // Only the last row hides its divider, for example position 29 of 30 rows.
                val layoutPosition = helper?.layoutPosition
                if (layoutPosition != null) {
                    if(layoutPosition!=mDatas.size-1){
                        helper?.setVisible(R.id.divider, true)
                    }else{
                        helper?.setVisible(R.id.divider, false)
                    }
                }
                // The first five entries are the commonly used currencies
                if(layoutPosition!!<5){
                    helper?.setVisible(R.id.text_name_offen_flag, true)
                }else{
                    helper?.setVisible(R.id.text_name_offen_flag, false)
                }
                helper?.setText(R.id.text_name, item?.name)
                // The selected flag shown here is set in initData when the code matches the
                // caller's data.
                if(item!!.selected){
                    helper?.setVisible(R.id.text_select_flag, true)
                }else{
                    helper?.setVisible(R.id.text_select_flag, false)
                }
            }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this.mContext)
        mRecyclerView.adapter = mAdapter
    }

    private fun initListeners() {
        mAdapter.onItemClickListener = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The caller must pass an ArrayList of ExchangeSignEntity.ResultBean under "data", and a
        // missing extra makes this cast throw.
        val mOriginalDatas = this.getIntent()?.getSerializableExtra("data") as ArrayList<ExchangeSignEntity.ResultBean>
        val dataString = this.getString(R.string.tool_module_exchange_all_data)
        // The anonymous TypeToken keeps the generic element type, so Gson builds ListBean objects
        // rather than maps.
        val exchangeBeans = Gson().fromJson<List<ExchangeEntity.ResultBean.ListBean>>(dataString, object : TypeToken<List<ExchangeEntity.ResultBean.ListBean>>(){}.type)
        // Mark the currencies that are already in the caller's list
        if(mOriginalDatas.size!=0){

            // Each currency is compared with the caller's entries by code against currencyT, and
            // the inner loop stops at the first match. That makes at most list size times caller
            // size comparisons.
            exchangeBeans.forEach {
                for (res in mOriginalDatas) {
                    if(it.code.equals(res.currencyT)){
                        it.selected = true
                        break
                    }
                }
            }
        }
        // The list is cleared before refilling, so calling this again does not duplicate rows.
        mDatas.clear()
        mDatas.addAll(exchangeBeans)
        mAdapter.setNewData(mDatas)
    }

    override fun setupActivityComponent() {
        initView()
        initListeners()
    }

    /**
     * The tapped ListBean is returned under "data" with RESULT_OK whether or not it was already
     * selected, and then the activity finishes.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(!mDatas.get(position).selected){

        }
        var mIntent = Intent()
        mIntent.putExtra("data",mDatas.get(position))
        this.setResult(Activity.RESULT_OK,mIntent)
        finish()
    }

}
