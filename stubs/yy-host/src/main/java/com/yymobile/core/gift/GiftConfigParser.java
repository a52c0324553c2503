// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

import java.util.ArrayList;
import java.util.List;

/** The gift configuration the host downloaded; plugins read the AR gift entries. */
public class GiftConfigParser {
    private static final GiftConfigParser INSTANCE = new GiftConfigParser();
    private final List<VRGiftConfigItem> vrProps = new ArrayList<>();

    public static GiftConfigParser getInstance() {
        return INSTANCE;
    }

    public static class VRGiftConfigItem {
        public int type;
        public String name = "";
        public String lv1Src = "";
        public String lv2Src = "";
        public String lv3Src = "";
    }

    public synchronized void setVrPropsList(List<VRGiftConfigItem> items) {
        vrProps.clear();
        vrProps.addAll(items);
    }

    public synchronized List<VRGiftConfigItem> getVrPropsList() {
        return new ArrayList<>(vrProps);
    }

    public synchronized VRGiftConfigItem getVrGiftItemByType(int type) {
        for (VRGiftConfigItem item : vrProps) if (item.type == type) return item;
        return null;
    }

    public boolean isArGift(int type) {
        return getVrGiftItemByType(type) != null;
    }
}
