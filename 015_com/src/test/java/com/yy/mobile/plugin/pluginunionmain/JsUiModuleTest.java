package com.yy.mobile.plugin.pluginunionmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.teldafen.mobile.magnet.southpole.Magnet;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.ui.JsWebUiEvent;
import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.main.events.ICameraClient_onGetAnchorCanUseCamera_EventArgs;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ShenQuDataModule;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.LiveRoomCores;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The JS module "ui" through ui$$Binder, and "shenqu" answering camera events. */
@RunWith(RobolectricTestRunner.class)
public class JsUiModuleTest {
    private final List<String> answers = new ArrayList<>();
    private final IApiModule.IJSCallback callback = answers::add;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String ui(String method, String param, JsApiParam jsApiParam) {
        return JsBinders.invoke("ui", method, param, callback, jsApiParam);
    }

    @Test
    public void uiHandlersReachHostAndPage() {
        ui("toast", "{\"msg\":\"你好\"}", new JsApiParam(activity));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        assertTrue(ui("copyText", "{\"text\":\"YY123\"}", new JsApiParam(activity)).contains("\"code\":0"));
        assertEquals("YY123", ClipboardUtil.getText(activity));

        ui("payByWX", "{\"orderId\":\"o1\"}", new JsApiParam(activity));
        assertTrue(answers.get(answers.size() - 1), answers.get(answers.size() - 1).contains("\"code\":-1"));

        ui("share", "{\"title\":\"t\",\"url\":\"http://127.0.0.1/x\"}", new UiJsParam(activity, null));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        List<String> performed = new ArrayList<>();
        ui("setNavigationBar", "{\"title\":\"T\"}", new UiJsParam(activity, new UiJsParam.WebPage() {
            public void perform(String action, String param) {
                performed.add(action + param);
            }

            public boolean isAsyncWebView() {
                return false;
            }
        }));
        assertEquals("setNavigationBar{\"title\":\"T\"}", performed.get(0));

        List<JsWebUiEvent> events = new ArrayList<>();
        Disposable d = RxBus.getDefault().register(JsWebUiEvent.class).subscribe(events::add);
        ui("hideWebPage", null, null);
        d.dispose();
        assertEquals("hideWebPage", events.get(0).action);

        ui("openSettings", null, new BaseCrossProcessApiParam(null, m -> m.onExecuteJsMethod(activity)));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void uiAnswersFromHostStateAndActsOnCallingPage() {
        List<String> performed = new ArrayList<>();
        UiJsParam page = new UiJsParam(activity, new UiJsParam.WebPage() {
            public void perform(String action, String param) {
                performed.add(action);
            }

            public boolean isAsyncWebView() {
                return false;
            }
        });
        JsBinders.invoke("ui", "setWebViewHeight", "{\"height\":300}", callback, page);
        JsBinders.invoke("ui", "hideWebPage", null, callback, page);
        assertEquals(Arrays.asList("setWebViewHeight", "hideWebPage"), performed);

        Magnet.login("anchor", "anchor123", null).blockingGet();
        try {
            ui("onShortCutPayDialog", "order-y1", page);
            String history = ui("queryYbHistory", "{}", page);
            assertTrue(history, history.contains("order-y1") && history.contains("\"code\":-1,\"time\""));
            assertTrue(ui("getSugToken", null, null).contains(LoginProtocol.Factory.get().getOTP("sug")));
            System.setProperty("spdt.flavor", "XIAOMI");
            assertTrue(ui("mitoken", null, null).contains(Magnet.INSTANCE.getWebToken()));
        } finally {
            System.clearProperty("spdt.flavor");
            Magnet.logout();
        }

        LiveRoomCores.minLive = true;
        assertTrue(ui("isMinLive", null, page).contains("\"data\":true"));
        FrameLayout root = new FrameLayout(activity);
        View aux = new View(activity);
        root.addView(aux, new FrameLayout.LayoutParams(120, 90));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        LiveRoomCores.auxiliaryVideoView = aux;
        String frame = ui("getAuxiliaryVideoViewFrame", null, page);
        assertTrue(frame, frame.contains("\"width\":120.0") && frame.contains("\"height\":90.0"));
    }

    @Test
    public void shenquAnswersCameraEventOnce() {
        ShenQuDataModule.sharedInstance().invoke("requestUseCamera", "", callback);
        RxBus.getDefault().post(new ICameraClient_onGetAnchorCanUseCamera_EventArgs(1, ""));
        RxBus.getDefault().post(new ICameraClient_onGetAnchorCanUseCamera_EventArgs(0, "busy"));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("flag") && answers.get(0).contains("1"));
    }
}
