/*
 * Shows PK AR gift effects on the publisher's video filter, fetching each effect pack as a zip the
 * first time a type is needed. Every public show call first looks up an unzipped directory for the
 * type in mUnZipFileNames. If one is found, showPkArGiftOrSticker picks an .ofeffect file and sets
 * it on the filter, tagged with the type's name. If not, the type is mapped to a configured URL,
 * the zip is downloaded into the sticker directory and unzipped on an RxJava io thread, its MD5 is
 * stored in preferences, and the same public method is called again so the now-known path is
 * shown. The added tags, the type-to-directory map and lastPkArType are shared across all these
 * calls.
 */
package com.teldafen.mobile.yyanchor.revenue.gift;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.ProgressInfo;
import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.liveapi.pk.PkScenenConfig;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.yylivekit.anchor.Publisher;
import com.yy.yylivekit.anchor.VideoFilter;
import com.yymobile.core.gift.PkArGiftManager;
import com.yymobile.core.mobilelive.MobileLiveFileUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class VideoFilterPkArGiftManager implements PkArGiftManager {

    private static final String TAG = "PkArGiftManager";
    private static final String PK_AR_STICKER_DIR = "pkargiftstickers";
    private static final String NOMEDIA = ".nomedia";


    /**
     * Tags currently set on the video filter, each the toString of a PkArType, so clearAllArGift
     * can remove every effect that was added.
     */
    private Set<String> mJoyPkEffectTagSet;

    private static final String PREFERENCE_NAME = "PKARGiftManagerPreferences";

    private String mBandaidShowUrl1 = "";
    private String mBandaidShowUrl2 = "";
    private String mBandaidShowUrl3 = "";
    private String mMvpUrl100 = "";
    private String mMvpUrl101 = "";
    private String mMvpUrl102 = "";
    private String mMvpUrl103 = "";
    private String crownUrl = "";
    private String chijiUrl = "";
    private String cryUrl = "";
    private String shenyouUrl = "";



    /**
     * Type to unzipped directory path. It is filled only after a successful unzip and lives only
     * in memory, so each new instance downloads every pack again.
     */
    private Map<PkArType, String> mUnZipFileNames = new HashMap<>();
    /**
     * Key prefix for resource preferences. A resource preference is a pair of
     * <unzip resource path, md5 string> which is for cache checking.
     */
    private static final String PREFERENCE_KEY_RES_MD5_PRE_FIX = "res_md5_";
    /**
     * Stores one MD5 per unzip path, used to detect unzipped files that changed or went missing.
     */
    private SharedPreferences mARGiftManagerPreferences = SharedPreferencesUtils.getSharedPreferences(BasicConfig.getInstance().getAppContext(), PREFERENCE_NAME, 0);


    /**
     * 每次只播放一个 所以记录成员变量即可
     */
    private PkArType lastPkArType = PkArType.NONE;

    /**
     * Creates the sticker directory with a .nomedia file, copies the pack URLs from the config,
     * then deletes that whole directory. Later downloads recreate it with mkdir before writing.
     */
    public VideoFilterPkArGiftManager(@NotNull PkScenenConfig config) {
        super();
        /**
         * 创建AR资源文件夹
        */
        createArGiftDirFileIfNeed(BasicConfig.getInstance().getRootDir() + File.separator + PK_AR_STICKER_DIR);

        //拿到资源链接

        mBandaidShowUrl1 = config.getUrlBandaid1();

        mBandaidShowUrl2 = config.getUrlBandaid2();

        mBandaidShowUrl3 = config.getUrlBandaid3();

        cryUrl = config.getUrlCry();

        crownUrl = config.getUrlCrown();

        chijiUrl = config.getUrlChiji();

        shenyouUrl = config.getUrlShenyou();

        mMvpUrl100 = config.getMVPurl_100();

        mMvpUrl101 = config.getMVPurl_101();

        mMvpUrl102 = config.getMVPurl_102();

        mMvpUrl103 = config.getMVPurl_103();


        File stickerPath = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + File.separator + PK_AR_STICKER_DIR);
        if (stickerPath.exists()) {
            //remove cache
            FileUtil.delete(stickerPath);
        }
        // Created last; clearArEffect checks it for null because it is not set at field
        // declaration.
        mJoyPkEffectTagSet = new HashSet<>();
    }
    @Override
    public void showARGiftOnce(PkArType type, int grade) {
        // Does not clear the previous effect or touch lastPkArType, so a one-off effect is layered
        // over whatever long-time effect is showing.
        MLog.info(TAG, "showARGiftOnce");

        //如果文件存在直接设置效果
        String arFilePath = mUnZipFileNames.get(type);
        if (!TextUtils.isEmpty(arFilePath)) {
            showPkArGiftOrSticker(arFilePath, grade, type);
        } else {
            downloadARFileAndDCompressIfNeed(type, grade, ShowMode.ONCE);
        }
    }
    @Override
    public void hideARGiftFade(PkArType type, int grade) {
        MLog.info(TAG, "hideARGiftFade, type:" + type);
        //淡隐 需要移除之前的
        clearArEffect(lastPkArType);
        //如果文件存在直接设置效果
        String arFilePath = mUnZipFileNames.get(type);
        if (!TextUtils.isEmpty(arFilePath)) {
            // Set only on the immediate path. After a download, decompressStickInfo calls this
            // method again, which clears and sets it then.
            lastPkArType = type;
            showPkArGiftOrSticker(arFilePath, grade, type);
        } else {
            downloadARFileAndDCompressIfNeed(type, grade, ShowMode.FADE);
        }
    }
    @Override
    public void showARGiftLongTime(PkArType type, int grade) {
        MLog.info(TAG, "showARGiftLongTime, type:" + type);
        //如果此次参数和上次一样 忽略
        if (lastPkArType.equals(type)) {
            // lastPkArType changes only once an effect is actually shown, so a second call for the
            // same type while its download is still running is not skipped here.
            return;
        }
        // 需要删除之前的AR特效s
        clearArEffect(lastPkArType);
        // Drops the cached directory if its files no longer match the stored MD5, so the lookup
        // below finds nothing and the pack is downloaded again.
        removeInaccuracyStickerFileCache(type, mUnZipFileNames.get(type));
        //如果文件存在直接设置效果
        String arFilePath = mUnZipFileNames.get(type);
        if (!TextUtils.isEmpty(arFilePath)) {
            showPkArGiftOrSticker(arFilePath, grade, type);
            lastPkArType = type;
        } else {
            downloadARFileAndDCompressIfNeed(type, grade, ShowMode.LONG);
        }
    }

    /**
     * 删除不准确的缓存 Md5不等就 删除
     */

    private void removeInaccuracyStickerFileCache(PkArType type, String unzipResourcePath) {
        if (type == null || TextUtils.isEmpty(unzipResourcePath)) {
            return;
        }
        // An empty stored MD5 counts as a mismatch. An emptied directory makes cacheMd5 return "",
        // which also deletes the entry unless the stored value is "" too, and that case is already
        // caught by the emptiness check.
        String verifyMd5 = getPreferenceResourceMd5(unzipResourcePath);
        String cacheMd5 = cacheMd5(unzipResourcePath);
        if (TextUtils.isEmpty(verifyMd5) || !verifyMd5.equals(cacheMd5)) {
            FileUtil.delete(unzipResourcePath);
            mUnZipFileNames.remove(type);
        }
    }
    @Override
    public void clearAllArGift() {
        MLog.info(TAG, "clearAllArGift");


        //移除所有已添加的特效
        Iterator<String> iter = mJoyPkEffectTagSet.iterator();
        // Removes each recorded tag from the filter. Resetting lastPkArType to NONE afterwards
        // means the next showARGiftLongTime call for any type is not ignored.
        while (iter.hasNext()) {
            String tag = iter.next();
            getVideoFilter().removeJoyPkEffectWithTag(tag);
        }
        mJoyPkEffectTagSet.clear();
        lastPkArType=PkArType.NONE;

    }

    @Override
    public void clearArEffect(PkArType type) {
        if (mJoyPkEffectTagSet == null) {
            return;
        }
        MLog.info(TAG, "clearArEffect");

        // Called with lastPkArType, which may be NONE. No show path adds a NONE tag, because NONE
        // falls to the default branch of the download switch and so never gets a directory.
        getVideoFilter().removeJoyPkEffectWithTag(type.toString());
        mJoyPkEffectTagSet.remove(type.toString());

    }

    /**
     * Accepts subdirectories as well as .ofeffect files, so a pack holding one effect and one
     * folder counts as two entries in showPkArGiftOrSticker.
     */
    class AREffectFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) {
                return true;
            }
            String name = file.getName();
            return name.endsWith(".ofeffect");
        }
    }

    /**
     * The number of accepted entries in the directory picks the mode. One entry is played
     * directly. Two mean a sticker pack whose files are assumed to be effect1.ofeffect and
     * effect2.ofeffect. Zero, or three and more, set nothing.
     */
    private void showPkArGiftOrSticker(String unzipedFileDirName, int grade, PkArType type) {
        MLog.info(TAG, "showPkArGiftOrSticker, type:" + type);


        // The tag is recorded before the directory is inspected, so clearing works even when
        // nothing was actually set.
        mJoyPkEffectTagSet.add(type.toString());
        ArrayList<String> effectNames = getAREffectName(unzipedFileDirName);
        if (effectNames.size() == 0) {
            MLog.info(TAG, unzipedFileDirName + " ,there is no .ofeffect exist!");
        } else if (effectNames.size() == 1) {
            //VR_GIFT 动效
            MLog.info(TAG, unzipedFileDirName + " ,this is VR_GIFT dir");
            // Names come from File.getName, so the null branch is not taken and the first listed
            // name is always joined to the directory.
            String path = effectNames.get(0) == null ? null : unzipedFileDirName + File.separator + effectNames.get(0);
            getVideoFilter().setJoyPkEffect(path, grade,type.toString());
        } else if (effectNames.size() == 2) {
            //VR 贴纸 动效
            MLog.info(TAG, unzipedFileDirName + " ,this is vr STICKER dir");
            // Fade variants use effect2. Two-entry packs for types in neither list, such as CROWN,
            // set no effect, although their tag was added above.
            if (type.equals(PkArType.BANDAID_FADE_1)
                    || type.equals(PkArType.BANDAID_FADE_2)
                    || type.equals(PkArType.BANDAID_FADE_3)
                    || type.equals(PkArType.MVP_FADE_0)
                    || type.equals(PkArType.MVP_FADE_1)
                    || type.equals(PkArType.MVP_FADE_2)
                    || type.equals(PkArType.MVP_FADE_3)
                    || type.equals(PkArType.CHIJI_FADE)) {
                //淡隐使用 effect2
                String path = effectNames.get(0) == null ? null : unzipedFileDirName + File.separator + "effect2.ofeffect";
                getVideoFilter().setJoyPkEffect(path, grade, type.toString());
            } else if (type.equals(PkArType.BANDAID_SHOW_1)
                    || type.equals(PkArType.BANDAID_SHOW_2)
                    || type.equals(PkArType.BANDAID_SHOW_3)
                    || type.equals(PkArType.MVP_SHOW_0)
                    || type.equals(PkArType.MVP_SHOW_1)
                    || type.equals(PkArType.MVP_SHOW_2)
                    || type.equals(PkArType.MVP_SHOW_3)
                    || type.equals(PkArType.CHIJI_SHOW)) {
                //显示使用 effect1
                String path = effectNames.get(0) == null ? null : unzipedFileDirName + File.separator + "effect1.ofeffect";
                // Show variants use effect1 from the same zip, which is why each show and fade
                // pair shares a URL in the download switch.
                getVideoFilter().setJoyPkEffect(path, grade, type.toString());
            }
        }

    }


    /**
     * Uses mkdir, not mkdirs, so the parent must already exist. A plain file at the path is
     * deleted and replaced by a directory. The .nomedia file is the Android marker that keeps
     * media scanners out. A failure to create it is only logged.
     */
    private void createArGiftDirFileIfNeed(String path) {
        MLog.info(TAG, "Face checkPathAndNoMedia path " + path);
        File stickerDir = new File(path);
        if (!stickerDir.exists()) {
            stickerDir.mkdir();
        }

        if (!stickerDir.isDirectory()) {
            stickerDir.delete();
            stickerDir.mkdir();
        }


        File file = new File(path + File.separator + NOMEDIA);
        MLog.info(TAG, "Face checkPathAndNoMedia path " + file.getAbsolutePath() + " exsit =" + file.exists());
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                MLog.info(TAG, "Face checkPathAndNoMedia error  " + e.toString());
            }
        }
    }

    private void downloadARFileAndDCompressIfNeed(PkArType type, int grade, ShowMode showMode) {
        MLog.info(TAG, "downloadARFileAndDCompressIfNeed, type:" + type);
        String url = "";
        // Show and fade variants with the same number share one URL because one zip holds both
        // effect files. Types without a case, NONE among them, return without downloading.
        switch (type) {
            case BANDAID_SHOW_1:
                url = mBandaidShowUrl1;
                break;
            case BANDAID_FADE_1:
                url = mBandaidShowUrl1;
                break;
            case BANDAID_SHOW_2:
                url = mBandaidShowUrl2;
                break;
            case BANDAID_FADE_2:
                url = mBandaidShowUrl2;
                break;
            case BANDAID_SHOW_3:
                url = mBandaidShowUrl3;
                break;
            case BANDAID_FADE_3:
                url = mBandaidShowUrl3;
                break;
            case MVP_SHOW_0:
            case MVP_FADE_0:
                url = mMvpUrl100;
                break;
            case MVP_SHOW_1:
            case MVP_FADE_1:
                url = mMvpUrl101;
                break;
            case MVP_SHOW_2:
            case MVP_FADE_2:
                url = mMvpUrl102;
                break;
            case MVP_SHOW_3:
            case MVP_FADE_3:
                url = mMvpUrl103;
                break;
            case CROWN:
                url = crownUrl;
                break;
            case CHIJI_SHOW:
            case CHIJI_FADE:
                url = chijiUrl;
                break;
            case CRY:
                url = cryUrl;
                break;
            case SHENYOU:
                url = shenyouUrl;
                break;
            default:
                return;
        }

        MLog.info(TAG, "downloadpkarFile " + url + " type " + type);

        File rootFile = BasicConfig.getInstance().getRootDir();

        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        File stickerPath = new File(rootFile.getAbsolutePath() + File.separator + PK_AR_STICKER_DIR);
        if (!stickerPath.exists()) {
            stickerPath.mkdir();
        }

        // Takes the text after the last '/', so "a/b/pack.zip" gives "pack.zip". An empty URL, or
        // one ending in '/', gives "" and stops here.
        String filePathFromUrl = getZipFileNameByUrl(url);

        if (filePathFromUrl == null || filePathFromUrl.equals("")) {
            MLog.info(TAG, "get filepath from url failed, stop download!!!");
            return;
        }
        String filePath = stickerPath.getAbsolutePath() + File.separator + filePathFromUrl;

        File file = new File(filePath);
        // A zip already on disk is unzipped without downloading again. A zip normally exists only
        // between a finished download and its unzip, because decompressStickInfo deletes it.
        if (!file.exists()) {
            MLog.info(TAG, "download zip file path:" + filePath);
            RequestManager.instance().submitDownloadRequest(url, filePath, new ResponseListener<String>() {
                @Override
                public void onResponse(String response) {
                    MLog.info(TAG, response.toString());
                    // Errors and progress are ignored, so a failed download shows nothing and
                    // caches nothing. The next request for that type tries again.
                    decompressStickInfo(filePath, type, grade, showMode);
                }
            }, new ResponseErrorListener() {
                @Override
                public void onErrorResponse(RequestError error) {
                }
            }, new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {

                }
            }, false, false);

        } else {
            MLog.info(TAG, "file excist ,unzip file path:" + filePath);
            decompressStickInfo(filePath, type, grade, showMode);
        }

    }


    @SuppressLint("CheckResult")
    private void decompressStickInfo(final String zipFilePath, final PkArType type, final int grade, final ShowMode showMode) {
        // The unzip runs on the io scheduler. The nested call back into the show methods therefore
        // reads and writes mUnZipFileNames, lastPkArType and the tag set on that thread.
        Observable.just(0).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The same last-slash split applied to the local zip path gives the zip's name,
                // and the directory gets a "_res" suffix. For example,
                // .../pkargiftstickers/pack.zip unzips into .../pkargiftstickers/pack.zip_res.
                String unzipPath = getUnzipResourceDirPath(getZipFileNameByUrl(zipFilePath));
                File zipFile = new File(zipFilePath);
                try {
                    if (zipFile.exists()) {
                        FileUtil.unzip(zipFile, unzipPath, "");
                        // The zip is deleted after unzipping, so later requests depend on the map
                        // entry. The MD5 is stored before the show call, so
                        // removeInaccuracyStickerFileCache in showARGiftLongTime sees a match.
                        zipFile.delete();
                        mUnZipFileNames.put(type, unzipPath);
                        //缓存资源包Md5
                        final String resourceMd5 = cacheMd5(unzipPath);
                        setPreferenceResourceMd5(unzipPath, resourceMd5);
                        MLog.info(TAG, "decompress done. md5=" + resourceMd5);
                        // Calling the public method again now finds the path in the map and shows
                        // it instead of downloading. For LONG, lastPkArType is not yet this type,
                        // so the early return does not fire.
                        if (showMode.equals(ShowMode.ONCE)) {
                            showARGiftOnce(type, grade);
                        } else if (showMode.equals(ShowMode.LONG)) {
                            showARGiftLongTime(type, grade);
                        } else if (showMode.equals(ShowMode.FADE)) {
                            hideARGiftFade(type, grade);
                        }
                        MLog.info(TAG, "ar pk gift decompress success");
                    }
                } catch (Exception e) {
                    // An exception from unzip leaves the zip on disk and no map entry, so the next
                    // request unzips the existing file again.
                    MLog.error(TAG, "ar pk gift decompress failed" + e);
                }
            }
        });
    }

    private String getUnzipResourceDirPath(String zipFileName) {
        // Only builds the path; nothing here checks that it exists.
        File f = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + File.separator + PK_AR_STICKER_DIR + File.separator + zipFileName + "_res");
        return f.getAbsolutePath();
    }

    private ArrayList<String> getAREffectName(String unzipFileDirName) {
        //列出解压目录下的特效文件
        ArrayList<String> effectFiles = new ArrayList<>();
        File file = new File(unzipFileDirName);
        // listFiles returns null for a missing directory, so the result is then an empty list.
        File[] files = file.listFiles(new AREffectFilter());
        if (files != null) {
            for (File effectFile : files) {
                effectFiles.add(effectFile.getName());
            }
        }
        return effectFiles;
    }


    private String getZipFileNameByUrl(String url) {

        // With no '/' the index is -1 and the whole string is returned.
        int index = url.lastIndexOf("/");
        String filePath = url.substring(index + 1, url.length());
        return filePath;
    }


    private String cacheMd5(String upzipResourcePath) {
        File[] resourceFiles = new File(upzipResourcePath).listFiles();
        // A missing or empty directory gives "". Otherwise the MD5 comes from MobileLiveFileUtil
        // over the top-level entries listed here.
        if (FP.empty(resourceFiles)) {
            return "";
        }
        return MobileLiveFileUtil.filesMd5(resourceFiles);
    }

    /**
     * @param unzipResourcePath The unzip file path of the sticker.
     * @return the preference key
     */
    private String getPreferenceResourceMd5Key(String unzipResourcePath) {
        if (TextUtils.isEmpty(unzipResourcePath)) {
            return "";
        }
        // The key is the prefix plus the absolute unzip path, so each pack directory has its own
        // entry.
        return PREFERENCE_KEY_RES_MD5_PRE_FIX + unzipResourcePath;
    }

    /**
     * Gets a cached resource's md5value.
     *
     * @param unzipResourcePath The unzip file path of the sticker.
     * @return the cached md5, or an empty string
     */
    private String getPreferenceResourceMd5(String unzipResourcePath) {
        if (TextUtils.isEmpty(unzipResourcePath)) {
            return "";
        }
        return mARGiftManagerPreferences.getString(getPreferenceResourceMd5Key(unzipResourcePath), "");
    }

    private void setPreferenceResourceMd5(String unzipResourcePath, String md5) {
        if (TextUtils.isEmpty(unzipResourcePath)) {
            return;
        }
        // apply writes to disk asynchronously; reads on this same preferences object see the new
        // value at once.
        mARGiftManagerPreferences.edit().putString(getPreferenceResourceMd5Key(unzipResourcePath), md5).apply();
    }

    private VideoFilter getVideoFilter() {
        // Looked up from the Publisher singleton on every call rather than kept in a field.
        return Publisher.getInstance().getVideoFilter();
    }

    /**
     * Records which public method to call again once an asynchronous unzip completes.
     */
    private enum ShowMode {
        ONCE, LONG, FADE;
    }


}
