// Stand-in for androidx.emoji:emoji-appcompat 1.1 (not served): a plain AppCompatEditText; emoji show as the platform draws them.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
