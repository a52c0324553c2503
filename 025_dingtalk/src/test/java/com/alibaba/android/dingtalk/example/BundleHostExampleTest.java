package com.alibaba.android.dingtalk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.bundle.BundleContext;
import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiRequest;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.js.JsRequest;
import com.alibaba.android.dingtalk.extension.js.JsResult;
import com.alibaba.android.dingtalk.extension.slot.ExtensionJsBridgeService;
import com.alibaba.android.dingtalk.openapi.R;
import com.alibaba.android.dingtalk.openapi.config.ConfigService;
import com.alibaba.android.dingtalk.openapi.home.extensionpoint.HomeExtensions;
import com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint.EpAccessUrl;
import com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint.LightappExtensions;
import com.alibaba.android.dingtalk.openapi.login.extensionpoint.LoginExtensions;
import com.alibaba.android.dingtalk.openapi.settings.extensionpoint.SettingsExtensions;
import com.alibaba.android.dingtalk.openapi.share.extensionpoint.ShareExtensions;
import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService;
import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;
import com.alibaba.android.dingtalk.openapi.user.service.AccountService;
import com.alibaba.android.dingtalk.openapi.user.service.OrgService;
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService;
import com.alibaba.android.dingtalk.openapi.web.service.WebService;
import com.alibaba.android.dingtalk.openui.activity.DUIBaseActivity;
import com.alibaba.android.dingtalk.openui.activity.DUIToolbar;
import com.alibaba.android.dingtalk.openui.widget.DUISwitchButton;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The example host loads the example bundle; one test per job of the bundle SDK. */
@RunWith(RobolectricTestRunner.class)
public class BundleHostExampleTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private ExampleBundle.App bundle;
    private ExampleBundle.Initializer initializer;
    private BundleContext context;

    @Before
    public void startHost() throws Exception {
        bundle = new ExampleBundle.App();
        initializer = new ExampleBundle.Initializer();
        context = ExampleHost.start(RuntimeEnvironment.getApplication(), initializer, bundle,
                dir.getRoot()).context(ExampleBundle.ID);
    }

    @Test
    public void bundleStartsAndItsDeclarationIsRead() {
        assertEquals(Arrays.asList("attach", "preCreate", "create"), bundle.hooks);
        assertEquals(ExampleBundle.ID, initializer.getBundleID());
        assertEquals(ExampleBundle.JS_PICK, initializer.getDefinedJsApis().get(0).apiName);
        assertEquals(ExampleBundle.ID, context.getBundleId());
    }

    @Test
    public void nativeApiAnswersSyncAndAsyncCalls() {
        ApiRequest add = request("example.calc.add");
        add.putIntParam("a", 2);
        add.putIntParam("b", 3);
        assertEquals(5, context.invokeSyncApi(add).getInt());

        ApiRequest echo = request("example.calc.echo");
        echo.putStringParam("text", "hi");
        List<ApiResponse> answers = new ArrayList<>();
        context.invokeApi(echo, collect(answers));
        assertEquals("example_bundle:hi", answers.get(0).getString());
        // echo was added as an async API only; unknown modules answer with an error too
        assertEquals(ApiResponse.NOT_SUPPORT, context.invokeSyncApi(echo).code);
        context.invokeApi(request("example.other.echo"), collect(answers));
        assertEquals(1, answers.size());
    }

    @Test
    public void jsCallReachesItsModuleAndActivityResultComesBack() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionJsBridgeService bridge = ExtensionJsBridgeService.buildInstance();
        List<Integer> started = new ArrayList<>();
        bridge.setOnStartActivityListener(started::add);
        List<JsResult> results = new ArrayList<>();
        JSONObject params = new JSONObject().put(JsRequest.KEY_API, ExampleBundle.JS_PICK);

        assertTrue(bridge.invokeApi(new JsRequest(page, params), (ok, result) -> results.add(result)));
        assertEquals(Collections.singletonList(ExampleBundle.PICK_REQUEST), started);
        assertEquals(Intent.ACTION_PICK,
                shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        assertTrue(bridge.onActivityResult(ExampleBundle.PICK_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("picked", "user-1")));
        assertEquals("user-1", results.get(0).data.getString("picked"));
        assertFalse(bridge.onActivityResult(ExampleBundle.PICK_REQUEST, Activity.RESULT_OK, null));
        assertFalse(bridge.invokeApi(new JsRequest(page, new JSONObject().put(JsRequest.KEY_API, "biz.none")),
                (ok, result) -> results.add(result)));
    }

    @Test
    public void servicesResolveThroughThePluginManager() {
        assertFalse(context.getService(AccountService.class).isLogined());
        assertTrue(((EmptyImplMark) context.getService(OrgService.class)).isEmpty());
        assertTrue(((EmptyImplMark) context.getService(UserNavService.class)).isEmpty());

        ConfigService config = context.getService(ConfigService.class);
        assertEquals("hello", config.getStringValue("greeting", "none", false));
        assertTrue(config.getBooleanValue("dark_mode", false));
        assertTrue(config.getBooleanValue("missing", true));

        ShareService share = context.getService(ShareService.class);
        List<Object> responses = new ArrayList<>();
        share.addWXResponseListener(resp -> responses.add(resp));
        ExampleHost.WeChatApi weChat = (ExampleHost.WeChatApi) share.createWXAPI();
        assertEquals("wx_example", weChat.appId);
        assertTrue(weChat.onResp("sent"));
        assertEquals(Collections.singletonList("sent"), responses);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        context.getService(WebService.class).openPage(page, "http://127.0.0.1/page");
        assertEquals("http://127.0.0.1/page", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void containersListTheirPluginsFromConfig() {
        HomeExtensions home = new HomeExtensions();
        assertTrue(home.getNetworkErrBannerHooks().get(0) instanceof ExampleBundle.Banner);
        assertTrue(home.getMoreMenus().isEmpty());

        LightappExtensions lightapp = new LightappExtensions();
        assertEquals(Collections.singletonList("example.test"),
                ((EpAccessUrl) lightapp.getAccessUrlExtensions().get(0)).getWhiteHosts());
        assertEquals(Integer.valueOf(64), lightapp.getDomainStorageExtension().getDomainKeyMaxSize());
        assertNull(lightapp.getDomainStorageExtension().getValueMaxLength());
        assertNull(lightapp.getWebToolbarExtension());

        assertTrue(new LoginExtensions().getLoginNodes().get(0) instanceof ExampleBundle.LoginNode);
        assertEquals("Example settings", ((EpSettingMenu) SettingsExtensions.create()
                .getCommonSettingsItems().get(0)).getMenuObject().title);
        assertTrue(new ShareExtensions().getShareEntryConfig().get(0).isDisableEntry(ShareTarget.Weibo));
        assertTrue(new ShareExtensions().getShareInterceptor().isEmpty());
    }

    @Test
    public void uiKitActivityOpens() {
        ExamplePage page = Robolectric.buildActivity(ExamplePage.class).setup().get();
        DUIToolbar toolbar = page.findViewById(R.id.ui_common_base_ui_activity_toolbar);
        assertEquals(View.VISIBLE, page.findViewById(R.id.private_dingtalk_activity_toolbar_container).getVisibility());
        assertEquals("Example", toolbar.getTitle().toString());

        List<Boolean> changes = new ArrayList<>();
        page.switchButton.setOnCheckedChangeListener((view, checked) -> changes.add(checked));
        page.switchButton.performClick();
        assertTrue(page.switchButton.isChecked());
        assertEquals(Collections.singletonList(true), changes);

        page.setToolbarVisible(false);
        assertEquals(View.GONE, page.findViewById(R.id.private_dingtalk_activity_toolbar_container).getVisibility());
    }

    /** A page of the bundle built on the UI kit. */
    public static class ExamplePage extends DUIBaseActivity {
        DUISwitchButton switchButton;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.DingtalkOpenUI);
            super.onCreate(savedInstanceState);
            setContentView(android.R.layout.simple_list_item_1);
            setTitle("Example");
            switchButton = new DUISwitchButton(this);
            ((ViewGroup) findViewById(R.id.private_dingtalk_ui_activity_content)).addView(switchButton);
        }
    }

    private static ApiRequest request(String api) {
        ApiRequest request = new ApiRequest();
        request.api = api;
        return request;
    }

    private static ApiCallback<ApiResponse> collect(List<ApiResponse> answers) {
        return new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                answers.add(response);
            }

            @Override
            public void onException(String code, String message) {
            }
        };
    }
}
