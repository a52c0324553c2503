/*
 * Groups the three MVP interfaces of the picture book detail screen: model, presenter and view.
 * IModel is bound to IPresent through the MvpModel type parameter. The presenter's do and load
 * methods mirror the model's requests, and its show methods mirror the view's. By their
 * signatures, requests pass from presenter to model and results pass from presenter to view.
 */
package obdeto.detail;

import com.ellabook.netwrok.bean.order.HttpOrderRequest;
import com.ellabook.netwrok.bean.order.HttpOrderResponse;
import com.ellabook.netwrok.bean.profile.HttpJuge;
import com.ellabook.project.base.mvp.EllaBaseActivity;
import com.ellabook.project.base.mvp.EllaView;
import com.ellabook.project.base.mvp.MvpModel;
import com.ellabook.project.base.mvp.MvpPresenter;
import com.ellabook.project.base.trade.HttpCoin;

import obdeto.data.HttpPicBookDetailInfo;

import java.util.List;

public class PicBookDetailContract {
    public interface IModel extends MvpModel<IPresent> {
        /**
         * Requests one book's detail; isTry is passed as a String rather than a boolean.
         */
        void doGetBookDetailInfo(EllaBaseActivity activity, String bookCode, String isTry);

        /**
         * Paging values are passed as Strings.
         */
        void doGetCommentListAction(EllaBaseActivity activity, String bookCode, String page, String size);

        void doCommentAction(EllaBaseActivity activity, String bookCode, String content, String grade, String userId, String userName);

        /**
         * Recharge request; the meaning of activityType is not defined in this contract.
         */
        void doReEllaCoinRecharge(EllaBaseActivity activity, HttpOrderRequest httpOrderRequest, int activityType);

        void doEllaPayAction(EllaBaseActivity activity, HttpOrderRequest httpOrderRequest);

        void loadEllaConfig(EllaBaseActivity activity);

    }

    /**
     * Holds both the request methods that forward to IModel and the show callbacks that report
     * results.
     */
    public interface IPresent extends MvpPresenter {
        void doGetBookDetailInfoAction(EllaBaseActivity activity, String bookCode, String isTry);

        void doGetCommentListAction(EllaBaseActivity activity, String bookCode, String page, String size);

        void doCommentAction(EllaBaseActivity activity, String bookCode, String content, String grade, String userId, String userName);

        void showGetBookDetailInfoSuc(HttpPicBookDetailInfo httpPicBookDetailInfo);

        /**
         * The misspelled name matches IView's method and must stay in step with it.
         */
        void showGetBokkDetailInfoFail(String string);

        void showGetCommentListSuc(HttpJuge httpJuge);

        void showGetCommentListFail(String string);

        void showCommentSuccess();

        /**
         * IView has no counterpart for this callback, so a failed comment is not forwarded through
         * IView.
         */
        void showCommentFail();

        void doReEllaCoinRecharge(EllaBaseActivity activity, HttpOrderRequest httpOrderRequest, int activityType);

        void doEllaPayAction(EllaBaseActivity activity, HttpOrderRequest httpOrderRequest);

        void loadEllaConfig(EllaBaseActivity activity);

        void showEllaPaySucess(HttpOrderResponse httpOrderResponse);

        void showEllaPayFail(String message);

        void showGetCoinConfigFail(String string);

        void showGetCoinConfigSuc(List<HttpCoin> coinList);
    }

    /**
     * The view's results mirror the presenter's show methods except showCommentFail.
     */
    public interface IView extends EllaView {
        void showGetBookDetailInfoSuc(HttpPicBookDetailInfo httpPicBookDetailInfo);

        void showGetBokkDetailInfoFail(String string);

        void showGetCommentListSuc(HttpJuge httpJuge);

        void showGetCommentListFail(String string);

        void showCommentSuccess();

        void showEllaPaySucess(HttpOrderResponse httpOrderResponse);

        void showEllaPayFail(String message);

        void showGetCoinConfigFail(String string);

        void showGetCoinConfigSuc(List<HttpCoin> coinList);

    }
}
