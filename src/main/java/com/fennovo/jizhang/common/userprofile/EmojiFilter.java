/*
 * Input filter that rejects any inserted text containing a character from its emoji pattern, and
 * shows a toast instead.
 */
package com.fennovo.jizhang.common.userprofile;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiFilter implements InputFilter {
    Context context;
    Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", 66);

    public EmojiFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher emojiMatcher = this.emojiPattern.matcher(source);
        // Returning "" drops the whole insertion even when only one character matches. Returning
        // null keeps the text as typed.
        if (emojiMatcher.find()) {
            Toast.makeText(this.context, "不支持输入表情", Toast.LENGTH_SHORT).show();
            return "";
        }
        return null;
    }
}
