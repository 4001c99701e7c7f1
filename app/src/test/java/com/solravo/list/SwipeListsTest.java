/*
 * Drives the app's list helpers under Robolectric, using small activities and a fragment that host
 * bare RecyclerViews. Base supplies the RecyclerView and an events list. Host, HostV2 and Lists
 * subclass the helpers anonymously, build TextView rows, and append callbacks to events so a test
 * can compare the exact sequence. Tests feed data with onDataChanged and settle the view with
 * layout(). They then click, open, detach or reattach views and assert on row status, menu
 * geometry, adapter counts and recorded events. Two further tests cover the inflated two-button
 * menus and SelectAdapter's single selection.
 */
package com.solravo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.solravo.adapter.SelectAdapter;
import com.solravo.adapter.SelectAdapterItem;
import com.solravo.adapter.SelectAdapterVH;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteCopyBinding;
import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteEditBinding;
import com.solravo.surveyorBase.databinding.RecyclerviewItemMenuDeleteInsertBinding;
import com.solravo.ui.swipe.DelMenu;
import com.solravo.ui.swipe.EditMenu;
import com.solravo.ui.swipe.MenuButton;
import com.solravo.utils.AbstractList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers and MenuLayout, as the coordinate-system screens use them. */
@RunWith(RobolectricTestRunner.class)
public class SwipeListsTest {

