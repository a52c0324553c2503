package com.fenrorex.chat.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The installed offline language packs: files named "A-B" (two language ids) in the app's
 * files/offline folder, each serving both directions of that pair.
 */
public final class OfflineUtils {

    private static final List<int[]> PACKS = Collections.synchronizedList(new ArrayList<int[]>());

    private OfflineUtils() {
    }

    /** The folder the packs are installed in. */
    public static File getPackDir(Context context) {
        return new File(context.getFilesDir(), "offline");
    }

    /** Reads which packs are installed. */
    public static void initLocalManager(Context context) {
        PACKS.clear();
        String[] names = getPackDir(context).list();
        if (names == null) return;
        java.util.Arrays.sort(names);
        for (String name : names) {
            String[] ids = name.split("-");
            if (ids.length != 2) continue;
            try {
                PACKS.add(new int[]{Integer.parseInt(ids[0]), Integer.parseInt(ids[1])});
            } catch (NumberFormatException ignored) {
                // not a pack
            }
        }
    }

    /** True when a pack serves languages a and b (either way round). */
    public static boolean hasPack(int a, int b) {
        synchronized (PACKS) {
            for (int[] p : PACKS) {
                if ((p[0] == a && p[1] == b) || (p[0] == b && p[1] == a)) return true;
            }
        }
        return false;
    }

    /** The installed pairs, in name order. */
    public static List<int[]> getPacks() {
        synchronized (PACKS) {
            return new ArrayList<>(PACKS);
        }
    }
}
