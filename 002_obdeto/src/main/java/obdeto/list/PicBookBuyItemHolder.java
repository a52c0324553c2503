/*
 * Binds one picture-book entry to a list row and turns taps on its cover, progress area or
 * download icon into reading, downloading or pausing. In edit mode, those taps toggle the row's
 * selection instead. The holder registers with the default EventBus while its row view is attached
 * and unregisters on detach, so download events only reach rows that are on screen;
 * onDownloadEvent filters them by book code and hands them to refreshDownloadUI. bind must run
 * first, because clicks and events return early while no book is stored and onClick reads the edit
 * state that bind records. Selection changes are reported through the listener given to
 * setOnPicBookItemHolderListener.
 */
package obdeto.list;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.img.BookDefaultDrawable;
import com.ellabook.project.base.img.ImageLoader;
import com.ellabook.project.base.util.ToastUtils;
import com.ellabook.project.ellareader.biz.BizReader;
import com.ellabook.project.ellareader.book.BookManager;
import com.ellabook.project.ellareader.book.download.BookDownloadHelper;
import com.ellabook.project.ellareader.ui.read.BookReader;

import obdeto.data.HttpPicBookInfo;
import obdeto.picbook.R;

import ellax.bookmanager.BookEvent;
import ellax.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图书item
 */