    /**
     * ViewHolder is abstract, so it is subclassed anonymously around a plain TextView. The Host
     * and HostV2 binders cast itemView back to TextView, so their rows depend on this type.
     */
    static RecyclerView.ViewHolder textVH(ViewGroup parent) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    /**
     * A minimal activity whose only content is one RecyclerView. PagingListsTest hosts its paged
     * lists in it as well.
     */
    public static class Base extends AppCompatActivity {
        RecyclerView rv;
        /**
         * Helper callbacks land here in order as short strings such as "click 1b", and tests
         * compare them as whole lists.
         */
        final List<String> events = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // An AppCompat theme is set before super.onCreate so that AppCompatActivity's decor,
            // built for setContentView, finds the attributes it needs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            rv = new RecyclerView(this);
            setContentView(rv);
        }
    }

    public static class Host extends Base {

        /**
         * The helper is created with the activity object itself, before onCreate assigns rv, so
         * recyclerView() returns null until onCreate has run.
         */
        final SwipeDeleteListLayoutHelper<String, RecyclerView.ViewHolder> helper =
                new SwipeDeleteListLayoutHelper<String, RecyclerView.ViewHolder>(this) {
            @Override
            protected RecyclerView.ViewHolder newItemContentVH(@NonNull ViewGroup parent, int viewType) {
                return textVH(parent);
            }

            @Override
            protected void doBindContent(RecyclerView.ViewHolder vh, String s) {
                ((TextView) vh.itemView).setText(s);
            }

            @Override
            protected RecyclerView recyclerView() {
                return rv;
            }

            @Override
            protected void onItemClicked(int position, String s) {
                events.add("click " + position + s);
            }

            @Override
            protected void onDelete(int index, String item, IOnDeleteListener<String> listener) {
                events.add("delete " + index + item);
                // Completes the delete by item, whereas the paging helper's listener completes by
                // position.
                listener.completeDelete(item);
            }

            // Recorded so the test can tell how many times opening a row reaches this callback
            // after the rows are bound again.
            @Override
            protected void onMenuOpen() {
                events.add("open");
            }
        };
    }

    /**
     * A V2 helper whose menu buttons are supplied by the caller instead of a fixed delete button.
     */
    public static class HostV2 extends Base {
        final SwipeListLayoutHelperV2<String, RecyclerView.ViewHolder> helperV2 =
                new SwipeListLayoutHelperV2<String, RecyclerView.ViewHolder>(this) {
            @Override
            protected RecyclerView.ViewHolder newItemContentVH(@NonNull ViewGroup parent, int viewType) {
                return textVH(parent);
            }

            @Override
            protected void doBindContent(RecyclerView.ViewHolder vh, String s) {
                ((TextView) vh.itemView).setText(s);
            }

            @Override
            protected RecyclerView recyclerView() {
                return rv;
            }

            @Override
            protected void onItemClicked(int position, String s) {
            }

            // Supplies an edit button and a delete button. Each lambda gets the swipe layout and
            // row position, records the position and returns null, so the menu test can check
            // which row each button reports.
            @Override
            protected MenuButton[] menuOption() {
                return new MenuButton[]{
                        new EditMenu((swipe, position) -> { events.add("edit " + position); return null; }),
                        new DelMenu((swipe, position) -> { events.add("del " + position); return null; })};
            }
        };
    }

    /**
     * A fragment with one RecyclerView per list helper, both created anew in every onCreateView. A
     * detach followed by an attach therefore hands the helpers fresh views that have no adapter.
     */
    public static class Lists extends Fragment {
        RecyclerView rv, rvV2;

        /**
         * Both helpers receive the fragment itself. The attach test expects them to show their
         * data on the recreated views without being given it again.
         */
        final ListLayoutHelper<String, RecyclerView.ViewHolder> helper = new ListLayoutHelper<String, RecyclerView.ViewHolder>(this) {
            @Override
            protected RecyclerView.ViewHolder newVH(@NonNull ViewGroup parent, int viewType) {
                return textVH(parent);
            }

            @Override
            protected void doBind(RecyclerView.ViewHolder vh, String s) {
            }

            @Override
            protected RecyclerView recyclerView() {
                return rv;
            }
        };

        final ListLayoutHelperV2<String, RecyclerView.ViewHolder> helperV2 = new ListLayoutHelperV2<String, RecyclerView.ViewHolder>(this) {
            @Override
            protected RecyclerView.ViewHolder newVH(@NonNull ViewGroup parent, int viewType) {
                return textVH(parent);
            }

            @Override
            protected void doBind(RecyclerView.ViewHolder vh, String s) {
            }

            @Override
            protected RecyclerView recyclerView() {
                return rvV2;
            }
        };

        /**
         * Assigns rv and rvV2 as a side effect, replacing the previous views whenever the
         * fragment's view is recreated.
         */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(requireContext());
            root.addView(rv = new RecyclerView(requireContext()));
            root.addView(rvV2 = new RecyclerView(requireContext()));
            return root;
        }
    }

    /**
     * Checks that data given before a detach shows on the new views after attach, and that V2 then
     * raises exactly one onChanged per data change.
     */
    @Test
    public void fragmentListsShowTheirDataOnANewViewAndHearEachChangeOnce() {
        FragmentManager fm = Robolectric.buildActivity(Base.class).setup().get().getSupportFragmentManager();
        Lists lists = new Lists();
        // commitNow runs the transaction at once, so the fragment's view and both RecyclerViews
        // exist before the helpers receive data.
        fm.beginTransaction().add(android.R.id.content, lists).commitNow();
        lists.helper.onDataChanged(Arrays.asList("a", "b"));
        lists.helperV2.onDataChanged(Arrays.asList("a", "b"));
        // stopped and started again with a new view, as on coming back from the back stack
        fm.beginTransaction().detach(lists).commitNow();
        fm.beginTransaction().attach(lists).commitNow();
        // A count of 2 shows the helpers put the data they already held onto the new RecyclerViews
        // without another onDataChanged.
        assertEquals(2, lists.rv.getAdapter().getItemCount());
        assertEquals(2, lists.rvV2.getAdapter().getItemCount());
        // A one-element array lets the anonymous observer increment a counter, because captured
        // locals must be effectively final.
        int[] changes = {0};
        lists.rvV2.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // One data change after the view was recreated must produce exactly one onChanged on the
        // current adapter.
        lists.helperV2.onDataChanged(Arrays.asList("c"));
        assertEquals(1, changes[0]);
    }

    /**
     * Drains queued main-looper work such as adapter updates, then measures and lays out at a
     * fixed 480×800 so that RecyclerView creates its child rows.
     */
    private static void layout(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    /**
     * Covers click, open, single-open, close-all and delete on the plain swipe-delete helper.
     */
    @Test
    public void swipeDeleteRowsClickOpenCloseAndDelete() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.helper.onDataChanged(Arrays.asList("a", "b", "c"));
        layout(host.rv);
        assertEquals(3, host.rv.getChildCount());
        // indexOf gives the item's position in the helper's data, so "b" is at 1.
        assertEquals(1, host.helper.indexOf("b"));

        SwipeLayout row0 = (SwipeLayout) host.rv.getChildAt(0);
        SwipeLayout row1 = (SwipeLayout) host.rv.getChildAt(1);
        // Clicking row 1's surface records "click 1b", which is position 1 joined with item "b".
        row1.getSurfaceView().performClick();
        // a second bind must not add a second open listener to the recycled row
        host.helper.notifyDataSetChanged();
        layout(host.rv);
        row0.open();
        // The events must hold the one click and a single "open" for opening row0 after the
        // rebind.
        assertEquals(Arrays.asList("click 1b", "open"), host.events);
        // Single mode: opening one row closes the other
        row1.open();
        assertEquals(SwipeLayout.Status.Close, row0.getOpenStatus());

        // closeAllMenu must close row1, the row left open by the previous step.
        host.helper.closeAllMenu();
        assertEquals(SwipeLayout.Status.Close, row1.getOpenStatus());

        row0.open();
        // the menu is as wide as its button, and the row slides by that much
        TextView delete = row0.findViewById(R.id.delete);
        assertEquals("Delete", delete.getText().toString());
        assertTrue(delete.getWidth() > 0 && delete.getWidth() < row0.getWidth());
        assertEquals(-delete.getWidth(), row0.getSurfaceView().getTranslationX(), 0.01);
        delete.performClick();
        // Row 0 holds "a", so the event is "delete 0a". contains is used because earlier events
        // precede it.
        assertTrue(host.events.contains("delete 0a"));
    }

    /**
     * Checks a two-button V2 menu: both buttons are present, they sit side by side once the row is
     * open, and each reports row position 1.
     */
    @Test
    public void menuLayoutSpreadsButtonsAndReportsTheRow() {
        HostV2 host = Robolectric.buildActivity(HostV2.class).setup().get();
        host.helperV2.onDataChanged(Arrays.asList("a", "b"));
        layout(host.rv);
        SwipeLayout row1 = (SwipeLayout) host.rv.getChildAt(1);
        ViewGroup menu = row1.findViewById(R.id.menu_layout);
        assertEquals(2, menu.getChildCount());

        row1.open();
        // The second button's translationX must equal the first button's layout width, placing it
        // just to the right of the first.
        assertEquals(menu.getChildAt(0).getLayoutParams().width, menu.getChildAt(1).getTranslationX(), 0.01);
        // Clicking delete then edit must give "del 1" and then "edit 1", which shows each button
        // keeps its own callback and the row's position.
        menu.findViewById(R.id.id_swipe_del).performClick();
        menu.findViewById(R.id.id_swipe_edit).performClick();
        assertEquals(Arrays.asList("del 1", "edit 1"), host.events);
    }

    /**
     * Inflates the three two-button menu layouts directly, with no list, and checks the word and
     * position of each button.
     */
    @Test
    public void twoButtonMenusShowEachWordSideBySide() {
        Base host = Robolectric.buildActivity(Base.class).setup().get();
        ViewGroup[] menus = {RecyclerviewItemMenuDeleteCopyBinding.inflate(host.getLayoutInflater()).getRoot(),
                RecyclerviewItemMenuDeleteEditBinding.inflate(host.getLayoutInflater()).getRoot(),
                RecyclerviewItemMenuDeleteInsertBinding.inflate(host.getLayoutInflater()).getRoot()};
        List<String> words = new ArrayList<>();
        for (ViewGroup menu : menus) {
            // measure(0, 0) passes two UNSPECIFIED specs, because an UNSPECIFIED spec of size 0
            // encodes as 0. Each menu therefore takes its natural size.
            menu.measure(0, 0);
            menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
            TextView first = (TextView) menu.getChildAt(0), second = (TextView) menu.getChildAt(1);
            words.add(first.getText() + " " + second.getText());
            // Both buttons must have width, and the second must start at or after the first's
            // right edge, so neither collapses nor overlaps.
            assertTrue(first.getWidth() > 0 && second.getLeft() >= first.getRight() && second.getWidth() > 0);
        }
        // The expected words follow each layout's child order: Copy then Delete, and Delete before
        // Edit or Insert.
        assertEquals(Arrays.asList("Copy Delete", "Delete Edit", "Delete Insert"), words);
    }

    /**
     * A concrete item type for SelectAdapter's generic parameter. isSelected comes from
     * SelectAdapterItem.
     */
    static class Pick extends SelectAdapterItem {
    }

    /**
     * Checks that selecting a second item clears the first, that the listener hears both
     * selections, and that remove lowers the count.
     */
    @Test
    public void selectAdapterKeepsOneSelection() {
        List<Pick> backing = new ArrayList<>();
        // A list-backed IList, so the adapter's storage is a plain ArrayList.
        AbstractList.IList<Pick> list = new AbstractList.IList<Pick>() {
            public void addAll(List<Pick> l) { backing.addAll(l); }
            public void clear() { backing.clear(); }
            public Pick get(int i) { return backing.get(i); }
            public Pick remove(int i) { return backing.remove(i); }
            public int size() { return backing.size(); }
        };
        List<Pick> selected = new ArrayList<>();
        // The third argument appends each item passed to it to selected. The factory builds
        // ViewHolders over a bare View with an empty binder.
        SelectAdapter<Pick, SelectAdapterVH<Pick>> adapter = new SelectAdapter<>(list, null, selected::add,
                (parent, type) -> new SelectAdapterVH<Pick>(new View(parent.getContext())) {
                    @Override
                    protected void binder(Pick pick, SelectAdapter.IDeleteDelegate<Pick> d) {
                    }
                });
        Pick p0 = new Pick(), p1 = new Pick();
        adapter.update(Arrays.asList(p0, p1));
        RecyclerView parent = new RecyclerView(Robolectric.buildActivity(Base.class).setup().get());
        // One ViewHolder is bound first to position 0 and then to position 1, so both clicks go
        // through the same view with different items.
        SelectAdapterVH<Pick> vh = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(vh, 0);
        vh.itemView.performClick();
        adapter.onBindViewHolder(vh, 1);
        vh.itemView.performClick();
        // After p0 and then p1 are clicked, p0 must be unselected, p1 must be the selection, and
        // the listener must have seen both in click order.
        assertFalse(p0.isSelected());
        assertEquals(p1, adapter.selectedItem());
        assertEquals(Arrays.asList(p0, p1), selected);
        // Removing p1 from two items must leave a count of 1.
        adapter.remove(p1);
        assertEquals(1, adapter.getItemCount());
    }
}
