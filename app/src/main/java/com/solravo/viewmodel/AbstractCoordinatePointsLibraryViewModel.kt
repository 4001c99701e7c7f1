/*
 * Pages a list of records with a filter. The filter, page index and page size are kept here, and
 * subclasses load each page through doSearch, which can publish its result to mutableLiveData.
 * updateUI binds a UIData to the page bar. Clicks on the bar change the size or index and call
 * doSearch again. A new filter or a new page size sends the list back to page 0.
 */
package com.solravo.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solravo.dialog.StringListBottomSheetFragment
import com.solravo.dialog.StringListBottomSheetFragment.Item
import com.solravo.surveyorBase.R
import com.solravo.surveyorBase.databinding.PageLayoutBinding
import java.util.Date

abstract class AbstractCoordinatePointsLibraryViewModelKt<T> : ViewModel() {
    /**
     * Written by subclasses; observers read it through liveData.
     */
    protected val mutableLiveData = MutableLiveData<UIData<T>>()
    private var _filterParameter: FilterParameter = FilterParameter().apply {
        needSurvey = false
    }
    val filterParameter: FilterParameter
        get() = _filterParameter

    /**
     * Zero-based: refreshUI resets it to 0, and the page picker passes ids from 0 to pageCount -
     * 1.
     */
    private var pageIndex = 0
    private var pageSize = DEFAULT_PAGE_SIZE

    val liveData: LiveData<UIData<T>>
        get() = mutableLiveData

    fun update(filterParameter: FilterParameter) {
        _filterParameter = filterParameter
        refreshUI()
    }

    private fun loadLastPageData() {
        // Nothing limits the index here. The previous-page button is enabled only when
        // uiData.lastPageEnable is true.
        pageIndex--
        doSearch(pageIndex, pageSize)
    }

    private fun loadNextPageData() {
        pageIndex++
        doSearch(pageIndex, pageSize)
    }

    /**
     * Returns to page 0 because the current index may not exist under the new size. For example,
     * 5000 records at 1000 per page make 5 pages, but at 4000 per page there are only 2, so index
     * 3 would be past the end.
     */
    private fun changePageSize(value: Int) {
        pageSize = value
        refreshUI()
    }

    private fun changePageIndex(value: Int) {
        pageIndex = value
        doSearch(pageIndex, pageSize)
    }

    /**
     * Every page change runs through here with the current index and size. Observers see the new
     * page only if the implementation posts a UIData to mutableLiveData.
     */
    abstract fun doSearch(index: Int, size: Int)

    fun refreshUI() {
        pageIndex = 0
        refreshCurrentPage()
    }

    fun refreshCurrentPage() {
        doSearch(pageIndex, pageSize)
    }

    /**
     * The listeners are set again on every call, so each one uses the pageCount and enable flags
     * of the latest uiData.
     */
    fun updateUI(activity: AppCompatActivity, pageLayout: PageLayoutBinding, uiData: UIData<T>) {
        pageLayout.root.visibility = if (uiData.showPageLayout) View.VISIBLE else View.GONE
        if (uiData.showPageLayout) {
            pageLayout.tvPageSize.text = "${uiData.pageSize}/" + activity.getString(R.string.page)
            pageLayout.tvPageSize.setOnClickListener {
                val items: ArrayList<Item> = arrayListOf()
                // Each item's id is the page size itself, so picking "3000" calls
                // changePageSize(3000).
                arrayOf(1000,2000,3000,4000).forEach {
                    items.add(Item(it, it.toString() + "/" + activity.getString(R.string.page)))
                }
                StringListBottomSheetFragment.select(
                    activity.supportFragmentManager,
                    activity,
                    items
                ) {
                    changePageSize(it.id)
                }
            }
            pageLayout.tvPageIndex.text = "${uiData.pageIndex}/${uiData.pageCount}" + activity.getString(R.string.page)
            pageLayout.tvPageIndex.setOnClickListener {
                val items: ArrayList<Item> = arrayListOf()
                (0..<uiData.pageCount).forEach {i ->
                    items.add(Item(i, "${i + 1}" + activity.getString(R.string.page)))
                }
                StringListBottomSheetFragment.select(
                    activity.supportFragmentManager,
                    activity,
                    items
                ) {
                    // The id is the zero-based index i, while its label shows i + 1.
                    changePageIndex(it.id)
                }
            }

            pageLayout.tvTotalItem.text = activity.getString(R.string.total_count) + ":${uiData.allItemCount}"


            pageLayout.tvLastPage.isEnabled = uiData.lastPageEnable
            pageLayout.tvLastPage.setTextColor(
                activity.getColor(
                    if (uiData.lastPageEnable) {
                        R.color.c333
                    } else {
                        R.color.colorGray
                    }
                )
            )
            pageLayout.tvNextPage.isEnabled = uiData.nextPageEnable
            pageLayout.tvNextPage.setTextColor(
                activity.getColor(
                    if (uiData.nextPageEnable) {
                        R.color.c333
                    } else {
                        R.color.colorGray
                    }
                )
            )
            pageLayout.tvLastPage.setOnClickListener {
                loadLastPageData()
            }
            pageLayout.tvNextPage.setOnClickListener {
                loadNextPageData()
            }
        }
    }

    /**
     * Its fields can be changed in place. update swaps in a new instance and starts again from
     * page 0.
     */
    data class FilterParameter(
        var needSurvey: Boolean = false,
        var needInput: Boolean = false,
        var needControl: Boolean = false,
        var dateStart: Date? = null,
        var dateEnd: Date? = null,
        var nameKey: String? = null,
        var codeKey: String? = null,
        var remarkKey: String? = null
    )

    /**
     * Built by subclasses. The enable flags, pageCount and pageIndex it carries decide what the
     * page bar shows and which buttons work.
     */
    data class UIData<T>(
        val records: List<T>,
        val showPageLayout: Boolean,
        val allItemCount: Long,
        val pageIndex: Int,
        val lastPageEnable: Boolean,
        val nextPageEnable: Boolean,
        val pageSize: Int,
        val pageCount: Int
    )

    companion object {
        private const val DEFAULT_PAGE_SIZE = 2000
    }
}
