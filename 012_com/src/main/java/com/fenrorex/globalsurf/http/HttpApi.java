/*
 * Turns typed calls into server requests. Each public method wraps its arguments in the matching
 * request object, serializes it to JSON with a fresh default Gson, and passes the body to a lazily
 * built Retrofit service. The Retrofit instance and the service are each built once, on first use,
 * under the class lock, and every later call shares them. Responses come back as
 * Observable<BaseBean> and are decoded by the converter built on GsonFactory's Gson, which
 * requests never pass through.
 */
package com.fenrorex.globalsurf.http;

import com.fenrorex.globalsurf.entity.request.DevicesReturnLocationReq;
import com.fenrorex.globalsurf.entity.request.EffectiveRecordReq;
import com.fenrorex.globalsurf.entity.request.GenerateDeviceCodeReq;
import com.fenrorex.globalsurf.entity.request.OrderComboReq;
import com.fenrorex.globalsurf.entity.request.OrderHistoryListReq;
import com.fenrorex.globalsurf.entity.request.OrderPayStateReq;
import com.fenrorex.globalsurf.entity.request.SearchComboListReq;
import com.fenrorex.globalsurf.entity.request.SearchFunctionComboListReq;
import com.fenrorex.globalsurf.entity.request.ServiceInfoReq;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.gson.GsonFactory;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApi {

    /**
     * Built by buildService on first use and reused afterwards; nothing resets it.
     */
    private static HttpService mService;
    /**
     * Built once, so the base URL property is read only on that first build, and later changes to
     * it have no effect.
     */
    private static Retrofit mRetrofit;

    /**
     * Synchronized on the class, so concurrent first calls still produce one instance;
     * buildService holds the same lock, so the nested call cannot deadlock.
     */
    private static synchronized Retrofit buildRetrofit() {
        if (mRetrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC level logs only request lines and response codes, never headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            Gson gson = GsonFactory.getGson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            // No timeouts are set here, so OkHttp's defaults apply.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
            // Endpoint paths in HttpService start with a slash, so Retrofit resolves them against
            // the host and drops the base URL's api path. The system property globalsurf.base.url
            // points it at another server (e.g. http://127.0.0.1:PORT/api/).
            mRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("globalsurf.base.url", "https://server.example/api/"))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    private synchronized static HttpService buildService() {
        if (mService == null) {
            mService = buildRetrofit().create(HttpService.class);
        }
        return mService;
    }

    /**
     * A new default Gson omits null fields. For example, a CommonReq with channel and lang unset
     * sends no channel or lang keys, while token goes out as an empty string.
     */
    private static RequestBody getRequestBody(Object object) {
        Gson gson = new Gson();
        String route = gson.toJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return body;
    }

    /**
     * Looks the name up in the platform's extension table. A name whose extension the table does
     * not know gets application/octet-stream, so the result is never null.
     */
    public static String judgeType(String file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(file);
        if (type == null) type = "application/octet-stream";
        return type;
    }

    public static Observable<BaseBean> generateDeviceCode(String deviceid) {
        return buildService().generateDeviceCode(getRequestBody(new GenerateDeviceCodeReq(new GenerateDeviceCodeReq.GenerateDeviceCodeInfo(deviceid))));
    }

    /**
     * Builds the same device-id body as getRentState, and HttpService maps both to one path, so
     * the two requests are identical.
     */
    public static Observable<BaseBean> checkScanCodeState(String deviceid) {
        return buildService().checkScanCodeState(getRequestBody(new GenerateDeviceCodeReq(new GenerateDeviceCodeReq.GenerateDeviceCodeInfo(deviceid))));
    }

    /**
     * The arguments go straight into SearchComboListParam; its other filter fields stay null and
     * are omitted.
     */
    public static Observable<BaseBean> searchComboList(String language, Integer operationMode, String sn, Integer agentsPlanType) {
        return buildService().searchComboList(getRequestBody(new SearchComboListReq(new SearchComboListReq.SearchComboListParam(language, operationMode, sn, agentsPlanType))));
    }

    /**
     * The list must not be empty: element 0 is logged before any request is built, so an empty
     * list throws IndexOutOfBoundsException at call time.
     */
    public static Observable<BaseBean> orderCombo(List<OrderComboReq.OrderComboParam> param) {
        Logger.d("orderCombo: " + param.get(0).toString());

        return buildService().orderCombo(getRequestBody(new OrderComboReq(param)));
    }

    public static Observable<BaseBean> getOrderPayState(String monoId, String order_no) {
        return buildService().getOrderPayState(getRequestBody(new OrderPayStateReq(new OrderPayStateReq.OrderPayStateParam(monoId, order_no))));
    }

    /**
     * curPage and pageSize are sent as given, with no range check.
     */
    public static Observable<BaseBean> getOrderHistoryList(String userId, String sn, String leaseId, String language, int curPage, int pageSize) {
        return buildService().getOrderHistoryList(getRequestBody(new OrderHistoryListReq(new OrderHistoryListReq.OrderHistoryListParam(userId, sn, leaseId, language, curPage, pageSize))));
    }

    public static Observable<BaseBean> getDevicesReturnLocation(String deviceid) {
        return buildService().getDevicesReturnLocation(getRequestBody(new DevicesReturnLocationReq(new DevicesReturnLocationReq.DevicesReturnLocationParam(deviceid))));
    }

    public static Observable<BaseBean> getCustomerServiceInfo(String language) {
        return buildService().getCustomerServiceInfo(getRequestBody(new ServiceInfoReq(new ServiceInfoReq.ServiceInfoParam(language))));
    }

    public static Observable<BaseBean> getRentState(String deviceid) {
        return buildService().getRentState(getRequestBody(new GenerateDeviceCodeReq(new GenerateDeviceCodeReq.GenerateDeviceCodeInfo(deviceid))));
    }

    public static Observable<BaseBean> searchFunctionComboList(String language) {
        return buildService().searchFunctionComboList(getRequestBody(new SearchFunctionComboListReq(new SearchFunctionComboListReq.SearchFunctionComboParam(language))));
    }

    /**
     * Same body type as orderCombo, but sent to the bizPlan order path with no log line, so an
     * empty list goes out as an empty JSON array.
     */
    public static Observable<BaseBean> buyFunctionCombo(List<OrderComboReq.OrderComboParam> body) {
        return buildService().buyFunctionCombo(getRequestBody(new OrderComboReq(body)));
    }

    /**
     * lan becomes the language field; planBizType stays null and is omitted.
     */
    public static Observable<BaseBean> findEffectiveRecord(String sn, String lan) {
        return buildService().findEffectiveRecord(getRequestBody(new EffectiveRecordReq(new EffectiveRecordReq.EffectiveRecordParam(sn,lan))));
    }


}
