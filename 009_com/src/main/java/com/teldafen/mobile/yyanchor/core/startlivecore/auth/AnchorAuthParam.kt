/*
 * Collects the options for an anchor authorization request and copies them into that request's
 * extendInfo map as string entries. Callers build an instance with the constructor, chain the
 * setters, then call fillintoAnchorAuthReq once the values are final, because nothing is copied
 * before that call. Besides its own fields, the fill step reads and clears two static flags on
 * MobileLiveCheckingOnLivingProtocol. It also pulls device, network and login details from shared
 * utilities, including a JSON summary built by the private anchorExtra getter.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.MobileLiveCheckingOnLivingProtocol
import com.teldafen.mobile.yyanchor.util.PhoneUtil
import com.yy.hiidostatis.inner.implementation.CommonFiller
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.bizmodel.login.ThirdType
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.TelephonyUtils
import com.yy.mobile.util.VersionUtil
import com.yy.mobile.util.json.JsonParser
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.MobileLiveProtocol
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yymobile.core.utils.CommonParamUtil
import java.util.HashMap

/**
 * The constructor takes location, title and photoUrl and stamps the creation time. Every other
 * option starts at an empty, false or zero default until a setter changes it.
 */
class AnchorAuthParam(location: LocationInfo?, title: String, photoUrl: String) {
    var title: String = ""
    /**
     * Holds milliseconds since device boot, not wall-clock time, so the value only makes sense on
     * this device and resets after a reboot.
     */
    var lastTimesTamp: String = ""
    var photoUrl: String = ""
    var recentLiveId: String = ""
    var location: LocationInfo? = null
    var isCreateAndBind: Boolean = false
    var continueFlag: Int = 0
    var enableLocation: Boolean = false
    var cType: Long = 0
    var topSid: Long = 0
    var subSid: Long = 0
    var isMultiMic: Boolean = false
    var isRecord: Boolean = false
    /**
     * Has no chained setter, so callers assign it directly; it only adds special_logic_tag when
     * true.
     */
    var isPlayGame: Boolean = false
    var descantTopSid: Long = 0
    var descantSubSid: Long = 0
    var fromKey: String = ""
    var fromValue: String = ""

    init {
        this.location = location

        this.title = title
        // Stamped once at construction, so reusing one instance for a later request sends the old
        // timestamp.
        lastTimesTamp = SystemClock.elapsedRealtime().toString()

        this.photoUrl = photoUrl
    }

    /**
     * Each setter returns this, so calls can be chained before the fill step.
     */
    fun setRecentLiveId(recentLiveId: String): AnchorAuthParam {
        this.recentLiveId = recentLiveId
        return this
    }

    fun setCreateAndBind(createAndBind: Boolean): AnchorAuthParam {
        isCreateAndBind = createAndBind
        return this
    }

    fun setContinueFlag(continueFlag: Int): AnchorAuthParam {
        this.continueFlag = continueFlag
        return this
    }

    fun setEnableLocation(enableLocation: Boolean): AnchorAuthParam {
        this.enableLocation = enableLocation
        return this
    }

    fun setCType(ctype: Long): AnchorAuthParam {
        this.cType = ctype
        return this
    }

    fun setSid(topSid: Long, subSid: Long): AnchorAuthParam {
        this.topSid = topSid
        this.subSid = subSid
        return this
    }

    fun setMultiMic(multiMic: Boolean): AnchorAuthParam {
        isMultiMic = multiMic
        return this
    }

    fun setDescantSid(topSid: Long, subSid: Long): AnchorAuthParam {
        descantTopSid = topSid
        descantSubSid = subSid
        return this
    }

    fun setFrom(key: String, value: String): AnchorAuthParam {
        fromKey = key
        fromValue = value
        return this
    }

