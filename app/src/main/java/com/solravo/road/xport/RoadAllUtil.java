/*
 * Loads a road's parameters from its folder, either from a saved road.json or by scanning the
 * folder for named .xls/.txt parameter files, and then writes the loaded road back to road.json.
 * importRoadArgs is the entry point: it picks the JSON route or the file route, calls
 * _importRoadExcelTxtArgs to pass each parameter category to its import helper, and then calls
 * exportRoadArgs2JsonExcelTxt to save the result. Road and folder names go through
 * RoadInfoUtil.filterSpecialCharacter, and the folder on disk is renamed when the cleaned name
 * differs. Each category's import message is written to the log and appended to the shared static
 * IMPORT_RESULT buffer. Separate helpers tell road folders apart from other folders in a project
 * and build a JSON backup name.
 */
package com.solravo.road.xport;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.road.RoadImpl;
import com.solravo.utils.FileUtil;

import com.google.gson.JsonObject;

import java.io.File;

/**
 *<p>公路全体数据的导入导出入口
 */

public class RoadAllUtil {
    /**
     * JSON keys that roadBackupName uses for the road name and the project name.
     */
    private static final String KEY_ROAD = "road";
    private static final String KEY_PROJECT = "project";

    /**
     * File directly inside a road folder that importRoadArgs reads and exportRoadArgs2JsonExcelTxt
     * saves.
     */
    public static final String DEFAULT_ROAD_DATA_FILE_NAME = "road.json";


    /**
     * 是否是线路文件夹
     *
     * @param f 文件夹对象
     * @return true:是,false:不是
     */
    public static boolean isRoadFolder(File f) {
        // Both tests must pass, so a plain file with an acceptable name is not a road folder; the
        // name test sees only the last path segment.
        return f.isDirectory() && isRoadName(f.getName());
    }

    /**
     * 是否为路线名
     *
     * @param fileName 文件名
     * @return true:是,false:不是
     */
    public static boolean isRoadName(String fileName) {
        // A null name is rejected before endsWith could be called on it.
        if (fileName == null) return false;

        // Any other name is accepted unless it ends with one of these five suffixes, so "Line1"
        // passes and "Line1_cache" does not. The match is case-sensitive because String.endsWith
        // is.
        return !fileName.endsWith("Database")
                && !fileName.endsWith(".realm.management")
                && !fileName.endsWith("_cache")
                && !fileName.endsWith("Debug")
                && !fileName.endsWith("CoordSys");
    }

    /**
     * Collects the per-category import messages, one newline-terminated line per category per
     * import. Nothing in this class clears it, so each new import appends after earlier ones.
     * StringBuffer synchronizes single appends, but lines from imports running at the same time
     * can interleave.
     */
    public static final StringBuffer IMPORT_RESULT = new StringBuffer();

