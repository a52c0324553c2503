/*
 * Presenter for the picture-book detail screen, sitting between the view and PicBookDetailModel.
 * Calls from the view that start work (do... and load...) go to getModel(). Results come back from
 * the model through the show... methods, which pass them to getView() unchanged. Only the
 * book-detail request is checked here: an empty picBookCode is answered at once with a localised
 * error, and no request is made.
 */
package obdeto.detail;

import android.text.TextUtils;

import com.ellabook.netwrok.bean.order.HttpOrderRequest;
import com.ellabook.netwrok.bean.order.HttpOrderResponse;
import com.ellabook.netwrok.bean.profile.HttpJuge;
import com.ellabook.project.base.mvp.EllaBaseActivity;
import com.ellabook.project.base.mvp.MvpModelPresenter;
import com.ellabook.project.base.trade.HttpCoin;

import obdeto.data.HttpPicBookDetailInfo;
import obdeto.picbook.R;

import java.util.List;

public class PicBookDetailPresent extends MvpModelPresenter<PicBookDetailContract.IView,
        PicBookDetailContract.IModel> implements PicBookDetailContract.IPresent {

    public PicBookDetailPresent(PicBookDetailContract.IView view) {
        super(view);
    }

    @Override
    public PicBookDetailContract.IModel createModel() {
        // Returns a new PicBookDetailModel. That model reports back through the IPresent methods
        // this class implements.
        return new PicBookDetailModel();
    }


    @Override
    public void doGetBookDetailInfoAction(EllaBaseActivity baseActivity, String goodsCode, String picBookCode) {
        // TextUtils.isEmpty treats null and "" alike, so both fail fast with the
        // request_params_error string. goodsCode is not checked and is passed on even when empty.
        if (!TextUtils.isEmpty(picBookCode)) {
            getModel().doGetBookDetailInfo(baseActivity, goodsCode, picBookCode);
        } else {
            //入参错误
            getView().showGetBokkDetailInfoFail(baseActivity.getResources().getString(R.string.request_params_error));
        }

    }

    @Override
    public void doGetCommentListAction(EllaBaseActivity baseActivity,
                                       String picBookCode, String index, String size) {
        // This is forwarded with no checks, so an empty picBookCode still reaches the model.
        getModel().doGetCommentListAction(baseActivity, picBookCode, index, size);
    }

    @Override
    public void doCommentAction(EllaBaseActivity baseActivity, String resId,
                                String resName,
                                String resType, String point,String content) {
        getModel().doCommentAction(baseActivity, resId, resName, resType,point,content);
    }

    @Override
    public void showGetBookDetailInfoSuc(HttpPicBookDetailInfo httpPicBookDetailInfo) {
        getView().showGetBookDetailInfoSuc(httpPicBookDetailInfo);
    }

    @Override
    public void showGetBokkDetailInfoFail(String msg) {
        getView().showGetBokkDetailInfoFail(msg);
    }


    @Override
    public void showGetCommentListSuc(HttpJuge result) {
        getView().showGetCommentListSuc(result);
    }

    @Override
    public void showGetCommentListFail(String msg) {
        getView().showGetCommentListFail(msg);
    }

    @Override
    public void showCommentSuccess() {
        getView().showCommentSuccess();
    }

    @Override
    public void showCommentFail() {
        getView().showGetBokkDetailInfoFail("");
    }


    @Override
    public void doReEllaCoinRecharge(EllaBaseActivity baseActivity, HttpOrderRequest request, int payType) {
        // payType is passed through untouched; the model decides how it maps onto the payment
        // call.
        getModel().doReEllaCoinRecharge(baseActivity, request, payType);
    }

    @Override
    public void doEllaPayAction(EllaBaseActivity baseActivity, HttpOrderRequest request) {
        getModel().doEllaPayAction(baseActivity, request);
    }

    @Override
    public void loadEllaConfig(EllaBaseActivity baseActivity) {
        getModel().loadEllaConfig(baseActivity);
    }

    @Override
    public void showEllaPaySucess(HttpOrderResponse result) {
        getView().showEllaPaySucess(result);
    }

    @Override
    public void showEllaPayFail(String msg) {
        getView().showEllaPayFail(msg);
    }

    @Override
    public void showGetCoinConfigFail(String m) {
        getView().showGetCoinConfigFail(m);
    }

    @Override
    public void showGetCoinConfigSuc(List<HttpCoin> httpCoins) {
        getView().showGetCoinConfigSuc(httpCoins);
    }
}
