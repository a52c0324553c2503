package com.ellabook.project.ellareader.biz;

import com.ellabook.netwrok.bean.ResponseDataWrapper;
import com.ellabook.netwrok.http.EllaHttpService;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reader requests to the book API.
 */
public class BizReader {

    interface ApiReader {
        @POST("en/book/bookStatus/v1")
        Observable<ResponseDataWrapper<Boolean>> bookStatus(@Body RequestBody body);
    }

    private static final BizReader INSTANCE = new BizReader();

    public static BizReader getInstance() {
        return INSTANCE;
    }

    /** Answers whether the book is on the shelf (can be read and downloaded); resourceType may be null. */
    public void bookStatus(LifecycleTransformer lifecycleTransformer, String bookCode, String resourceType,
                           HttpServiceCallBack<Boolean> callBack) {
        Map<String, Object> json = EllaHttpService.createReuestMap();
        json.put("bookCode", bookCode);
        if (resourceType != null) {
            json.put("resourceType", resourceType);
        }
        EllaHttpService.handleRequest(lifecycleTransformer,
                EllaHttpService.buildInterfaceImpl(ApiReader.class).bookStatus(EllaHttpService.generateRequestBody(json)), callBack);
    }
}