    /**
     * 将路线目录下的文件导入到路线中
     *
     * @param roadFolder           路线目录
     * @param road                 路线
     * @param forceReadExcelOrText 强制读取excel或txt
     */
    public static void importRoadArgs(File roadFolder, Road road, boolean forceReadExcelOrText) {
        // The parent is the project folder; exportRoadArgs2JsonExcelTxt finds the road folder
        // again from it and the road's current name.
        File projectFolder = roadFolder.getParentFile();
        // Forced path: road.json is not read, the .xls/.txt files are always imported and
        // road.json is rewritten. The early return below skips the json.road cleanup at the end.
        if (forceReadExcelOrText) {
            String originName = roadFolder.getName();
            // When the cleaned name equals the folder name, nothing is renamed and the folder is
            // read as given.
            String roadName = RoadInfoUtil.filterSpecialCharacter(roadFolder.getName());
            File target = roadFolder;
            if (!roadName.equals(originName)) {
                road.setName(roadName);
                // The road takes the cleaned name, so the later save goes to the folder with that
                // name.
                target = new File(projectFolder, roadName);
                if (roadFolder.exists() && roadFolder.isDirectory()) {
                    // renameTo's result is not checked, so target is read whether or not the move
                    // succeeded.
                    roadFolder.renameTo(target);
                }

            }
            _importRoadExcelTxtArgs(target, road);
            //保存到json文件
            exportRoadArgs2JsonExcelTxt(projectFolder, road);
            return;
        }

        // Normal path: road.json in the road folder is tried first.
        File jsonFile = new File(roadFolder, DEFAULT_ROAD_DATA_FILE_NAME);
        if (jsonFile.exists()) {
            // A successful read is final: nothing is imported from .xls/.txt and road.json is not
            // rewritten. When read returns false, the files are imported and the result overwrites
            // road.json.
            if (!road.read(jsonFile.getAbsolutePath())) {
                _importRoadExcelTxtArgs(roadFolder, road);
                //保存到json文件
                exportRoadArgs2JsonExcelTxt(projectFolder, road);
            }
        } else {
            // With no road.json, the files are imported and road.json is created. Names are not
            // cleaned before this import; exportRoadArgs2JsonExcelTxt cleans the road's name
            // afterwards and renames the folder then.
            _importRoadExcelTxtArgs(roadFolder, road);
            //保存到json文件
            exportRoadArgs2JsonExcelTxt(projectFolder, road);
        }


        //删除老版本的 json.road 文件
        File oldFile = new File(roadFolder.getAbsolutePath() + "/json.road");
        // Runs on every non-forced call, whichever branch above ran, so a json.road file from the
        // old format is removed once road.json is in place.
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    /**
     * Scans the direct children of path for known parameter file names, then imports the nineteen
     * categories in the order of the blocks below. For each category the .xls file is preferred
     * over the .txt file, and a "not found" line is recorded when neither exists. Every message
     * goes both to FileUtil.writeLog and to IMPORT_RESULT. Categories feed either road or re, the
     * two views built from instance.
     */
    private static void _importRoadExcelTxtArgs(File path, Road instance) {
        // Road-level categories (road info, break chains, section libraries, points, pier
        // templates) are imported through road.
        IRoad road = RoadImpl.roadInstance(instance);
        // Curve, matching, offset and bridge-layout categories are imported through re; both views
        // come from the same Road instance.
        IRoadEditor re = RoadImpl.roadEditorInstance(instance);

        // One slot per category and format; null means no file with that name was found.
        File roadInfoExcelFile = null;
        File horExcelFile = null;
        File verExcelFile = null;
        File breakchainExcelFile = null;
        File superwidenExcelFile = null;
        File sideExcelFile = null;
        File tcsExcelFile = null;
        File tcsMatchingExcelFile = null;
        File middleLineOffsetExcelFile = null;
        File tcsMiddleUpDownExcelFile = null;
        File tcsFeaturePointExcelFile = null;
        File tunnelEmbeddedPartExcelFile = null;
        File tcsRotateExcelFile = null;
        File pointExcelFile = null;
        File scsMatchingExcelFile = null;
        File tbmRefPointExcelFile = null;
        File subwayParasExcelFile = null;
        File pierTemplateExcelFile = null;
        File pierLayoutExcelFile = null;

        File roadInfoTxtFile = null;
        File horTxtFile = null;
        File verTxtFile = null;
        File breakchainTxtFile = null;
        File superwidenTxtFile = null;
        File sideTxtFile = null;
        File tcsTxtFile = null;
        File tcsMatchingTxtFile = null;
        File middleLineOffsetTxtFile = null;
        File tcsMiddleUpDownTxtFile = null;
        File tcsFeaturePointTxtFile = null;
        File tunnelEmbeddedPartTxtFile = null;
        File tcsRotateTxtFile = null;
        File pointTxtFile = null;
        File scsMatchingTxtFile = null;
        File tbmRefPointTxtFile = null;
        File subwayParasTxtFile = null;
        File pierTemplateTxtFile = null;
        File pierLayoutTxtFile = null;

        //----查找所有需要的excel/txt文件
        File[] files = path.listFiles();
        // Matching is by suffix of the absolute path, so a prefix is allowed: "Road1线路参数.xls"
        // fills roadInfoExcelFile. When several files share a suffix, the last one listed wins,
        // and listFiles returns names in no guaranteed order.
        for (File file : files) {
            // Only the first matching branch applies to each file, so every file fills at most one
            // slot.
            if (file.getAbsolutePath().endsWith("线路参数.xls")) {
                roadInfoExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("断链参数.xls")) {
                breakchainExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("平曲线参数.xls")) {
                horExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("竖曲线参数.xls")) {
                verExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("板块超高加宽参数.xls")) {
                superwidenExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("边坡断面库.xls")) {
                sideExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("边坡断面里程匹配参数.xls")) {
                scsMatchingExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道断面库.xls")) {
                tcsExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道断面里程匹配参数.xls")) {
                tcsMatchingExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧中偏移参数.xls") && middleLineOffsetExcelFile == null) {
                middleLineOffsetExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧铁中线偏移参数.xls")) {
                middleLineOffsetExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧中升降参数.xls")) {
                tcsMiddleUpDownExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道特征点.xls")) {
                tcsFeaturePointExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道预留预埋.xls")) {
                tunnelEmbeddedPartExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道断面旋转抬降.xls")) {
                tcsRotateExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("点数据.xls") && pointExcelFile == null) {
                pointExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("控制点.xls")) {
                pointExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("盾构机特征点.xls")) {
                tbmRefPointExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("地铁常用参数.xls")) {
                subwayParasExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("墩台模板库.xls") && pierTemplateExcelFile == null) {
                pierTemplateExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("墩台模板.xls")) {
                pierTemplateExcelFile = file;
            } else if (file.getAbsolutePath().endsWith("桥梁布置参数.xls")) {
                pierLayoutExcelFile = file;
            }
            else if (file.getAbsolutePath().endsWith("线路参数.txt")) {
                roadInfoTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("断链参数.txt")) {
                breakchainTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("平曲线参数.txt")) {
                horTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("竖曲线参数.txt")) {
                verTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("板块超高加宽参数.txt")) {
                superwidenTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("边坡断面库.txt")) {
                sideTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("边坡断面里程匹配参数.txt")) {
                scsMatchingTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道断面库.txt")) {
                tcsTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道断面里程匹配参数.txt")) {
                tcsMatchingTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧铁中线偏移参数.txt")) {
                // Here the overwriting name is tested before the fill-if-empty name, which gives
                // the same outcome as the .xls pair: 隧铁中线偏移参数 wins.
                middleLineOffsetTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧中偏移参数.txt") && middleLineOffsetTxtFile == null) {
                middleLineOffsetTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧中升降参数.txt")) {
                tcsMiddleUpDownTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道特征点.txt")) {
                tcsFeaturePointTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道预留预埋.txt")) {
                tunnelEmbeddedPartTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("隧道断面旋转抬降.txt")) {
                tcsRotateTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("点数据.txt") && pointTxtFile == null) {
                // As with .xls, 控制点.txt wins over 点数据.txt, and 墩台模板.txt wins over 墩台模板库.txt.
                pointTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("控制点.txt")) {
                pointTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("盾构机特征点.txt")) {
                tbmRefPointTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("地铁常用参数.txt")) {
                subwayParasTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("墩台模板库.txt") && pierTemplateTxtFile == null) {
                pierTemplateTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("墩台模板.txt")) {
                pierTemplateTxtFile = file;
            } else if (file.getAbsolutePath().endsWith("桥梁布置参数.txt")) {
                pierLayoutTxtFile = file;
            }

        }

        //----导入excel/txt数据, excel优先
        if (roadInfoExcelFile != null) {
            // Each helper returns a message, and a newline is added so that IMPORT_RESULT holds
            // one line per category; a returned "ok" is stored as "ok\n".
            String result = RoadInfoUtil.importRoadInfoExcel(roadInfoExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (roadInfoTxtFile != null) {
            // The .txt file is used only when no .xls road-info file was found; an .xls file found
            // for the same category hides it.
            String result = RoadInfoUtil.importRoadInfoTxt(roadInfoTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            // The missing-file line names both extensions under path, e.g.
            // "<path>/线路参数.xls/txt不存在".
            String result = path.getAbsolutePath() + "/线路参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (breakchainExcelFile != null) {
            // Break chains go to road, like road info; from the horizontal curves on, several
            // categories go to re instead.
            String result = BreakChainUtil.importBreakChainExcel(breakchainExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (breakchainTxtFile != null) {
            String result = BreakChainUtil.importBreakChainTxt(breakchainTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/断链参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (horExcelFile != null) {
            // road.isUseJD() picks one of two horizontal-curve importers for the same file. The
            // flag is read after the road-info and break-chain imports above have run, so moving
            // this block earlier would read it before them.
            if (road.isUseJD()) {
                String result = JDHorUtil.importJDHorExcel(horExcelFile, re) + "\n";
                FileUtil.writeLog(result);
                IMPORT_RESULT.append(result);
            } else {
                String result = HorUtil.importHorExcel(horExcelFile, re) + "\n";
                FileUtil.writeLog(result);
                IMPORT_RESULT.append(result);
            }
        } else if (horTxtFile != null) {
            // The same flag chooses the importer for the .txt file, so both formats are treated
            // alike.
            if (road.isUseJD()) {
                String result = JDHorUtil.importJDHorTxt(horTxtFile, re) + "\n";
                FileUtil.writeLog(result);
                IMPORT_RESULT.append(result);
            } else {
                String result = HorUtil.importHorTxt(horTxtFile, re) + "\n";
                FileUtil.writeLog(result);
                IMPORT_RESULT.append(result);
            }
        } else {
            String result = path.getAbsolutePath() + "/平曲线参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (verExcelFile != null) {
            // Vertical curves pass the same false flag for both formats.
            String result = VerUtil.importVerExcel(verExcelFile, re, false) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (verTxtFile != null) {
            String result = VerUtil.importVerTxt(verTxtFile, re, false) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/竖曲线参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (superwidenExcelFile != null) {
            String result = PlateSuperWidenUtil.importPlateSuperWidenExcel(superwidenExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (superwidenTxtFile != null) {
            String result = PlateSuperWidenUtil.importPlateSuperWidenTxt(superwidenTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/板块超高加宽参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (sideExcelFile != null) {
            // The slope section library goes to road, while its station matching below goes to re.
            String result = ScsUtil.importScsExcel(sideExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (sideTxtFile != null) {
            String result = ScsUtil.importScsTxt(sideTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/边坡断面库.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (scsMatchingExcelFile != null) {
            String result = ScsMatchingUtil.importScsMatchingExcel(scsMatchingExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (scsMatchingTxtFile != null) {
            String result = ScsMatchingUtil.importScsMatchingTxt(scsMatchingTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/边坡断面里程匹配参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tcsExcelFile != null) {
            // The tunnel section library goes to road, and its station matching goes to re in the
            // next block.
            String result = TcsUtil.importTcsExcel(tcsExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tcsTxtFile != null) {
            String result = TcsUtil.importTcsTxt(tcsTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/隧道断面库.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tcsMatchingExcelFile != null) {
            String result = TcsMatchingUtil.importTcsMatchingExcel(tcsMatchingExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tcsMatchingTxtFile != null) {
            String result = TcsMatchingUtil.importTcsMatchingTxt(tcsMatchingTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/隧道断面里程匹配参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (middleLineOffsetExcelFile != null) {
            // Whichever of the two accepted names filled the slot, it goes to the same importer.
            String result = MiddleOffsetUtil.importTcsMiddleOffsetExcel(middleLineOffsetExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (middleLineOffsetTxtFile != null) {
            String result = MiddleOffsetUtil.importTcsMiddleOffsetTxt(middleLineOffsetTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            // The missing-file line names only 隧铁中线偏移参数, although files named 隧中偏移参数 are also
            // accepted.
            String result = path.getAbsolutePath() + "/隧铁中线偏移参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tcsMiddleUpDownExcelFile != null) {
            String result = SubwayCenterUpDownUtil.importSubwayCenterUpDownExcel(tcsMiddleUpDownExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tcsMiddleUpDownTxtFile != null) {
            String result = SubwayCenterUpDownUtil.importSubwayCenterUpDownTxt(tcsMiddleUpDownTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/隧中升降参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tcsFeaturePointExcelFile != null) {
            String result = TcsFeaturePointUtil.importTcsFeaturePointExcel(tcsFeaturePointExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tcsFeaturePointTxtFile != null) {
            String result = TcsFeaturePointUtil.importTcsFeaturePointTxt(tcsFeaturePointTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/隧道特征点.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tunnelEmbeddedPartExcelFile != null) {
            String result = TunnelEmbeddedPartUtil.importTunnelEmbeddedPartExcel(tunnelEmbeddedPartExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tunnelEmbeddedPartTxtFile != null) {
            String result = TunnelEmbeddedPartUtil.importTunnelEmbeddedPartTxt(tunnelEmbeddedPartTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/隧道预留预埋.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tcsRotateExcelFile != null) {
            // Section rotation goes to road, unlike the other tunnel offset categories above,
            // which go to re.
            String result = TcsRotateUpDownUtil.importTcsRotateExcel(tcsRotateExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tcsRotateTxtFile != null) {
            String result = TcsRotateUpDownUtil.importTcsRotateTxt(tcsRotateTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/隧道断面旋转抬降.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (pointExcelFile != null) {
            // Points found under either file name go to the same importer, with the same false and
            // true flags for both formats.
            String result = ControlPointUtil.importControlPointExcel(false, pointExcelFile, road, true) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (pointTxtFile != null) {
            String result = ControlPointUtil.importControlPointTxt(false, pointTxtFile, road, true) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            // The missing-file line names both accepted point file names.
            String result = path.getAbsolutePath() + "/控制点(点数据).xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (tbmRefPointExcelFile != null) {
            // TBM reference points go to road.
            String result = TbmRefPointUtil.importTbmRefPointExcel(tbmRefPointExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (tbmRefPointTxtFile != null) {
            String result = TbmRefPointUtil.importTbmRefPointTxt(tbmRefPointTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/盾构机特征点.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (subwayParasExcelFile != null) {
            // Subway parameters go to road.
            String result = SubwayParametersUtil.importSubwayParametersExcel(subwayParasExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (subwayParasTxtFile != null) {
            String result = SubwayParametersUtil.importSubwayParametersTxt(subwayParasTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/地铁常用参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (pierTemplateExcelFile != null) {
            // Pier templates go to road; the bridge layout below goes to re.
            String result = PierTemplateUtil.importPierTemplateExcel(pierTemplateExcelFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (pierTemplateTxtFile != null) {
            String result = PierTemplateUtil.importPierTemplateTxt(pierTemplateTxtFile, road) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            // The missing-file line names only 墩台模板, although 墩台模板库 files are also accepted.
            String result = path.getAbsolutePath() + "/墩台模板.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }

        if (pierLayoutExcelFile != null) {
            // Last import; after it the caller saves the road to road.json.
            String result = BridgeUtil.importBridgeExcel(pierLayoutExcelFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else if (pierLayoutTxtFile != null) {
            String result = BridgeUtil.importBridgeTxt(pierLayoutTxtFile, re) + "\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        } else {
            String result = path.getAbsolutePath() + "/桥梁布置参数.xls/txt不存在\n";
            FileUtil.writeLog(result);
            IMPORT_RESULT.append(result);
        }
    }


    //备份类型-路线
    public static final String BACKUP_TYPE_ROAD = "ROAD";
    /**
     * Builds compact JSON with the two keys; roadName "R1" and projectName "P1" give
     * {"road":"R1","project":"P1"}. Gson escapes quotes inside the names.
     */
    public static String roadBackupName(String roadName, String projectName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(KEY_ROAD, roadName);
        jsonObject.addProperty(KEY_PROJECT, projectName);

        return jsonObject.toString();
    }

    /**
     * Saves the road to road.json in the folder under projectFolder that has the road's cleaned
     * current name.
     */
    private static void exportRoadArgs2JsonExcelTxt(File projectFolder, Road road) {
        String originName = road.getName();
        // The road's own name is used, not the folder the data came from, so a name set during
        // import decides where the file goes.
        String roadName = RoadInfoUtil.filterSpecialCharacter(road.getName());
        File originFolderFile = new File(projectFolder, originName);
        File roadFolderFile = originFolderFile;
        // When cleaning changes the name, the road is renamed and the old folder is moved, as in
        // importRoadArgs.
        if (!roadName.equals(originName)) {
            road.setName(roadName);
            roadFolderFile = new File(projectFolder, roadName);
            // The move happens only when the old folder exists; otherwise the new folder is
            // created below.
            if (originFolderFile.exists() && originFolderFile.isDirectory()) {
                originFolderFile.renameTo(roadFolderFile);
            }
        }

        boolean validate = true;
        // A missing folder is created with its parents; if the path is a regular file, mkdirs
        // returns false.
        if (!roadFolderFile.exists() || !roadFolderFile.isDirectory()) {
            validate = roadFolderFile.mkdirs();
        }
        // When the folder could not be created, the save is skipped and no message is added to
        // IMPORT_RESULT.
        if (validate) {
            //保存到json文件
            road.save(roadFolderFile.getAbsolutePath() + "/" + DEFAULT_ROAD_DATA_FILE_NAME);
        }
    }
}
