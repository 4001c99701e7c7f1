/*
 * Converts a road's horizontal alignment (JD list) between text and elements. importJdHor clears
 * the list, then reads each nonblank comma-separated line and picks the element by field count:
 * the first line is the begin point, 3 fields a fold point, 2 the end point, 6 or 8 a curve, 10 or
 * 12 a five-part curve and 11 an intersecting curve, adding each through a RoadEditor built on the
 * same road. Any failure clears the list and returns a message, and check_Cal4JD then validates
 * the whole list. exportJdHor writes each element back in the field layout that import reads.
 */
package com.solravo.road.parameter;

import androidx.annotation.Keep;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDFiveCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XJDCurveElement;
import cn.fenralio.surveyor.model.util.CUtil;

import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

@Keep
public class RoadAttributeJdHorConverter {
    public static String importJdHor(String content, Road road) {
        RoadEditor roadEditor = new RoadEditor(road);

        // Clearing first means that empty content, or any failure below, leaves the road with no
        // horizontal elements.
        road.getJdHorList().clear();

        String result = "";
        if (StringUtil.isEmpty(content)) {
            return result;
        }


        int line = 0;
        try {
            String[] contentArray = content.split("\r\n|\r|\n", -2);
            // A single line with no line break is rejected: "100,0,0" alone gives one array entry,
            // while the same text ending in a newline gives two entries, the second empty, and is
            // read.
            if (contentArray.length < 2) {
                road.getJdHorList().clear();
                result = road.getName() + "，平曲线参数，导入失败，原因：文件格式有错误，数据行数不能低于1行";
            } else {
                for (String rawLine : contentArray) {
                    String text = rawLine;
                    // line counts every raw line, blank ones included, so each message matches the
                    // line's position in the text.
                    ++line;
                    if (!text.trim().isEmpty()) {
                        // 去除首尾的空白字符：全角半角空格，制表符等；
                        text = text.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");

                        String[] arr = text.split("[,，]", -2);

                        // 第一行：起点；格式：起点里程, PX, PY；
                        // 两个坐标的是终点，格式：X, Y；必须在最后；

                        // 出现第一行，不是3个元素，报错；
                        if (road.getJdHorList().isEmpty() && arr.length != 3) {
                            // An empty list here means no begin point has been read yet, so the
                            // first nonblank line must give mileage, X and Y.
                            road.getJdHorList().clear();
                            result = road.getName() + "，平曲线参数，导入失败，原因：第" + line + "行，第一行必须为3个数字";
                            break;
                        }

                        // A two-field end point is accepted only when
                        // RoadAttributeVerConverter.isRestBlank returns true for the whole array
                        // and this line's number; otherwise the import stops.
                        if (arr.length == 2 && !RoadAttributeVerConverter.isRestBlank(contentArray, line)) {
                            road.getJdHorList().clear();
                            result = road.getName() + "，平曲线参数，导入失败，原因：第" + line + "行，2个数字的终点必须在最后";
                            break;
                        }

                        // 元素个数必须为2/3/6/8/10/11/12；折点需要3个元素；
                        if (line != 1 && arr.length != 6 && arr.length != 8 && arr.length != 3 && arr.length != 2 &&
                                arr.length != 10 && arr.length != 11 && arr.length != 12) {
                            road.getJdHorList().clear();
                            result = road.getName() + "，平曲线参数，导入失败，原因：第" + line + "行，元素个数必须为2、3、6或8,10,11,12";
                            break;
                        }


                        // 起点；
                        if (road.getJdHorList().isEmpty()) {
                            // 必须3个元素；
                            road.getJdHorList().addBeginPoint(roadEditor.displayKInMetre2ContinueKInMetre(arr[0]), Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                        } else if (arr.length == 3) { // 折点，必定3个元素；
                            // Unlike the begin point, whose first field is a display mileage
                            // converted by roadEditor, a fold point keeps its first field as the
                            // element name, the same field exportJdHor writes from getName.
                            road.getJdHorList().addFoldPoint(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                        } else if (arr.length == 2) { // 终点，必定2个元素；
                            // The end point carries no name: both of its fields are coordinates,
                            // and it is added through roadEditor rather than directly on the list.
                            roadEditor.addJDEndPoint(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]));
                        } else if (arr.length == 6) {
                            // The radius loses its sign here, so only an absolute value below
                            // 0.01 gives a fold point instead of a curve.
                            if (Math.abs(Double.parseDouble(arr[5])) < 0.01) { // 半径为0，认为是折点；
                                road.getJdHorList().addFoldPoint(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                            } else {
                                roadEditor.addJDCurveElement(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Double.parseDouble(arr[3]), Double.parseDouble(arr[4]), Math.abs(Double.parseDouble(arr[5])));
                            }
                        } else if (arr.length == 8) {
                            // The eight-field layout matches the curve line exportJdHor writes:
                            // name, X, Y, Ls1, Ls2, A1, A2, R.
                            double Ls1 = Double.parseDouble(arr[3]);
                            double Ls2 = Double.parseDouble(arr[4]);
                            double A1 = Double.parseDouble(arr[5]);
                            double A2 = Double.parseDouble(arr[6]);
                            double R = Math.abs(Double.parseDouble(arr[7]));

                            // Unlike the six-field case, a zero radius is judged by CUtil.isEqual
                            // rather than by a 0.01 cut-off, and the sign is again dropped.
                            if (CUtil.isEqual(R, 0)) {
                                road.getJdHorList().addFoldPoint(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]));
                            } else {
                                roadEditor.addJDCurveElement(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Ls1, Ls2, A1, A2, R);
                            }
                        } else if (arr.length == 10) {
                            // With ten fields, A1 and A3 are not given; they are derived below
                            // from the first and third transition lengths and the two radii.
                            double Ls1 = Double.parseDouble(arr[3]);
                            double Ls2 = Double.parseDouble(arr[4]);
                            double Ls3 = Double.parseDouble(arr[5]);
                            double Lc1 = Double.parseDouble(arr[6]);
                            double Lc2 = Double.parseDouble(arr[7]);
                            double R1 = Math.abs(Double.parseDouble(arr[8]));
                            double R2 = Math.abs(Double.parseDouble(arr[9]));


                            // 两个半径不能相等；
                            if (!CUtil.isNotEqual(R1, R2)) { // 等于也不合法
                                // Radii are compared after taking absolute values, so 300 and -300
                                // count as equal and stop the import.
                                road.getJdHorList().clear();
                                result = road.getName() + "，导入失败，原因：第" + line + "行，两个半径不能相等，不合法";
                                break;
                            } else {
                                // 由缓和曲线长度和半径计算A1、A3；
                                double A1 = Math.sqrt(Math.abs(Ls1 * R1)); // 注意是绝对值；
                                // Example: Ls1 = 40 and R1 = 250 give A1 = sqrt(10000) = 100; Ls3
                                // = 60 and R2 = 600 give A3 = sqrt(36000), about 189.74.
                                double A3 = Math.sqrt(Math.abs(Ls3 * R2));// 输入时未必一个方向，这里需注意；
                                roadEditor.addJDFiveCurveElement(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Ls1, Ls2, Ls3, Lc1, Lc2, R1, R2, A1, A3);
                            }

                        } else if (arr.length == 12) {
                            // Twelve fields match the five-part curve line exportJdHor writes,
                            // with A1 and A3 read from the last two fields instead of being
                            // derived.
                            double Ls1 = Double.parseDouble(arr[3]);
                            double Ls2 = Double.parseDouble(arr[4]);
                            double Ls3 = Double.parseDouble(arr[5]);
                            double Lc1 = Double.parseDouble(arr[6]);
                            double Lc2 = Double.parseDouble(arr[7]);
                            double R1 = Math.abs(Double.parseDouble(arr[8]));
                            double R2 = Math.abs(Double.parseDouble(arr[9]));
                            double A1 = Double.parseDouble(arr[10]);
                            double A3 = Double.parseDouble(arr[11]);

                            // 两个半径不能相等；
                            if (!CUtil.isNotEqual(R1, R2)) { // 等于也不合法
                                road.getJdHorList().clear();
                                result = road.getName() + "，导入失败，原因：第" + line + "行，两个半径不能相等，不合法";
                                break;
                            } else {
                                roadEditor.addJDFiveCurveElement(arr[0], Double.parseDouble(arr[1]), Double.parseDouble(arr[2]), Ls1, Ls2, Ls3, Lc1, Lc2, R1, R2, A1, A3);
                            }
                        } else if (arr.length == 11) {
                            // Eleven fields describe an intersecting curve: name, the points (x1,
                            // y1) and (x2, y2), Ls1, Ls2, A1, A2, R, then correctLc, the order
                            // exportJdHor writes from getJd1 and getJd2.
                            double x1 = Double.parseDouble(arr[1]);
                            double y1 = Double.parseDouble(arr[2]);
                            double x2 = Double.parseDouble(arr[3]);
                            double y2 = Double.parseDouble(arr[4]);
                            double Ls1 = Double.parseDouble(arr[5]);
                            double Ls2 = Double.parseDouble(arr[6]);
                            double A1 = Double.parseDouble(arr[7]);
                            double A2 = Double.parseDouble(arr[8]);
                            double R = Math.abs(Double.parseDouble(arr[9]));
                            double correctLc = Double.parseDouble(arr[10]);
                            // Since R is already an absolute value, only a radius equal to zero
                            // under CUtil's comparison fails here.
                            if (CUtil.isLessOrEqual(R, 0)) { // 等于也不合法
                                road.getJdHorList().clear();
                                result = road.getName() + "，导入失败，原因：第" + line + "行，半径必须大于0";
                                break;
                            } else {
                                roadEditor.addXJDCurveElement(arr[0], x1, y1, x2, y2, Ls1, Ls2, A1, A2, R, correctLc);
                            }
                        }
                    }
                }
            }
        }  catch (NumberFormatException ex) {
            // line still holds the number of the line whose field failed to parse, and the check
            // below still runs.
            road.getJdHorList().clear();
            result = road.getName() + "，平曲线参数，导入失败，原因：文件格式配置错误，第" + line + "行，发现非数字字符串";
        }

