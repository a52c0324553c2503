/*
 * Retrofit declarations for five picture-book service calls, all sent as POST with a JSON body the
 * caller has already built. Each returns an RxJava Observable of ResponseDataWrapper around the
 * typed payload. BizPicbook builds the bodies and passes these Observables to
 * EllaHttpService.handleRequest.
 */
package obdeto.biz;

import com.ellabook.netwrok.bean.ResponseDataWrapper;
import com.ellabook.project.ellareader.bean.picbook.HttpPicBookPopInfo;

import obdeto.data.HttpPicBookDetailInfo;
import obdeto.data.HttpPicBookInfo;
import obdeto.data.PicBookReadInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiPicbook {
    @POST("en/picBook/picBookStore/v1")
    Observable<ResponseDataWrapper<List<HttpPicBookInfo>>> getPicBookList(@Body RequestBody body);

    @POST("en/picBook/getPicBookInfo/v1")
    Observable<ResponseDataWrapper<HttpPicBookDetailInfo>> getPicBookDetailInfo(@Body RequestBody body);

    @POST("en/resource/picBookPopup/v1")
    Observable<ResponseDataWrapper<HttpPicBookPopInfo>> getPicBookPopup(@Body RequestBody body);

    /**
     * Despite the method name, this posts to the statistics endpoint and yields PicBookReadInfo
     * read counts.
     */
    @POST("en/picBook/getPicBookStatisticsInfo/v1")
    Observable<ResponseDataWrapper<PicBookReadInfo>> getPickPassInfo(@Body RequestBody body);

    @POST("en/picBook/addReadCount/v1")
    Observable<ResponseDataWrapper<String>> addReadCount(@Body RequestBody body);
}
