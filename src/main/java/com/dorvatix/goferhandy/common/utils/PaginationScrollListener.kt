/*
 * Scroll listener whose subclass supplies the loading and last-page state. On each scroll event it
 * calls loadMoreItems once the last item is on screen, as long as no load is running and pages
 * remain.
 */
package com.dorvatix.goferhandy.common.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls loadMoreItems when the list is scrolled near its end and more pages remain. */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: with 20 items, the first visible at 12 and 8 children shown, 8 + 12 >= 20, so a
        // load starts. findFirstVisibleItemPosition gives -1 when nothing is laid out, which the
        // last check excludes. Until isLoading returns true, each later scroll event meeting this
        // test calls loadMoreItems again.
        if (!isLoading() && !isLastPage() && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun getTotalPageCount(): Int

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