        // 统一校验一遍所有元素；
        int errorElementIndex = roadEditor.check_Cal4JD();
        if (-1 != errorElementIndex ) { // 找到了；
            result = road.getName() + "，平曲线参数，导入失败，原因：第" + (errorElementIndex + 1) + "个元素校验失败";
            road.getJdHorList().clear();
        }
        return result;
    }

    /**
     * Uses roadEditor only to turn the begin point's continuous mileage back into display mileage;
     * each element becomes one CRLF-ended line.
     */
    public static String exportJdHor(RoadEditor roadEditor, Road road) {
        StringBuilder exportString = new StringBuilder();
        for (int i = 0; i < road.getJdHorList().size(); ++i) {
            JDElement jde = road.getJdHorList().get(i);

            // Type checks run in a fixed order and each element takes the first branch that
            // matches; an element that matches none is left out of the output.
            if (jde.isBeginPoint()) {
                JDBeginPoint jdb = JDBeginPoint.dynamic_cast(jde);
                exportString.append(roadEditor.continueKInMetre2DisplayKInMetre(jdb.getK())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdb.getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdb.getY())).append("\r\n");
            } else if (jde.isCurveElement()) { // 曲线元素
                JDCurveElement jdc = JDCurveElement.dynamic_cast(jde);

                // Commas, full-width commas, CR and LF in the name become "-", so "JD1,A" is
                // written as "JD1-A" and the name stays a single field on one line when read back.
                exportString.append(jdc.getName().replaceAll("[,，\r\n]", "-")).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getY())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLs1())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLs2())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getA1())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getA2())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getR())).append("\r\n");
            } else if (jde.isFiveCurveElement()) { // 五曲线元素
                // Five-part curves are written with twelve fields, including the stored A1 and A3,
                // so import takes the twelve-field branch and does not recompute them.
                JDFiveCurveElement jdc = JDFiveCurveElement.dynamic_cast(jde);

                exportString.append(jdc.getName().replaceAll("[,，\r\n]", "-")).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getY())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLs1())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLs2())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLs3())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLc1())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getLc2())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getR1())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getR2())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getA1())).append(",").
                        append(Util.formatDouble2StringDotAuto(jdc.getA3())).append("\r\n");
            } else if (jde.isXJDCurveElement()) { // 相交型的；
                // Intersecting curves write the two points from getJd1 and getJd2, eleven fields
                // in all, in the eleven-field import order.
                XJDCurveElement xjd = XJDCurveElement.dynamic_cast(jde);
                exportString.append(xjd.getName().replaceAll("[,，\r\n]", "-")).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getJd1().getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getJd1().getY())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getJd2().getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getJd2().getY())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getLs1())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getLs2())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getA1())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getA2())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getR())).append(",").
                        append(Util.formatDouble2StringDotAuto(xjd.getCorrectLc())).append("\r\n");
            } else if (jde.isFoldPoint()) { // 折点
                exportString.append(jde.getName().replaceAll("[,，\r\n]", "-")).append(",").
                        append(Util.formatDouble2StringDotAuto(jde.getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(jde.getY())).append("\r\n");
            } else if (jde.isEndPoint()) { // 末端点
                // The end point is written as just X and Y, the two-field form that import reads
                // as the end point.
                exportString.append(Util.formatDouble2StringDotAuto(jde.getX())).append(",").
                        append(Util.formatDouble2StringDotAuto(jde.getY())).append("\r\n");
            }
        }

        return exportString.toString();
    }

}
