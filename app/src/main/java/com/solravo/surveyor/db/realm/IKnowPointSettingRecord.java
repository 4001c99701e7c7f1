package com.solravo.surveyor.db.realm;

/**
 * A stored known-point staking record as lists and reports show it.
 */
public interface IKnowPointSettingRecord {
    String getId();

    String getPointName();

    String getRoadName();

    String getDesignX();

    String getDesignY();

    String getDesignZ();

    String getRemarks();
}
