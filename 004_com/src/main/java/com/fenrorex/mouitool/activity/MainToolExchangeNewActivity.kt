/*
 * Shows an editable list of currency-conversion rows and fetches their rates through
 * MainToolExchangeNewModel. On start it builds three rows from a bundled JSON list, each
 * converting from the first listed currency. One second later it requests rates using the
 * EXCHANGE_APP_KEY value from the manifest meta-data. Focusing a row's field makes that row's
 * target currency the source for every row and makes the row the base bean; typing stores the text
 * in its tempValues. The confirm button copies that text into every row's baseData and requests
 * again, and the static companion callback pushes results into the shared mAdapter. The add button
 * opens MainToolExchangeAddActivity (up to five rows), and a long hold of one key opens a dialog
 * that starts another activity.
 */
package com.fenrorex.mouitool.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.text.TextWatcher
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrorex.logger.Logger
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.moui.common.simpleListener.SimpleTextWatcher
import com.fenrorex.moui.common.utils.UIUtils
import com.fenrorex.mouitool.R
import com.fenrorex.mouitool.entity.ExchangeEntity
import com.fenrorex.mouitool.entity.ExchangeSignEntity
import com.fenrorex.mouitool.helper.NumberFilter
import com.fenrorex.mouitool.model.MainToolExchangeNewModel
import com.fenrorex.mouitool.model.MainToolExchangeNewModelApi
import com.fenrorex.moui.common.helper.CenterDialog
import com.fenrorex.travel3.common.helper.DialogHelper
import com.fenrorex.moui.common.utils.BroadcastsUtil
import com.fenrorex.universal.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

@Route(path = "/exchange/main")
class MainToolExchangeNewActivity : MVPActivity<IPresenter>(), View.OnClickListener {
    /**
     * The base activity inflates the layout id returned here.
     */
    override fun initContextView(savedInstanceState: Bundle?): Int {
        return R.layout.main_tool_exchange_new_activity
    }

    /**
     * initView must run first, because initListeners attaches this activity to the views that
     * initView looks up.
     */
    override fun setupActivityComponent() {
        initView()
        initListeners()
    }

    private var mRecyclerview: RecyclerView? = null
    private var mTextViewComfirm: TextView? = null
    private val mTextWatcherMap: SparseArray<TextWatcher> = SparseArray()

    override fun initData(savedInstanceState: Bundle?) {
        // GET_META_DATA is needed for metaData to be filled; mExchangeKey stays null when the
        // manifest has no EXCHANGE_APP_KEY entry.
        appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        mExchangeKey = appInfo?.metaData?.getString("EXCHANGE_APP_KEY")
        // mModel has to exist before initDefaultExchange posts its request, and onDestroy also
        // calls it.
        mModel = MainToolExchangeNewModel()
        initDefaultExchange()
    }

    private var appInfo: ApplicationInfo? = null
    internal var mExchangeKey: String? = null

    /**
     * The row the user is typing into: cnBean at first, then whichever row's field gains focus.
     * Its tempValues become every row's baseData on confirm, and its source currency seeds rows
     * added later.
     */
    internal lateinit var mBaseExchangBean: ExchangeSignEntity.ResultBean
    /**
     * 初始化默认汇率
     */
    private fun initDefaultExchange() {
        // The string resource holds a JSON array, and indexes 0 to 2 are read, so it must have at
        // least three entries.
        val exchangeAllData = getString(R.string.tool_module_exchange_all_data)
        val exchangeBeans: List<ExchangeEntity.ResultBean.ListBean> = Gson().fromJson(exchangeAllData, object : TypeToken<List<ExchangeEntity.ResultBean.ListBean>>() {}.type)
        // With entries A, B and C, the three rows become A→A, A→B and A→C, each with baseData "1".
        val cnBean = ExchangeSignEntity.ResultBean()
        cnBean.baseData = "1"
        cnBean.currencyF = exchangeBeans[0].code
        cnBean.currencyF_Name = exchangeBeans[0].name
        cnBean.currencyT = exchangeBeans[0].code
        cnBean.currencyT_Name = exchangeBeans[0].name
        mBaseExchangBean = cnBean
        val usaBean = ExchangeSignEntity.ResultBean()
        usaBean.baseData = "1"
        usaBean.currencyF = exchangeBeans[0].code
        usaBean.currencyF_Name = exchangeBeans[0].name
        usaBean.currencyT = exchangeBeans[1].code
        usaBean.currencyT_Name = exchangeBeans[1].name
        val jaBean = ExchangeSignEntity.ResultBean()
        jaBean.baseData = "1"
        jaBean.currencyF = exchangeBeans[0].code
        jaBean.currencyF_Name = exchangeBeans[0].name
        jaBean.currencyT = exchangeBeans[2].code
        jaBean.currencyT_Name = exchangeBeans[2].name
        // Clearing first leaves exactly these three rows in the list.
        mDatas.clear()
        mDatas.add(cnBean)
        mDatas.add(usaBean)
        mDatas.add(jaBean)
        // Runs 1000 ms later on the shared handler and does nothing when no key was found; the
        // static callback reaches the list only through mAdapter.
        CommonApplication.getmHandler().postDelayed(Runnable {
            val exchangeKey = mExchangeKey ?: return@Runnable
            mModel.getExchangeData(this@MainToolExchangeNewActivity, exchangeKey, mDatas, Companion.InnerMainToolExchangeCallBack())
        }, 1000)
    }

