/*
 * Builds a tab from a flat list of label and field-name pairs. onCreateView makes one label and
 * one signed decimal EditText per pair, and reflection on CoordinateSystem's public double fields
 * moves values both ways. The container may call onCoordinateSystemChanged before the view exists,
 * so the system is kept and shown again in onViewCreated. checkAndSync parses every field before
 * writing any, so a failed check leaves the system untouched.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorAttributeFragment;

import java.lang.reflect.Field;

/**
 * A tab of the coordinate-system screen: one labelled number field per parameter, each named
 * after its CoordinateSystem field. The argument "readonly" makes the fields read only.
 */
abstract class AbstractParameterFragment extends Fragment implements ICoordinatorAttributeFragment {

    /**
     * Null until onCreateView; entry i belongs to parameters()[2*i] and parameters()[2*i+1].
     */
    private EditText[] editTexts;
    /**
     * The last system handed in, replayed into the fields once the view exists.
     */
    private CoordinateSystem shown;

    /** The labels and CoordinateSystem field names of the parameters, in pairs. */
    protected abstract String[] parameters();

    /**
     * Sets the arguments and returns the same fragment, so each subclass's newInstance stays one
     * line.
     */
    static <F extends Fragment> F withArguments(F fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String[] parameters = parameters();
        // Missing arguments or a missing "readonly" key leave the fields editable.
        boolean readonly = getArguments() != null && getArguments().getBoolean("readonly", false);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 8, 24, 8);
        // Pairs are label then field name, so 6 strings give 3 fields, and a lone trailing entry
        // gets none.
        editTexts = new EditText[parameters.length / 2];
        for (int i = 0; i < editTexts.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(parameters[2 * i]);
            layout.addView(label);
            editTexts[i] = new EditText(getContext());
            // Signs and a decimal point are allowed, so negative and fractional values can be
            // typed.
            editTexts[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            editTexts[i].setEnabled(!readonly);
            layout.addView(editTexts[i]);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(layout);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows a system that arrived before the view was built.
        if (shown != null) {
            onCoordinateSystemChanged(shown);
        }
    }

    @Override
    public void onCoordinateSystemChanged(CoordinateSystem coordinateSystem) {
        shown = coordinateSystem;
        if (editTexts == null) {
            return;
        }
        for (int i = 0; i < editTexts.length; i++) {
            // Passing null to field only reads, so a stored 0.5 shows as the text "0.5".
            editTexts[i].setText(String.valueOf(field(i, coordinateSystem, null)));
            // Clears any error mark left by an earlier failed check.
            editTexts[i].setError(null);
        }
    }

    /** Before the tab is first shown, the system keeps its values. */
    @Override
    public boolean checkAndSync(CoordinateSystem coordinateSystem) {
        if (editTexts == null) {
            return true;
        }
        // Values are buffered first, so a bad third entry also keeps the first two from being
        // written.
        double[] values = new double[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            try {
                // An empty field or text such as "1,5" throws here and fails the check.
                values[i] = Double.parseDouble(editTexts[i].getText().toString().trim());
            } catch (NumberFormatException e) {
                // Marks the offending field, using its own text as the message, and stops at the
                // first bad one.
                editTexts[i].setError(editTexts[i].getText());
                return false;
            }
        }
        for (int i = 0; i < values.length; i++) {
            field(i, coordinateSystem, values[i]);
        }
        return true;
    }

    /** Reads the i-th parameter of the system, or writes it when value is not null. */
    private Object field(int i, CoordinateSystem coordinateSystem, Double value) {
        try {
            // Only public fields are found; a name CoordinateSystem lacks throws
            // NoSuchFieldException, rethrown below as IllegalStateException.
            Field field = CoordinateSystem.class.getField(parameters()[2 * i + 1]);
            if (value != null) {
                field.setDouble(coordinateSystem, value);
            }
            // Returns the value as stored, after any write.
            return field.getDouble(coordinateSystem);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
