/*
 * Shows a list of translation languages, lets the user pick one, and returns the picked id to the
 * calling activity as a RESULT_OK extra. initData reads the caller's extras and builds the
 * candidate list from ConfigUtils, which can be narrowed to a given set of ids. initViews then
 * fills the adapter, either in that config order or in a per-user order that SpUtil keeps under
 * CHAT_SELECT_LANGUAGE. Each tap moves the tapped language to the front of that saved order before
 * deciding whether to return it, so recent picks lead the list the next time it opens. initViews
 * relies on the adapter and data that initData sets up.
 */
package com.fenrorex.t3.chat.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.fenrorex.chat.offline.entity.LanguageItem
import com.fenrorex.chat.util.MyUtils
import com.fenrorex.moui.common.utils.SpUtil
import com.fenrorex.settings.utils.PreferencesUtils
import com.fenrorex.t3.chat.R
import com.fenrorex.t3.chat.base.BaseActivity
import com.fenrorex.travel3.common.mvp.IPresenter
import com.fenrorex.universal.entity.language.Language
import com.fenrorex.universal.utils.ConfigUtils

class LanguageSelectActivity : BaseActivity<IPresenter>() {

    /**
     * Id of the language shown as checked. It comes from the caller and defaults to 0, and every
     * tap overwrites it, including taps that the exclusion rule rejects.
     */
    private var checkId: Int = 0
    /**
     * Read from the intent only when exclusion is true; otherwise it stays -1.
     */
    private var exclusionLangId: Int = -1
    private var adapter: LanguageAdapter? = null
    private var data: MutableList<LanguageItem>? = null
    private var newData: MutableList<LanguageItem>? = null
    private var newLan: MutableList<Language>? = null

    private var exclusion: Boolean = false

    override fun setContentView(): Int {
        return R.layout.t3_chat_activity_language_select
    }

    override fun initData() {
        newData = ArrayList()
        checkId = intent.getIntExtra(EXTRA_CHECK_LANG_ID, 0)
        val allLang = intent.getIntegerArrayListExtra(EXTRA_ALL_LANG_ID)
        exclusion = intent.getBooleanExtra(EXTRA_EXCLUSION, false)
        if (exclusion) {
            exclusionLangId = intent.getIntExtra(EXTRA_EXCLUSION_LANG_ID, -1)
        }
        // A null or empty id list falls back to every configured language; a non-empty list keeps
        // only the configured languages whose ids it contains.
        data = if (allLang != null && allLang.size > 0) getAllLanguage(allLang, checkId) else getAllLanguage(checkId)
        adapter = LanguageAdapter(this)

    }

    override fun initViews(bundle: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = resources.getText(R.string.t3_chat_language_select)
        findViewById<ListView>(R.id.lv_content).adapter = adapter
        val lanId = SpUtil.getString(this, CHAT_SELECT_LANGUAGE)
        // Reordering happens only when a saved order exists; otherwise the list appears in the
        // config order built in initData.
        if (lanId != null && lanId.isNotEmpty()) {
            newLan = resolveSort()
            // After reordering, the current language is inserted at index 0, so it leads whatever
            // its saved position was. The !! requires checkId to resolve to a configured language.
            MyUtils.removeLanguage(newLan!!, ConfigUtils.getLanguage(this, checkId))
            newLan?.add(0, ConfigUtils.getLanguage(this, checkId)!!)//将当前选中的翻译语言显示在第一个
            adapter?.refresh(languageToItem(newLan, checkId))
        } else {
            adapter?.refresh(data)
        }
    }

