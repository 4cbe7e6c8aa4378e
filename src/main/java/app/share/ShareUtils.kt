/*
 * Builds a web-link share payload with title, summary and thumbnail image, then attaches it to the
 * share action the caller passes in.
 */
package app.share

import android.content.Context

import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareUtils {
    companion object {

        fun shareWebLink(
            context: Context,
            thumbUrl: String?,
            webUrl: String?,
            title: String?,
            summary: String?,
            shareAction: ShareAction
        ) {
            val imgUrl = UMImage(context, thumbUrl)
            // A fixed query string is appended; a null webUrl turns into the literal text null in
            // front of it.
            val web = UMWeb(webUrl + "?system=android&platform=wxChat")
            web.title = title
            web.description = summary
            web.setThumb(imgUrl)
            shareAction.withMedia(web)
        }

    }
}
