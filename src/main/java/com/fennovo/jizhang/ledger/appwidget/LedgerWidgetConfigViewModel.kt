/*
 * Backs the widget configuration screen. reloadBooks loads the user's ledger books and their
 * members from the database and turns them into a flat Book list with title rows. selectBook moves
 * the single selected flag, and confirmSelection saves the chosen entry through
 * SkAppWidgetPreferences and posts it to selectedBook. Book serves both as a list row and as the
 * record stored as Gson JSON for a widget, and it is Parcelable. The selectedIndex property is the
 * key confirmSelection stores under, so callers set it before confirming.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.module.appwidget.SkAppWidgetPreferences
import com.fennovo.jizhang.module.user.UserManager

class LedgerWidgetConfigViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One row of the list, either a title row (isTitle) or a selectable entry; bid -1000 marks the
     * family bill entry and title rows carry bid 0.
     */
    class Book(
        val name: String,
        val bid: Int,
        var isSelected: Boolean = false,
        val color: String?,
        val tms: Long = 0,
        val isTitle: Boolean = false,//是否是title
        val description: String = "" //描述
    ) : Parcelable {

        /**
         * Name shown together with the suffix from ownerLabel, which is empty for books the user
         * owns.
         */
        val fullName: String
            get() = name + description

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in constructor order and BookCreator reads them back in exactly that
         * order, so adding or reordering a field means changing both sides together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(bid)
            parcel.writeInt(if (isSelected) 1 else 0) // Write boolean as int
            parcel.writeString(color)
            parcel.writeLong(tms)
            parcel.writeInt(if (isTitle) 1 else 0)
            parcel.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR = BookCreator()
        }

        class BookCreator : Parcelable.Creator<Book> {
            /**
             * name and description are read with !!, so a parcel must carry non-null strings for
             * them, while color may be null.
             */
            override fun createFromParcel(parcel: Parcel): Book {
                return Book(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0, // Read int as boolean
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Book?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Receives the confirmed Book; when nothing is selected it gets a placeholder Book with bid 0
     * and no color.
     */
    val selectedBook: MutableLiveData<Book> = MutableLiveData()
    val items = ObservableArrayList<Book>()
    val canSave = ObservableField(false)

    /**
     * Key passed to SkAppWidgetPreferences when saving; it is separate from the item index that
     * confirmSelection looks up.
     */
    var selectedIndex: Int = 0

    fun confirmSelection() {
        // This local shadows the selectedIndex property and only picks the item, while the
        // property is used as the storage key below.
        val selectedIndex = items.indexOfFirst { it.isSelected }
        if (selectedIndex >= 0) {
            launchIO {
                val book = items[selectedIndex]
                // -1000 表示家庭账单
                if (book.bid == -1000) {
                    // The family entry stores only the mode flag, while a normal book is stored as
                    // its full JSON.
                    SkAppWidgetPreferences.instance.setFamilyMode(this@LedgerWidgetConfigViewModel.selectedIndex, true)
                } else {
                    val gson = Gson()
                    val bookStr = gson.toJson(book)
                    SkAppWidgetPreferences.instance
                        .setLastLedgerId(
                            this@LedgerWidgetConfigViewModel.selectedIndex,
                            bookStr
                        )
                }
                // postValue hands the value to the main thread, so observers get it after the
                // preference write above has run.
                launchUI {
                    selectedBook.postValue(book)
                }
            }
        } else {
            selectedBook.postValue(Book("", 0, false, null))
        }
    }

    companion object {

        /**
         * Static entry points that forward to the instance's private helpers; reloadBooks calls
         * them with itself as the model.
         */
        fun queryBooks(
            selectedLedgerWidgetModel: LedgerWidgetConfigViewModel,
            uid: String,
            dao: LedgerBookDao?
        ): List<LedgerBookWithMembers> {
            return selectedLedgerWidgetModel.loadBooksWithMembers(uid, dao)
        }

        fun memberSuffix(
            selectedLedgerWidgetModel: LedgerWidgetConfigViewModel,
            bookWithMembers: LedgerBookWithMembers
        ): String {
            return selectedLedgerWidgetModel.ownerLabel(bookWithMembers)
        }

    }

    /**
     * A null dao yields an empty list; otherwise one members query runs per book, so N books cost
     * N+1 DAO calls.
     */
    private fun loadBooksWithMembers(uid: String, dao: LedgerBookDao?): List<LedgerBookWithMembers> {
        val bookWithMembersList = mutableListOf<LedgerBookWithMembers>()
        val booksEntity = dao?.getBooks(uid) ?: return bookWithMembersList
        for (book in booksEntity) {
            val bookMembers = LedgerBookWithMembers(book, mutableListOf())
            val members = dao.getBookMembers(uid, book.bookId)
            bookMembers.members.addAll(members)
            bookWithMembersList.add(bookMembers)
        }
        return bookWithMembersList
    }

    /**
     * Empty suffix for books the user owns and a joined-book marker otherwise; the result ends up
     * in description.
     */
    private fun ownerLabel(bookWithMember: LedgerBookWithMembers) =
        if (bookWithMember.isOwner()) "" else "（我加入的）"

    fun reloadBooks() {
        // The list is emptied at once but refilled only later inside launchUI, so observers see it
        // empty for a while.
        items.clear()
        launchIO {
            val uid = UserManager.userId()
            val booksWithMembers = queryBooks(this@LedgerWidgetConfigViewModel, uid, LedgerDataBase.getDataBase(getApplication())?.getBookDao())
            val books = booksWithMembers.map { book ->
                Book(
                    name = book.book.name,
                    bid = book.book.bookId,
                    color = book.book.color,
                    isSelected = false, // 初始未选中
                    description = memberSuffix(this@LedgerWidgetConfigViewModel, book)
                )
            }
            launchUI {
                // Example with two books: title, book1 (selected), book2, family title, family
                // entry (not selected), giving five rows in all.
                if (books.isNotEmpty()) {
                    items.add(Book("选择分账本", 0, isSelected = false, "", isTitle = true))
                    books.forEachIndexed { index, book ->
                        book.isSelected = index == 0
                        items.add(book)
                    }
                }
                items.add(Book("选择家庭账单", 0, isSelected = false, "", isTitle = true))
                // items.size is 1 only when no books were added and just the family title is
                // present, so the family entry is preselected then, giving two rows.
                items.add(Book("家庭账单", -1000, isSelected = items.size == 1, "", isTitle = false))
            }
        }
    }

    /**
     * Returns the index of the previously selected row, or -1. The new book is flagged only if a
     * row was selected before, and the old flag is cleared even when selectedBook is null.
     */
    fun selectBook(selectedBook: Book?): Int {
        val index = items.indexOfFirst {
            it.isSelected
        }
        if (index >= 0) {
            items[index].isSelected = false
            selectedBook?.isSelected = true
        }
        return index
    }


}