    override fun initEvent() {
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                finish()
            }
        }
        )
        findViewById<ListView>(R.id.lv_content).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val item = parent.getAdapter().getItem(position) as LanguageItem
                checkId = item.id
                // Runs before the exclusion check, so the new order is saved even when the tap
                // below returns no result.
                changeLanguagePosition(ConfigUtils.getLanguage(this@LanguageSelectActivity, item.id)!!) //将选中的语言移到列表首位
                if (exclusion) {
                    // With exclusion on, a tap rejected by either condition just returns: the
                    // screen stays open and no result is set. Example: when exclusionLangId is
                    // 108, only id 0 is accepted, and tapping 108 is accepted only when
                    // exclusionLangId is 0.
                    if (exclusionLangId == 108 && item.id != 0)
                        return
                    else if (item.id == 108 && exclusionLangId != 0)
                        return
                    else {
                        val data = Intent()
                        data.putExtra(EXTRA_CHECK_LANG_ID, item.id)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                } else {
                    val data = Intent()
                    data.putExtra(EXTRA_CHECK_LANG_ID, item.id)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }


            }
        })
    }

    override fun initPresenter(): IPresenter? {
        return null
    }

    override fun pause() {
    }

    override fun release() {
    }

    override fun refresh() {
    }


    /**
     * The output follows the config map's order, not the order of allLang. An id listed twice in
     * allLang yields two items, and ids that are not in the config are dropped.
     */
    private fun getAllLanguage(allLang: ArrayList<Int>, checkId: Int): MutableList<LanguageItem> {
        val items = ArrayList<LanguageItem>()
        val map = ConfigUtils.getLanguages(this)!!
        val size = map.size()
        for (i in 0 until size) {
            val l = map.valueAt(i)
            if (l != null && allLang != null) {
                for (item in allLang) {
                    if (item == l.id) {
                        items.add(toItem(l, l.id == checkId)!!)
                    }
                }
            }
        }
        return items
    }

    /**
     * Keeps the given order and marks only the entry whose id equals checkId; a null input gives
     * an empty list.
     */
    private fun languageToItem(allLang: MutableList<Language>?, checkId: Int): MutableList<LanguageItem> {
        val items = ArrayList<LanguageItem>()
        if (allLang != null) {
            for (lang in allLang) {
                val item = toItem(lang, lang.id == checkId)
                items.add(item!!)
            }
        }
        return items
    }

    /**
     * get all language from sdk
     *
     * @return language items
     */
    private fun getAllLanguage(checkId: Int): MutableList<LanguageItem> {
        // Unlike the filtered overload, this one includes every non-null entry of the config map.
        val items = ArrayList<LanguageItem>()
        val map = ConfigUtils.getLanguages(this)!!
        val size = map.size()
        for (i in 0 until size) {
            val l = map.valueAt(i)
            if (l != null) {
                items.add(toItem(l, l.id == checkId)!!)
            }
        }
        return items
    }

    /**
     * language to language item
     *
     * @param l     language from sdk
     * @param check is check
     * @return item
     */
    private fun toItem(l: Language?, check: Boolean): LanguageItem? {
        // Returns null only when l is null, which is why callers that pass non-null languages can
        // use !!.
        var item: LanguageItem? = null
        if (l != null) {
            val flag = ConfigUtils.getFlag(this, l.id)
            Log.d("TAG", "=======" + PreferencesUtils.getInstances(this).localLanguage)
            // The subtitle is the flag subname matching the app's local language setting.
            // subname_tw is used when none of the five resource strings match, and the subtitle is
            // null when ConfigUtils has no flag for the id.
            if (PreferencesUtils.getInstances(this).localLanguage==resources.getString(R.string.set_yuenanyu)) {
                item = LanguageItem(l.id, l.name, flag?.subname_vi, check)
            } else if (PreferencesUtils.getInstances(this).localLanguage==resources.getString(R.string.set_hanyu)) {
                item = LanguageItem(l.id, l.name, flag?.subname_ko, check)
            } else if (PreferencesUtils.getInstances(this).localLanguage==resources.getString(R.string.set_japan)) {
                item = LanguageItem(l.id, l.name, flag?.subname_ja, check)
            } else if (PreferencesUtils.getInstances(this).localLanguage==resources.getString(R.string.set_en)) {
                item = LanguageItem(l.id, l.name, flag?.subname_en, check)
            } else if (PreferencesUtils.getInstances(this).localLanguage==resources.getString(R.string.set_zh)) {
                item = LanguageItem(l.id, l.name, flag?.subname_zh, check)
            } else {
                item = LanguageItem(l.id, l.name, flag?.subname_tw, check)
            }
        }
        return item
    }

    /**
     * Works on a copy of the adapter's list, so the visible list stays as it is and only the saved
     * order moves. Because checkId already holds the tapped id, the tapped row is removed and
     * rebuilt as checked at index 0, while the other rows keep their old check flags. Example: ids
     * 3,5,7 with 7 tapped become 7,3,5. If no row matches, the order is saved unchanged.
     */
    private fun changeLanguagePosition(language: Language) {
        val da = adapter?.getData()?.toMutableList()
        if (da != null) {
            for (i in 0 until da.size) {
                if (da[i].id == checkId) {
                    da.removeAt(i)
                    val item = toItem(language, language.id == checkId)
                    da.add(0, item!!)
                    break
                }
            }
            saveLanguagePosition(da)
        }
    }

    /**
     * A null or empty list writes nothing, so any earlier saved value stays.
     */
    private fun saveLanguagePosition(ls: MutableList<LanguageItem>?) {
        if (ls != null && ls.isNotEmpty()) {
            val lan = StringBuffer()
            for (l in ls) {
                lan.append(l.id.toString() + ",")
            }
            val s = lan.toString()
            // Drops the trailing comma: ids 7,3,5 build "7,3,5," and store "7,3,5".
            val str = s.substring(0, lan.length - 1)
            SpUtil.setString(this, CHAT_SELECT_LANGUAGE, str)
        }
    }

    /**
     * Turns the saved order back into Language objects, keeping only ids present in data, so data
     * decides which languages are allowed. Example: saved "5,2" with data ids 2,9,5 gives 5,2,9.
     */
    private fun resolveSort(): MutableList<Language> {
        val ls = ArrayList<Language>()
        val lan = SpUtil.getString(this, CHAT_SELECT_LANGUAGE)
        val sLan = ArrayList<String>()
        if (!TextUtils.isEmpty(lan)) {
            val languages = lan.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (s in languages) {
                sLan.add(s)
            }
        }
        if (data != null) {
            for (i in 0 until sLan.size) {
                for (l in data!!) {
                    // Every saved entry must parse as an Int, because toInt throws otherwise. A
                    // saved id that appears twice adds its language twice.
                    if (sLan.get(i).toInt() == l.id) {
                        val element = ConfigUtils.getLanguage(this, l.id)
                        ls.add(element!!)
                    }
                }
            }
            // Allowed languages missing from the saved order are appended in config order.
            for (l in data!!) {
                if (ls.none { it.id == l.id }) {
                    ls.add(ConfigUtils.getLanguage(this, l.id)!!)
                }
            }
        }
        return ls
    }


    companion object {
        /**
         * Key for the comma-separated id order that saveLanguagePosition writes and that initViews
         * and resolveSort read.
         */
        private val CHAT_SELECT_LANGUAGE = "chat_select_language"
        /**
         * Used both for the checked id passed in and for the id sent back in the result intent.
         */
        val EXTRA_CHECK_LANG_ID = "CheckedLangId"
        val HAS_HOT_LANGUAGE = "has_not_language"

        val EXTRA_HISTORY_LANG_ID = "HistoryLangId"
        val EXTRA_ALL_LANG_ID = "allLangId"

        val EXTRA_TITLE_NAME = "TitleName"

        val EXTRA_EXCLUSION_LANG_ID = "entherLangId"
        val EXTRA_EXCLUSION = "exclusion"

    }


}
