// Stand-in for TinyPinyin 2.0 (com.github.promeg:tinypinyin, not served): Chinese characters to toneless upper-case pinyin, one character at a time, through ICU's Han-Latin transliterator.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {
    private static Transliterator sHanToLatin;

    private Pinyin() {
    }

    /** Each character in turn, Chinese ones as pinyin (e.g. "美元" gives "MEI" + separator + "YUAN"), the others as they are. */
    public static String toPinyin(String str, String separator) {
        if (str == null) return null;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                if (sHanToLatin == null) sHanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                result.append(sHanToLatin.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT));
            } else {
                result.append(c);
            }
            if (i < str.length() - 1) result.append(separator);
        }
        return result.toString();
    }
}
