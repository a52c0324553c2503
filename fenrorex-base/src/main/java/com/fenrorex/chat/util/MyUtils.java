package com.fenrorex.chat.util;

import com.fenrorex.universal.entity.language.Language;

import java.util.Iterator;
import java.util.List;

/**
 * Language list helpers.
 */
public final class MyUtils {

    private MyUtils() {
    }

    /** Removes every entry with language's id; nothing when language is null. */
    public static void removeLanguage(List<Language> list, Language language) {
        if (list == null || language == null) return;
        for (Iterator<Language> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId() == language.getId()) it.remove();
        }
    }
}
