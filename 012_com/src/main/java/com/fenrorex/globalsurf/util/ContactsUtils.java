package com.fenrorex.globalsurf.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Pinyin helpers for sorting names.
 */
public class ContactsUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * The upper-case initials of a name: the pinyin initial of each Chinese character, other letters
     * as they are ("日本" gives "RB", "Japan" gives "J"); "#" for a name with neither.
     */
    public static String getAbbreviation(String name) {
        StringBuilder sb = new StringBuilder();
        boolean inWord = false;
        if (name != null) {
            for (char c : name.toCharArray()) {
                String[] pinyin = null;
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (Exception ignored) {
                    // not a Chinese character
                }
                if (pinyin != null && pinyin.length > 0) {
                    sb.append(pinyin[0].charAt(0));
                    inWord = false;
                } else if (Character.isLetter(c)) {
                    if (!inWord) sb.append(Character.toUpperCase(c));
                    inWord = true;
                } else {
                    inWord = false;
                }
            }
        }
        return sb.length() == 0 ? "#" : sb.toString();
    }
}
