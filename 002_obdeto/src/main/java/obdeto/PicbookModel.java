/*
 * Fetches the popup info for the fragment and passes it to the presenter. The request is bound to
 * the fragment's lifecycle until PAUSE, errors are ignored, and only a non-null result reaches
 * getPresenter().showGetPookDialog.
 */
package obdeto;

import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.mvp.MvpBaseModel;
import com.ellabook.project.ellareader.bean.picbook.HttpPicBookPopInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import obdeto.biz.BizPicbook;

//------------- M ------------

public class PicbookModel extends MvpBaseModel<PicbookContract.IPresent> implements PicbookContract.IModel{
    @Override
    public void doGetPookPopopInfo(EllaBaseFragment ellaBaseFragment) {
        // bindUntilEvent(PAUSE) ends the request's stream when the fragment pauses, so a late
        // result is not delivered after that.
        LifecycleTransformer lifecycleTransformer = ellaBaseFragment.bindUntilEvent(FragmentEvent.PAUSE);
        BizPicbook.getInstance().getPicBookPopInfo(lifecycleTransformer, new HttpServiceCallBack<HttpPicBookPopInfo>() {
            @Override
            public void onHttpServiceError(int errorNo, String strMsg) {

            }

            @Override
            public void onHttpServiceFinished(HttpPicBookPopInfo result) {
                if (result != null) {
                    getPresenter().showGetPookDialog(result);
                }
            }
        });
    }
}
