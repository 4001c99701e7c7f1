/*
 * Drives dialogs, bottom sheets and the paged point library on a real Robolectric activity,
 * clicking their views as a user would. Lists are measured and laid out by hand so that their rows
 * exist before they are clicked. MaterialDialog buttons are reached through
 * ShadowDialog.getLatestDialog().
 */
package com.solravo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.bean.CustomGifDialog;
import com.solravo.surveyor.road.hor.KIsSmallerThanEndDoYouWantInsertByKDialogUtils;
import com.solravo.surveyor.util.DeviceConnectUtil;
import com.solravo.surveyor.util.PreferencesUtil;
import com.solravo.surveyor.utils.StringInputUtils;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.PageLayoutBinding;
import com.solravo.viewmodel.AbstractCoordinatePointsLibraryViewModelKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Dialogs and the paged point library, driven the way their screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * AppCompat views need an AppCompat theme, so it is set before super.onCreate inflates
     * anything.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    static class Library extends AbstractCoordinatePointsLibraryViewModelKt<String> {
        /**
         * Each page request is recorded as "index/size", so the tests can compare the whole
         * sequence.
         */
        final List<String> searches = new ArrayList<>();

        @Override
        public void doSearch(int index, int size) {
            searches.add(index + "/" + size);
        }
    }

    private static RecyclerView laidOut(View root, int id) {
        // The looper is idled first so that the adapter work posted by the dialog or sheet has
        // run.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = root.findViewById(id);
        // Robolectric does no layout pass of its own; a fixed 480 × 800 measure and layout makes
        // the RecyclerView create its visible rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void pagedLibraryTurnsPagesAndPicksPageSizeFromTheBottomSheet() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Library library = new Library();
        PageLayoutBinding page = PageLayoutBinding.inflate(host.getLayoutInflater());
        library.updateUI(host, page, new AbstractCoordinatePointsLibraryViewModelKt.UIData<>(
                Collections.emptyList(), true, 5000L, 0, false, true, 2000, 3));
        // The previous-page button starts out disabled, with this data.
        assertFalse(page.tvLastPage.isEnabled());
        // Exact width and an unspecified height, so the page bar takes its natural height before
        // its positions are checked.
        page.getRoot().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        page.getRoot().layout(0, 0, 480, page.getRoot().getMeasuredHeight());
        assertEquals("Previous Next", page.tvLastPage.getText() + " " + page.tvNextPage.getText());
        // Both buttons need a real width, and the next-page button must start at or past the right
        // edge of the total.
        assertTrue(page.tvLastPage.getWidth() > 0 && page.tvNextPage.getLeft() >= page.tvTotalItem.getRight());
        // Turning the page asks for index 1 at the current size, which is the first entry in the
        // list below.
        page.tvNextPage.performClick();

        page.tvPageSize.performClick();
        ShadowLooper.idleMainLooper();
        StringListBottomSheetFragment sheet = (StringListBottomSheetFragment) host.getSupportFragmentManager()
                .findFragmentByTag(StringListBottomSheetFragment.class.getName());
        TextView cancel = sheet.requireView().findViewById(R.id.cancel);
        assertEquals("Cancel", cancel.getText().toString());
        assertTrue(cancel.getHeight() > 0);
        RecyclerView rows = laidOut(sheet.requireView(), R.id.recycler_view);
        assertEquals(4, rows.getChildCount());
        // Choosing the first size starts again at index 0 with 1000 per page, which is the second
        // recorded search.
        rows.getChildAt(0).findViewById(R.id.tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("1/2000", "0/1000"), library.searches);

        // the FragmentManager can bring the sheet back after a configuration change
        new FragmentFactory().instantiate(getClass().getClassLoader(), StringListBottomSheetFragment.class.getName());
    }

    @Test
    public void tipsRunsTheChosenButton() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> ran = new ArrayList<>();
        // With no second callback the dialog hides its negative button, and the positive one runs
        // the first callback.
        DialogUtils.tips(host, "t", "c", () -> ran.add("ok"), null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(List.of("ok"), ran);

        KIsSmallerThanEndDoYouWantInsertByKDialogUtils.show(host, () -> ran.add("insert"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        KIsSmallerThanEndDoYouWantInsertByKDialogUtils.show(host, () -> ran.add("insert"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(List.of("ok", "insert"), ran);

        CustomGifDialog gif = new CustomGifDialog.Builder(host).create();
        // The text passed to show() becomes the dialog's content text.
        gif.show("busy");
        assertTrue(gif.isShowing());
        assertEquals("busy", ((TextView) gif.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void instrumentChooserRemembersTheTypeAndOpensItsScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // With no device connected this returns false and opens the instrument chooser.
        assertFalse(DeviceConnectUtil.isDeviceConnectSelectDialog(host));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = laidOut(dialog.getWindow().getDecorView(), R.id.recyclerView);
        // no input box in this dialog; the title stands above the buttons
        assertFalse(dialog.findViewById(R.id.et_input).isShown());
        assertTrue(dialog.findViewById(R.id.tv_title).getBottom() <= dialog.findViewById(R.id.ll_button).getTop());
        // Row 1 is chosen, and confirming it stores type 1 and starts that type's connect screen.
        rows.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_determine).performClick();
        assertEquals(1, PreferencesUtil.getLastConnectDeviceType());
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith("ConnectRtkNewActivity"));
    }

    @Test
    public void numberInputStaysOpenUntilTheCallbackAcceptsIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> got = new ArrayList<>();
        StringInputUtils.inputNum(host, false, "t", "h", "1", new StringInputUtils.ICallback() {
            @Override
            public boolean onGet(String result) {
                got.add(result);
                // Returning false keeps the dialog open, so the default "1" is rejected and any
                // other value closes it.
                return !result.equals("1");
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        });
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The first click passed "1" to the callback and was refused, so the dialog is still
        // showing.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.getView().findViewById(R.id.et)).setText("2.5");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The callback saw both attempts in order.
        assertEquals(List.of("1", "2.5"), got);
    }
}
