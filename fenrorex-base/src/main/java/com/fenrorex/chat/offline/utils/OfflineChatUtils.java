package com.fenrorex.chat.offline.utils;

import android.content.Context;

import com.fenrorex.chat.util.OfflineUtils;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.ConfigUtils;

import java.util.List;

/**
 * The offline language pair for the chosen ids: the chosen pair when a pack serves it, else the
 * first installed pack's pair, else the chosen pair as it is.
 */
public final class OfflineChatUtils {

    private OfflineChatUtils() {
    }

    public static Language getOfflineAlanguage(Context context, int aId, int bId) {
        return ConfigUtils.getLanguage(context, pair(aId, bId)[0]);
    }

    public static Language getOfflineBlanguage(Context context, int aId, int bId) {
        return ConfigUtils.getLanguage(context, pair(aId, bId)[1]);
    }

    private static int[] pair(int aId, int bId) {
        if (OfflineUtils.hasPack(aId, bId)) return new int[]{aId, bId};
        List<int[]> packs = OfflineUtils.getPacks();
        return packs.isEmpty() ? new int[]{aId, bId} : packs.get(0);
    }
}
