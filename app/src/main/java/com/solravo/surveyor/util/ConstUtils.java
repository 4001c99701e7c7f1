/*
 * Groups shared constants into nested static classes: integer indexes for selections and CAD
 * settings, default limit values as text, CAD entity type names, default JSON layouts for the CAD
 * bottom panels, and key strings for Intents and SharedPreferences. DeviceConnectUtil and
 * PreferencesCadUtil read the preference keys and indexes, so a saved value keeps its meaning only
 * while its key string and index stay the same. Each JSON layout is an array of items with id,
 * background, imageUrl, isSelect, isTitle, name and subItemCount. The point staking and line
 * staking layouts both reuse ids 6 to 8 for the measured X, Y and Z items, while the point survey
 * layout uses ids 0 to 5.
 */
package com.solravo.surveyor.util;

public class ConstUtils {
    /**
     * Indexes grouped by use; several unrelated groups share the value 0 (device type, status
     * limit, code type, CAD_UCS, CAD_UNIT_M, areaPerimeterIndex), so an index only has meaning
     * together with the preference or list it belongs to. DeviceConnectUtil uses
     * lastConnectDeviceIndex and moveMethodRTKIndex as the chooser positions 0 and 1, so those two
     * values must follow the order of its item list.
     */
    public static class consIndexVariate{
        //0,连接过的仪器类型
        public static final int lastConnectDeviceIndex = 0;
        //1,移动方式中的 RTK
        public static final int moveMethodRTKIndex = 1;
        //2,移动方式中的 TS
        public static final int moveMethodTSIndex = 2;

        //0,实测状态限差
        public static final int pointStakingStatusLimitIndex = 0;
        //0,代码类型
        public static final int addCodeTypeIndex = 0;

        //0,cad .ucs==0; .wcs==1;
        public static final int CAD_UCS = 0;
        /**
         * Saved under preferConst.cadUseSetUcsWcsStatus, whose string is cadUseCadWcsUcsStatus;
         * PreferencesCadUtil returns CAD_UCS (0) when nothing is saved, so WCS is chosen only
         * after a 1 has been stored.
         */
        public static final int CAD_WCS = 1;

        //cad 距离单位  m=0; cm=1; mm=2;
        public static final int CAD_UNIT_M = 0;
        /**
         * The unit values are the positions 0, 1 and 2 that setCadDrawingUnitLength saves and
         * getCadDrawingUnitLength returns, with CAD_UNIT_M as the value when nothing is saved.
         */
        public static final int CAD_UNIT_CM = 1;
        /**
         * The setter takes any int, so code that converts lengths by unit has to decide what to do
         * with a value outside 0 to 2.
         */
        public static final int CAD_UNIT_MM = 2;

        public static final int areaPerimeterIndex = 0;
    }

    /**
     * Limit values are kept as decimal text, so a reader must parse them before comparing; each
     * field shares its name with a point staking key in preferConst. They are not final, so a
     * reassignment anywhere changes the value seen by the whole process.
     */
    public static class consVariate{
        public static String pointStakingHrmsLimit = "0.05";
        /**
         * The vertical value is twice the plane value (0.10 against 0.05), and every value here is
         * written with two decimals.
         */
        public static String pointStakingVrmsLimit = "0.10";
        public static String pointStakingPdopLimit = "5.00";
        public static String pointStakingAgeLimit = "5.00";
        public static String pointStakingTipsRangeLimit = "0.20";
        public static String pointStakingLimit= "0.02";
    }

    /**
     * Each value equals its field name, so an entity's type-name string can be compared with
     * equals against these constants; changing any value breaks that match.
     */
    public static class consMxFunctionTypeName{
        //圆弧
        public static final String McDbArc = "McDbArc";
        //多段线
        public static final String McDbPolyline = "McDbPolyline";
        //3d多段线
        public static final String McDb3dPolyline = "McDb3dPolyline";
        //块插入
        public static final String McDbBlockReference = "McDbBlockReference";
        //圆
        public static final String McDbCircle = "McDbCircle";
        //直线
        public static final String McDbLine = "McDbLine";
        //样条曲线
        public static final String McDbSpline = "McDbSpline";
        //点
        public static final String McDbPoint = "McDbPoint";
        //椭圆
        public static final String McDbEllipse = "McDbEllipse";
        //标注
        public static final String McDbMxImageMark = "McDbMxImageMark";
        //栅格影像
        public static final String McDbRasterImage = "McDbRasterImage";
        //单行文字
        public static final String McDbText = "McDbText";
        //多行文字
        public static final String McDbMText = "McDbMText";
    }

