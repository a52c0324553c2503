// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

import java.util.Map;

public interface IGiftCore {
    /** Sends the last gift again with the extra info. */
    void sendBaseLastGift(Map<String, String> extend);

    GiftContainer getGiftContainer();

    class GiftContainer {
        private boolean smallGiftsNeedRecord;

        public void setSmallGiftsNeedRecord(boolean record) {
            smallGiftsNeedRecord = record;
        }

        public boolean isSmallGiftsNeedRecord() {
            return smallGiftsNeedRecord;
        }
    }
}
