/*
 * Turns a class-detail response into the detail list's rows, each tagged with a view type: header,
 * article catalogue, one row per intro section and an optional share row. Nested types carry the
 * row payloads, with CourseCatalog holding the ClassCatalogue entries. buildDetailItems also
 * rewrites the companion's shared soundFlag, so isSoundEnabled reflects whichever detail was built
 * last.
 */
package com.fennovo.starclass.module.detail

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fennovo.common.utils.CacheStore
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.TimerUtils
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.net.data.ClassDetailResp
import java.util.Collections

class DetailItemData(
    val title: String,
    val viewType: Int = 0,
    val data: Any? = null,
) {

    companion object {
        const val TYPE_TOP = 1
        const val TYPE_CATALOGS = 2
        const val TYPE_SHARE = 3

        /**
         * Shared by all callers; only "1" counts as enabled.
         */
        var soundFlag: String? = ""
        
        val isSoundEnabled: Boolean
            get() = soundFlag == "1"

        /**
         * Row order is header (type 1), catalogue (type 2), intro sections (types 7 and up), then
         * share (type 3) when enabled; a null detail yields an empty list.
         */
        fun buildDetailItems(detail: ClassDetailResp.ClassDetail?): List<DetailItemData> {
            // Reset first so a detail without articles does not keep the previous detail's sound
            // value.
            soundFlag = "0"
            val result = ArrayList<DetailItemData>()
            if (detail == null) return result

            val prefix = SharkStarClassConfig.getUserId()

            result.add(
                DetailItemData(
                    "", 1, DetailHeader(
                        detail.buy_page_pic,
                        detail.title,
                        detail.description,
                        detail.buy_number,
                        detail.author?.photo,
                        detail.author?.name,
                        detail.author?.description,
                        detail.author_id
                    )
                )
            )

            // collapsed takes the first five articles and full takes all; both hold the same
            // ClassCatalogue instances, so a read or listened mark on one shows in both.
            val collapsed = ArrayList<ClassCatalogue>()
            val full = ArrayList<ClassCatalogue>()
            val catalogue = CourseCatalog(
                detail.id,
                collapsed,
                full,
                detail.is_buy
            )
            // The stored preference picks the order: false sorts ascending by entry id, true
            // descending.
            catalogue.setExpanded(ClassSortPrefs.isClassSorted(detail.id))

            if (detail.articles != null) {
                var index = 0
                for (article in detail.articles!!) {
                    // Local read mark keyed by detail id, user id and uuid concatenated,
                    // defaulting to "0".
                    val cachedRead = CacheStore.getInstance().getString(
                        detail.id.toString() + prefix + article.uuid, "0"
                    )
                    // A server "1" wins; otherwise the cached mark replaces the server value, so a
                    // local read survives a response saying unread.
                    if (article.is_read != "1") {
                        article.is_read = cachedRead
                    }
                    if (index == 0) {
                        soundFlag = article.is_sound
                    }
                    // Entry id is the article's position from 0, which both sorting and equality
                    // use.
                    val item = ClassCatalogue(
                        index,
                        article.title,
                        article.host,
                        article.publish_time,
                        article.uuid,
                        detail.is_buy,
                        article.is_free,
                        article.is_read,
                        article.is_listen,
                        article.is_sound,
                        article.duration,
                        article.preview
                    )
                    if (index < 5) {
                        collapsed.add(item)
                    }
                    full.add(item)
                    index++
                }
            }

            // shortList is replaced by the sorted head, or by the whole sorted list when there are
            // five or fewer articles.
            catalogue.sortCatalogue()
            result.add(DetailItemData("课程目录", 2, catalogue))

            if (detail.intro != null) {
                // View type is sectionIndex + 7: the first section gets 7 and the third 9, clear
                // of types 1 to 3.
                for ((sectionIndex, introItem) in detail.intro!!.withIndex()) {
                    // Every intro section needs a non-null title, since it is asserted non-null
                    // below.
                    val sectionTitle = introItem.`val`
                    val items = ArrayList<IntroSection.IntroItem>()
                    if (introItem.items != null) {
                        for (subItem in introItem.items!!) {
                            items.add(IntroSection.IntroItem(subItem.type, subItem.`val`))
                        }
                    }
                    val intro = IntroSection(sectionTitle, items)
                    // Intro sections get view types offset past the fixed ones
                    result.add(
                        DetailItemData(
                            sectionTitle!!,
                            sectionIndex + 6 + 1,
                            intro
                        )
                    )
                }
            }

            if (SharkStarClassConfig.isEnabled()) {
                result.add(DetailItemData("", 3))
            }

            return result
        }
    }

    class DetailHeader(
        val buyPagePic: String?,
        val title: String?,
        val description: String?,
        private val buyNumber: String?,
        val authorPhoto: String?,
        val authorName: String?,
        val authorDescription: String?,
        private val authorId: String?,
    ) {
        /**
         * True only when id, name, photo and description are all null or empty.
         */
        val isAuthorEmpty: Boolean
            get() = TextUtils.isEmpty(authorId)
                    && TextUtils.isEmpty(authorName)
                    && TextUtils.isEmpty(authorPhoto)
                    && TextUtils.isEmpty(authorDescription)

        val buyNumberText: String
            get() = "${buyNumber}人已购买"
    }

    /**
     * expanded is an order flag: false means allList ascends by id, true means it descends.
     * shortList is a subList view of allList, so it is taken again after every sort, and allList
     * must be mutable because both sorts reorder it in place.
     */
    class CourseCatalog(
        val id: Int?,
        shortList: List<ClassCatalogue>,
        val allList: List<ClassCatalogue>,
        private val isBuy: String?,
    ) {
        private var expanded = false

        var shortList: List<ClassCatalogue> = shortList
            private set

        /**
         * Any value but "0", null included, counts as purchased.
         */
        fun isPurchased(): Boolean = isBuy != "0"

        val isExpanded: Boolean
            get() = expanded

        fun setExpanded(expanded: Boolean) {
            this.expanded = expanded
        }

        /**
         * Applies the current flag: with 7 entries and the flag true, allList becomes ids 6..0 and
         * shortList 6 down to 2.
         */
        fun sortCatalogue() {
            Collections.sort(allList, Comparator { o1, o2 ->
                if (!expanded) o1.id - o2.id else o2.id - o1.id
            })
            if (allList.size > 5) {
                shortList = allList.subList(0, 5)
            } else {
                shortList = allList
            }
        }

        /**
         * Sorts by the opposite of the flag and then flips it, so the flag still describes the
         * order afterwards.
         */
        fun toggleOrder() {
            Collections.sort(allList, Comparator { o1, o2 ->
                if (expanded) o1.id - o2.id else o2.id - o1.id
            })
            if (allList.size > 5) {
                shortList = allList.subList(0, 5)
            } else {
                shortList = allList
            }
            expanded = !expanded
        }
    }

    /**
     * One article entry, sent between components as a Parcelable; equality and hash use only id,
     * the entry's position, so entries at the same position compare equal.
     */
    class ClassCatalogue(
        val id: Int,
        val title: String?,
        private val url: String?,
        private val publishTime: String?,
        val uuid: String?,
        private val isBuy: String?,
        private val isFree: String?,
        private var isRead: String?,
        private var isListen: String?,
        private val isSound: String?,
        private val duration: Long?,
        private val preview: String?,
    ) : Parcelable {

        /**
         * Reads in exactly writeToParcel's order; duration uses readValue so null survives.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString()
        )

        /**
         * The sign covers uuid, this call's timestamp in seconds and the SIGN constant, and the
         * same timestamp names the file, so both must come from one reading.
         */
        fun buildReaderUrl(): String {
            val timestamp = Timestamps.currentSeconds()
            val sign = SharkSignUtil.sign(StringBuilder(uuid).append(timestamp).append(SharkSignUtil.SIGN))
            return "${this.url}/$uuid/$sign/detail_$timestamp.html?uid=${SharkStarClassConfig.getUserId()}"
        }

        fun getDetailUrl(): String {
            return "${this.url}/$uuid/detail.html?uid=${SharkStarClassConfig.getUserId()}"
        }

        val durationText: String
            get() {
                // Null duration shows as "0".
                val seconds = duration ?: return "0"
                return TimerUtils.getStringTime(seconds.toLong())
            }

        /**
         * Locked only when there is no preview and the class is not bought.
         */
        val isLocked: Boolean
            get() = preview == "0" && isBuy == "0"

        fun isPreviewable(): Boolean = preview != "0"

        fun isPreviewOnly(): Boolean = preview != "0" && !isBought()

        /**
         * Both return false, so trialLabel always yields "试读".
         */
        fun isTrialExpired(): Boolean = false

        fun isAudioTrial(): Boolean = false

        val lockIconRes: Int
            get() = if (isLocked) R.drawable.sc_class_lock_icon else R.drawable.sc_ic_document

        val trialLabel: String
            get() = if (isAudioTrial()) "试听" else "试读"

        /**
         * These treat any value but "0", null included, as set.
         */
        fun isBought(): Boolean = isBuy != "0"

        fun isListenable(): Boolean = isListen != "0"

        fun markListened() {
            isListen = "1"
        }

        fun isMarkedRead(): Boolean = isRead != "0"

        fun setIsRead(isRead: String?) {
            this.isRead = isRead
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ClassCatalogue
            return id == other.id
        }

        override fun hashCode(): Int = id

        override fun describeContents(): Int = 0

        /**
         * Field order is the contract with the Parcel constructor; change both together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(url)
            dest.writeString(publishTime)
            dest.writeString(uuid)
            dest.writeString(isBuy)
            dest.writeString(isFree)
            dest.writeString(isRead)
            dest.writeString(isListen)
            dest.writeString(isSound)
            dest.writeValue(duration)
            dest.writeString(preview)
        }

        /**
         * Named CREATOR so Android finds it as the class's static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<ClassCatalogue> {
            override fun createFromParcel(parcel: Parcel): ClassCatalogue {
                return ClassCatalogue(parcel)
            }

            override fun newArray(size: Int): Array<ClassCatalogue?> {
                return arrayOfNulls(size)
            }
        }
    }

    class IntroSection(
        title: String?,
        val items: List<IntroItem>,
    ) {
        class IntroItem(
            val type: String? = null,
            val value: String? = null,
        )
    }
}
