/*
 * Holds the outcome of an anchor authorization. It is built either directly through a constructor
 * or from an AnchorAuthRsp reply by fromAnchorAuthRsp, which reads the reply's result and cid and
 * lets extendInfo entries override the code and set the channel type. The private setters mean
 * cid, message, program id and channel type stay as the running constructor left them.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth

import com.yy.mobile.util.StringUtils
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.mobilelive.MobileLiveProtocol.AnchorAuthRsp

class AnchorAuthResult {
    var authResultCode: Int
    var authCid: Long = 0
        private set
    var authMsg: String? = null
        private set
    var authProgramId: String? = null
        private set
    var authChannelType: Int = 0
        private set
    /**
     * Only the second constructor replaces these maps; the other two constructors leave them
     * empty.
     */
    var room2reason: Map<Uint32, String> = HashMap<Uint32, String>()
    var extendInfo: Map<String, String> = HashMap()

    /**
     * Sets the code and fills the text fields with empty strings rather than leaving them null.
     */
    constructor(authResultCode: Int) {
        this.authResultCode = authResultCode
        this.authCid = 0
        this.authMsg = ""
        this.authProgramId = ""
        this.authChannelType = 0
    }

    /**
     * Leaves authMsg and authProgramId null and authCid and authChannelType at 0.
     */
    constructor(authResultCode: Int, room2reason: Map<Uint32, String>, extendInfo: Map<String, String>) {
        this.authResultCode = authResultCode
        this.room2reason = room2reason
        this.extendInfo = extendInfo
    }

    constructor(authResultCode: Int, authCid: Long, authMsg: String, authProgramId: String, authChannelType: Int) {
        this.authResultCode = authResultCode
        this.authCid = authCid
        this.authMsg = authMsg
        this.authProgramId = authProgramId
        this.authChannelType = authChannelType
    }

    /**
     * Prints only the scalar fields; room2reason and extendInfo are left out.
     */
    override fun toString(): String {
        return "AnchorAuthResult{" +
                "authResultCode=" + authResultCode +
                ", authCid=" + authCid +
                ", authMsg='" + authMsg + '\''.toString() +
                ", authProgramId='" + authProgramId + '\''.toString() +
                ", authChannelType=" + authChannelType +
                '}'.toString()
    }

    companion object {
        /**
         * A missing extendInfo or missing keys leave msg and programId as empty strings and
         * channelType as 0.
         */
        fun fromAnchorAuthRsp(rsp: AnchorAuthRsp): AnchorAuthResult {
            var msg: String = ""
            var timestamp: String = ""
            var programId: String = ""
            var resultCode = rsp.result.longValue()
            var continueFlag = 0
            var channelType = 0
            if (rsp.extendInfo != null) {
                msg = rsp.extendInfo.get("msg") ?: ""
                timestamp = rsp.extendInfo.get("timestamp") ?: ""
                programId = rsp.extendInfo.get("programID") ?: ""
                // Any non-null "anti" entry replaces the server result with 111, whatever result
                // the reply itself carried.
                if (rsp.extendInfo.containsKey("anti") && rsp.extendInfo.get("anti") != null) {
                    resultCode = 111L
                }
                if (rsp.extendInfo.containsKey("binding") &&
                    rsp.extendInfo.get("binding") != null &&
                    rsp.extendInfo.get("binding") == "1"
                ) {
                    channelType = 1
                }
                // This is checked after "binding", so a reply with both binding and chtype set to
                // "1" ends with channelType 2.
                if (rsp.extendInfo.containsKey("chtype") &&
                    rsp.extendInfo.get("chtype") != null &&
                    rsp.extendInfo.get("chtype") == "1"
                ) {
                    channelType = 2
                }
                if (rsp.extendInfo.containsKey("continue_flag") &&
                    rsp.extendInfo.get("continue_flag") != null
                ) {
                    continueFlag = StringUtils.safeParseInt(rsp.extendInfo.get("continue_flag") as String?)
                }
            }
            return AnchorAuthResult(
                resultCode.toInt(),
                rsp.cid.longValue(),
                msg,
                programId,
                channelType
            )
        }
    }
}
