/*
 * Fetches the chat guidance tips for a user by first asking the user core for that user's gender
 * and then choosing the tips that match it. Gender arrives as a request-response pair over the
 * event bus. Tips are served from two cached lists kept on this object, or loaded from Spdt and
 * split by sex. Every remote load rebuilds both caches, and all callers share them.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.teldafen.mobile.spdt.Spdt
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.RxBusUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.user.Gender
import com.yymobile.core.user.IUserCore
import io.reactivex.Single

object ChatTipsConfigRepository {

    const val TAG = "ChatTipsConfigRepository"

    /**
     * 根据用户uid去请求性别，根据性别获取相关的tips配置
     *
     * ## 注意
     * 该函数使用 RxBusUtil 获取性别，会造成每次都需要重新获取[Gender]的问题
     */
    fun getConfigTips(uid: Long): Single<List<String>> {
        // The gender lookup must finish before the tip config is chosen, and an error from either
        // step fails the returned Single.
        return getUserGender(uid).flatMap { getHttpTipConfigList(it) }
    }

    private fun getUserGender(uid: Long): Single<Gender> {
        return RxBusUtil.makeResponsiveRequest(
            { ICoreManagerBase.getCore(IUserCore::class.java).requestDetailUserInfo(uid, false) },
            IUserClient_onRequestDetailUserInfo_EventArgs::class.java
        )
            .filter { it.info.userId == uid }
            .map { it.info.gender }
            .elementAtOrError(0)
    }

    /**
     * @param gender [Gender]性别，其中如果为[Gender.Unknown]会被当成男性处理
     *
     */
    fun getHttpTipConfigList(gender: Gender): Single<List<String>> {
        MLog.info(TAG, "getHttpTipConfigList, gender is:$gender")
        val girls = girlsTips
        // The cache is used only for Female or Male with a non-empty list, so Gender.Unknown
        // always triggers a remote load.
        if (gender == Gender.Female && girls != null && girls.isNotEmpty()) return Single.just(girls)

        val boys = boysTips
        if (gender == Gender.Male && boys != null && boys.isNotEmpty()) return Single.just(boys)

        return Spdt.of(SpdtChatTips::class.java)
            .chatTipsConfig
            .map {
                // Both lists are replaced on each remote load, so the caches hold only the latest
                // config.
                girlsTips = ArrayList()
                boysTips = ArrayList()

                for (name in it) {
                    // sex 0 goes to girls; any other value, for example 1, goes to boys.
                    if (name.isFemale) {
                        girlsTips?.add(name.title)
                    } else {
                        boysTips?.add(name.title)
                    }
                }
                // Every gender other than Female, Unknown included, receives the boys list.
                return@map if (gender == Gender.Female) girlsTips else boysTips
            }

    }

    /**
     * Both lists stay null until the first remote load.
     */
    private var girlsTips: ArrayList<String>? = null
    private var boysTips: ArrayList<String>? = null


    @DontProguardClass
    data class HttpTipMessageWrapper(
        val data: List<HttpTipMessage>,
        val biz: String,
        val code: Int,
        val id: Int,
        val isLastPage: Int,
        val limitNum: Int,
        val name: String,
        val sort: Int,
        val status: Int,
        val subbiz: String,
        val type: Int
    )

    @DontProguardClass
    data class HttpTipMessage(
        val id: Int,
        val sex: Int,
        val title: String
    ) {
        val isFemale: Boolean
            get() = sex == 0
    }
}
