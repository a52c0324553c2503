package obdeto.host;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.base.util.ToastUtils;
import com.ellamix.network.pay.QrRepository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ellax.base.helper.AppExecutors;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import obdeto.IPay;
import obdeto.IRouter;
import obdeto.PicBookModule;
import obdeto.PicRouteConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The shortest host application of the picture-book module: the context holder, ARouter, the
 * host's navigation (login, level test and video player are host screens, asked for by intent
 * action) and the stone exchange at the pay service.
 */
public class PicBookHostApp extends Application {

    public static final String ACTION_LOGIN = "obdeto.host.LOGIN";
    public static final String ACTION_LEVEL_TEST = "obdeto.host.LEVEL_TEST";

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.init(this);
        ARouter.init(this);
        PicRouteConfig.getInstance().setRouter(new IRouter() {
            @Override
            public void routerLogin(Activity activity) {
                open(activity, new Intent(ACTION_LOGIN));
            }

            @Override
            public void routerLexi(Activity activity) {
                open(activity, new Intent(ACTION_LEVEL_TEST));
            }

            @Override
            public void routerVideoPlay(String videoUrl, Context context) {
                open(context, new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(videoUrl), "video/*"));
            }
        });
        PicBookModule.getInstance().setPay(new StonePay());
    }

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("暂不支持");
        }
    }

    /** Exchanges energy stones for a book at the pay service (POST pay/stone); answers on the main thread. */
    static class StonePay implements IPay {
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public void pay(String orderCode, final HttpServiceCallBack<Boolean> result) {
            Map<String, String> json = new HashMap<>();
            json.put("uid", UserInfoProvider.getUserId());
            json.put("picBookCode", orderCode);
            Request request = new Request.Builder()
                    .url(System.getProperty(QrRepository.BASE_URL_PROPERTY, QrRepository.DEFAULT_BASE_URL) + "pay/stone")
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(json)))
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    AppExecutors.mainThread(() -> result.onHttpServiceError(-1, e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final boolean paid;
                    try {
                        JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                        paid = body != null && body.get("code").getAsInt() == 0 && body.get("data").getAsBoolean();
                    } catch (final RuntimeException e) {
                        AppExecutors.mainThread(() -> result.onHttpServiceError(-1, e.getMessage()));
                        return;
                    }
                    AppExecutors.mainThread(() -> result.onHttpServiceFinished(paid));
                }
            });
        }
    }
}