public class PicBookBuyItemHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    ViewGroup picBookLayout;
    ImageView picBookImageView;
    TextView picBookLevelImageView;
    TextView picBookTextView;
    View picDownloadImageView;
    ImageView picEditImageView;
    ProgressBar vProgress;
    View vProgressWrapper;
    View vOffShelves;//下架status


    private String type;
    private HttpPicBookInfo httpPicBookInfo;
    /**
     * Last edit state passed to bind or refreshWithVisibleState; onClick compares it with 1 to
     * choose between toggling selection and the read/download path.
     */
    private int editImgVisiableState;//编辑状态：0表示不可编辑，1表示可以编辑

    /**
     * May be null; every use checks it first, so without a listener the icon still toggles on
     * screen but nothing is reported.
     */
    private PicBookBuyItemAdapter.PicBookItemHolderListener listener;

    public PicBookBuyItemHolder(View itemView, String type) {
        super(itemView);
        this.type = type;
        injectView(itemView);
        // Subscription follows attach and detach rather than bind, so a recycled holder keeps a
        // single registration while its view is attached, and a detached row gets no download
        // events.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(PicBookBuyItemHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(PicBookBuyItemHolder.this);
            }
        });
    }

    private void injectView(View view) {
        vOffShelves = view.findViewById(R.id.vOffShelves);
        vProgressWrapper = view.findViewById(R.id.vProgressWrapper);
        vProgress = (ProgressBar) view.findViewById(R.id.vProgress);
        picEditImageView = (ImageView) view.findViewById(R.id.picEditImageView);
        picBookLayout = (ViewGroup) view.findViewById(R.id.lldsa);
        picBookImageView = (ImageView) view.findViewById(R.id.picBookImageView);
        picBookLevelImageView = (TextView) view.findViewById(R.id.picBookLevelImageView);
        picBookTextView = (TextView) view.findViewById(R.id.picBookTextView);
        picDownloadImageView = view.findViewById(R.id.picDownloadImageView);
    }


    /**
     * Always records the state, but only touches the edit icon when a book is bound and
     * isUpdateEdit is true. With state 1 the icon shows and is selected unless selectType is 0;
     * any other state makes it INVISIBLE, which keeps its layout space and leaves its selected
     * flag unchanged.
     */
    public void refreshWithVisibleState(int visibleState, boolean isUpdateEdit) {
        this.editImgVisiableState = visibleState;

        if (httpPicBookInfo != null && isUpdateEdit) {
            if (visibleState == 1) {//编辑状态：0表示不可编辑，1表示可以编辑

                picEditImageView.setVisibility(View.VISIBLE);
                if (httpPicBookInfo.selectType == 0) {
                    picEditImageView.setSelected(false);
                } else {
                    picEditImageView.setSelected(true);
                }
            } else {
                //有隐藏的时候，不要取消选中状态，只是不显示状态
                picEditImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 这里不作判断，完全由外部判断，本函数专注于显示该图书UI状态
     */
    public void bind(final Context context, final HttpPicBookInfo item, int visibleState, int position, boolean isUpdateEdit) {
        httpPicBookInfo = item;

        //此处非常重要，因为后续的status都是基于editImgVisiableState来作判断的，切记
        this.editImgVisiableState = visibleState;
        // The off-shelves view is null-checked here, unlike the other views; it shows only when
        // the item is not available.
        if (vOffShelves != null) {
            if (!item.available) {
                vOffShelves.setVisibility(View.VISIBLE);
            } else {
                vOffShelves.setVisibility(View.INVISIBLE);
            }
        }
        refreshWithVisibleState(visibleState, isUpdateEdit);
        ImageLoader.getInstance().loadCircleRoundedCornersTransformation(context, item.coverUrl,
                picBookImageView, new BookDefaultDrawable());
        picBookLevelImageView.setText(item.lexileLevelCode);
        picBookTextView.setText(item.goodsName);
        // Cover, progress wrapper and download icon all route to this holder's onClick, so tapping
        // the progress area during a download pauses it just as the icon would.
        picBookImageView.setOnClickListener(this);
        vProgressWrapper.setOnClickListener(this);
        picDownloadImageView.setOnClickListener(this);
        // Flips only the icon's selected flag and passes the item to the listener; item.selectType
        // is not changed by this handler.
        picEditImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = v.isSelected();
                v.setSelected(!isSelected);

                if (listener != null) {
                    listener.onItemClicked(item);
                }
            }
        });
        // With a null event the download views are set from the installed and downloading checks
        // alone.
        refreshDownloadUI(null);
    }


    @Override
    public void onClick(View v) {
        if (httpPicBookInfo == null) {
            return;
        }

        // In edit mode a tap anywhere on these views toggles selection exactly as the edit icon
        // does, and never reads or downloads.
        if (editImgVisiableState == 1) {
            //编辑状态，点击整个item直接在这里切换选中状态
            if (httpPicBookInfo != null && picEditImageView != null) {
                boolean isSelect = picEditImageView.isSelected();
                picEditImageView.setSelected(!isSelect);
                if (listener != null) {
                    listener.onItemClicked(httpPicBookInfo);
                }
            }
        } else {
            // An installed book that isBookUp2Date rejects for this version and public-resource
            // flag is treated like a missing one and goes to the download path.
            boolean isBookCurrentVersionInstalled = BookManager.isBookInstalled(httpPicBookInfo.getBookCode());
            if (!BookManager.isBookUp2Date(httpPicBookInfo.getBookCode(), httpPicBookInfo.version, httpPicBookInfo.isPublicResource())) {
                isBookCurrentVersionInstalled = false;
            }

            if (isBookCurrentVersionInstalled) {
                Logger.record("ch_study_look");
                // The last argument is true only when the pic_book_type string resource equals
                // "LESSON".
                BookReader.bookRead(v.getContext(), httpPicBookInfo, false, "LESSON".equals(ApplicationHolder.getContext().getString(R.string.pic_book_type)));
            } else {

                if (!BookManager.isDownloading(httpPicBookInfo)) {
                    // The server is asked for the book's status first; only a non-null true starts
                    // the download, while false or null shows the off-shelves toast. On error the
                    // server message is shown, or a fixed fallback text when it is null.
                    BizReader.getInstance().bookStatus(null, httpPicBookInfo.bookCode, null, new HttpServiceCallBack<Boolean>() {
                        @Override
                        public void onHttpServiceFinished(Boolean aBoolean) {
                            if (aBoolean != null && aBoolean) {
                                Logger.record("ch_study_download", "1");
                                new BookDownloadHelper(httpPicBookInfo)
                                        .start(null, false);

                            } else {
                                ToastUtils.showCenterToast(ApplicationHolder.getContext().getString(R.string.book_offshelves_please_get_out));
                            }

                        }

                        @Override
                        public void onHttpServiceError(int errorCode, String errorMsg) {
                            ToastUtils.showCenterToast(errorMsg == null ? "服务器返回异常" : errorMsg);
                        }
                    });

                } else {
                    //正在下载 暂停
                    BookManager.pause(httpPicBookInfo);
                }
            }
        }

    }


    //返回Activity的上下文
    private FragmentActivity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void onDestroy() {
    }


    /**
     * Chooses between the download icon and the progress wrapper. Type -12 wins first, even for an
     * installed book; an installed book then hides both; a matching event is mapped by its type;
     * and with no matching event the downloading check decides.
     */
    private void refreshDownloadUI(BookEvent event) {
        if (httpPicBookInfo == null) {
            return;
        }
        // 该事件类型直接显示下载按钮
        if (event != null && event.eventType == -12) {
            picDownloadImageView.setVisibility(View.VISIBLE);
            vProgressWrapper.setVisibility(View.GONE);
            return;
        }

        if (BookManager.isBookInstalled(httpPicBookInfo.getBookCode())) {
            picDownloadImageView.setVisibility(View.GONE);
            vProgressWrapper.setVisibility(View.GONE);
        } else {
            // Types -11, -10, -9, -8, -1 and -4 show the download icon; -5 and -3 show the bar at
            // event.progress; types not listed leave both views as they were.
            if (event != null && TextUtils.equals(httpPicBookInfo.getBookCode(), event.bookCode)) {
                switch (event.eventType) {
                    case -11:
                    case -10:
                    case -9:
                    case -8:
                    case -1:
                        picDownloadImageView.setVisibility(View.VISIBLE);
                        vProgressWrapper.setVisibility(View.GONE);
                        break;

                    case -7:
                    case -6:
                    case -2:
                        // No break: these types set progress to 100 and then run the -5/-3 branch,
                        // so the bar shows full.
                        event.progress = 100;
                    case -5:
                    case -3:
                        picDownloadImageView.setVisibility(View.GONE);
                        vProgressWrapper.setVisibility(View.VISIBLE);
                        vProgress.setProgress(event.progress);
                        break;

                    case -4:
                        picDownloadImageView.setVisibility(View.VISIBLE);
                        vProgressWrapper.setVisibility(View.GONE);
                        break;
                }

                // Success overrides whatever the switch chose and hides both views, even if the
                // type had just shown the bar.
                if (event.success) {
                    Logger.record("ch_study_download", "2");
                    picDownloadImageView.setVisibility(View.GONE);
                    vProgressWrapper.setVisibility(View.GONE);
                }
            } else {
                // With no usable event there is no progress value, so a running download shows the
                // bar at 0; this check uses the ellax.bookmanager BookManager rather than the
                // imported one.
                if (ellax.bookmanager.BookManager.isDownloading(httpPicBookInfo)) {
                    picDownloadImageView.setVisibility(View.GONE);
                    vProgressWrapper.setVisibility(View.VISIBLE);
                    vProgress.setProgress(0);
                } else {
                    picDownloadImageView.setVisibility(View.VISIBLE);
                    vProgressWrapper.setVisibility(View.GONE);
                }
            }
        }
    }

    // ---------------------------------运行在ui线程-----------------------------------------

    // 下载事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(BookEvent event) {
        if (httpPicBookInfo == null) {
            return;
        }

        if (TextUtils.equals(httpPicBookInfo.getBookCode(), event.bookCode)) {
            // ui 显示
            refreshDownloadUI(event);
        }
    }


    public void setOnPicBookItemHolderListener(PicBookBuyItemAdapter.PicBookItemHolderListener listener) {
        this.listener = listener;
    }




}
