/*
 * Tests the two-list function chooser and how chosen ids are stored and resolved. A minimal
 * Chooser fragment supplies two fixed-size RecyclerViews, the item catalogue, defaults and a key.
 * It shares its view model with the test through the activity's ViewModelProvider. Taps move items
 * between the lists, saveConfig stores the chosen order, and FunctionListConfig reads it back or
 * falls back to the defaults.
 */
package com.solravo.ui.functionconfig;

import static com.solravo.Await.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** ui/functionconfig: the left (chosen) and right (offered) function lists and their stored order. */
@RunWith(RobolectricTestRunner.class)
public class FunctionConfigTest {
    /**
     * Three items with ids 1 to 3; the ids are what the stored config and the assertions work
     * with.
     */
    static final List<FunctionItem> ALL = Arrays.asList(
            new FunctionItem(1, R.string.save), new FunctionItem(2, R.string.share), new FunctionItem(3, R.string.delete));

    public static class Chooser extends AbstractLeftRightSettingFragment {
        RecyclerView left;
        RecyclerView right;

        @Override protected RecyclerView leftRecyclerView() { return left; }
        @Override protected RecyclerView rightRecyclerView() { return right; }
        @Override public String configKey() { return "test_functions"; }
        /**
         * Only id 1 is chosen before anything is stored, which leaves 2 and 3 offered on the
         * right.
         */
        @Override protected List<Integer> defaultIds() { return Arrays.asList(1); }
        @Override protected Collection<FunctionItem> allConfigs() { return ALL; }
        /**
         * Every id counts as valid, so nothing is filtered out of either list.
         */
        @Override public boolean isValidate(int id) { return true; }

        @Override
        protected View contentView() {
            LinearLayout layout = new LinearLayout(requireContext());
            left = new RecyclerView(requireContext());
            right = new RecyclerView(requireContext());
            // Fixed 300 × 600 sizes give both lists room to lay out, so their view holders exist
            // to be clicked.
            layout.addView(left, new LinearLayout.LayoutParams(300, 600));
            layout.addView(right, new LinearLayout.LayoutParams(300, 600));
            return layout;
        }

        @Override
        protected FunctionConfigViewModel newViewModel(ComponentActivity activity) {
            // Scoping the view model to the activity makes the instance the test gets from its own
            // provider the same one the fragment uses.
            return new ViewModelProvider(activity).get(FunctionConfigViewModel.class);
        }
    }

    private static List<Integer> ids(List<FunctionItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (FunctionItem item : items) ids.add(item.id);
        return ids;
    }

    @Test
    public void choosingAFunctionMovesItLeftAndIsStoredInOrder() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Chooser chooser = new Chooser();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooser).commitNow();
        FunctionConfigViewModel viewModel = new ViewModelProvider(activity).get(FunctionConfigViewModel.class);
        await(() -> viewModel.selectedItem().getValue() != null);
        assertEquals(Arrays.asList(1), ids(viewModel.selectedItem().getValue()));
        assertEquals(2, chooser.right.getAdapter().getItemCount());

        // A chosen item is appended after those already on the left, giving [1, 3], and drops out
        // of the right list.
        chooser.right.findViewHolderForAdapterPosition(1).itemView.performClick();  // offers 2, 3: choose 3
        await(() -> chooser.right.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(1, 3), ids(viewModel.selectedItem().getValue()));
        assertEquals(1, chooser.right.getAdapter().getItemCount());
        chooser.left.findViewHolderForAdapterPosition(0).itemView.performClick();   // give 1 back
        await(() -> chooser.right.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(3), ids(viewModel.selectedItem().getValue()));

        AbstractLeftRightSettingFragment.saveConfig("test_functions", viewModel);
        // Reading back goes through a single-thread executor and is polled until the stored ids
        // equal [3]; the default [1] would show if nothing had been stored.
        Callable<List<FunctionItem>> stored = () -> FunctionListConfig.configList("test_functions", Arrays.asList(1), ALL);
        await(() -> {
            try {
                return ids(Executors.newSingleThreadExecutor().submit(stored).get()).equals(Arrays.asList(3));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void storedIdsResolveInOrderElseTheDefaults() {
        // Stored ids are strings in a JSON array: "x" does not read and −2 is not in the
        // catalogue, so both are skipped and the rest keep their stored order, 3 then 1.
        assertEquals(Arrays.asList(3, 1), ids(FunctionListConfig.targetConfig("[\"3\",\"x\",\"-2\",\"1\"]", Arrays.asList(2), ALL)));
        // When no stored id matches the catalogue, the defaults are used instead.
        assertEquals(Arrays.asList(2), ids(FunctionListConfig.targetConfig("[\"9\"]", Arrays.asList(2), ALL)));
        // With nothing stored the defaults apply, and a default missing from the catalogue, −1, is
        // dropped as well.
        assertEquals(Arrays.asList(2), ids(FunctionListConfig.targetConfig(null, Arrays.asList(-1, 2), ALL)));
    }
}
