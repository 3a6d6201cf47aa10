/*
 * Wraps one of nine target objects together with an integer selector, so that a single Runnable
 * type can carry different deferred UI or persistence actions. Each constructor fixes the pairing
 * of kind and target, and run() casts target back according to kind. Kinds 0 to 7 each make a
 * single call or run a short routine on their target. Kind 8 drives long-press text selection on a
 * page view and places selection handles in the hosting reading activity. Both fields are vals, so
 * the pairing set at construction never changes.
 */
package androidx.constraintlayout.helper.widget

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.reader.action.ClickDispatcher
import app.shelf.SelfBookController
import app.ui.dialog.MultiChooseDialogBuilder
import app.ui.listener.BookGroupChangeListener
import app.util.PrefsHelper
import app.util.ToastUtils
import app.db.DatabaseManager
import com.superreader.lqswre.R
import com.tradplus.ads.base.network.BaseHttpRequest
import data.BookRepository
import app.data.BookGroupRepository
import lqbo.slin.superrd.activity.FindKeyActivity
import lqbo.slin.superrd.activity.SrActivity.ReadSelectionListener
import lqbo.slin.superrd.adapter.SelfItemDragAdapter
import lqbo.slin.superrd.adapter.SelfItemInfoAdapter
import lqbo.slin.superrd.adapter.SrGroupAdapter
import lqbo.slin.superrd.fragment.SercetFragment
import lqbo.slin.superrd.greendao.entity.book.Book
import lqbo.slin.superrd.view.page.PageLoader
import lqbo.slin.superrd.view.page.PageMode
import lqbo.slin.superrd.view.page.PageView

/** Runs one of several deferred actions; [kind] selects which one applies to [target]. */
class DispatchTask : Runnable {

    /**
     * Selector read by run(); its value is 0 to 8, and each value is set by exactly one
     * constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen action operates on; its runtime type matches kind, so run() casts it
     * without checking.
     */
    @JvmField
    val target: Any

    constructor(carousel: Carousel) {
        this.kind = 0
        this.target = carousel
    }

    /**
     * Kind 8 is never tested by value: it reaches the final else branch of run() because all other
     * kinds are matched first.
     */
    constructor(pageView: PageView) {
        this.kind = 8
        this.target = pageView
    }

    constructor(baseHttpRequest: BaseHttpRequest) {
        this.kind = 1
        this.target = baseHttpRequest
    }

    constructor(controller: SelfBookController) {
        this.kind = 7
        this.target = controller
    }

    constructor(wordFindAct: FindKeyActivity) {
        this.kind = 2
        this.target = wordFindAct
    }

    constructor(dragListener: SelfItemDragAdapter.DragListener) {
        this.kind = 3
        this.target = dragListener
    }

    constructor(infoListener: SelfItemInfoAdapter.InfoListener) {
        this.kind = 4
        this.target = infoListener
    }

    constructor(readGroupAdp: SrGroupAdapter) {
        this.kind = 5
        this.target = readGroupAdp
    }

    constructor(secRenFrg: SercetFragment) {
        this.kind = 6
        this.target = secRenFrg
    }

