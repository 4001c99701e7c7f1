/*
 * Exercises SwipeDeletePagingListLayoutHelper on the RecyclerView of SwipeListsTest's Base
 * activity, fed by a single-page PagingSource. Each test wires the helper with an inline
 * IViewHolder that records what the helper hands back. It polls the main looper until the paged
 * adapter reports the expected item count, then forces a fixed layout so rows exist. Finally it
 * drives the rows' SwipeLayouts and compares the recorded calls.
 */
package com.solravo.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.solravo.surveyorBase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The paged swipe-delete list. */
@RunWith(RobolectricTestRunner::class)
class PagingListsTest {

    /**
     * Returns every item as one page with neither a previous nor a next key, so a single load
     * fills the list. A null refresh key makes a refresh load again from the start.
     */
    class Source(private val items: List<String>) : PagingSource<Int, String>() {
        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> =
            LoadResult.Page(items, null, null)
    }

    /**
     * Checks that view types come from the caller, that opening one row closes the other, and that
     * the delete button passes the row's item and position.
     */
    @Test
    fun rowsTakeTheCallersViewTypesAndCloseEachOther() {
        val host = Robolectric.buildActivity(SwipeListsTest.Base::class.java).setup().get()
        val viewTypes = mutableListOf<Int>()
        val deleted = mutableListOf<String>()
        val diff = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(a: String, b: String) = a == b
            override fun areContentsTheSame(a: String, b: String) = a == b
        }
        SwipeDeletePagingListLayoutHelper.setup(host, host, host.rv, diff, { Source(listOf("a", "b", "c")) },
            object : SwipeDeletePagingListLayoutHelper.IViewHolder<String, RecyclerView.ViewHolder> {
                override fun newItemContentVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    viewTypes.add(viewType)
                    return object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                }

                override fun doBindContent(vh: RecyclerView.ViewHolder, instance: String?, position: Int) {
                    (vh.itemView as TextView).text = instance
                }

                // Positions alternate between types 0 and 1, so with three items the helper must
                // ask newItemContentVH for both types.
                override fun itemViewType(position: Int) = position % 2
                override fun onItemClicked(position: Int, instance: String?) {}
                override fun onDelete(position: Int, instance: String, callback: SwipeDeletePagingListLayoutHelper.IOnDeleteListener) {
                    deleted.add(instance)
                    // Hands the same position back through the callback so the helper can finish
                    // the removal. The test then expects the row's menu to be closed.
                    callback.completeDelete(position)
                }

                override fun onMenuOpen() {}
                override fun onMenuClosed() {}
                override fun isSwipeAble(instance: String?) = true
            })
        // Paging loads asynchronously, so this polls up to 100 times, sleeping 20 ms and draining
        // the main looper each time, until all three items reach the adapter. That is about 2 s at
        // most. If they never arrive, the loop just ends and the later assertions fail.
        for (i in 0 until 100) {
            if (host.rv.adapter!!.itemCount == 3) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // RecyclerView only creates child rows during measure and layout, so a fixed 480×800 pass
        // is forced before any row is read.
        host.rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        host.rv.layout(0, 0, 480, 800)
        // Positions 0 and 2 give type 0 and position 1 gives type 1, so the distinct sorted types
        // must be [0, 1].
        assertEquals(listOf(0, 1), viewTypes.distinct().sorted())

        val row0 = host.rv.getChildAt(0) as SwipeLayout
        val row1 = host.rv.getChildAt(1) as SwipeLayout
        // Opening row0 and then row1 should leave only row1 open.
        row0.open()
        row1.open()
        assertEquals(SwipeLayout.Status.Close, row0.openStatus)
        val delete = row1.findViewById<TextView>(R.id.delete)
        assertEquals("Delete", delete.text.toString())
        // The button must have some width and be narrower than the row, so the menu is not
        // stretched to a full row.
        assertTrue(delete.width in 1 until row1.width)
        // the row slides by the menu's one button, not by a whole row's width
        assertEquals(-delete.width.toFloat(), row1.surfaceView.translationX, 0.01f)
        // Row 1 shows "b", so its delete button should deliver "b" to onDelete, and completing the
        // delete should close the row.
        delete.performClick()
        assertEquals(listOf("b"), deleted)
        assertEquals(SwipeLayout.Status.Close, row1.openStatus)
    }

    /**
     * Checks that onDelete receives the row's current adapter position rather than the one it had
     * when the row was first bound.
     */
    @Test
    fun deleteGetsTheRowsPositionAfterARowAboveIsGone() {
        val host = Robolectric.buildActivity(SwipeListsTest.Base::class.java).setup().get()
        val items = mutableListOf("a", "b", "c")
        val positions = mutableListOf<Int>()
        val diff = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(a: String, b: String) = a == b
            override fun areContentsTheSame(a: String, b: String) = a == b
        }
        // items.toList() copies the list each time the factory runs, so a refresh sees the items
        // as they stand then; that is how removing "a" reaches the adapter.
        SwipeDeletePagingListLayoutHelper.setup(host, host, host.rv, diff, { Source(items.toList()) },
            object : SwipeDeletePagingListLayoutHelper.IViewHolder<String, RecyclerView.ViewHolder> {
                override fun newItemContentVH(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun doBindContent(vh: RecyclerView.ViewHolder, instance: String?, position: Int) {}
                override fun itemViewType(position: Int) = 0
                override fun onItemClicked(position: Int, instance: String?) {}
                override fun onDelete(position: Int, instance: String, callback: SwipeDeletePagingListLayoutHelper.IOnDeleteListener) {
                    // Records the position only and never completes the delete, so the assertion
                    // sees exactly one call.
                    positions.add(position)
                }
                override fun onMenuOpen() {}
                override fun onMenuClosed() {}
                override fun isSwipeAble(instance: String?) = true
            })
        // The same poll-then-layout step as the first test, taking the item count expected after a
        // load.
        val settle = { count: Int ->
            for (i in 0 until 100) {
                if (host.rv.adapter!!.itemCount == count) break
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            host.rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            host.rv.layout(0, 0, 480, 800)
        }
        settle(3)
        // "a" goes: "c" moves up from 2 to 1 and keeps its bound row
        items.removeAt(0)
        (host.rv.adapter as PagingDataAdapter<*, *>).refresh()
        // After the refresh the data is ["b", "c"], so only positions 0 and 1 remain.
        settle(2)
        // Position 1 is now the row showing "c". A position taken when the row was bound would
        // report 2 here instead of 1.
        val row = host.rv.findViewHolderForAdapterPosition(1)!!.itemView as SwipeLayout
        row.open()
        row.findViewById<TextView>(R.id.delete).performClick()
        assertEquals(listOf(1), positions)
    }
}
