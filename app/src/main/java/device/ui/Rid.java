package device.ui;

import com.solravo.device.ui.R;

/**
 * The ids that the coordinate-system dialogs reach by name.
 */
public class Rid {

    public static int met_dialog_parameters() {
        return R.id.met_dialog_parameters;
    }
}
