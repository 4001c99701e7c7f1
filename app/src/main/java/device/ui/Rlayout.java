package device.ui;

import com.solravo.device.ui.R;

/**
 * The layouts that the coordinate-system dialogs reach by name.
 */
public class Rlayout {

    public static int dialog_import_parameters() {
        return R.layout.dialog_import_parameters;
    }
}
