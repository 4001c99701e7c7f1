/*
 * Checks three things: the licence check without its native engine, the TimePicker's handling of
 * its date range, and LabelEditView's rejection of one configured value. The Host activity only
 * sets an AppCompat theme, which the dialogs and views here need in order to inflate.
 */
package com.solravo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.contrarywind.view.WheelView;
import com.solravo.dialog.TimePicker;
import com.solravo.surveyorBase.R;
import com.solravo.ui.edit.LabelEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Licence check, TimePicker and LabelEditView. SdkUtils' native engine is not
 * built; robolectric.properties has Robolectric answer its native methods with nothing: no licence.
 */
@RunWith(RobolectricTestRunner.class)
public class LicencePickerLabelTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate, as AppCompat reads it during
            // creation.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void licenceCheckRefuses() {
        Context context = RuntimeEnvironment.getApplication();
        // With no licence, verify returns null, and the code-or-VIP and pad checks both report
        // invalid.
        assertNull(SdkUtils.verify(context, "app", "en", 1, 0, "machine", "device", "code", "intl", "token", ""));
        // Verify still leaves an empty.dwg under CadWorkFolder in the cache directory.
        assertTrue(new File(context.getCacheDir(), "CadWorkFolder/empty.dwg").exists());
        assertFalse(SdkUtils.isCodeOrVipOrTrialValidate());
        assertFalse(SdkUtils.isPadCodeOrTrialValidate());
    }

    @Test
    public void timePickerKeepsToTheRangeOfTheCall() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Calendar start = Calendar.getInstance();
        // Calendar.set here changes only the date, so both ends of the range keep the current time
        // of day.
        start.set(2020, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.set(2020, Calendar.JUNE, 30);
        List<Long> picked = new ArrayList<>();
        new TimePicker(host, R.color.white).select(start, end, null, picked::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog lay out, so the sizes checked below are real.
        ShadowLooper.idleMainLooper();
        TextView finish = dialog.findViewById(R.id.tv_finish);
        assertEquals("Confirm", finish.getText().toString());
        assertTrue(finish.getWidth() > 0 && dialog.findViewById(R.id.iv_cancel).getHeight() > 0);
        ((WheelView) dialog.findViewById(R.id.month)).setValue(3);
        ((WheelView) dialog.findViewById(R.id.day)).setValue(15);
        // Wheel values are month and day numbers: month 3 with day 15 comes back as March 15,
        // Calendar.MARCH, in the first picked time.
        finish.performClick();
        // a month past the range's end comes back as its last day
        new TimePicker(host, R.color.white).select(start, end, null, picked::add);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.month)).setValue(9);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(picked.get(0));
        // Each confirm adds one time in milliseconds to picked, in the order of the two
        // selections.
        assertEquals(List.of(2020, Calendar.MARCH, 15), List.of(got.get(Calendar.YEAR), got.get(Calendar.MONTH), got.get(Calendar.DAY_OF_MONTH)));
        got.setTimeInMillis(picked.get(1));
        assertEquals(List.of(2020, Calendar.JUNE, 30), List.of(got.get(Calendar.YEAR), got.get(Calendar.MONTH), got.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void labelEditRejectsTheInvalidValue() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The view is configured to treat "0" as invalid and to refuse empty text.
        LabelEditView view = new LabelEditView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label_edit_invalidate_value, "0")
                .addAttribute(R.attr.label_edit_can_empty, "false").build());
        // Even the empty start reads back as "", and so does the invalid value set next.
        assertEquals("", view.getText());
        view.setText("0");
        assertEquals("", view.getText());
        view.setText("12");
        assertEquals("12", view.getText());
        // A checker that returns a message makes getText give "" even for a value that passes the
        // other rules, here 12.
        assertEquals("", view.getText(s -> "too big"));
    }
}
