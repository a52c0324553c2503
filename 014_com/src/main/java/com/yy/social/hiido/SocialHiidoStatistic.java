/*
 * Sends a Hiido statistic event only while the current business id is "social"; in any other
 * business the call does nothing. The constants are string codes that callers pass as eventId and
 * lableId.
 */
package com.yy.social.hiido;

import com.yy.mobile.ui.basicchanneltemplate.Temp;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class SocialHiidoStatistic {
    public static final String EVENT_ID_SOCIAL = "52701";
    public static final String EVENT_LABEL_PROFILE_ENTRY = "0013";
    public static final String EVENT_LABEL_SUB_CNANNEL_ENTRY = "0014";
    public static final String EVENT_LABEL_ANCHOR_WORKS="0023";

    public static void sendStatisticEvent(long uid , final String eventId , final String lableId) {
        // Comparing from the literal means a null business id counts as not social instead of
        // throwing.
        if ("social".equals(Temp.getCurrentBussinessId())) {
            ((IHiidoStatisticCore) ICoreManagerBase.getCore(IHiidoStatisticCore.class)).sendEventStatistic(uid , eventId , lableId);
        }
    }
}
