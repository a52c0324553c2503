/*
 * Dispatches an authorization result to exactly one abstract handler chosen by its result code,
 * leaving each subclass to decide what the user sees. A null result is ignored. Code 0 means
 * success and reaches a handler only when the channel id is zero or less. Codes 3 and 6 share one
 * handler, and any code not listed goes to onUnKnownError. destroy() lets a subclass drop its
 * resources once results stop arriving.
 */
package com.teldafen.mobile.yyanchor.component.preview.startlive;

import com.teldafen.mobile.yyanchor.core.startlivecore.auth.AnchorAuthResult;
import com.yy.mobile.util.log.MLog;

public abstract class AnchorAuthUiResponse {

    private static final String TAG = "AnchorAuthUiResponse";


    public void onAuthResult(AnchorAuthResult result) {
        // Returns silently, without logging, when there is no result.
        if (result == null) return;

        // Logs the code before dispatch so every handled result leaves a trace.
        MLog.info(TAG, "onAuthResult resultcode:" + result.getAuthResultCode());
        switch (result.getAuthResultCode()) {

            // A success with channel id 12345 does nothing; with 0 or -1 it calls
            // onChannelIdInvalid.
            case 0: {
                //请求成功，频道ID为空，提示
                if (result.getAuthCid() <= 0) {
                    onChannelIdInvalid(result);
                }
                break;
            }

            case 100: {
                // 请求超时
                onRequestTimeOut(result);
                break;
            }

            case 112: {
                onNeedChoiceChannel(result);
                break;
            }

            // Both codes are treated as a live ban.
            case 3:
            case 6: {
                onForbiddingLive(result);
                break;
            }

            case 2: {
                // 需要绑定手机才能开播
                onNotBindPhone(result);
                break;
            }

            case 5: {
                //该分组直播间，被永久封禁，不能使用
                onVideoFrobidding(result);
                break;
            }
            case 4: {
                onGetChannelIdError(result);
                break;
            }
            case 7: {
                //未实名认证，暂时没有直播权限
                onNotAudited(result);
                break;
            }
            case 111: {
                onNotAuditedUnderage(result);
                break;
            }
            case 8: {
                //认证中
                onAuthing(result);
                break;
            }
            case 11: {
                onNotInWhite();
                break;
            }
            // Catches every other code, for example 1, 9 or 101.
            default:
                onUnKnownError(result);
                break;
        }
    }

    /**
     * 没有频道号，请求到了但是没有返回该有的参数
     */
    public abstract void onChannelIdInvalid(AnchorAuthResult authResult);

    /**
     * 未绑定手机
     */
    public abstract void onNotBindPhone(AnchorAuthResult authResult);

    /**
     * 请求超时
     */
    public abstract void onRequestTimeOut(AnchorAuthResult authResult);

    /**
     * 禁播
     */
    public abstract void onForbiddingLive(AnchorAuthResult authResult);

    /**
     * 该分组的直播间，被永久封禁，不能使用
     */
    public abstract void onVideoFrobidding(AnchorAuthResult authResult);

    /**
     * 请求失败
     */
    public abstract void onGetChannelIdError(AnchorAuthResult authResult);

    /**
     * 没有认证
     */
    public abstract void onNotAudited(AnchorAuthResult authResult);

    /**
     * 没有认证-未成年
     */
    public abstract void onNotAuditedUnderage(AnchorAuthResult authResult);

    /**
     * 认证中
     */
    public abstract void onAuthing(AnchorAuthResult authResult);


    /**
     * 未知错误
     */
    public abstract void onUnKnownError(AnchorAuthResult authResult);

    /**
     * 创建频道选择
     */
    public abstract void onNeedChoiceChannel(AnchorAuthResult authResult);

    /**
     * Called by the owner when results should no longer be shown.
     */
    public abstract void destroy();

    /**
     * Code 11; takes no result, since subclasses show fixed text.
     */
    public abstract void onNotInWhite();
}