    private var mAddImageView: ImageView? = null
    /**
     * 初始化view
     */
    private fun initView() {
        initHeader(getString(R.string.tool_module_exchane))
        mAddImageView = findViewById(R.id.add)
        mAddImageView?.visibility = View.VISIBLE
        mAddImageView?.setImageResource(R.mipmap.tool_module_nav_add)
        mAddImageView?.setPadding(10,10,10,10)
        mRecyclerview = findViewById(R.id.main_tool_exchange_new_recyclerview)
        mRecyclerview?.overScrollMode = View.OVER_SCROLL_NEVER
        mTextViewComfirm = findViewById(R.id.main_tool_exchange_new_comfirm)
        // The adapter is given mDatas itself, so any change to mDatas shows after a notify call or
        // setNewData.
        mAdapter = object : BaseQuickAdapter<ExchangeSignEntity.ResultBean, BaseViewHolder>(R.layout.main_tool_exchange_money_item_layout, mDatas) {
            val mAddTextChangeListenerFlag = true
            override fun convert(helper: BaseViewHolder?, item: ExchangeSignEntity.ResultBean?) {
                val position: Int? = helper?.layoutPosition
                // Hides the divider under the last row only.
                if (position == mDatas.size - 1) {
                    helper?.setVisible(R.id.divider, false)
                } else {
                    helper?.setVisible(R.id.divider, true)
                }
                helper?.setText(R.id.tools_module_exchange_item_textview, item?.currencyT_Name)
                val mDeleteBtn = helper?.getView<TextView>(R.id.tools_module_exchange_item_btnDelete)
                // Removes this bean from mDatas and redraws the whole list.
                mDeleteBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mDatas.remove(item)
                        mAdapter?.notifyDataSetChanged()
                    }
                })

                // A result equal to either zero string leaves the field empty; any other value,
                // null included, is set as is.
                helper?.setText(R.id.tools_module_exchange_item_edittext, when (item?.result) {
                    "0.0", "0.00000" -> null
                    else -> item?.result
                })
                val editText = helper?.getView<EditText>(R.id.tools_module_exchange_item_edittext)
                editText?.onFocusChangeListener = object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            // Posting the call lets the caret move to the end of the text after
                            // focus handling has finished.
                            editText?.post(object : Runnable {
                                override fun run() {
                                    editText?.setSelection(editText?.text.toString().length)
                                }
                            })
                            // Focus turns every row's source into this row's target currency and
                            // clears baseData. For example, focusing the A→B row turns the rows
                            // into B→A, B→B and B→C.
                            mDatas!!.forEach {
                                it.baseData = null
                                it.currencyF = item?.currencyT
                                it.currencyF_Name = item?.currencyT_Name
                            }

