/*
 * Keeps the AR gift sticker resources on disk in step with the gift config and feeds ready effects
 * to a playback queue. initData turns each complete config entry into items, checks their unzipped
 * folders against an MD5 stored in SharedPreferences, and downloads whatever fails.
 * openFaceStickerWithInfo either queues a ready item at once or parks it in a waiting list. It
 * stays there until its download is unzipped in decompressStickResourceAndExecuteQueue. Each
 * item's status moves from UNDOWNLOAD to DOWNLOADING, then DECOMPRESSING, then DECOMPRESSED, and
 * drops back to UNDOWNLOAD on any failure. ArQueueManager plays queued effects one at a time,
 * highest grade first, on its own thread.
 */
package com.teldafen.mobile.yyanchor.revenue.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.mediaframework.facedetection.IPreProcessListener;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.ProgressInfo;
import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.pluginstartlive.component.cover.preview.utils.VideoFilterManager;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.yylivekit.anchor.Publisher;
import com.yymobile.core.gift.GiftConfigParser;
import com.yymobile.core.gift.GiftStickerItem;
import com.yymobile.core.mobilelive.MobileLiveFileUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import static com.yymobile.core.gift.GiftStickerItem.GiftStickerStatus.DECOMPRESSED;
import static com.yymobile.core.gift.GiftStickerItem.GiftStickerStatus.DECOMPRESSING;
import static com.yymobile.core.gift.GiftStickerItem.GiftStickerStatus.DOWNLOADING;
import static com.yymobile.core.gift.GiftStickerItem.GiftStickerStatus.UNDOWNLOAD;

public class ARGiftManager {

    private static final String STICKER_DIR = "giftstickers";
    private static final String NOMEDIA = ".nomedia";
    /**
     * Ends with a separator so an item id or file name can be appended directly; it is built once,
     * when the class loads.
     */
    private static final String STICKER_PATH = BasicConfig.getInstance().getRootDir() + File.separator + STICKER_DIR + File.separator;
    private static final String TAG = "ARGiftManager";
    /**
     * A synchronized wrapper, because the list is appended on the caller's thread and read from
     * RxJava io threads and download callbacks.
     */
    private List<GiftStickerItem> mGiftStickeritems = Collections.synchronizedList(new ArrayList<>());
    /**
     * Config types already expanded into items, so a second initData call adds no duplicate items
     * for the same type.
     */
    private Set<Integer> mARGiftConfigItemMap = new HashSet<>();//已添加的AR礼物类型
    /**
     * Shared singleton; ondispose stops its thread, and the next add starts a fresh one.
     */
    private ArQueueManager mQueueManager = ArQueueManager.getInstance();
    /**
     * Items requested for display before they were ready; each remove in
     * decompressStickResourceAndExecuteQueue takes out one entry and plays it.
     */
    private List<GiftStickerItem> mArWhenDowning = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the MD5 of each item's unzipped files under "res_md5_" plus the item id. It is written
     * after unzip and compared on every validation.
     */
    private SharedPreferences mARGiftManagerPreferences;

    private static final String PREFERENCE_NAME = "ARGiftManagerPreferences";

    private static final String PREFERENCE_KEY_RES_MD5_PRE_FIX = "res_md5_";

