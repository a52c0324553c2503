/*
 * Shows a feedback form where the user types text, picks a category from a spinner and posts it to
 * the complaint endpoint. initData wires the views, then pings the network: when reachable,
 * queryType fills the spinner from the event-type service; otherwise a single fallback title is
 * shown. Selecting an item copies that entry's tid into the shared tid field, which submit later
 * sends with the text. A successful submit stores a copy of the returned message through
 * SOSMessageAouterService and closes the screen, while failures show a toast.
 */
package com.fenrorex.settings.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.ArrayMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenrorex.bridge.arouterservice.messagemodule.SOSMessageAouterService
import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate
import com.fenrorex.model.common.http.client.HttpRequestClient
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.moui.common.entity.SOSMessageRequestEntity
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.moui.common.utils.NetUtils
import com.fenrorex.moui.common.utils.UIUtils
import com.fenrorex.settings.R
import com.fenrorex.settings.constant.UrlConstant
import com.fenrorex.settings.entity.MessageRequestEntity
import com.fenrorex.universal.entity.http.BaseReply
import com.fenrorex.universal.http.HttpModel
import com.fenrorex.universal.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.OkHttpClient

class CustomFeedActivity : MVPActivity<IPresenter>() {


    override fun setupActivityComponent() {

    }

    private var titles: ArrayList<String> = arrayListOf()
    private var editContent: EditText? = null
    private var spinner: Spinner? = null
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Stays "0" whenever no category list was loaded, for example offline or after a failed query,
     * so submit still has a value to send.
     */
    private var tid: String? = "0"//分类id
    /**
     * Holds the server's category objects in the same order as titles, so a spinner position
     * indexes both.
     */
    private var jsonData: JSONArray? = null
    private val okhttp: OkHttpClient = HttpModel.getOkHttpClient()

    override fun initContextView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_module_activity_custom_feed
    }

    @SuppressLint("NewApi")
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = (getString(R.string.feed))
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            submit()

        }
        findViewById<LinearLayout>(R.id.linear_left).setOnClickListener {
            finish()
        }
        editContent = findViewById(R.id.edit_content)
        spinner = findViewById<Spinner>(R.id.spinner)

        // Posted to run after layout, when measuredHeight is known; before layout it reads 0 and
        // the drop-down would cover the spinner.
        window.decorView.post {
            // A spinner 48 px tall gives an offset of 52 px, so the list opens 4 px below the
            // spinner.
            spinner!!.dropDownVerticalOffset = spinner!!.measuredHeight + 4
        }

        // The adapter reads the titles list itself, so code that adds to titles must call
        // notifyDataSetChanged for the spinner to show the change.
        adapter = ArrayAdapter(this, R.layout.setting_module_tv, titles)
        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // Only the fallback title can be selected while jsonData is null, and in that case
                // tid keeps its earlier value.
                if (jsonData != null) tid = (jsonData!![position] as JSONObject).getString("tid")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        spinner!!.adapter = adapter
