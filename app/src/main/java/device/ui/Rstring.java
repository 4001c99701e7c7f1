/*
 * Static getters that return this module's string resource ids, so the coordinate-system dialogs
 * name their titles, messages and button texts through method calls instead of through R.
 */
package device.ui;

import com.solravo.device.ui.R;

/**
 * The strings that the coordinate-system dialogs reach by name.
 */
public class Rstring {

    public static int import_transform_parameters() {
        return R.string.import_transform_parameters;
    }

    public static int cannot_be_empty() {
        return R.string.cannot_be_empty;
    }

    public static int import_transform_parameters_successful() {
        return R.string.import_transform_parameters_successful;
    }

    public static int import_parameter() {
        return R.string.import_parameter;
    }

    public static int cancel() {
        return R.string.cancel;
    }
}
