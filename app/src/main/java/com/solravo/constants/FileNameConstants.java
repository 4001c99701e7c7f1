/*
 * Defines fixed file names, file-name suffixes and job-name prefixes as string constants. The
 * class has no methods and no state beyond these fields.
 */
package com.solravo.constants;

public class FileNameConstants {

    //点测量名称
    public static final String POINT_SURVEYOR = "point_survey";
    //点测量任务名前缀
    public static final String POINT_SURVEYOR_JOB_PREFIX = "点测量-";
    //已知点放样任务名前缀
    public static final String POINT_STAKE_JOB_PREFIX = "已知点放样-";
    //面积测量任务名前缀
    public static final String AREA_SURVEY_JOB_PREFIX = "面积测量-";
    //面积测量名称
    public static final String AREA_SURVEYOR = "area_survey";
    /**
     * The bare word has no leading dot, so any code building a name must add the separator itself.
     */
    private static final String JOB_SUFFIX = "jobs";
    public static final String JSON_SUFFIX = "json";

    /**
     * The default road data file name, with a .json extension.
     */
    public static final String DEFAULT_ROAD_DATA_FILE_NAME = "road.json";
    //工程坐标配置文件名(.txt)
    public static final String CONFIG_FILE_TXT_COORDINATOR_OF_PROJECT = "coordinate_system.txt";

    //工程配置文件名(.xls)
    public static final String CONFIG_FILE_EXCEL_COORDINATOR_OF_PROJECT = "coordinate_system.xls";
    //已知点放样文件
    public static final String CONFIG_FILE_KNOWN_POINT_STAKING = "staking_point.xls";
    //全局控制点
    public static final String CONFIG_FILE_GLOBAL_CONTROL_POINT = "global_control_point.xls";

    //放样点文件名(rcs)
    public static final String SP_NAME_RCS_SURVEY_CONTENT = "SP_NAME_RCS_SURYVEY_CONTENT";

    /**
     * The file name for the nav_cad data, stored as a .json file.
     */
    public static final String FILE_NAME_NAV_CAD_JSON="nav_cad.json";
}