    /**
     * Only adds or overwrites keys in the existing extendInfo map and never clears it, so entries
     * already in the map survive unless a key here replaces them.
     */
    fun fillintoAnchorAuthReq(req: MobileLiveProtocol.AnchorAuthReq) {
        req.title = title
        val extendInfo = req.extendInfo

        if (!StringUtils.isEmpty(lastTimesTamp))
            extendInfo["timestamp"] = lastTimesTamp

        // Clears both static flags as soon as it sees either one set, so only the first request
        // filled afterwards carries bLock.
        if (MobileLiveCheckingOnLivingProtocol.isRtmpLiving || MobileLiveCheckingOnLivingProtocol.isRequestRtmpTimeOut) {
            MobileLiveCheckingOnLivingProtocol.isRtmpLiving = false
            MobileLiveCheckingOnLivingProtocol.isRequestRtmpTimeOut = false
            extendInfo["bLock"] = "1"
        }
        // create_ch takes priority: with isCreateAndBind true, binding_ch is skipped even when
        // topSid is positive.
        if (isCreateAndBind) {
            extendInfo["create_ch"] = "1"
        } else if (topSid > 0) {
            extendInfo["binding_ch"] = topSid.toString() + ""
        }
        extendInfo["change_title"] = "1"
        val hiidoStatisticCore = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore?
        if (hiidoStatisticCore != null) {
            extendInfo["hdid"] = hiidoStatisticCore.hdid
        }

        // Map the third-party login type to the server's login code
        var loginFrom = "0"
        // loginFrom stays "0" when the type is null or matches none of the listed cases.
        val thirdType = LoginUtil.getThirdPartyLoginType()
        if (thirdType != null) {
            if (thirdType === ThirdType.None) {
                loginFrom = "5"
            } else if (ThirdType.SINA === thirdType) {
                loginFrom = "9"
            } else if (ThirdType.QQ === thirdType) {
                loginFrom = "7"
            } else if (ThirdType.WECHAT === thirdType) {
                loginFrom = "8"
            }
        }
        extendInfo["loginType"] = loginFrom

        extendInfo["anchorExtra"] = anchorExtra
        // Always sent as the fixed value "2", whatever the other settings are.
        extendInfo["videoQuality"] = (2).toString()
        if (!StringUtils.isEmpty(photoUrl))
            extendInfo["photo"] = photoUrl
        if (!StringUtils.isEmpty(recentLiveId))
            extendInfo["recentLiveId"] = recentLiveId

        // Written on every call, even when it is still 0.
        extendInfo["continue_flag"] = continueFlag.toString()
        if (enableLocation)
            extendInfo["enable_location"] = "1"
        else
            extendInfo["enable_location"] = "0"
        // Zero and negative ids are left out rather than sent.
        if (cType > 0)
            extendInfo["ctype"] = cType.toString() + ""
        if (topSid > 0)
            extendInfo["tcid"] = topSid.toString() + ""
        if (subSid > 0)
            extendInfo["scid"] = subSid.toString() + ""
        // Sends the channel ids without the positive checks above, so topSid 0 with multi-mic on
        // gives lianmai_tcid "0".
        if (isMultiMic) {
            extendInfo["lianmai"] = "1"
            extendInfo["lianmai_tcid"] = topSid.toString() + ""
            extendInfo["lianmai_scid"] = subSid.toString() + ""
        }

        extendInfo["imei"] = CommonFiller.getIMEI(BasicConfig.getInstance().appContext)
        extendInfo["mac"] = CommonFiller.getMacAddr(BasicConfig.getInstance().appContext)
        extendInfo["osVersionExpired"] = if (PhoneUtil.isPhoneLow) "1" else "0"

        // Any non-zero top id, including a negative one, sends both ids, even when descantSubSid
        // is still 0.
        if (descantTopSid != 0L) {
            extendInfo["src_vstream_tid"] = descantTopSid.toString()
            extendInfo["src_vstream_sid"] = descantSubSid.toString()
        }
        // Runs after almost every fixed key, so a fromKey such as "loginType" overwrites the value
        // set earlier; only special_logic_tag is written after it.
        if (!TextUtils.isEmpty(fromKey) && !TextUtils.isEmpty(fromValue)) {
            extendInfo[fromKey] = fromValue
        }
        if (isPlayGame) {
            extendInfo["special_logic_tag"] = "1"
        }

    }

    /**
     * Recomputed on every read, building a fresh map of device and app details and serializing it
     * to a JSON string.
     */
    private val anchorExtra: String
        get() {
            val hashMaps = HashMap<String, String>()
            hashMaps["os"] = "android"
            hashMaps["manufacturer"] = Build.MANUFACTURER
            hashMaps["model"] = Build.MODEL
            hashMaps["osVersion"] = Build.VERSION.RELEASE
            val entityDoNotUseMethod = VersionUtil.getLocalVer(BasicConfig.getInstance().appContext)
            hashMaps["yyVersion"] = entityDoNotUseMethod.getVersionNameWithoutSnapshot()
            hashMaps["ispType"] = CommonParamUtil.getIspType().toString()
            hashMaps["netType"] = CommonParamUtil.getNetworkType().toString()
            hashMaps["channelId"] = AppMetaDataUtil.getChannelID(BasicConfig.getInstance().appContext)
            hashMaps["imei"] = TelephonyUtils.getImei(BasicConfig.getInstance().appContext)

            return JsonParser.toJson(hashMaps)
        }
}
