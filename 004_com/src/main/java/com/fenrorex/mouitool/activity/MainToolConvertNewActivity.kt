/*
 * Runs a unit-conversion screen. initData reads the measure type from the int "data" extra, builds
 * one row per unit from MeansureDataHelper and loads the exchange table for that type.
 * setupActivityComponent finds the views, binds the rows to an adapter and calls getConvertResult.
 * Each row's EditText writes what is typed into that row's tempValues, and focusing a row makes it
 * the base unit for every row. Confirm copies the base row's tempValues into every row's baseData
 * and asks the model to recompute, redrawing the list on success. Separately, a long press of key
 * code 287 opens a dialog that can start an activity in another package.
 */
package com.fenrorex.mouitool.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrorex.logger.Logger
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.moui.common.simpleListener.SimpleTextWatcher
import com.fenrorex.mouitool.R
import com.fenrorex.mouitool.entity.MeansureExchangeEntity
import com.fenrorex.mouitool.entity.MeansureNewEntity
import com.fenrorex.mouitool.helper.MeansureDataHelper
import com.fenrorex.mouitool.helper.NumberFilter
import com.fenrorex.mouitool.model.MeansureNewModelApi
import com.fenrorex.mouitool.model.MeansureNewModelImp
import com.fenrorex.moui.common.helper.CenterDialog
import com.fenrorex.travel3.common.helper.DialogHelper
import com.fenrorex.moui.common.utils.BroadcastsUtil
import com.fenrorex.moui.common.utils.UIUtils

@Route(path = "/measure/main")
class MainToolConvertNewActivity : MVPActivity<IPresenter>() ,View.OnClickListener{
    /**
     * Type codes compared with the int "data" extra in initData; 0 is the extra's default and
     * means no type was passed.
     */
    val CONVERT_TYPE_LENNGTH = 1
    val CONVERT_TYPE_AREAN = 2
    val CONVERT_TYPE_VOLUME = 3
    val CONVERT_TYPE_CONTAINER = 4
    val CONVERT_TYPE_QUALITY = 5
    /**
     * The adapter is built on this same list, so changes made here show once notifyDataSetChanged
     * runs. Each row holds its own unit in t_code/t_name and the current base unit in
     * f_code/f_name.
     */
    internal var meansureDataList:ArrayList<MeansureNewEntity> = arrayListOf()
    /**
     * Exchange table for the current type, passed as is to the model on every conversion.
     */
    private var meansureExchangeDataList:ArrayList<MeansureExchangeEntity> = arrayListOf()
    private var mType = 0

    private lateinit var mRecyclerview: RecyclerView
    /**
     * Row whose tempValues confirm reads. It starts as the first row and is replaced whenever a
     * row's EditText gains focus.
     */
    internal var mBaseExchangBean: MeansureNewEntity? = null

    private var mModel:MeansureNewModelApi?=null
    internal lateinit var mAdapter: BaseQuickAdapter<MeansureNewEntity, BaseViewHolder>
    private var mRefreshFlag = false
    /**
     * Set once the dialog has opened for the current long press, so later repeats of that press
     * don't open it again.
     */
    private var isHandler = false

