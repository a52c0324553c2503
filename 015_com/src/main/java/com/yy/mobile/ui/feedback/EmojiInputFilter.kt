/*
 * Blocks input that contains emoji-like characters. A single match anywhere in source makes filter
 * return an empty string, which drops the whole insertion, while returning null keeps the input
 * unchanged.
 */
package com.yy.mobile.ui.feedback

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class EmojiInputFilter : InputFilter {
    val emoji: Pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val emojiMatcher = emoji.matcher(source)
        if (emojiMatcher.find()) return ""
        return null
    }
}