    public static class mapConst {
        public static final String statusLimit = "";
    }

    //点类型
    public static  class pointConst{
        /**
         * These are not final, so they cannot be used as switch case labels; each later value is
         * computed once at class initialisation as the one before plus one, giving 0, 1, 2 and 3.
         */
        public static int POINT_TYPE_DX = 0;
        /**
         * Reassigning POINT_TYPE_DX later does not shift KS, KZ or LX, because their values were
         * fixed when the class was initialised.
         */
        public static int POINT_TYPE_KS = POINT_TYPE_DX + 1;
        public static int POINT_TYPE_KZ = POINT_TYPE_KS + 1;
        public static int POINT_TYPE_LX = POINT_TYPE_KZ + 1;
    }

    //CAD点实测页面的下方默认界面加载数据OR上次数据
    public static class consJsonVariate {
        //CAD--点实测  默认界面
        public static final String pointSurveyDefultJsonValue = "[{\"id\":\"0\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"X\",\"subItemCount\":0},{\"id\":\"1\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"Y\",\"subItemCount\":0},{\"id\":\"2\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"Z\",\"subItemCount\":0},{\"id\":\"3\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"纬度\",\"subItemCount\":0},{\"id\":\"4\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"经度\",\"subItemCount\":0},{\"id\":\"5\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"海拔\",\"subItemCount\":0}]";
        //CAD--点定位  默认界面
        public static final String cadStakingPointDefultJsonValue = "[{\"id\":\"0\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"目标 X\",\"subItemCount\":0},{\"id\":\"1\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"目标 Y\",\"subItemCount\":0},{\"id\":\"2\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"目标 Z\",\"subItemCount\":0},{\"id\":\"6\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"实测 X\",\"subItemCount\":0},{\"id\":\"7\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"实测 Y\",\"subItemCount\":0},{\"id\":\"8\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"实测 Z\",\"subItemCount\":0}]";
        //CAD--线定位  默认界面
        public static final String cadStakingLineDefultJsonValue ="[{\"id\":\"11\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"起点距\",\"subItemCount\":0},{\"id\":\"12\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"终点距\",\"subItemCount\":0},{\"id\":\"13\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"垂距\",\"subItemCount\":0},{\"id\":\"6\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"实测 X\",\"subItemCount\":0},{\"id\":\"7\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"实测 Y\",\"subItemCount\":0},{\"id\":\"8\",\"background\":\"#86c751\",\"imageUrl\":\"icon_location_information_earth\",\"isSelect\":true,\"isTitle\":false,\"name\":\"实测 Z\",\"subItemCount\":0}]";
    }

    /**
     * 关于一些页面跳转
     */
    public static class skipClassName{
        /**
         * Holds only a simple class name with no package part.
         */
        public static final String activityPointStakingSetting = "PointStakingSettingActivity";
    }

    /**
     * 一些Intent的关键字
     */
    public static class intentConst {
        //删除，传递数据
        public static final String keyDeleteSelectPointsList = "keyDeleteSelectPointsList";

        //某些页面标题关键字
        public static final String keyActivityTitleName = "keyActivityTitleName";
        //判断 是否为导入
        public static final String keyIsImport = "keyIsImport";
        //新建成果格式
        public static final String keyIsNewCreateResultFormat = "keyIsNewCreateResultFormat";
        //成果格式的 formatId 唯一标识
        public static final String keyResultFormatRecord = "keyResultFormatRecord";
        /**
         * A second format id key beside keyResultFormatRecord; sender and receiver have to agree
         * on which of the two carries the id.
         */
        public static final String keyResultsExportFormatId = "keyResultsExportFormatId";

