/*
 * Robolectric tests that give each abstract base screen its smallest concrete subclass and drive
 * it: a list activity with toolbar, loading state and Up, an activity whose orientation follows
 * the Device landscape flag, a list fragment with pinned header rows, a fragment whose visibility
 * is exposed as a flow, and the drag-and-drop picker that reorders its adapter's data. The nested
 * subclasses supply only view holders, binding and a few flags, and Host gives fragments a
 * container. Each RecyclerView is measured and laid out through layout before its children are
 * counted.
 */
package com.solravo.activity

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solravo.device.Device
import com.solravo.dragdrop.Callback
import com.solravo.dragdrop.Data
import com.solravo.dragdrop.SelectedItemAdapter
import com.solravo.dragdrop.SelectedViewHolder
import com.solravo.dragdrop.setupSelectedItemRecyclerView
import com.solravo.fragment.AbstractListFragment
import com.solravo.fragment.AbstractSwitchFragment
import com.solravo.surveyorBase.R
import com.solravo.ui.HoverItemDecoration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Base screens: the shortest subclasses of the abstract bases, and the drag-and-drop picker. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    class TextVH(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context))

    class ListScreen : AbstractListActivity<String, TextVH>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // An AppCompat theme is set before super.onCreate, since AppCompat activities refuse
            // to build their decor without one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * false makes the base request portrait, which the first test checks.
         */
        override fun isLandscape() = false
        override fun newVH(viewGroup: ViewGroup, viewType: Int) = TextVH(viewGroup)
        override fun doBind(vh: TextVH, instance: String) {
            (vh.itemView as TextView).text = instance
        }

        /**
         * These wrappers hand the base class's data, item and loading members to the test.
         */
        fun show(list: List<String>) = onDataChanged(list)
        fun first() = getItem(0)
        fun loading() = isloading()
    }

    class LandscapeScreen : AutoLandscapeSolraVoActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * Reuses the list layout, since only the requested orientation is checked.
         */
        override fun layoutRes() = R.layout.activity_abstract_list
    }

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The FrameLayout carries content_layout so fragments can be added into it by id.
            setContentView(FrameLayout(this).apply { id = R.id.content_layout })
        }
    }

    class Pinned : AbstractListFragment<String, TextVH>() {
        override fun newVH(parent: ViewGroup, viewType: Int) = TextVH(parent)
        override fun doBind(vh: TextVH, instance: String) {
            (vh.itemView as TextView).text = instance
        }

        override fun needHover() = true
        /**
         * Even positions are pinned, so among h1, x, h2 the rows h1 and h2 are headers.
         */
        override fun isPinnedPosition(pos: Int) = pos % 2 == 0
        fun show(list: List<String>) = onDataChanged(object : IDataCollect<String> {
            override fun size() = list.size
            override fun data(index: Int) = list[index]
        })
    }

    class Switch : AbstractSwitchFragment()

    /**
     * Idles the main looper so posted adapter updates run, then measures and lays out at 480×800
     * so child views exist before they are counted.
     */
    private fun layout(rv: RecyclerView) {
        ShadowLooper.idleMainLooper()
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
    }

    @Test
    fun listScreenShowsItsRowsWithToolbarLoadingAndUp() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
        assertTrue(screen.supportActionBar != null)
        screen.show(listOf("a", "b"))
        layout(screen.findViewById(R.id.recycler_view))
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.recycler_view).childCount)
        assertEquals("a", screen.first())
        screen.showLoading()
        assertTrue(screen.loading())
        screen.hideLoading()
        assertFalse(screen.loading())
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)

        // Device is a shared singleton, so the flag is reset in finally to keep later screens in
        // portrait.
        Device.getInstance().isLandscape = true
        try {
            val landscape = Robolectric.buildActivity(LandscapeScreen::class.java).setup().get()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, landscape.requestedOrientation)
        } finally {
            Device.getInstance().isLandscape = false
        }
    }

    @Test
    fun listFragmentPinsHeadersAndSwitchFragmentReportsVisibility() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val pinned = Pinned()
        val switch = Switch()
        host.supportFragmentManager.beginTransaction()
            .add(R.id.content_layout, pinned).add(switch, "switch").commitNow()
        pinned.show(listOf("h1", "x", "h2"))
        val rv = pinned.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        layout(rv)
        assertEquals(3, rv.childCount)
        assertTrue(rv.getItemDecorationAt(0) is HoverItemDecoration<*>)
        // Drawing into a bitmap runs the hover decoration's drawing with real children in place.
        rv.draw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)))

        // The flow's first value is read while the fragment is shown and again after hide, with
        // the looper idled between so the change is delivered.
        runBlocking { assertTrue(switch.visibleFlow().first()) }
        host.supportFragmentManager.beginTransaction().hide(switch).commitNow()
        ShadowLooper.idleMainLooper()
        runBlocking { assertFalse(switch.visibleFlow().first()) }
    }

    class Item(id: Int) : Data(id)

    @Test
    fun dragPickerMovesTheHeldItem() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = object : SelectedItemAdapter<Item, TextView>(listOf(Item(1), Item(2), Item(3))) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                TextView(parent.context).let { SelectedViewHolder(it, it) }

            override fun onBindViewHolder(holder: SelectedViewHolder<TextView>, position: Int) {
                holder.binding.text = getItem(position).id.toString()
            }
        }
        val rv = RecyclerView(host)
        host.setContentView(rv)
        setupSelectedItemRecyclerView(host, rv, adapter)
        layout(rv)
        val callback = Callback(adapter)
        val held = rv.findViewHolderForAdapterPosition(0)!!
        /**
         * Moving the holder at position 0 onto position 2 takes item 1 out and puts it last: [1,
         * 2, 3] becomes [2, 3, 1].
         */
        callback.onMove(rv, held, rv.findViewHolderForAdapterPosition(2)!!)
        assertEquals(listOf(2, 3, 1), adapter.getData().map { it.id })
        /**
         * Non-zero flags mean the held row may still be dragged.
         */
        assertTrue(callback.getMovementFlags(rv, held) != 0)
    }
}
