package cn.fenralio.surveyor;

import com.solravo.autounit.AngleUnit;

/**
 * The user's display settings that the calculations read.
 */
public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private final AngleUnit angleUnit = AngleUnit.degreeDMS;
    private final boolean hasSideHillsopleLabel = true;

    /** The unit angles are shown and typed in; degrees, minutes and seconds unless set. */
    public AngleUnit angleUnit() {
        return angleUnit;
    }

    /** Whether the side-slope chart labels its hill slopes. */
    public boolean isHasSideHillsopleLabel() {
        return hasSideHillsopleLabel;
    }
}