                            this@MainToolExchangeNewActivity.mBaseExchangBean = item!!
                        }
                    }
                }
                // Recycled holders reuse the same EditText, so the watcher saved in its tag is
                // removed first. This keeps an old watcher from writing into another row's
                // tempValues.
                val mDatasTextWatcher = editText?.getTag()
                if (mDatasTextWatcher is TextWatcher && editText != null) {
                    editText.removeTextChangedListener(mDatasTextWatcher)
                }
                val mTextWatch = object : SimpleTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val result = s.toString()
                        if (result.equals("0")) {
                        }
                        // Any text that starts with "00" collapses to "0", and the list then
                        // redraws with cleared baseData.
                        if (result.startsWith("00")) {
                            editText?.setText("0")
                            editText?.setSelection(1)
                            resetRecyclerView()
                        }
                        // Drops a leading zero from two-character input unless the input is a
                        // decimal: "05" becomes "5", but "0." is kept.
                        if (result.startsWith("0") && result.length == 2 && !result.startsWith("0.")) {
                            editText?.setText(result.substring(1, result.length))
                            editText?.setSelection(1)
                            resetRecyclerView()
                        }
                        // Stores the visible text on the bean at the holder's current position;
                        // confirm later reads it through mBaseExchangBean.
                        mDatas[helper?.layoutPosition!!].tempValues = editText?.text.toString()
                    }
                }
                // Typed text passes through NumberFilter before the watcher sees it.
                editText?.setFilters(arrayOf<InputFilter>(NumberFilter()))
                editText?.addTextChangedListener(mTextWatch)
                // The tag keeps this watcher so that the next bind can remove it.
                editText?.tag = mTextWatch
            }
        }
        mRecyclerview?.layoutManager = LinearLayoutManager(mContext)
        mRecyclerview?.adapter = mAdapter
    }

    private fun resetRecyclerViewOther() {
        if (mRefreshFlag) {
            mRefreshFlag = false
            return
        }
        mRefreshFlag = true
        resetRecyclerView()
    }

    private var mRefreshFlag = false
    internal lateinit var mModel: MainToolExchangeNewModel

    /**
     * After 100 ms, clears baseData on every row and redraws from mDatas, outside the
     * onTextChanged call that triggered it.
     */
    internal fun resetRecyclerView() {
        CommonApplication.getmHandler().postDelayed(object : Runnable {
            override fun run() {
                mDatas.forEach {
                    it.baseData = null
                }
                mAdapter?.notifyDataSetChanged()
            }

        }, 100)
    }

    /**
     * 初始化事件监听
     */

    private fun initListeners() {
        mTextViewComfirm?.setOnClickListener(this)
        mAddImageView?.setOnClickListener(this)
    }

    /**
     * 控件点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.main_tool_exchange_new_comfirm -> {
                // Without a network only a toast is shown, and no request is made.
                val hasNetwork = NetworkUtils.hasNetwork(this)
                if (hasNetwork) {
                    // The button is off for 2000 ms; it is re-enabled even when the empty-list
                    // check below returns early.
                    mTextViewComfirm?.isEnabled = false
                    mTextViewComfirm?.postDelayed({ mTextViewComfirm?.isEnabled = true }, 2000)
                    if (mDatas.size < 1) {
                        return
                    }
                    // Every row gets the amount typed into the base row as its baseData.
                    mDatas!!.forEach {
                        it.baseData = mBaseExchangBean!!.tempValues
                    }
                    mModel.getExchangeData(this@MainToolExchangeNewActivity, mExchangeKey!!, mDatas, Companion.InnerMainToolExchangeCallBack())
                } else {
                    UIUtils.showToast(getString(R.string.tool_module_no_network))
                }
            }
            R.id.add -> {
                // Adding is refused at five rows, and the add screen receives the current list.
                if (mDatas.size == 5) {
                    UIUtils.showToast(getString(R.string.tools_module_enght_five_exchange))
                    return
                }
                val mIntent: Intent = Intent(mContext, MainToolExchangeAddActivity::class.java)
                mIntent.putExtra("data", mDatas as Serializable)
                startActivityForResult(mIntent, ADD_EXCHAGNE_CODE)
            }
        }
    }

    internal val mDatas: ArrayList<ExchangeSignEntity.ResultBean> = ArrayList<ExchangeSignEntity.ResultBean>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_EXCHAGNE_CODE) {
            val listBean: ExchangeEntity.ResultBean.ListBean = data?.getSerializableExtra("data") as ExchangeEntity.ResultBean.ListBean
            // A new row copies the base row's amount and source currency; its target comes from
            // the entry picked on the add screen.
            val bean = ExchangeSignEntity.ResultBean()
            bean.baseData = mBaseExchangBean.baseData
            bean.currencyF = mBaseExchangBean.currencyF
            bean.currencyF_Name = mBaseExchangBean.currencyF_Name
            bean.currencyT = listBean.code
            bean.currencyT_Name = listBean.name
            mDatas.add(bean)
            mAdapter?.setNewData(mDatas)
        }
    }

    /**
     * mAdapter is shared, so it is set to null here, and callbacks that arrive afterwards do
     * nothing through the safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatas.clear()
        mModel.onDestroy()
        mAdapter = null
    }

    companion object {
        const val ADD_EXCHAGNE_CODE: Int = 1
        /**
         * Static, so it belongs to the class rather than to one screen instance; the callback
         * class below reaches the list through it.
         */
        var mAdapter: BaseQuickAdapter<ExchangeSignEntity.ResultBean, BaseViewHolder>? = null

        class InnerMainToolExchangeCallBack : MainToolExchangeNewModelApi.MainToolExchangeNewCallBack {
            override fun onSuccess(data: ArrayList<ExchangeSignEntity.ResultBean>?) {
                // An empty result shows a failure toast and leaves the current rows unchanged.
                if (data?.size == 0) {
                    UIUtils.showToast(CommonApplication.getmApplication().getString(R.string.tool_module_load_data_failed))
                    Logger.e("tool_module:获取汇率数据失败")
                    return
                }
                // A non-empty result replaces the adapter's data list.
                mAdapter?.setNewData(data)
            }

            /**
             * A failed request shows the same toast and log as an empty result.
             */
            override fun onFailed() {
                UIUtils.showToast(CommonApplication.getmApplication().getString(R.string.tool_module_load_data_failed))
                Logger.e("tool_module:获取汇率数据失败")
            }
        }
    }


    /**
     * 在dispatchKeyEvent中拦截事件
     * return true - 代表消耗掉事件 不再向上分发
     * 否则调用super.dispatchKeyEvent ("不拦截")
     */
    private var isHandler: Boolean = false

    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Fires once, on the first down repeat whose count reaches 20 while isHandler is false; it
        // opens the dialog and consumes the event.
        if (keyCode == 287 && event.action == KeyEvent.ACTION_DOWN && event.repeatCount >= 20) {
            if (!isHandler) {
                this.showAIDialog()
                isHandler = true
                return isHandler
            }
        }

        // The key-287 ACTION_UP event clears isHandler, so it falls through to
        // super.dispatchKeyEvent.
        if (keyCode == 287 && event.action == KeyEvent.ACTION_UP) {
            isHandler = false
        }
        // While isHandler is true every key event is consumed, whatever its key, until key 287
        // comes back up.
        return isHandler ||super.dispatchKeyEvent(event)
    }


    private fun showAIDialog() {
        // Only the tv_delete_ok button acts: it sends the two stop broadcasts and then starts an
        // activity named by an explicit component in another package.
        DialogHelper(this).createCommonHitDialog(object : CenterDialog.onCenterItemClickListener {
            override fun OnCenterItemClick(centerDialog: CenterDialog, view: View) {
                Logger.i("=======按下AI快捷键")
                centerDialog.dismiss()
                when (view.id) {
                    R.id.tv_delete_ok -> {
                        BroadcastsUtil.sendStopTourPlayBroadcast(this@MainToolExchangeNewActivity.applicationContext)
                        BroadcastsUtil.sendStopTalkbackBoastcasts(com.fenrorex.moui.common.utils.UIUtils.getContext())
                        val intent = ComponentName("com.fenrorex.travel5", "com.fenrorex.module.ai_recognition.AIRecognitionActivity")
                        val result = Intent()
                        result.component = intent
                        this@MainToolExchangeNewActivity.startActivity(result)
                    }
                }
            }
        }, resources.getString(R.string.tool_module_go_ai), "", "").show()
    }
}
