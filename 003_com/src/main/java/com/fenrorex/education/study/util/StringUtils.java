/*
 * Static text helpers: single-character checks for an ASCII letter or an ASCII digit, swaps
 * between ASCII and full-width Chinese punctuation, joining of lines broken mid-sentence, and a
 * sentence splitter. truncateSentence calls isNumber to test the characters around a comma, dot or
 * colon. No state is shared between the methods.
 */
package com.fenrorex.education.study.util;

import android.text.TextUtils;

import com.fenrorex.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * matches() requires the whole input to match, so only a one-character string holding an ASCII
     * letter returns true; "ab" and "" return false.
     */
    public static boolean isEnglish(String value) {
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(value);
        return m.matches();
    }

    /**
     * Same single-character rule for ASCII digits: "7" is true and "42" is false, which lets
     * truncateSentence test one neighbouring character at a time.
     */
    public static boolean isNumber(String value) {
        Pattern p = Pattern.compile("[0123456789]");
        Matcher m = p.matcher(value);
        return m.matches();
    }

    public static String convertChinesePunctuation(String result) {

        // Null or empty input yields "", not null.
        if (TextUtils.isEmpty(result))
            return "";
        StringBuilder buffer = new StringBuilder();
        // Each listed ASCII mark is replaced one for one by its full-width counterpart, so the
        // length is kept: "Hi, (you)!" becomes "Hi，（you）！", and angle brackets become book-title
        // marks.
        for (int i = 0; i < result.length(); i++) {
            char curr = result.charAt(i);
            if (curr == ',') {
                buffer.append('，');
            } else if (curr == '.') {
                buffer.append('。');
            } else if (curr == '!') {
                buffer.append('！');
            } else if (curr == '?') {
                buffer.append('？');
            } else if (curr == ':') {
                buffer.append('：');
            } else if (curr == '[') {
                buffer.append('【');
            } else if (curr == ']') {
                buffer.append('】');
            } else if (curr == '(') {
                buffer.append('（');
            } else if (curr == ')') {
                buffer.append('）');
            } else if (curr == '<') {
                buffer.append('《');
            } else if (curr == '>') {
                buffer.append('》');
            } else {
                buffer.append(curr);
            }
        }
        return buffer.toString();
    }

    /**
     * Reverses convertChinesePunctuation and also folds curly single and double quotes into
     * straight ones; the forward method never emits curly quotes, so they do not come back after a
     * round trip.
     */
    public static String convertEnglishPunctuation(String result) {

        if (TextUtils.isEmpty(result))
            return "";
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < result.length(); i++) {
            char curr = result.charAt(i);
            if (curr == '，') {
                buffer.append(',');
            } else if (curr == '。') {
                buffer.append('.');
            } else if (curr == '！') {
                buffer.append('!');
            } else if (curr == '？') {
                buffer.append('?');
            } else if (curr == '：') {
                buffer.append(':');
            } else if (curr == '【') {
                buffer.append('[');
            } else if (curr == '】') {
                buffer.append(']');
            } else if (curr == '（') {
                buffer.append('(');
            } else if (curr == '）') {
                buffer.append(')');
            } else if (curr == '《') {
                buffer.append('<');
            } else if (curr == '》') {
                buffer.append('>');
            } else if (curr == '’' || curr == '‘') {
                buffer.append('\'');
            } else if (curr == '“' || curr == '”') {
                buffer.append('\"');
            } else {
                buffer.append(curr);
            }
        }
        return buffer.toString();
    }

    //过滤换行
    public static String filtersNewLine(String text){

        // Null or empty input yields "".
        if (TextUtils.isEmpty(text))
            return "";
        try {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char curr = text.charAt(i);
                // The first character is copied as is, so a leading '\n' survives, and starting
                // the newline test at index 1 keeps charAt(i-1) in range.
                if ( i == 0){
                    buffer.append(curr);
                }else if ( curr == '\n'){
                    // A newline is kept only right after a sentence-ending mark, ASCII or
                    // full-width; otherwise it becomes a space. So "one\ntwo." gives "one two."
                    // while "one.\ntwo" is unchanged. Only '\n' is tested, so in "\r\n" the '\r'
                    // stays and the newline becomes a space.
                    char last = text.charAt(i-1);
                    if (last == '.' || last == '?' || last == '!'
                            || last == '。' || last == '？' || last == '！'){
                        buffer.append(curr);
                    }else {
                        buffer.append(" ");
                    }
                }else {
                    buffer.append(curr);
                }
            }
            return buffer.toString();
        } catch (Exception e) {
            Logger.e("filtersNewLine error:" + e.toString());
            // On any exception the error is logged and the input is returned unchanged.
            return text;
        }
    }

    //断句：在中英文标点处断开，称谓、金额、数字、时间中的标点除外
    public static List<String> truncateSentence(String text){

        // Each piece ends just after a splitting mark and keeps that mark. index is the start of
        // the current piece, so spaces after a mark open the next piece: "Hi. Ok" gives "Hi." and
        // " Ok".
        List<String> mData = new ArrayList<>();
        try {
            String token;
            // isJump true means no cut at this mark; it is reset at every mark so a skip never
            // carries over.
            boolean isJump  = false;
            int index = 0;
            for (int i = 0; i < text.length(); i++) {

                token = String.valueOf(text.charAt(i));
                if ( token.equals(".") || token.equals(",") || token.equals("?")
                        || token.equals("!")|| token.equals(":")){

                    isJump  = false;

                    // The three dot checks compare the characters ending at i with honorifics,
                    // case-sensitively, so "Mr. Li" stays whole but "mr. Li" is cut after the dot.
                    if (i >= 4 && token.equals(".")){
                        String check = String.valueOf(text.charAt(i-4)) + String.valueOf(text.charAt(i-3))
                                + String.valueOf(text.charAt(i-2)) + String.valueOf(text.charAt(i-1))
                                + String.valueOf(text.charAt(i));
                        if (check.equals("Miss.")){
                            isJump = true;
                        }
                    }
                    if (i >= 3 && token.equals(".")){
                        String check = String.valueOf(text.charAt(i-3)) + String.valueOf(text.charAt(i-2))
                                + String.valueOf(text.charAt(i-1)) + String.valueOf(text.charAt(i));
                        if (check.equals("Mrs.") || check.equals("Pro.")){
                            isJump = true;
                        }
                    }
                    if ( i >=2 && token.equals(".")){
                        String check  = String.valueOf(text.charAt(i-2)) + String.valueOf(text.charAt(i-1))
                                + String.valueOf(text.charAt(i));
                        if (check.equals("Mr.") || check.equals("Ms.") || check.equals("Dr.")){
                            isJump = true;
                        }
                    }
                    if (!isJump){

                        // Money rule: a comma right after a digit is not a cut when '$' or '￥'
                        // appears anywhere in the current piece, so "$1,000" stays whole; since
                        // the piece keeps growing, a later "3," in the same piece is skipped too.
                        if (i >= 1 && token.equals(",")){
                            String check  = text.substring(index, i+1);
                            if ((check.contains("$") || check.contains("￥"))
                                    && StringUtils.isNumber(text.charAt(i-1)+"")){
                                isJump = true;
                            }
                        }

                        // A dot or colon between two digits, as in "3.5" or "10:30", is not a cut;
                        // the i+1 bound keeps a mark at the end of the text from reading past it.
                        if ( (i >= 1 && (token.equals(".") || token.equals(":")))){
                            String check  = text.substring(i-1, i);
                            if (StringUtils.isNumber(check) && (i+1 < text.length())){
                                check  = text.substring(i+1, i+2);
                                if (StringUtils.isNumber(check)){
                                    isJump = true;
                                }
                            }
                        }

                        // At the first dot of "a.m." the piece plus the next character ends in
                        // "a.m", so it is skipped; the second dot is then checked like any other
                        // and is usually cut.
                        if (i >= 1 && token.equals(".") && (i+1 < text.length())){
                            String check  = text.substring(index, i+2);
                            if (check.endsWith("a.m") || check.endsWith("p.m")){
                                isJump = true;
                            }
                        }
                    }
                    if (!isJump){
                        String item = text.substring(index, i+1);
                        index = i+1;
                        mData.add(item);
                    }
                } else if ( token.equals("，") || token.equals("。") || token.equals("：")
                        || token.equals("？") || token.equals("！")){

                    // Full-width marks skip the honorific, decimal and time checks; only '，' after
                    // a digit in a piece holding '$' or '￥' is not cut.
                    isJump  = false;

                    if (!isJump && token.equals("，") && i >= 1){
                        String check  = text.substring(index, i+1);
                        if ((check.contains("$") || check.contains("￥"))
                                && StringUtils.isNumber(text.charAt(i-1)+"")){
                            isJump = true;
                        }
                    }
                    if (!isJump){
                        String item = text.substring(index, i+1);
                        index = i+1;
                        mData.add(item);
                    }
                }
            }
            // Text after the last cut becomes the final piece, so input with no marks returns one
            // item and empty input returns an empty list.
            if ( index < text.length()){
                String item = text.substring(index);
                mData.add(item);
            }
        } catch (Exception e) {
            // Null text throws inside the try and ends here with an empty list; a failure partway
            // returns the pieces found so far.
            Logger.e("truncateSentence error:" + e.toString());
        }
        return mData;
    }

}
