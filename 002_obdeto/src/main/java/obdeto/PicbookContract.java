/*
 * Declares the three roles of the popup-info flow. The fragment calls the presenter's
 * doGetPookPopopInfoAction, the presenter asks the model, and the model's result returns through
 * the presenter's showGetPookDialog to the view's showGetPookDialog.
 */
package obdeto;

import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.mvp.EllaView;
import com.ellabook.project.base.mvp.MvpModel;
import com.ellabook.project.base.mvp.MvpPresenter;
import com.ellabook.project.ellareader.bean.picbook.HttpPicBookPopInfo;

public class PicbookContract {
    interface IView extends EllaView{

        void showGetPookDialog(HttpPicBookPopInfo picBookPopInfo);
    }

    interface IPresent extends MvpPresenter{
        void doGetPookPopopInfoAction(final EllaBaseFragment ellaBaseFragment);
        void showGetPookDialog(HttpPicBookPopInfo picBookPopInfo);
    }

    interface IModel extends MvpModel<IPresent> {

        void doGetPookPopopInfo(final EllaBaseFragment ellaBaseFragment);

    }
}
