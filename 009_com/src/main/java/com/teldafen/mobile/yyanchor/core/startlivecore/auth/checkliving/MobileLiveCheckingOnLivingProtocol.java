/*
 * Defines the wire messages for the check-on-living exchange. The request and the response share
 * one max type and differ by min type. The request packs a terminal code and a string map. The
 * response unpacks terminal, result and a string map in that fixed order. TerminalType holds the
 * terminal codes, and three static flags hold process-wide state.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.mobilelive.YYPMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobileLiveCheckingOnLivingProtocol {

    /**
     * These are mutable statics, so a single value is shared by the whole process and is not tied
     * to any one request.
     */
    public static boolean isRtmpLiving = false;
    public static boolean isRtmpConfirmShow = false;
    public static boolean isRequestRtmpTimeOut = false;


    /**
     * The codes are not contiguous. The generic mobile code is 4, while specific phones and
     * tablets use 40 to 43, and several codes sit at 100 and above.
     */
    public static final class TerminalType {
        /**
         * 未知类型
         */
        public static final int TYPE_UNKOWN = 0;

        /**
         * PC 应用程序
         */
        public static final int TYPE_PC = 1;

        /**
         * 云导播台
         */
        public static final int TYPE_CLOUD_DIRECTOR = 2;

        /**
         * 直播一体机
         */
        public static final int TYPE_LIVING_MACHINE = 3;

        /**
         * 手机 + 平板 过渡 应尽量避免
         */
        public static final int TYPE_MOBILE = 4;

        /**
         * Andriod
         */
        public static final int TYPE_MOBILE_ANDROID = 40;

        /**
         * iPhone
         */
        public static final int TYPE_MOBILE_iPHONE = 41;

        /**
         * iPad
         */
        public static final int TYPE_MOBILE_iPAD = 42;

        /**
         * Windows Phone
         */
        public static final int TYPE_MOBILE_WP = 43;

        /**
         * WEB 应用
         */
        public static final int TYPE_WEB = 5;
        /**
         * ShowU
         */
        public static final int TYPE_SHOWU = 6;

        /**
         * YY视频 APP
         */
        public static final int TYPE_YY_VIDEO_APP = 7;

        /**
         * 第三方直播源
         */
        public static final int TYPE_THIRD_PARTY_SOURCE = 9;

        /**
         * 主播直播助手
         */
        public static final int V_LIVE_TERM_ANCHORLIVETOOL_APP = 100;

        /**
         * 手机连麦H5页面
         */
        public static final int V_LIVE_TERM_MPLIANMAI_H5 = 101;

        /**
         * 稳定拉流方式
         */
        public static final int TYPE_RTMP = 102;
    }

    /**
     * 消息最大值
     */
    public static final class MsgMaxType {
        public static final Uint32 MSG_MAX_VIDEO_CHECK_ON_LIVING = new Uint32(0x3f4);
    }

    /**
     * 消息最小值
     */
    public static final class MsgMinType {

        /**
         * The request and the response are told apart only by these adjacent min values, since
         * both use the same max value.
         */
        public static final Uint32 MSG_MIN_VIDEO_CHECK_ON_LIVING_REQ = new Uint32(0x87);
        public static final Uint32 MSG_MIN_VIDEO_CHECK_ON_LIVING_RSP = new Uint32(0x88);
    }

    /**
     * 检验是否正在直播请求
     */
    public static class PVideoCheckOnLivingReq extends YYPMessage {
        public int terminal;
        public Map<String, String> extendInfo;

        public PVideoCheckOnLivingReq() {
            super(MsgMaxType.MSG_MAX_VIDEO_CHECK_ON_LIVING, MsgMinType.MSG_MIN_VIDEO_CHECK_ON_LIVING_REQ);
        }

        /**
         * Fields are written as the terminal first and then the map, and the receiver must read
         * them in that same order.
         */
        public void toString(ByteString bs) {
            Pack pack = new Pack();
            pack.push(terminal);
            // A null map is written as an empty map, so the packed bytes always contain a map
            // section.
            Map<String,String> extInfo = extendInfo != null ? extendInfo : Collections.<String,String>emptyMap();
            MarshalContainer.marshalMapStringString(pack, extInfo);
            bs.setBytes(pack.toBytes());
        }

        @Override
        public String toString() {
            return "PVideoCheckOnLivingReq{" +
                    ", terminal=" + terminal +
                    ", extendInfo=" + extendInfo +
                    '}';
        }
    }

    /**
     * 检验是否正在直播响应
     */
    public static class PVideoCheckOnLivingRsp extends YYPMessage {

        /**
         * Named code for the result field; nothing in this class compares against it.
         */
        public static final int RESULT_CODE_NOT_LIVING = 100;

        public Uint32 terminal;
        public Uint32 result;
        /**
         * This map is package-private and created up front, so unString fills the existing map.
         * Calling unString twice on one object merges the entries from both payloads.
         */
        Map<String, String> extendInfo = new HashMap<>();

        public PVideoCheckOnLivingRsp() {
            super(MsgMaxType.MSG_MAX_VIDEO_CHECK_ON_LIVING, MsgMinType.MSG_MIN_VIDEO_CHECK_ON_LIVING_RSP);
        }

        public void unString(ByteString bs) {
            // Reads the terminal, then the result, then the map, matching the sender's layout. The
            // two numbers are kept as Uint32 values.
            Unpack unpack = new Unpack(bs.getBytes());
            terminal = unpack.popUint32();
            result = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }

        @Override
        public String toString() {
            return "PVideoCheckOnLivingRsp{" +
                    ", terminal=" + terminal +
                    ", result=" + result +
                    ", extendInfo=" + extendInfo +
                    '}';
        }
    }
}
