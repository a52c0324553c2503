/*
 * Relays between the picture-book list fragment and PicbookListModel without changing any data.
 * Load requests go down to the model, and lists or error messages come back up to the view through
 * the matching show methods.
 */
package obdeto.list;

import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.mvp.MvpModelPresenter;

import obdeto.data.HttpPicBookInfo;

import java.util.List;

public class PicbookListPresent extends MvpModelPresenter<PicbookListContract.IView, PicbookListContract.IModel>
        implements PicbookListContract.IPresent {

    public PicbookListPresent(PicbookListContract.IView iView) {
        super(iView);
    }

    @Override
    public PicbookListContract.IModel createModel() {
        return new PicbookListModel();
    }

    @Override
    public void doGetPicBookListAction(EllaBaseFragment fragment, String levelCode, String type, boolean isShowLoading) {
        // The fragment is passed through so the model can show progress and bind the request to
        // its lifecycle.
        getModel().doGetPicBookList(fragment, levelCode, type, isShowLoading);
    }

    @Override
    public void showGetPicBookList(List<HttpPicBookInfo> httpPicBookInfos) {
        getView().showGetPicBookList(httpPicBookInfos);
    }

    @Override
    public void showGetPicBookListFail(String msg) {
        getView().showGetPicBookListFail(msg);
    }
}
