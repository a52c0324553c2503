/*
 * Declares the roles of the picture-book list screen. The view asks the presenter for a load, and
 * the presenter passes it to the model. The model's list or error message then travels back
 * through the presenter to the view's matching show method.
 */
package obdeto.list;

import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.mvp.EllaView;
import com.ellabook.project.base.mvp.MvpModel;
import com.ellabook.project.base.mvp.MvpPresenter;

import obdeto.data.HttpPicBookInfo;

import java.util.List;

public class PicbookListContract {

    interface IModel extends MvpModel<IPresent> {
        /**
         * isShowLoading lets the caller decide whether the model shows its own progress indicator
         * before the request.
         */
        void doGetPicBookList(EllaBaseFragment fragment, String levelCode, String type, boolean isShowLoading);
    }

    interface IPresent extends MvpPresenter {
        /*************
         ********* call by user logic
         *************/
        void doGetPicBookListAction(EllaBaseFragment fragment, String levelCode, String type, boolean isShowLoading);

        /*************
         ********* call by model
         *************/
        void showGetPicBookList(List<HttpPicBookInfo> httpPicBookInfos);

        void showGetPicBookListFail(String msg);
    }

    interface IView extends EllaView {
        /*************
         ********* call by presenter
         *************/
        void showGetPicBookList(List<HttpPicBookInfo> httpPicBookInfos);

        void showGetPicBookListFail(String msg);
    }

}
