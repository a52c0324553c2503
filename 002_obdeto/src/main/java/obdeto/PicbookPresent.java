/*
 * Links the fragment's view interface to a PicbookModel. It forwards the fragment's request to the
 * model and hands the model's result straight to the view.
 */
package obdeto;

import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.mvp.MvpModelPresenter;
import com.ellabook.project.ellareader.bean.picbook.HttpPicBookPopInfo;

//------------- P ------------

public class PicbookPresent extends MvpModelPresenter<PicbookContract.IView, PicbookContract.IModel> implements PicbookContract.IPresent{
    public PicbookPresent(PicbookContract.IView view) {
        super(view);
    }

    /**
     * Creates the model this presenter forwards requests to.
     */
    @Override
    public PicbookContract.IModel createModel() {
        return new PicbookModel();
    }

    @Override
    public void doGetPookPopopInfoAction(EllaBaseFragment ellaBaseFragment) {
        getModel().doGetPookPopopInfo(ellaBaseFragment);
    }

    /**
     * Called by the model with a non-null result; passes it unchanged to the view.
     */
    @Override
    public void showGetPookDialog(HttpPicBookPopInfo picBookPopInfo) {
        getView().showGetPookDialog(picBookPopInfo);
    }
}
