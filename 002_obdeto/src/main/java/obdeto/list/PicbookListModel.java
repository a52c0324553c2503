/*
 * Loads the purchased picture-book list and, before passing it on, uninstalls any local copy that
 * is outdated. The HTTP request is tied to the fragment's lifecycle until PAUSE. On success, the
 * install checks run on the disk executor and the result is then posted to the main thread. On
 * error, the message goes straight to the presenter.
 */
package obdeto.list;

import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.mvp.MvpBaseModel;
import com.ellabook.project.ellareader.book.BookManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import obdeto.biz.BizPicbook;
import obdeto.data.HttpPicBookInfo;

import ellax.base.helper.AppExecutors;

import java.util.List;

public class PicbookListModel extends MvpBaseModel<PicbookListContract.IPresent> implements PicbookListContract.IModel {

    @Override
    public void doGetPicBookList(EllaBaseFragment fragment, String levelCode, String type, boolean isShowLoading) {
        if (isShowLoading) {
            fragment.showProgress();
        }
        // The transformer ends the request's stream at the fragment's PAUSE event, and the
        // fragment's onResume starts a new load.
        LifecycleTransformer lifecycleTransformer = fragment.bindUntilEvent(FragmentEvent.PAUSE);
        BizPicbook.getInstance().getPicBookList(lifecycleTransformer,
                levelCode, type, new HttpServiceCallBack<List<HttpPicBookInfo>>() {
                    @Override
                    public void onHttpServiceFinished(final List<HttpPicBookInfo> result) {
                        AppExecutors.diskIO(new Runnable() {
                            @Override
                            public void run() {
                                // 在子线程里面走删除工作
                                if (result != null) {
                                    // Only installed books whose local copy is not up to date are
                                    // uninstalled; the check compares against the server version
                                    // and the public-resource flag. A null result skips the checks
                                    // and is still passed on as null.
                                    for (HttpPicBookInfo item : result) {
                                        if (BookManager.isBookInstalled(item.getBookCode())) {
                                            if (!BookManager.isBookUp2Date(item.getBookCode(),
                                                    item.version,
                                                    item.isPublicResource())) {
                                                BookManager.uninstallSync(item);
                                            }
                                        }
                                    }
                                }
                                // The presenter, and through it the fragment's views, is called
                                // back only on the main thread, after all uninstalls have
                                // finished.
                                AppExecutors.mainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPresenter().showGetPicBookList(result);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onHttpServiceError(int code, String msg) {
                        // The error code is dropped. Only msg reaches the fragment, which shows it
                        // in its tvError view.
                        getPresenter().showGetPicBookListFail(msg);
                    }
                });
    }
}
