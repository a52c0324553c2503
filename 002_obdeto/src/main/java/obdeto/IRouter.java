/*
 * Declares navigation hooks for login, the discovery screen and video playback; PicRouteConfig
 * stores one implementation through setRouter.
 */
package obdeto;

import android.app.Activity;
import android.content.Context;

public interface IRouter {

    /**
     * 路转到登录
     */
    void routerLogin(Activity activity);

    /**
     * 路转到发现
     */
    void routerLexi(Activity activity);

    /**
     * 路转到视频播放器
     */
    void routerVideoPlay(String videoUrl, Context context);
}
