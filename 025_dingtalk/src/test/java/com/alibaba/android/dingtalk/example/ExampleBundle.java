package com.alibaba.android.dingtalk.example;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.dingtalk.bundle.BundleApplication;
import com.alibaba.android.dingtalk.bundle.BundleContext;
import com.alibaba.android.dingtalk.bundle.BundleInitializer;
import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiRequest;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.api.OpenApiModule;
import com.alibaba.android.dingtalk.extension.js.JsModule;
import com.alibaba.android.dingtalk.extension.js.JsRequest;
import com.alibaba.android.dingtalk.extension.js.JsResponse;
import com.alibaba.android.dingtalk.extension.permission.Permissions;
import com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.dingtalk.openapi.home.extensionpoint.EpNetworkErrBanner;
import com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint.EpAccessUrl;
import com.alibaba.android.dingtalk.openapi.login.extensionpoint.EpLoginNode;
import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareEntry;
import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;
import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;
import com.alibaba.android.dingtalk.openapi.user.model.AdsViewObject;
import com.alibaba.android.dingtalk.openapi.user.model.SettingMenuObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The bundle the example host loads: its application, declaration, native API, JS API and extensions. */
public final class ExampleBundle {

    public static final String ID = "example_bundle";
    public static final String JS_PICK = "biz.example.pick";
    public static final int PICK_REQUEST = 7;

    public static class App extends BundleApplication {
        public final List<String> hooks = new ArrayList<>();

        @Override
        public String getBundleId() {
            return ID;
        }

        @Override
        public void onAttachBaseContext(BundleContext context) {
            super.onAttachBaseContext(context);
            hooks.add("attach");
        }

        @Override
        public void onApplicationPreCreate(BundleContext context) {
            super.onApplicationPreCreate(context);
            hooks.add("preCreate");
        }

        @Override
        public void onApplicationCreate(BundleContext context) {
            super.onApplicationCreate(context);
            hooks.add("create");
            context.getService(NativeApiService.class).registerApi("example.calc", CalcModule.class);
        }
    }

    public static class Initializer extends BundleInitializer {
        @Override
        public void init() {
            bundleId = ID;
            usedPermissions.add(Permissions.PERMISSION_READ_PERSONAL_DETAIL);
        }

        @Override
        public List<Extension> getDefinedExtensions() {
            return Arrays.asList(
                    extension("exclusiveSdk_jsBridge_manager", "jsBridge", JsPlugin.class),
                    extension("dingtalk_home_extensions", "home_network_err_banner", Banner.class),
                    extension("lightapp_extensions", "access_urls", WhiteHosts.class),
                    extension("login_extensions", "login_nodes", LoginNode.class),
                    extension("setting", "customerSettingList", SettingMenu.class),
                    extension("share_extensions", "share_entry_config", ShareEntry.class));
        }

        @Override
        public List<EventHolder> getEventReceivers() {
            return Collections.emptyList();
        }

        @Override
        public List<JsApi> getDefinedJsApis() {
            return Collections.singletonList(new JsApi(JS_PICK, false));
        }

        private static Extension extension(String containerId, String slotId, Class<?> clazz) {
            Extension extension = new Extension();
            extension.containerId = containerId;
            extension.slotId = slotId;
            extension.clazz = clazz;
            return extension;
        }
    }

    /** Native API module "example.calc": sync "add", async "echo". */
    public static class CalcModule extends OpenApiModule {
        @Override
        public void init() {
            addApi(new OpenApi("add", true));
            addApi(new OpenApi("echo"));
        }

        @Override
        public ApiResponse process(String bundleId, ApiRequest request) {
            return new ApiResponse(request.getIntParam("a", 0) + request.getIntParam("b", 0));
        }

        @Override
        public void process(String bundleId, ApiRequest request, ApiCallback<ApiResponse> callback) {
            callback.onSuccess(new ApiResponse(bundleId + ":" + request.getStringParam("text")));
        }
    }

    public static class JsPlugin extends JsServicePlugin {
        @Override
        public void initJsModules() {
            registerJsApi(JS_PICK, new PickModule());
        }

        @Override
        public void initJsSubjects() {
        }

        @Override
        public void onDestroy() {
        }
    }

    /** Opens a pick page and answers the JS call with what the page returns. */
    public static class PickModule extends JsModule {
        @Override
        public void invoke(JsRequest request, JsResponse response) {
            if (!startActivityForResult(request, response, new Intent(Intent.ACTION_PICK), PICK_REQUEST)) {
                response.notifyFailed("no page to start from");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data, JsResponse response) {
            super.onActivityResult(requestCode, resultCode, data, response);
            try {
                response.notifySuccess(new JSONObject().put("picked", data.getStringExtra("picked")));
            } catch (JSONException e) {
                response.notifyFailed(e.getMessage());
            }
        }
    }

    public static class Banner extends EpNetworkErrBanner {
        @Override
        public boolean onClick(View v) {
            return true;
        }
    }

    public static class WhiteHosts implements EpAccessUrl {
        @Override
        public List<String> getWhiteHosts() {
            return Collections.singletonList("example.test");
        }
    }

    public static class LoginNode extends EpLoginNode {
        @Override
        public void setLoginContext(LoginContext context) {
        }

        @Override
        public NodeType getNodeType() {
            return NodeType.Auth;
        }

        @Override
        public void bindData(LoginData data) {
        }

        @Override
        public void execute(ApiCallback<Void> callback) {
            callback.onSuccess(null);
        }
    }

    public static class SettingMenu extends EpSettingMenu {
        @Override
        public void setContext(SettingContext context) {
        }

        @Override
        public SettingMenuObject getMenuObject() {
            SettingMenuObject menu = new SettingMenuObject();
            menu.title = "Example settings";
            return menu;
        }

        @Override
        public AdsViewObject getUnread() {
            return null;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void bindData(Object data) {
        }

        @Override
        public void onClick(View v) {
        }
    }

    public static class ShareEntry implements EpShareEntry {
        @Override
        public boolean isDisableEntry(ShareTarget target) {
            return target == ShareTarget.Weibo;
        }
    }
}