        //------编码---------
        //添加，修改和列表页面时，传递颜色值
        public static final String keyAddCodeColor = "keyAddCodeColor";
        //编码显示样式
        public static final String keyCodeShapeSize = "keyCodeShapeSize";
        //编码点，线，面的样式索引index
        public static final String keyCodeStyleIndexPoint = "keyCodeStyleIndexPoint";
        /**
         * Point, line and surface style indexes travel under three separate keys, one for each
         * geometry type.
         */
        public static final String keyCodeStyleIndexLine = "keyCodeStyleIndexLine";
        public static final String keyCodeStyleIndexSurface = "keyCodeStyleIndexSurface";
        /**
         * Contour and fill colours of the code shape are also passed under separate keys.
         */
        public static final String keyCodeShapeContourColor = "keyCodeShapeContourColor";
        public static final String keyCodeShapeFillColor = "keyCodeShapeFillColor";
        //修改
        public static final String keyUpdateCodeRecord = "keyUpdateCodeRecord";
        public static final String keyApplyIndexCodeRecord = "keyApplyIndexCodeRecord";

        // ------文件---------
        public static final String keyFilePath = "keyFilePath";

        //-------------------------------------------------------------
        //跨页面传递数据
        public static final String KEY_JOB_ID = "keyJobId";
        /**
         * These key strings differ from their field names (KEY_JOB_ID is stored as keyJobId), so
         * senders and readers of extras must use the constants instead of retyping the field names
         * as strings.
         */
        public static final String KEY_PROJECT_ID = "keyProjectId";

        public static final String KEY_ROAD_ID = "keyRoadId";


    }
    /**
     * 一些Preference的关键字
     */
    public static class preferConst {
        //最后一次连接的仪器类型
        public static final String lastConnectDeviceType = "keyLastConnectDeviceType";

        //RTK-------START
        /**
         * RTK界面中的移动方式类型
         * 蓝牙 BlueTooth
         * USB 连接
         * 手簿 手簿内置GPS
         */
        public static final String moveMethodTypeRTK = "keyMmoveMethodTypeRTK";
        /**
         * 全站仪界面中的移动方式类型
         * 蓝牙 BlueTooth
         */
        public static final String moveMethodTypeTS = "keyMmoveMethodTypeTS";

        /**
         * 点的实测 限差、设置
         */
        //实测状态限差
        public static final String pointStakingStatusLimit = "keyPointStakingStatusLimit";
        //平面精度
        public static final String pointStakingHrmsLimit = "keyPointStakingHrmsLimit";
        //高程精度
        public static final String pointStakingVrmsLimit = "keyPointStakingVrmsLimit";
        //几何精度
        public static final String pointStakingPdopLimit = "keyPointStakingPdopLimit";
        //差分龄期
        public static final String pointStakingAgeLimit = "keyPointStakingAgeLimit";
        //超出范围提示
        public static final String pointStakingTipsRangeLimit = "keyPointStakingTipsRangeLimit";
        //实测限差
        public static final String pointStakingLimit = "keyPointStakingLimit";
        //高程数据限制
        public static final String shsxPointStakingElevationLimit = "keyShsxPointStakingElevationLimit";


        /**
         * 地形点观测限差
         */
        //状态
        public static final String rtkStatusLimitTopographicPointIndex = "rtkStatusLimitTopographicPointIndex";
        //平面精度
        public static final String rtkHrmsLimitTopographicPointValue= "rtkHrmsLimitTopographicPointValue";
        //高程精度
        public static final String rtkVrmsLimitTopographicPointValue= "rtkVrmsLimitTopographicPointValue";
        //几何精度
        public static final String rtkPdopLimitTopographicPointValue= "rtkPdopLimitTopographicPointValue";
        //差分龄期
        public static final String rtkDiffAgeLimitTopographicPointValue= "rtkDiffAgeLimitTopographicPointValue";