    /**
     * 长按AI快捷键（keyCode 287）时显示跳转AI应用的弹窗
     */
    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        // ACTION_DOWN repeats keep arriving while the key is held. The dialog opens only from
        // repeatCount 20 on, so repeat 19 still goes to the base class.
        if (keyCode == 287 && action == KeyEvent.ACTION_DOWN && event.repeatCount >= 20
                && !isHandler) {
            showAIDialog()
            isHandler = true
            return true
        } else if (keyCode == 287 && (action == KeyEvent.ACTION_UP || event.repeatCount == 0)) {
            isHandler = false
        }
        // While the flag is set, every key event is consumed, not only 287. The key-287 release or
        // next fresh press clears the flag.
        return if (isHandler)
            true
        else
            super.dispatchKeyEvent(event)
    }

    /**
     * 显示跳转AI应用的弹窗
     */
    private fun showAIDialog() {
        // Any click first dismisses the dialog. Only tv_delete_ok goes further: it sends the
        // stop-tour-play and stop-talkback broadcasts, then starts the activity by explicit
        // component.
        val aiDialog = DialogHelper(this).createCommonHitDialog(object : CenterDialog.onCenterItemClickListener{
            override fun OnCenterItemClick(centerDialog: CenterDialog, view: View) {
                Logger.i("=======按下AI快捷键")
                centerDialog.dismiss()
                when (view.id) {
                    R.id.tv_delete_ok -> {
                        BroadcastsUtil.sendStopTourPlayBroadcast(applicationContext)
                        BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext())
                        val intent = ComponentName("com.fenrorex.travel5", "com.fenrorex.module.ai_recognition.AIRecognitionActivity")
                        val aiIntent = Intent()
                        aiIntent.component = intent
                        startActivity(aiIntent)
                    }
                }
            }
        }, resources.getString(R.string.tool_module_go_ai), "", "")
        aiDialog.show()
    }

    override fun setupActivityComponent() = run {
        initView()
        initListeners()
    }



    private var mTextViewComfirm: TextView? = null
    private fun initView() {
        mTextViewComfirm = findViewById(R.id.main_tool_exchange_new_comfirm)
        val header_title = findViewById<TextView>(R.id.header_title)
        header_title.text = getString(R.string.tool_module_tool_box)
        mRecyclerview = findViewById(R.id.main_tool_exchange_new_recyclerview)
        mRecyclerview.overScrollMode = View.OVER_SCROLL_NEVER
        // Row views are recycled, so each bind sets the divider, texts and listeners again instead
        // of relying on what an earlier bind left.
        mAdapter = object : BaseQuickAdapter<MeansureNewEntity, BaseViewHolder>(R.layout.main_tool_exchange_item_layout, meansureDataList) {
            override fun convert(helper: BaseViewHolder?, item: MeansureNewEntity?) {
                val position = helper?.layoutPosition
                // Only the last row hides its divider. With 3 rows, position 2 hides it and
                // positions 0 and 1 show it.
                if (position == meansureDataList.size - 1) {
                    helper?.setVisible(R.id.divider, false)
                } else {
                    helper?.setVisible(R.id.divider, true)
                }
                helper?.setText(R.id.tools_module_exchange_item_textview, item?.t_name)

                val mDeleteBtn = helper?.getView<TextView>(R.id.tools_module_exchange_item_btnDelete)
                // Removes the row and redraws every row. If the removed row is still
                // mBaseExchangBean, confirm later stops at its indexOf check.
                mDeleteBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        meansureDataList.remove(item)
                        mAdapter.notifyDataSetChanged()
                    }
                })

                 // A result of "0.0" or "0.00000" leaves the field empty rather than showing zero.
                 // The watcher from this view's earlier bind is still attached at this point, so
                 // it also reacts to this setText.
                 helper?.setText(R.id.tools_module_exchange_item_edittext, when(item?.getResult()) {
                      "0.0" -> null
                      "0.00000" -> null
                      else -> item?.getResult()
                  })

                val edittext = helper?.getView<EditText>(R.id.tools_module_exchange_item_edittext)
                edittext?.onFocusChangeListener = object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        // Focusing a row makes it the base unit. Every row takes this row's
                        // t_code/t_name as its f_code/f_name and has baseData reset to "0.0".
                        // Confirm later reads this row's tempValues.
                        if(hasFocus) {
                            edittext?.post(object : Runnable {
                                override fun run() {
                                }
                            })
                            meansureDataList.forEach {
                                it.baseData = "0.0"
                                it.f_code = item?.t_code
                                it.f_name = item?.t_name
                            }
                            mBaseExchangBean = item!!
                        }
                    }
                }

                // 移除复用时绑定的旧监听
                val oldTag = edittext?.getTag()
                // The tag holds the watcher added on the previous bind. Removing it keeps a single
                // watcher on each EditText; without this, every rebind would stack another one.
                if (edittext != null && oldTag is TextWatcher) {
                    edittext!!.removeTextChangedListener(oldTag)
                }
                val mTextWatch1 = object : SimpleTextWatcher() {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val changeStr = s.toString()
                        if ("0".equals(changeStr)) {

                        }
                        //当第一个数字为0的时候
                        if (changeStr.startsWith("00")) {
                            edittext?.setText("0")
                            edittext?.setSelection(1)
                            resetRecyclerView()
                        }
                        // A two-character value that starts with 0 and is not "0." drops the zero,
                        // so "05" becomes "5". A longer value such as "012" is left alone.
                        if (changeStr.startsWith("0") && changeStr.length == 2 && !changeStr.startsWith("0.")) {
                            edittext?.setText(changeStr.substring(1, changeStr.length))
                            edittext?.setSelection(1)
                            resetRecyclerView()
                        }
                        val inputStr = edittext?.text.toString()
                        // Stores the field's final text, after any rewrite above, in the row at
                        // this holder's current position. Confirm copies that tempValues into
                        // baseData.
                        val currBean = meansureDataList[helper?.layoutPosition!!]
                        currBean.tempValues =  edittext?.text.toString()
                    }
                }
                edittext?.filters = arrayOf<InputFilter>(NumberFilter())
                edittext?.addTextChangedListener(mTextWatch1)
                // Tagging the watcher lets the next bind of this view find it and remove it.
                edittext?.setTag(mTextWatch1)
            }
        }

        mRecyclerview.layoutManager = LinearLayoutManager(mContext)
        mRecyclerview.adapter = mAdapter
        // Asks the model for results over the rows; if mModel is still null, the safe call
        // requests nothing.
        getConvertResult()
    }

    /**
     * 代表被更新数据的其它item
     */
    private fun resetRecyclerViewOther() {
        if (mRefreshFlag) {
            mRefreshFlag = false
            return
        }

          meansureDataList.forEach {
               it.baseData ="0.0"
          }
        val handler = Handler()
        handler.post {
            mAdapter!!.notifyDataSetChanged()
        }

        mRefreshFlag = true
    }

    /**
     * 在全局Handler中投递重置基础值的任务
     */
      internal fun resetRecyclerView() {

        // The reset and full redraw are queued on the application's shared Handler, not run inside
        // the text-change callback that calls this.
        CommonApplication.getmHandler().post {
                meansureDataList.forEach {
                     it.baseData ="0.0"
                }
                mAdapter!!.notifyDataSetChanged()
        }
    }


    private fun initListeners() {
        mTextViewComfirm?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.main_tool_exchange_new_comfirm->{
                // Confirm is disabled for 2000 ms so repeated taps are dropped. The re-enable is
                // posted before the early returns below, so it runs on every path.
                mTextViewComfirm?.setEnabled(false)
                mTextViewComfirm?.postDelayed({
                    mTextViewComfirm?.setEnabled(true)
                },2000)
                if(meansureDataList.size <1) {
                    return
                }
                // indexOf matches by the entity's equals. A base row that was deleted from the
                // list gives -1, and the click then does nothing more.
                val position = meansureDataList.indexOf(mBaseExchangBean!!)
                if (position < 0) {
                    return
                }
                    // Every row gets the base row's typed value as baseData, and the model then
                    // recomputes each row's result from it.
                    meansureDataList.forEach {
                        it.baseData = meansureDataList[position].tempValues!!
                    }
                    getConvertResult()
            }
            R.id.add ->{
                // Rows are capped at 5. At 5, a toast shows instead; otherwise the add screen gets
                // the current rows in the "data" extra with request code 1.
                if (meansureDataList.size == 5) {
                    com.fenrorex.moui.common.utils.UIUtils.showToast(getString(R.string.tools_module_enght_five_exchange))
                    return
                }
                val intent = Intent(mContext, MainToolExchangeAddActivity::class.java)
                intent.putExtra("data",meansureDataList)
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mModel = MeansureNewModelImp(this)
        // A missing extra gives 0 and ends setup here, which leaves the row list and exchange
        // table empty.
        mType = intent.getIntExtra("data",0)
        if (0 == mType) {
            Logger.e("tool_module:转换类型参数缺失")
            return
        }
        // A type outside 1 to 5 sets no header title but still goes on to load data.
        if (mType == CONVERT_TYPE_LENNGTH) {
            initHeader(getString(R.string.tool_module_convert_length))
        } else if (mType == CONVERT_TYPE_AREAN) {
            initHeader(getString(R.string.tool_module_convert_arean))
        } else if (mType == CONVERT_TYPE_VOLUME) {
            initHeader(getString(R.string.tool_module_convert_volume))
        } else if (mType == CONVERT_TYPE_CONTAINER) {
            initHeader(getString(R.string.tool_module_convert_containers))
        }else if (mType == CONVERT_TYPE_QUALITY) {
            initHeader(getString(R.string.tool_module_convert_quality))
        }
        val meansureDataListTemp = MeansureDataHelper.getMeansureData(mContext, mType)!!
        // Every row starts with the type's first unit as its base. For units A, B and C, the rows
        // read A to A, A to B and A to C.
        meansureDataListTemp.forEach { beanTemp ->
            var meansureNewBean = MeansureNewEntity()
            meansureNewBean.f_code = meansureDataListTemp[0].code
            meansureNewBean.f_name = meansureDataListTemp[0].name
            meansureNewBean.t_code = beanTemp.code
            meansureNewBean.t_name = beanTemp.name
            meansureDataList.add(meansureNewBean)
        }
        // The first row, whose own unit equals the base unit, is the initial base for confirm.
        mBaseExchangBean = meansureDataList[0]
        meansureExchangeDataList = MeansureDataHelper.getMeansureExchangeData(mContext, mType) as ArrayList<MeansureExchangeEntity>
    }

    /**
     * 请求计算得到结果值
     */
    private fun getConvertResult() {
        // The model gets the row list itself. On success only the adapter is redrawn and the
        // callback's data argument is not read, so results appear only through changes the model
        // makes to these same row objects.
        mModel?.getMeansureConvertResult(meansureDataList,meansureExchangeDataList,
                object : MeansureNewModelApi.MeansureNewModelCallBack{
                    override fun onSuccess(data: ArrayList<MeansureNewEntity>) {
                        mAdapter!!.notifyDataSetChanged()
                    }

                    override fun onFailed() {
                        com.fenrorex.moui.common.utils.UIUtils.showToast(getString(R.string.tool_module_convert_failed))
                    }
                })
    }

    override fun onDestroy() {
        // Releases the model before the base class tears the activity down.
        mModel?.onDestroy()
        super.onDestroy()
    }

    override fun initContextView(savedInstanceState: Bundle?) = R.layout.main_tool_exchange_new_activity


    /**
     * 截取为最多8位整数、3位小数
     */
    private fun change(c: CharSequence?): CharSequence? {
            if (c != null && c.contains(".")) {
                val index = c.split(".")
                var xiao = index.get(0)
                var shu = index.get(1)
                if (index.get(0).length > 8) {
                    xiao = index.get(0).substring(0, 8)
                }
                if (index.get(1).length > 3) {
                    shu = index.get(1).substring(0, 3)
                }
                return "${xiao}.${shu}"
            }
        return c
    }

}
