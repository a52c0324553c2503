// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

import java.util.ArrayList;
import java.util.List;

/** One downloadable sticker of an AR gift: one per level. */
public class GiftStickerItem {
    public enum GiftStickerStatus {
        UNDOWNLOAD, DOWNLOADING, DECOMPRESSING, DECOMPRESSED
    }

    public String id;
    public String url;
    /** The zip's file name under the sticker folder. */
    public String filePath;
    public int type;
    public int grade;
    private GiftStickerStatus status = GiftStickerStatus.UNDOWNLOAD;

    public GiftStickerItem(int type, int grade, String url) {
        this.type = type;
        this.grade = grade;
        this.url = url;
        this.id = type + "_" + grade;
        this.filePath = getFileNameByUrl(url);
    }

    public static List<GiftStickerItem> fromArGiftConfigItem(GiftConfigParser.VRGiftConfigItem item) {
        List<GiftStickerItem> list = new ArrayList<>();
        list.add(new GiftStickerItem(item.type, 1, item.lv1Src));
        list.add(new GiftStickerItem(item.type, 2, item.lv2Src));
        list.add(new GiftStickerItem(item.type, 3, item.lv3Src));
        return list;
    }

    public static String getFileNameByUrl(String url) {
        int i = url == null ? -1 : url.lastIndexOf('/');
        return i < 0 ? String.valueOf(url) : url.substring(i + 1);
    }

    public synchronized GiftStickerStatus getGiftStickerStatus() {
        return status;
    }

    public synchronized void setGiftStickerStatus(GiftStickerStatus status) {
        this.status = status;
    }
}
