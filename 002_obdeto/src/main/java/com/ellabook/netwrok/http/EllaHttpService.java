package com.ellabook.netwrok.http;

import android.content.Context;

import com.ellabook.netwrok.bean.ResponseDataWrapper;
import com.ellabook.netwrok.bean.order.HttpOrderRequest;
import com.ellabook.netwrok.bean.order.HttpOrderResponse;
import com.ellabook.netwrok.bean.profile.HttpJuge;
import com.ellabook.project.base.HttpUserInfo;
import com.ellabook.project.base.trade.HttpCoin;
import com.ellabook.project.base.user.UserInfoProvider;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's HTTP client: JSON POSTs relative to the base URL, read at each call from the system
 * property ellabook.api.base (default http://127.0.0.1:8090/). Answers of cacheable paths are kept
 * and served again when the server cannot be reached.
 */
public class EllaHttpService {

    public static final String BASE_URL_PROPERTY = "ellabook.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";
    public static final int CODE_OK = 0;
    public static final int CODE_NETWORK = -1;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static final Set<String> CACHEABLE = Collections.synchronizedSet(new HashSet<String>());
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();
    private static EllaHttpService sInstance;

    interface Api {
        @POST("en/comment/getCommentList/v1")
        Observable<ResponseDataWrapper<HttpJuge>> getCommentList(@Body RequestBody body);

        @POST("en/comment/doComment/v1")
        Observable<ResponseDataWrapper<Boolean>> doComment(@Body RequestBody body);

        @POST("en/order/createPayOrder/v1")
        Observable<ResponseDataWrapper<HttpOrderResponse>> createPayOrder(@Body RequestBody body);

        @POST("en/trade/coinConfig/v1")
        Observable<ResponseDataWrapper<List<HttpCoin>>> getCoinConfig(@Body RequestBody body);

        @POST("en/user/getUserInfo/v1")
        Observable<ResponseDataWrapper<HttpUserInfo>> getUserInfo(@Body RequestBody body);
    }

    private EllaHttpService() {
    }

    public static synchronized EllaHttpService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EllaHttpService();
        }
        return sInstance;
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** path is the URL path with its leading slash, e.g. "/en/picBook/getPicBookInfo/v1". */
    public void addCacheableRequest(String path) {
        CACHEABLE.add(path);
    }

    /** The fields every request carries. */
    public static Map<String, Object> createReuestMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserInfoProvider.getUserId());
        map.put("platform", "android");
        return map;
    }

    public static RequestBody generateRequestBody(Map<String, Object> json) {
        return RequestBody.create(JSON, GSON.toJson(json));
    }

    public static synchronized <T> T buildInterfaceImpl(Class<T> api) {
        String base = baseUrl();
        Retrofit retrofit = RETROFITS.get(base);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
            retrofit = new Retrofit.Builder().baseUrl(base).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(base, retrofit);
        }
        return retrofit.create(api);
    }

    /**
     * Runs the request off the main thread and reports on it; a non-null transformer ends the
     * request (without a report) at its lifecycle event.
     */
    @SuppressWarnings("unchecked")
    public static <T> void handleRequest(LifecycleTransformer lifecycleTransformer,
                                         Observable<ResponseDataWrapper<T>> observable,
                                         final HttpServiceCallBack<T> callBack) {
        Observable<ResponseDataWrapper<T>> request = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycleTransformer != null) {
            request = request.compose(lifecycleTransformer);
        }
        request.subscribe(wrapper -> {
            if (wrapper.code == CODE_OK) {
                callBack.onHttpServiceFinished(wrapper.data);
            } else {
                callBack.onHttpServiceError(wrapper.code, wrapper.msg);
            }
        }, error -> callBack.onHttpServiceError(CODE_NETWORK, error.getMessage()));
    }

    private static Api api() {
        return buildInterfaceImpl(Api.class);
    }

    public void getCommentList(LifecycleTransformer lifecycleTransformer, String resId, String page, String size,
                               HttpServiceCallBack<HttpJuge> callBack) {
        Map<String, Object> json = createReuestMap();
        json.put("resId", resId);
        json.put("page", page);
        json.put("size", size);
        handleRequest(lifecycleTransformer, api().getCommentList(generateRequestBody(json)), callBack);
    }

    public void doComment(LifecycleTransformer lifecycleTransformer, String resId, String resName, String resType,
                          String point, String content, HttpServiceCallBack<Boolean> callBack) {
        Map<String, Object> json = createReuestMap();
        json.put("resId", resId);
        json.put("resName", resName);
        json.put("resType", resType);
        json.put("point", point);
        json.put("content", content);
        handleRequest(lifecycleTransformer, api().doComment(generateRequestBody(json)), callBack);
    }

    public void createPayOrder(LifecycleTransformer lifecycleTransformer, HttpOrderRequest request,
                               HttpServiceCallBack<HttpOrderResponse> callBack) {
        Map<String, Object> json = createReuestMap();
        json.put("order", request);
        handleRequest(lifecycleTransformer, api().createPayOrder(generateRequestBody(json)), callBack);
    }

    public void getConConfig(LifecycleTransformer lifecycleTransformer, String uid, HttpServiceCallBack<List<HttpCoin>> callBack) {
        Map<String, Object> json = createReuestMap();
        json.put("uid", uid);
        handleRequest(lifecycleTransformer, api().getCoinConfig(generateRequestBody(json)), callBack);
    }

    public void getUserInfo(LifecycleTransformer lifecycleTransformer, HttpServiceCallBack<HttpUserInfo> callBack) {
        handleRequest(lifecycleTransformer, api().getUserInfo(generateRequestBody(createReuestMap())), callBack);
    }

    /** Keeps the last good answer of each cacheable path and body; serves it when offline. */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String path = request.url().encodedPath();
            if (!CACHEABLE.contains(path)) {
                return chain.proceed(request);
            }
            Buffer buffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(buffer);
            }
            String key = path + buffer.readUtf8();
            try {
                Response response = chain.proceed(request);
                if (!response.isSuccessful() || response.body() == null) {
                    return response;
                }
                MediaType type = response.body().contentType();
                String body = response.body().string();
                CACHE.put(key, body);
                return response.newBuilder().body(ResponseBody.create(type, body)).build();
            } catch (IOException e) {
                String cached = CACHE.get(key);
                if (cached == null) {
                    throw e;
                }
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                        .message("cached").body(ResponseBody.create(JSON, cached)).build();
            }
        }
    }
}
