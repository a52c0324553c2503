/*
 * Declares the server endpoints as Retrofit POST methods. Each takes a ready-made JSON body and
 * returns an RxJava Observable of BaseBean. HttpApi creates the implementation through Retrofit
 * and is the only shown caller, and it builds every body with getRequestBody.
 */
package com.fenrorex.globalsurf.http;

import com.fenrorex.globalsurf.entity.response.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpService {


    /**
     * The only path here outside the mono-biz-app prefix.
     */
    @POST("/mono-biz-app-lease/front/codes")
    Observable<BaseBean> generateDeviceCode(@Body RequestBody requestBody);

    /**
     * Same path as getRentState; HttpApi sends both the same device-id body.
     */
    @POST("/mono-biz-app/globalDataPlanOrder/checkLeaseState")
    Observable<BaseBean> checkScanCodeState(@Body RequestBody requestBody);

    @POST("/mono-biz-app/globalDataPlan/findListForAgentsDataPlan")
    Observable<BaseBean> searchComboList(@Body RequestBody requestBody);

    /**
     * Takes the same OrderComboReq body as buyFunctionCombo, but posts it to a different order
     * path.
     */
    @POST("/mono-biz-app/globalDataPlanOrder/addForDataAndBizPlan")
    Observable<BaseBean> orderCombo(@Body RequestBody requestBody);

    @POST("/mono-biz-app/orders/getRechargeState")
    Observable<BaseBean> getOrderPayState(@Body RequestBody requestBody);

    @POST("/mono-biz-app/globalDataPlanOrder/findPageForUser")
    Observable<BaseBean> getOrderHistoryList(@Body RequestBody requestBody);

    @POST("/mono-biz-app/user/getstore")
    Observable<BaseBean> getDevicesReturnLocation(@Body RequestBody requestBody);

    @POST("/mono-biz-app/customerService/findCustomerServiceInfo")
    Observable<BaseBean> getCustomerServiceInfo(@Body RequestBody requestBody);

    @POST("/mono-biz-app/globalDataPlanOrder/checkLeaseState")
    Observable<BaseBean> getRentState(@Body RequestBody requestBody);

    @POST("/mono-biz-app/packageBizPlanInfo/findList")
    Observable<BaseBean> searchFunctionComboList(@Body RequestBody requestBody);

    @POST("/mono-biz-app/packageBizPlanOrder/addForBizPlan")
    Observable<BaseBean> buyFunctionCombo(@Body RequestBody requestBody);

    @POST("/mono-biz-app/globalDataPlanOrder/findListByEffectiveRecord")
    Observable<BaseBean> findEffectiveRecord(@Body RequestBody requestBody);

}
