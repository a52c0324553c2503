/*
 * Declares a core service that takes a terminal code and a map of extra string data and returns
 * the check-on-living response as a Flowable.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving;

import com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.MobileLiveCheckingOnLivingProtocol.PVideoCheckOnLivingRsp;
import com.yymobile.core.IBaseCore;

import io.reactivex.Flowable;

import java.util.Map;

public interface IMobileLiveCheckingOnLivingCore extends IBaseCore {

    Flowable<PVideoCheckOnLivingRsp> checkOnLivingReq(int terminal, Map<String, String> extendInfo);
}