    @SuppressLint("CheckResult")
    ARGiftManager() {
        // Opens the preference file through the application context, so the manager does not hold
        // on to any Activity.
        mARGiftManagerPreferences = SharedPreferencesUtils.getSharedPreferences(BasicConfig.getInstance().getAppContext(), PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 网络请求 开始下载与需要先下载的被请求的礼物相关的Item
     */
    private synchronized void downloadAllWhatNeed() {
        MLog.info(TAG, "downloadAllWhatNeed() mGiftStickeritems.size=" + mGiftStickeritems.size());

        // Each UNDOWNLOAD item is marked DOWNLOADING before its request is sent. Together with the
        // method lock, this keeps a second call from fetching it again. Success unzips the file,
        // and failure reverts the item so the next pass retries it.
        for (int i = 0; i < mGiftStickeritems.size(); i++) {
            GiftStickerItem mGiftStickerItem = mGiftStickeritems.get(i);
            if (mGiftStickerItem.getGiftStickerStatus() == UNDOWNLOAD) {
                mGiftStickerItem.setGiftStickerStatus(DOWNLOADING);
                downloadStickerFile(mGiftStickerItem.url, new ResponseListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onResponse(Object response) {
                        MLog.info(TAG, "downloadAllWhatNeed() download succeeded: " + mGiftStickerItem.url);
                        // subscribeOn(Schedulers.io()) moves the unzip and its file work off the
                        // thread that delivered the download response.
                        Observable.just(mGiftStickerItem).subscribeOn(Schedulers.io()).subscribe(new Consumer<GiftStickerItem>() {
                            @Override
                            public void accept(GiftStickerItem i) {
                                decompressStickResourceAndExecuteQueue(i);
                            }
                        });
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        MLog.info(TAG, "downloadAllWhatNeed() download failed: " + mGiftStickerItem.url);
                        // Reverting to UNDOWNLOAD makes the item eligible again for the next
                        // downloadAllWhatNeed or openFaceStickerWithInfo call.
                        mGiftStickerItem.setGiftStickerStatus(UNDOWNLOAD);
                    }
                }, new ProgressListener() {
                    // Progress is ignored; only completion and failure change the item status.
                    @Override
                    public void onProgress(ProgressInfo progressInfo) {
                    }
                });
            }
        }
    }

    /**
     * 启动app 首先应该去判断维护的队列的状态，然后去remove 失败的文件夹和file 然后开始队列
     */
    @SuppressLint({"CheckResult", "Rx#subscribe使用"})
    public void initData() {
        // Makes sure the sticker folder and its .nomedia marker exist before any item paths are
        // checked.
        List<GiftConfigParser.VRGiftConfigItem> aRGiftConfigItems = GiftConfigParser.getInstance().getVrPropsList();
        checkPathAndNoMedia(BasicConfig.getInstance().getRootDir() + File.separator + STICKER_DIR);
        if (aRGiftConfigItems.size() > 0) {
            for (GiftConfigParser.VRGiftConfigItem aritem : aRGiftConfigItems) {
                // A config entry is used only if all three level sources are non-empty and its
                // type was not added earlier; otherwise it is skipped without an item.
                if (!StringUtils.isEmpty(aritem.lv1Src) && !StringUtils.isEmpty(aritem.lv2Src)
                        && !StringUtils.isEmpty(aritem.lv3Src) && !mARGiftConfigItemMap.contains(aritem.type)) {
                    mARGiftConfigItemMap.add(aritem.type);
                    List<GiftStickerItem> items = GiftStickerItem.fromArGiftConfigItem(aritem);
                    mGiftStickeritems.addAll(items);
                }
            }
            // The io thread receives the live list, so each pass below copies it with toArray to
            // loop over a snapshot while other threads may still append.
            Observable.just(mGiftStickeritems).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<GiftStickerItem>>() {
                @Override
                public void accept(List<GiftStickerItem> items) {
                    // After the cleanup, every item not in flight has its status set again from
                    // the MD5 check. A missing preference reads as empty and counts as a failure,
                    // so for example an item whose files exist but whose MD5 was never stored
                    // becomes UNDOWNLOAD and is fetched again.
                    removeInaccuracyStickerFileCache(items.toArray(new GiftStickerItem[0]));
                    for (GiftStickerItem item : items.toArray(new GiftStickerItem[0])) {
                        GiftStickerItem.GiftStickerStatus current = item.getGiftStickerStatus();
                        if (current == DOWNLOADING || current == DECOMPRESSING) {
                            continue;
                        }
                        String verifyMd5 = getPreferenceResourceMd5(item);
                        if (!TextUtils.isEmpty(verifyMd5) && verifyMd5.equals(cacheMd5(item))) {
                            //md5校验成功
                            item.setGiftStickerStatus(DECOMPRESSED);
                        } else {
                            //校验失败
                            item.setGiftStickerStatus(UNDOWNLOAD);
                        }
                    }
                    // Fetches every item the checks above left as UNDOWNLOAD.
                    downloadAllWhatNeed();
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    void openFaceStickerWithInfo(int type, int grade) {
        // An unknown type and grade pair is dropped silently.
        GiftStickerItem item = getGiftStickerItemByid(type, grade);
        if (item == null) {
            return;
        }
        Observable.just(item).subscribeOn(Schedulers.io()).subscribe(new Consumer<GiftStickerItem>() {
            @Override
            public void accept(GiftStickerItem item) {
                // Revalidates this item and then starts all pending downloads. If this item was
                // UNDOWNLOAD, that pass marks it DOWNLOADING, so the switch normally takes the
                // waiting-list branch. The UNDOWNLOAD branch covers the item reverting in between,
                // such as after a fast download failure.
                removeInaccuracyStickerFileCache(item);
                downloadAllWhatNeed();
                GiftStickerItem.GiftStickerStatus status = item.getGiftStickerStatus();
                MLog.info(TAG, "openFaceStickerWithInfo status: " + status + ", item: " + item);
                switch (item.getGiftStickerStatus()) {
                    case UNDOWNLOAD:
                        // The item is added to the waiting list before the download starts, so the
                        // success path finds it there and plays it.
                        mArWhenDowning.add(item);
                        item.setGiftStickerStatus(DOWNLOADING);
                        downloadStickerFile(item.url, new ResponseListener() {
                            @Override
                            public void onResponse(Object response) {
                                MLog.info(TAG, "openFaceStickerWithInfo() download succeeded: " + item.url);
                                Observable.just(item).subscribeOn(Schedulers.io()).subscribe(new Consumer<GiftStickerItem>() {
                                    @Override
                                    public void accept(GiftStickerItem i) {
                                        decompressStickResourceAndExecuteQueue(i);
                                    }
                                });
                            }
                        }, new ResponseErrorListener() {
                            @Override
                            public void onErrorResponse(RequestError error) {
                                MLog.error(TAG, "openFaceStickerWithInfo() download fail: " + item.url);
                                item.setGiftStickerStatus(UNDOWNLOAD);
                            }
                        }, new ProgressListener() {
                            @Override
                            public void onProgress(ProgressInfo progressInfo) {
                            }
                        });
                        break;
                    case DECOMPRESSING: // 下载成功，正在解压使用
                    case DOWNLOADING: //下载中，加入等待列表， 等下载好展示
                        mArWhenDowning.add(item);
                        break;
                    // A ready item skips the waiting list and goes straight to the playback queue.
                    case DECOMPRESSED://已经准备ok，直接使用
                        showArGift(item);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Clearing the type set lets a later initData rebuild every item. Destroying the queue also
     * throws away any effects not yet played.
     */
    public void ondispose() {
        mGiftStickeritems.clear();
        mARGiftConfigItemMap.clear();
        mQueueManager.destroy();
        mArWhenDowning.clear();
    }


    /**
     * Resets to UNDOWNLOAD, and deletes the folder of, any item whose folder, effect file or MD5
     * does not check out. Items still DOWNLOADING or DECOMPRESSING are skipped so they are not
     * fetched again or deleted mid-unzip.
     */
    private synchronized void removeInaccuracyStickerFileCache(GiftStickerItem... giftStickerItems) {
        // The checks run in order and the first failure decides. A missing folder only resets the
        // status, while the other failures also delete the folder. For example, an effect file
        // that is present with stored MD5 "abc" and computed MD5 "abd" resets the item and deletes
        // its folder. One try wraps the whole loop, so an exception stops the remaining items in
        // that batch.
        MLog.info(TAG, "removeInaccuracyStickerFileCache() giftStickerItems.length=" + giftStickerItems.length);
        try {
            for (GiftStickerItem item : giftStickerItems) {
                if (item.getGiftStickerStatus() == DECOMPRESSING || item.getGiftStickerStatus() == DOWNLOADING) {
                    continue;
                }
                File stickerFileDir = new File(STICKER_PATH + item.id);
                File[] resourceFiles = stickerFileDir.listFiles();
                if (!stickerFileDir.exists()) { //1. 文件夹不存在，没有任何资源，状态置UNDOWNLOAD，不做清理
                    item.setGiftStickerStatus(UNDOWNLOAD);
                    MLog.info(TAG, "stickerFileDir is not exists. " + item);
                } else if (resourceFiles == null) {//2. 文件夹存在，解压之后的资源文件不存在, 清理item的所有资源。 item的状态设置为UNDOWNLOAD
                    item.setGiftStickerStatus(UNDOWNLOAD);
                    MLog.info(TAG, "resourceFiles is not exists. " + item);
                    FileUtil.delete(stickerFileDir);
                } else {
                    // AREffectFilter also accepts subdirectories, so the name returned here can be
                    // a folder rather than a ".ofeffect" file.
                    String fileEffect = getAREffectName(item); //3. ".ofeffect" 是播放AR魔法所必要的资源文件
                    if (TextUtils.isEmpty(fileEffect)) {
                        item.setGiftStickerStatus(UNDOWNLOAD);
                        MLog.info(TAG, "can not get file \".oeffect\" path. " + item);
                        FileUtil.delete(stickerFileDir);
                    } else {
                        String effectFilePath = STICKER_PATH + item.id + File.separator + fileEffect;
                        File effectFile = new File(effectFilePath);
                        if (!effectFile.exists()) {
                            item.setGiftStickerStatus(UNDOWNLOAD);
                            MLog.info(TAG, "file \".oeffect\" not found. " + item);
                            FileUtil.delete(stickerFileDir);
                        } else { //4. 进行MD5校验，如果MD5校验不一致，清理掉本地资源，状态置UNDOWNLOAD
                            String verifyMd5 = getPreferenceResourceMd5(item);
                            String cacheMd5 = cacheMd5(item);
                            // An empty stored MD5 is treated as a mismatch, even if the computed
                            // value is also empty.
                            if (TextUtils.isEmpty(verifyMd5) || !verifyMd5.equals(cacheMd5)) {
                                item.setGiftStickerStatus(UNDOWNLOAD);
                                MLog.info(TAG, "Md5 verify failed. " + item);
                                FileUtil.delete(stickerFileDir);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * mkdir creates one level only, so this needs the root directory to exist. A plain file at the
     * path is deleted and replaced by a directory. The .nomedia file keeps Android's media scanner
     * out of the folder, and failing to create it is only logged.
     */
    private void checkPathAndNoMedia(String path) {
        File stickerDir = new File(path);
        if (!stickerDir.exists()) {
            stickerDir.mkdir();
        }
        if (!stickerDir.isDirectory()) {
            stickerDir.delete();
            stickerDir.mkdir();
        }
        // add .nomedia file
        File file = new File(path + File.separator + NOMEDIA);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                MLog.info(TAG, "Face checkPathAndNoMedia error  " + e.toString());
            }
        }
    }

    /**
     * 异步，下载礼物贴纸文件
     *
     * @param url              下载礼物贴纸文件地址
     */
    public void downloadStickerFile(String url, ResponseListener responseListener, ResponseErrorListener errorListener, ProgressListener progressListener) {
        // Any earlier file at the target is deleted so the request writes a fresh copy.
        // decompressStickResource looks for the archive at item.filePath, so it only finds this
        // download when that name matches the one built from the url here.
        MLog.info(TAG, "downloadStickerFile " + url);
        //下载资源
        File rootFile = BasicConfig.getInstance().getRootDir();
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        File stickerPath = new File(rootFile.getAbsolutePath() + File.separator + STICKER_DIR);
        if (!stickerPath.exists()) {
            stickerPath.mkdir();
        }
        String filePath = stickerPath.getAbsolutePath() + File.separator + GiftStickerItem.getFileNameByUrl(url);
        File file = new File(filePath);
        if (file.exists()) {
            FileUtil.delete(file);
        }
        RequestManager.instance().submitDownloadRequest(url, filePath, responseListener, errorListener, progressListener, false);
    }


    /**
     * Synchronized, so the unzip and the waiting-list check are not interleaved with another
     * item's validation. remove returns true only if the item was requested while pending, so
     * items fetched ahead of time are unzipped but not played. If the unzip failed, showArGift
     * finds no effect and returns.
     */
    private synchronized void decompressStickResourceAndExecuteQueue(GiftStickerItem info) {
        decompressStickResource(info);
        if (mArWhenDowning.remove(info)) {
            showArGift(info);
        }
    }

    /**
     * Linear search that returns the first item matching both type and grade.
     */
    private GiftStickerItem getGiftStickerItemByid(int type, int grade) {
        if (FP.size(mGiftStickeritems) > 0) {
            for (GiftStickerItem info : mGiftStickeritems) {
                if (info.type == type && grade == info.grade) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * An item is queued only when its folder holds at least one entry the filter accepts. A
     * missing folder also makes listFiles return null and ends the call here.
     */
    private void showArGift(GiftStickerItem info) {
        String rootPath = STICKER_PATH + info.id + File.separator;
        File file = new File(rootPath);
        File[] files = file.listFiles(new AREffectFilter());
        if (FP.empty(files)) {
            return;
        }
        String effectName = getAREffectName(info);
        // A null path makes the playback thread call setGiftEffect(null) instead of waiting for an
        // effect to finish.
        String path = (effectName == null) ? null : STICKER_PATH + info.id + File.separator + effectName;
        ArEntity entity = new ArEntity(path, info.grade);
        MLog.info(TAG, "showArGift() will done! show ar now: " + info);
        mQueueManager.add(entity);
    }


    /**
     * Returns the first accepted entry in listFiles order, which the File API leaves unspecified,
     * or null when there is none.
     */
    private String getAREffectName(GiftStickerItem info) {
        String rootPath = STICKER_PATH + info.id + File.separator;
        File file = new File(rootPath);

        File[] files = file.listFiles(new AREffectFilter());
        if (FP.empty(files)) {
            return null;
        }
        return files[0].getName();
    }


    /**
     * 同步，解压礼物贴纸文件
     */
    private synchronized void decompressStickResource(GiftStickerItem info) {

        MLog.info(TAG, "method decompressStickResource ready. " + info);

        String zipPath = STICKER_PATH + info.id;
        //解压操作
        File zipFile = new File(STICKER_PATH + info.filePath);

        // A second call for an item already unzipping or unzipped does nothing, which avoids
        // extracting over files already in use.
        GiftStickerItem.GiftStickerStatus state = info.getGiftStickerStatus();
        if (state != DECOMPRESSING && state != DECOMPRESSED) {
            // A missing archive, for example after an interrupted download, sends the item back to
            // be fetched again.
            if (!zipFile.exists()) {
                MLog.info(TAG, "method decompressStickResource ops. zip file not exists. " + info);
                info.setGiftStickerStatus(UNDOWNLOAD);
                return;
            }
            try {
                info.setGiftStickerStatus(DECOMPRESSING);
                FileUtil.unzip(zipFile, zipPath, "");
                // The archive is removed once its contents are unpacked into the folder named by
                // the item id.
                zipFile.delete();
                // The MD5 is stored before the status becomes DECOMPRESSED, so later validations
                // compare the folder against the state it had right after extraction.
                String md5 = cacheMd5(info);
                setPreferenceResourceMd5(info, md5);
                info.setGiftStickerStatus(DECOMPRESSED);
                MLog.info(TAG, "method decompressStickResource decompressed. " + info + " md5=" + md5);
            } catch (Exception e) {
                // Any failure during unzip or hashing sends the item back to UNDOWNLOAD so it is
                // downloaded again.
                info.setGiftStickerStatus(UNDOWNLOAD);
                MLog.error(TAG, e.toString());
            }
            MLog.info(TAG, "method decompressStickResource done. " + info);
        } else {
            MLog.info(TAG, "No need to decompress again: " + info);
        }

    }

    /**
     * 计算本地文件夹下资源文件的MD5
     */
    private String cacheMd5(GiftStickerItem item) {
        try {
            String result;
            // The hash covers the folder's top-level entries, handed to
            // MobileLiveFileUtil.filesMd5. An empty or missing folder, or an error, yields an
            // empty string, which never passes validation.
            File[] resourceFiles = new File(STICKER_PATH + item.id).listFiles();
            if (FP.empty(resourceFiles)) {
                return "";
            }
            result = MobileLiveFileUtil.filesMd5(resourceFiles);
            return result;
        } catch (Exception e) {
            MLog.error(TAG, e.getMessage());
            return "";
        }
    }

    private String getPreferenceResourceMd5(GiftStickerItem item) {
        return mARGiftManagerPreferences.getString(getPreferenceResourceMd5Key(item), "");
    }

    private void setPreferenceResourceMd5(GiftStickerItem item, String md5) {
        mARGiftManagerPreferences.edit().putString(getPreferenceResourceMd5Key(item), md5).apply();
    }

    private String getPreferenceResourceMd5Key(GiftStickerItem item) {
        // The key depends only on the item id, so items that share an id share one stored MD5.
        return PREFERENCE_KEY_RES_MD5_PRE_FIX + item.id;
    }

    class AREffectFilter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            // Directories are accepted along with ".ofeffect" files, so a folder counts as an
            // effect for the emptiness checks.
            if (pathname.isDirectory()) {
                return true;
            } else {
                String name = pathname.getName();
                return name.endsWith(".ofeffect");
            }
        }
    }

    /**
     * One consumer thread takes entities from a priority queue and plays one at a time. After
     * starting an effect, it blocks on a condition until the video filter reports status 5.
     */
    private static class ArQueueManager {

        /**
         * Created eagerly, so the filter listener is registered once per process and stays
         * registered after destroy.
         */
        private static final ArQueueManager instance = new ArQueueManager();
        private final BlockingQueue<ArEntity> messages;
        private volatile boolean runFlag = false;
        private Thread arThread;
        private final Lock playEffectLock = new ReentrantLock();
        private final Condition stopEffect = playEffectLock.newCondition();
        /**
         * Set by the worker thread and cleared by the filter listener; it is read under
         * playEffectLock so the end signal is not lost between the check and await.
         */
        private volatile boolean playingEffect = false;


        private ArQueueManager() {
            messages = new PriorityBlockingQueue<ArEntity>();

            VideoFilterManager.getInstance().addListener(new IPreProcessListener() {
                @Override
                public void onPreProcessStatus(int status) {
                    // Any other status is ignored; only status 5 releases the worker.
                    if (status == 5) {//效果播放结束
                        MLog.info(TAG, "onPreProcessStatus stop  = " + status);
                        playEffectLock.lock();

                        try {
                            playingEffect = false;
                            stopEffect.signal();
                        } finally {
                            playEffectLock.unlock();
                        }
                    }
                }
                @Override
                public void animationCallbackBlock(String textImage, int f_left, int f_top) {
                }
            });
        }

        private static ArQueueManager getInstance() {
            return instance;
        }

        public void add(ArEntity entity) {
            messages.add(entity);
            // The add comes first so a newly started thread finds the entity right away.
            start();
        }

        /**
         * Synchronized, so concurrent adds start at most one thread while runFlag is set.
         */
        private synchronized void start() {
            if (!runFlag) {
                this.runFlag = true;
                arThread = new Thread(showArRunnable);
                arThread.start();
            }
        }

        /**
         * Interrupting the thread breaks take or await with InterruptedException. Resetting
         * runFlag lets the next add start a new thread.
         */
        private synchronized void destroy() {
            if (this.runFlag) {
                if (arThread != null) {
                    arThread.interrupt();
                    arThread = null;
                }
                messages.clear();
                runFlag = false;
            }
        }

        private Runnable showArRunnable = new Runnable() {
            @Override
            public void run() {
                while (runFlag && !Thread.interrupted()) {
                    try {
                        // Blocks until an entity arrives; the priority queue hands out the highest
                        // grade first.
                        ArEntity entity = messages.take();
                        MLog.debug(TAG, "showArRunnable loop entity = " + entity.path);
                        if (entity.path != null) {
                            // The flag is set before the effect starts. If status 5 arrives before
                            // the lock is taken, the while check sees false and does not wait. A
                            // null path leaves the flag false, so the loop moves straight to the
                            // next entity.
                            playingEffect = true;
                            Publisher.getInstance().getVideoFilter().setGiftEffect(entity.path);
                        } else {
                            Publisher.getInstance().getVideoFilter().setGiftEffect(null);
                        }
                        // lockInterruptibly and await both respond to interrupt, so destroy can
                        // stop the thread while it waits here.
                        playEffectLock.lockInterruptibly();
                        try {
                            while (playingEffect) {
                                stopEffect.await();
                            }
                        } finally {
                            playEffectLock.unlock();
                        }
                    } catch (InterruptedException e) {
                        // Clearing runFlag ends the loop after an interrupt, even though the
                        // interrupt status was already consumed by the exception.
                        runFlag = false;
                    }
                }
            }
        };
    }
}
