/*
 * Holds process-wide chat settings in a companion object: the Context and one online and one
 * offline property set, both built by init from the language codes saved in preferences. The
 * fields stay null until init runs, and IApplication.onCreate calls it. Both sets get the same
 * database, F1/F2 key and free-storage settings and differ only in how their languages are chosen.
 * init also starts the InitManager engine and the AI model after both sets exist.
 */
package com.fenrorex.t3.chat

import android.content.Context
import android.view.KeyEvent
import com.fenrorex.ai.local.impl.InitManager
import com.fenrorex.chat.offline.model.ChatOfflineModel.ChatOfflineProperty
import com.fenrorex.chat.offline.utils.OfflineChatUtils
import com.fenrorex.chat.online.model.ChatOnlineModel.ChatOnlineProperty
import com.fenrorex.model.ai.AIModel
import com.fenrorex.moui.common.utils.SpUtil
import com.fenrorex.universal.utils.ConfigUtils

class T3ChatApplication {
    companion object {
        var onlineProperty: ChatOnlineProperty? = null//通话的全局参数配置
        var offlineProperty: ChatOfflineProperty? = null//同传的全局参数配置
        /**
         * Holds whatever Context init received; in IApplication this is the Application itself.
         */
        var globalContext: Context? = null
        fun init(context: Context){
            globalContext=context
            onlineProperty = ChatOnlineProperty()
            // When nothing is saved, the stored codes default to 0 for side A and 3 for side B,
            // and ConfigUtils maps each code to a language.
            onlineProperty!!.ALanguage(ConfigUtils.getLanguage(context, SpUtil.getInt(context, "a_language_code", 0)))
                    .BLanguage(ConfigUtils.getLanguage(context, SpUtil.getInt(context, "b_language_code", 3)))
                    .saveDB(true)//是否保存数据库
                    .keyA_code(KeyEvent.KEYCODE_F1).keyB_code(KeyEvent.KEYCODE_F2)
                    .supportKeyEvent(true)//支持通话的keyevent
                    .minFreeStorage(300)
                    .minFreeStorageSwitch(true)
            offlineProperty=ChatOfflineProperty()
            // Offline languages are derived from both saved codes together, with the online defaults.
            offlineProperty!!.ALanguage(OfflineChatUtils.getOfflineAlanguage(context,SpUtil.getInt(context, "a_language_code",
                    0),SpUtil.getInt(context, "b_language_code",
                    3)))
                    .BLanguage(OfflineChatUtils.getOfflineBlanguage(context,SpUtil.getInt(context, "a_language_code",
                            0), SpUtil.getInt(context, "b_language_code",
                            3)))
                    .saveDB(true)//是否保存数据库
                    .keyA_code(KeyEvent.KEYCODE_F1).keyB_code(KeyEvent.KEYCODE_F2)
                    .supportKeyEvent(true)//支持通话的keyevent
                    .minFreeStorage(300)
                    .minFreeStorageSwitch(true)
            // Runs only after both property sets are assigned.
            InitManager.initEngine(context, object : InitManager.ICallback {})
            AIModel.initModel(context)
        }
    }
}
