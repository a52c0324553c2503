/*
 * Defines the noble mall warning notice and its helpers. appendUrlParams builds mall links with
 * channel and user query parameters. registerProtocols adds the notice class to ProtosMapper so
 * incoming payloads can decode into it. MsgMaxType and MsgMinType hold the type pair, which the
 * notice passes to its adapter and NobleCoreImpl matches on. PMobNobleMallWarnNotify reads uid,
 * type, a list of string maps and one extra string map from its payload.
 */
package com.yy.live.module.noble.core;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.protos.EntProtocolAdapter;
import com.yymobile.core.noble.NobleProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 贵族扩展
 */
public class NobleExtendProtocol {

    public static String NOBLE_MALL = "https://mobile.example/earn/mNoble/v4/noble_mall.html";
    public static String NOBLE_MALL_GOODS = "https://mobile.example/earn/mNoble/v4/my_noble_goods.html";

    /**
     * A "?" is always appended, so the input url must have no query. For example,
     * appendUrlParams(NOBLE_MALL, 1, 2, 3, 4) gives NOBLE_MALL +
     * "?piUid=1&topSid=2&subSid=3&userUid=4".
     */
    public static String appendUrlParams(String url, long piUid, long topSid, long subSid, long uid) {
        StringBuffer sb = new StringBuffer(url);
        sb.append("?");
        sb.append("piUid=" + piUid);
        sb.append("&topSid=" + topSid);
        sb.append("&subSid=" + subSid);
        sb.append("&userUid=" + uid);

        MLog.info("NobleExtendProtocol", "noble web url=" + sb.toString());
        return sb.toString();
    }

    /**
     * Called from the NobleCoreImpl constructor. It registers the mall warning notice it waits for.
     */
    public static void registerProtocols() {
        //---------------------注册协议的解析器  以便解析----------------------------------------------
        ProtosMapper.add(PMobNobleMallWarnNotify.class);

    }

    //---------------------注册消息的类型----------------------------------------------
    public static final class MsgMaxType {
        /**
         * Together with the min type below, this value identifies the warning notice; the notice
         * passes the pair to its adapter in its constructor.
         */
        public static final Uint32 MSG_MAX_MOBILE_NOBLE = new Uint32(0x0c2c);
    }

    public static class MsgMinType {
        public static final Uint32 NOBLE_MALL_MIN_WARING_PRODUCT = new Uint32(0x0202);
    }

    public static class PMobNobleMallWarnNotify extends EntProtocolAdapter {
        public Uint32 uid = new Uint32(0);
        public Uint32 type = new Uint32(0);
        /**
         * These values match the switch cases 5 to 8 in NobleCoreImpl.onNobleMallWarnNotify, which
         * compares each warnInfo entry's "type" value against them.
         */
        public static final int TYPE_PRODUCT_MULTDAY_OVERDUE = 5;//兑换时效商品将于x天后到期
        public static final int TYPE_PRODUCT_RECOMMEND = 6;
        public static final int TYPE_JIFEN_OVERDUE = 7;    //贵族积分过期
        public static final int TYPE_LIMIT_PRODUCT_OVERDUE = 8;  //限时商品失效

        public ArrayList<Map<String, String>> warnInfo = new ArrayList<>();
        public Map<String, String> extend = new HashMap<>();

        public PMobNobleMallWarnNotify() {
            super(NobleExtendProtocol.MsgMaxType.MSG_MAX_MOBILE_NOBLE, NobleExtendProtocol.MsgMinType.NOBLE_MALL_MIN_WARING_PRODUCT);
        }

        /**
         * The reads must keep this order: uid, type, the list of string maps, then the extra map.
         * Reordering would assign the payload bytes to the wrong fields.
         */
        public void unString(ByteString payload) {
            Unpack up = new Unpack(payload.getBytes());
            uid = up.popUint32();
            type = up.popUint32();
            UnmarshalContainer.unmarshalColMapStringString(up, warnInfo);
            UnmarshalContainer.unmarshalMapStringString(up, extend);
        }

        @Override
        public String toString() {
            return "PMobNobleMallWarnNotify{" +
                    "uid=" + uid +
                    ", type=" + type +
                    ", warnInfo=" + warnInfo +
                    ", extend=" + extend +
                    '}';
        }
    }
}