        /**
         * Quick point limits repeat the topographic point pattern: one status index key plus
         * plane, vertical, PDOP and differential age value keys, each string equal to its field
         * name.
         */
        public static final String rtkStatusLimitQuickPointIndex = "rtkStatusLimitQuickPointIndex";
        //平面精度
        public static final String rtkHrmsLimitQuickPointValue= "rtkHrmsLimitQuickPointValue";
        //高程精度
        public static final String rtkVrmsLimitQuickPointValue= "rtkVrmsLimitQuickPointValue";
        //几何精度
        public static final String rtkPdopLimitQuickPointValue= "rtkPdopLimitQuickPointValue";
        //差分龄期
        public static final String rtkDiffAgeLimitQuickPointValue= "rtkDiffAgeLimitQuickPointValue";

        /**
         * Control point group with the same five-key pattern and its own strings, so each point
         * kind keeps separate limits.
         */
        public static final String rtkStatusLimitControlPointIndex = "rtkStatusLimitControlPointIndex";
        //平面精度
        public static final String rtkHrmsLimitControlPointValue= "rtkHrmsLimitControlPointValue";
        //高程精度
        public static final String rtkVrmsLimitControlPointValue= "rtkVrmsLimitControlPointValue";
        //几何精度
        public static final String rtkPdopLimitControlPointValue= "rtkPdopLimitControlPointValue";

        //差分龄期
        public static final String rtkDiffAgeLimitControlPointValue= "rtkDiffAgeLimitControlPointValue";

        /**
         * Continuity point group of the same pattern; as with every key here, changing a string
         * leaves values saved under the old string unread.
         */
        public static final String rtkStatusLimitContinuityPointIndex = "rtkStatusLimitContinuityPointIndex";
        //平面精度
        public static final String rtkHrmsLimitContinuityPointIValue= "rtkHrmsLimitContinuityPointIValue";
        //高程精度
        public static final String rtkVrmsLimitContinuityPointIValue= "rtkVrmsLimitContinuityPointIValue";
        //几何精度
        public static final String rtkPdopLimitContinuityPointIValue= "rtkPdopLimitContinuityPointIValue";

        //差分龄期
        public static final String rtkDiffAgeLimitContinuityPointIValue= "rtkDiffAgeLimitContinuityPointIValue";

        //观测规则 点名递增步长
        public static final String rtkPointNameAddStep = "rtkPointNameAddStep";
        //观测规则 平滑点数
        public static final String rtkSmoothPointsNumber= "rtkSmoothPointsNumber";

        //观测规则 平滑点数
        public static final String rtkSmoothPointsNumberTopographicPoint= "rtkSmoothPointsNumberTopographicPoint";

        //观测规则 命名规则
        public static final String rtkAllowRepeatName= "rtkAllowRepeatName";
        //观测规则 连增时间间隔
        public static final String rtkContinueTimeInterval= "rtkContinueTimeInterval";
        //观测规则 连增距离间隔
        public static final String rtkContinueDistanceInterval= "rtkContinueDistanceInterval";

        //面积周长 当前选项
        public static final String areaPerimeterCurrentItem = "areaPerimeterCurrentItem";
        //RTK-------END

        //点放样 平滑点数
        public static final String rtkStakingSmoothPointsNumber = "rtkStakingSmoothPointsNumber";

        //----------
        //添加编码的 点/线/面 选择项
        public static final String addCodeTypeIndex = "addCodeTypeIndex";


        //--------------------CAD的关键字---------------------------------------

        /**
         * cad背景颜色
         */
        public static final String cadBackgroundColor = "cadBackgroundColor";
        /**
         * cad点实测选点
         */
        public static final String cadStakingBottomSelData = "cadStakingBottomSelData";
        /**
         * Companion to cadStakingBottomSelData; PreferencesCadUtil reads both with
         * cadStakingPointDefultJsonValue as the fallback, so either one starts from the point
         * staking layout until something is saved.
         */
        public static final String cadStakingBottomTempSelData = "cadStakingBottomTempSelData";

        /**
         * cad设置中是否使用WCS，默认使用UCS
         */
        public static final String cadUseSetUcsWcsStatus= "cadUseCadWcsUcsStatus";

        /**
         * cad线工程的起点和终点颠倒,默认false不颠倒;true颠倒
         */
        public static final String cadSwitchStartEndPoint= "cadSwitchStartEndPoint";

    }
}