//      获取事件类型
        NetUtils.ping { it ->
            if (it) {
                queryType()
            } else {
                titles.add(getString(R.string.setting_module_user_feed))
                adapter!!.notifyDataSetChanged()
            }
        }

    }


    private fun queryType() {
        val params = ArrayMap<String, Any>()
        params["serialNumber"] = Utils.getSN()
        params["curPage"] = 1
        params["pageSize"] = 30
        HttpRequestClient.getInstance().httpPost(CommonApplication.getmApplication(), UrlConstant.EVENT_TYPE, setCommonParameter(params), object : HttpCallBackDecorate() {
            override fun onSuccess(response: String?) {
                hideLoading()
                try {
                    val json = JSON.parseObject(response)

                    // Only code 8000 leads to reading body.datas; any other code, a missing or
                    // empty list, or a parse exception falls back to the single default title.
                    if (json.getIntValue("code") == 8000) {
                        val j = JSON.parseObject(json.getString("body"))
                        val jj = JSON.parseArray(j.getString("datas"))
                        if (jj != null && jj.size > 0) {
                            jsonData = jj
                            jsonData!!.forEach {
                                titles.add((it as JSONObject).getString("tname"))
                            }
                            // Matches the spinner's initial first position, so a submit without
                            // any selection still sends that entry's tid.
                            tid = (jsonData!![0] as JSONObject).getString("tid")
                        } else {
                            titles.add(getString(R.string.setting_module_user_feed))
                        }
                    } else {
                        titles.add(getString(R.string.setting_module_user_feed))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    titles.add(getString(R.string.setting_module_user_feed))
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onFail(message: String?) {
                hideLoading()
            }

            override fun onError(message: String?) {
                hideLoading()
            }
        })
    }

    //给需要设置通用参数的api设
    private fun setCommonParameter(parameter: Map<String, Any>): Map<String, Any> {
        // The request fields are nested under "body", next to the version code, version name,
        // "android" and an empty token. For example, {curPage=1} becomes {body={curPage=1}, ver=…,
        // sys=android, token=, sysVer=…}. A null version code or name throws here.
        val pas = HashMap<String, Any>()
        pas["body"] = parameter
        pas["ver"] = Utils.getVersionCode(CommonApplication.getmApplication())!!
        pas["sys"] = "android"
        pas["token"] = ""
        pas["sysVer"] = Utils.getVersionName(CommonApplication.getmApplication())!!
        return pas
    }


    private fun submit() {
        val map = HashMap<String, Any>()
        val msgs = ArrayList<MessageRequestEntity.MessageRequestChildEntity>()
        // The message carries the device serial number, the typed text, three empty strings and
        // the current tid. A null tid throws before the request is sent.
        msgs.add(MessageRequestEntity.MessageRequestChildEntity(Utils.getSN(), editContent!!.text.toString(), "", "", "", tid!!))

        map["msgType"] = "3"
        map["msgs"] = msgs

        showLoading()
        HttpRequestClient.getInstance().httpPost(CommonApplication.getmApplication(), UrlConstant.COMPLAIN, setCommonParameter(map), object : HttpCallBackDecorate() {
            override fun onSuccess(response: String?) {
                hideLoading()
                // The reply is parsed only when the raw text contains "8000", and the parsed code
                // must also equal 8000. A reply that fails either check shows the failure toast,
                // and a null parse result does nothing.
                if (response!!.contains("8000")) {
                    val ss = Gson().fromJson<BaseReply<SOSMessageRequestEntity>>(response, object : TypeToken<BaseReply<SOSMessageRequestEntity>>() {}.type) as BaseReply<SOSMessageRequestEntity>
                    if (ss != null) {
                        if (ss.code == 8000) {
                            val bean: SOSMessageRequestEntity? = ss.body
                            if (bean != null) {
                                // This expects the returned body to hold at least one message. Its
                                // content, serial number and location are replaced before the body
                                // is stored as JSON.
                                bean.msgs[0].content = getString(R.string.setting_module_user_feed_success)
                                bean.msgs[0].serialNumber = Utils.getSN()
                                bean.msgs[0].location = ""
                                SOSMessageAouterService.saveSOSMessage(Gson().toJson(bean))
                            }
                            // Called for every 8000 reply, whether or not a body was returned to
                            // store.
                            finish()

                        } else {
                            UIUtils.showToast(getString(R.string.setting_module_user_feed_failed))
                        }
                    }

                } else {
                    UIUtils.showToast(getString(R.string.setting_module_user_feed_failed))

                }
            }

            override fun onFail(message: String?) {
                hideLoading()
                UIUtils.showToast(getString(R.string.setting_module_user_feed_failed))
            }

            override fun onError(message: String?) {
                hideLoading()
                UIUtils.showToast(getString(R.string.setting_module_user_feed_failed))
            }
        })
    }
}