    /**
     * Dispatches through nested comparisons; any kind other than 0 to 7 falls through to the last
     * branch and is treated as a PageView.
     */
    override fun run() {
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    val wordFindAct = this.target as FindKeyActivity
                    // Focus is requested first, because the soft keyboard is shown for the focused
                    // search field.
                    wordFindAct.binding.searchEdit.requestFocus()
                    (wordFindAct.getSystemService("input_method") as InputMethodManager).showSoftInput(wordFindAct.binding.searchEdit, 1)
                } else if (kind == 3) {
                    (this.target as SelfItemDragAdapter.DragListener).adapter.saveSortOrder()
                } else if (kind == 4) {
                    (this.target as SelfItemInfoAdapter.InfoListener).adapter.saveSortOrder()
                } else if (kind == 5) {
                    val readGroupAdp = this.target as SrGroupAdapter
                    // Renumbers groups by their current list position, so after a reorder the
                    // first group gets 0, the second 1, and so on.
                    var num = 0
                    for (bookGroup in readGroupAdp.groups) {
                        bookGroup.setNum(num)
                        num++
                    }
                    BookGroupRepository.getInstance()
                    // Writes every group in one transaction, replacing stored rows that have
                    // matching keys.
                    DatabaseManager.getInstance().daoSession.bookGroupDao.insertOrReplaceInTx(readGroupAdp.groups)
                    readGroupAdp.dialog.setEnabled(false)
                } else if (kind == 6) {
                    val secRenFrg = this.target as SercetFragment
                    // Books whose groupId equals this stored id are pre-checked in the dialog
                    // below.
                    val privateGroupId = PrefsHelper.getInstance().preferences.getString("privateGroupId", "")
                    val allBooks: List<Book> = BookRepository.getInstance().getAllBooks()
                    val size = allBooks.size
                    // With no books there is nothing to hide, so only a warning is shown and no
                    // dialog opens.
                    if (size == 0) {
                        ToastUtils.showWarning(secRenFrg.getString(R.string.no_any_book))
                        return
                    }
                    val charSequenceArr = arrayOfNulls<CharSequence>(size)
                    for (index in 0 until size) {
                        val book = allBooks[index]
                        // Books of the native type get a suffix appended to their title in the
                        // list, so they can be told apart from other books.
                        if (secRenFrg.getString(R.string.native_book_key) == book.type) {
                            charSequenceArr[index] = book.name + secRenFrg.getString(R.string.the_native)
                        } else {
                            charSequenceArr[index] = book.name
                        }
                    }
                    // checkedItems and the labels share indices with allBooks; if the first and
                    // third of three books are in the private group, checkedItems is [true, false,
                    // true] and checkedCount is 2.
                    val checkedItems = BooleanArray(size)
                    var checkedCount = 0
                    for (index in 0 until size) {
                        checkedItems[index] = privateGroupId == allBooks[index].groupId
                        if (checkedItems[index]) {
                            checkedCount++
                        }
                    }
                    // allBooks is handed to both listeners, so their indices refer to the same
                    // entries as the labels and flags built above.
                    MultiChooseDialogBuilder().show(secRenFrg.context, secRenFrg.getString(R.string.the_hide_books), charSequenceArr, checkedItems, checkedCount, ClickDispatcher(allBooks), null, BookGroupChangeListener(secRenFrg, allBooks, privateGroupId))
                } else if (kind == 7) {
                    (this.target as SelfBookController).startLoading()
                } else if ((this.target as PageView).selectPanel != null) {
                    (this.target as PageView).performLongClick()
                    // A non-positive coordinate on either axis skips selection, leaving only the
                    // long-click performed above.
                    val touchX = (this.target as PageView).touchX
                    if (touchX > 0 && (this.target as PageView).touchY > 0) {
                        (this.target as PageView).isSelecting = true

                        val pageView = this.target as PageView
                        // The selection starts as a single character: start and end both point at
                        // whatever the panel detects under the touch point.
                        pageView.selectStart = pageView.selectPanel.detectChar(
                                (this.target as PageView).touchX,
                                (this.target as PageView).touchY, PageLoader.Detect.None)
                        pageView.selectEnd = pageView.selectStart

                        (this.target as PageView).selectMode = PageView.SelectMode.PressSelectText
                        // The reading activity is reached through the selection listener, so that
                        // listener must be a ReadSelectionListener or the cast throws.
                        val readAct = ((this.target as PageView).selectionListener as ReadSelectionListener).activity
                        // In scroll mode the selection state set above stays in place, but no
                        // handles are shown and only a warning appears.
                        if (readAct.pageView.pageMode == PageMode.SCROLL) {
                            ToastUtils.showWarning(readAct.getString(R.string.long_press_no_use))
                            return
                        }
                        if (!readAct.binding.pageView.isSelectionActive()) {
                            if (readAct.binding.pageView.getFirstSelectTxtChar() != null
                                    && readAct.binding.pageView.getLastSelectTxtChar() != null) {
                                // Handle views are looked up by tag under the root layout and are
                                // used without null checks, so both must exist.
                                val leftEdge = readAct.binding.rootLayout.findViewWithTag<ImageView>("left")
                                val rightEdge = readAct.binding.rootLayout.findViewWithTag<ImageView>("right")
                                leftEdge.setVisibility(View.VISIBLE)
                                rightEdge.setVisibility(View.VISIBLE)
                                // The left handle is shifted left by the handle view's width; a
                                // character at x = 200 with a 40-pixel-wide handle places it at x
                                // = 160.
                                val width = readAct.binding.handleView.getWidth()
                                if (readAct.binding.pageView.getFirstSelectTxtChar() != null) {
                                    leftEdge.setX((readAct.binding.pageView.getFirstSelectTxtChar().topLeft.x - width).toFloat())
                                    leftEdge.setY(readAct.binding.pageView.getFirstSelectTxtChar().bottomLeft.y.toFloat())
                                    rightEdge.setX(readAct.binding.pageView.getFirstSelectTxtChar().topRight.x.toFloat())
                                    rightEdge.setY(readAct.binding.pageView.getFirstSelectTxtChar().topRight.y.toFloat())
                                }
                                readAct.binding.pageView.invalidate()
                            }
                            // Runs whenever no selection was active, even if no first or last
                            // character was found and the handles stayed hidden.
                            readAct.refreshSelection()
                        }
                    }
                }
            } else {
                BaseHttpRequest.a(this.target as BaseHttpRequest)
            }
        } else {
            (this.target as Carousel).refresh()
        }
    }
}
