/*
 * Small text helpers that copy plain text to the system clipboard with a confirmation toast, pass
 * bitmaps on to ImageSaver2 for saving to the gallery, and give one character range of a string
 * its own size and color.
 */
package app.text

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import java.text.SimpleDateFormat
import java.util.Locale

import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.utils.ImageSaver2

object ClipboardHelper {
    private val FORMAT_FULL_WITH_TIME = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
    private val FORMAT_WITH_TIME = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
    private val FORMAT_TIME = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val FORMAT_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val FORMAT_MONTH = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    fun copyToClipboard(activity: Activity?, label: String, text: String) {
        // When there is no activity or the text is empty, nothing is copied and no toast is shown.
        if (activity == null || text.isEmpty()) return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        ToastHelper.show("复制成功")
    }

    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        // Returns whatever string ImageSaver2 produces, unchanged.
        return ImageSaver2.saveBitmapToGallery(context, bitmap)
    }

    fun highlightText(
        text: String,
        startIndex: Int,
        endIndex: Int,
        color: String,
        fontSize: Int
    ): CharSequence {
        // Styling happens only for a non-empty range inside the text. For example, start 0 and end
        // 3 on hello styles hel. Any other range, such as start 3 and end 3 or an end past the
        // length, returns the plain text.
        if (text.isNotEmpty() && startIndex >= 0 && endIndex >= 0 && endIndex > startIndex && endIndex <= text.length) {
            return SpannableString(text).apply {
                // The true argument makes the size dp. Inclusive-exclusive means text inserted at
                // the range start takes the style, but text inserted at the end does not.
                setSpan(
                    AbsoluteSizeSpan(fontSize, true),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Color.parseColor accepts #RRGGBB, #AARRGGBB or a color name and throws
                // IllegalArgumentException for anything else. It is reached only when the range
                // check passes.
                setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return text
    }
}
