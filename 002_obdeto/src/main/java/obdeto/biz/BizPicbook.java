/*
 * Singleton that turns caller arguments into picture-book requests and sends them through
 * ApiPicbook. Every public method follows the same steps: start from
 * EllaHttpService.createReuestMap, add call-specific fields, convert the map with
 * generateRequestBody, call the matching ApiPicbook method, then hand the Observable, lifecycle
 * transformer and callback to EllaHttpService.handleRequest. Results reach the caller only through
 * the HttpServiceCallBack, never as a return value. The constructor runs once, when the first
 * getInstance call creates the instance.
 */
package obdeto.biz;

import com.ellabook.netwrok.bean.ResponseDataWrapper;
import com.ellabook.netwrok.http.EllaHttpService;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.base.util.device.ScreenUtil;
import com.ellabook.project.ellareader.bean.picbook.HttpPicBookPopInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;

import obdeto.data.HttpPicBookDetailInfo;
import obdeto.data.HttpPicBookInfo;
import obdeto.data.PicBookReadInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BizPicbook {
    /**
     * Holder is initialised by the JVM only on the first getInstance call, so the constructor's
     * cache registration happens once and lazily, without explicit locking.
     */
    private static class Holder {
        private static BizPicbook sBizPicbook = new BizPicbook();
    }

    /**
     * Only the detail-info and store-list paths are registered as cacheable; popup, statistics and
     * read-count requests are left out.
     */
    private BizPicbook() {
        EllaHttpService.getInstance(ApplicationHolder.getContext()).addCacheableRequest("/en/picBook/getPicBookInfo/v1");
        EllaHttpService.getInstance(ApplicationHolder.getContext()).addCacheableRequest("/en/picBook/picBookStore/v1");
    }

    public static BizPicbook getInstance() {
        return Holder.sBizPicbook;
    }

    public void getPicBookList(LifecycleTransformer lifecycleTransformer, String levelCode, String type, HttpServiceCallBack<List<HttpPicBookInfo>> callBack) {
        Map<String, Object> json = EllaHttpService.createReuestMap();
        json.put("levelCode", levelCode);
        json.put("type", type);
        // fullScreen is evaluated from the current screen each time a request is built, so the
        // same level and type can produce different bodies on different devices.
        json.put("fullScreen", ScreenUtil.checkIfFullScreen(ApplicationHolder.getContext()));
        Observable<ResponseDataWrapper<List<HttpPicBookInfo>>> responseDataWrapperObservable =
                EllaHttpService.buildInterfaceImpl(ApiPicbook.class).getPicBookList(EllaHttpService.generateRequestBody(json));
        EllaHttpService.handleRequest(lifecycleTransformer, responseDataWrapperObservable, callBack);
    }

    public void getPicBookDetailInfo(LifecycleTransformer lifecycleTransformer, String goodsCode, String picBookCode, HttpServiceCallBack<HttpPicBookDetailInfo> callback) {
        Map<String, Object> json = EllaHttpService.createReuestMap();
        json.put("goodsCode", goodsCode);
        json.put("picBookCode", picBookCode);
        json.put("fullScreen", ScreenUtil.checkIfFullScreen(ApplicationHolder.getContext()));
        Observable<ResponseDataWrapper<HttpPicBookDetailInfo>> obj = EllaHttpService
                .buildInterfaceImpl(ApiPicbook.class).getPicBookDetailInfo(EllaHttpService.generateRequestBody(json));
        EllaHttpService.handleRequest(lifecycleTransformer, obj, callback);
    }

    /**
     * Sends only the base request map, with no picture-book fields added.
     */
    public void getPicBookPopInfo(LifecycleTransformer lifecycleTransformer, HttpServiceCallBack<HttpPicBookPopInfo> callBack) {
        Map<String, Object> json = EllaHttpService.createReuestMap();
        Observable<ResponseDataWrapper<HttpPicBookPopInfo>> obj = EllaHttpService
                .buildInterfaceImpl(ApiPicbook.class).getPicBookPopup(EllaHttpService.generateRequestBody(json));

        EllaHttpService.handleRequest(lifecycleTransformer, obj, callBack);
    }

    /**
     * Unlike the list and detail calls, bookCode comes before the lifecycle transformer here; uid
     * is read from UserInfoProvider when the request is built.
     */
    public void getPickPassInfo(String bookCode, LifecycleTransformer lifecycleTransformer, HttpServiceCallBack<PicBookReadInfo> callBack) {
        Map<String, Object> json = EllaHttpService.createReuestMap();
        json.put("bookCode", bookCode);
        json.put("uid", UserInfoProvider.getUserId());
        Observable<ResponseDataWrapper<PicBookReadInfo>> obj = EllaHttpService
                .buildInterfaceImpl(ApiPicbook.class).getPickPassInfo(EllaHttpService.generateRequestBody(json));

        EllaHttpService.handleRequest(lifecycleTransformer, obj, callBack);
    }

    /**
     * Reports one read of picBookCode for the current uid; the String payload is passed to the
     * callback unchanged.
     */
    public void addReadCount(String picBookCode, LifecycleTransformer lifecycleTransformer, HttpServiceCallBack<String> callBack) {
        Map<String, Object> json = EllaHttpService.createReuestMap();
        json.put("picBookCode", picBookCode);
        json.put("uid", UserInfoProvider.getUserId());
        Observable<ResponseDataWrapper<String>> obj = EllaHttpService
                .buildInterfaceImpl(ApiPicbook.class).addReadCount(EllaHttpService.generateRequestBody(json));

        EllaHttpService.handleRequest(lifecycleTransformer, obj, callBack);
    }
}
