package com.solravo.error;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The messages of the error codes that the road editing utils report.
 */
public class SolraVoErrorCode {
    public static String describe(int code) {
        switch (code) {
            case 2214: return "里程必须大于前一个元素的里程";
            case 2215: return "里程必须小于后一个元素的里程";
            case 2216: return "里程区间与已有元素重叠，无法插入";
            case 2218: return "插入位置无效";
            case 2225: return "弦长不能大于直径";
            case 2229: return "开始里程必须小于结束里程";
            case 2231: return "度必须在0到360之间";
            case 2232: return "分必须在0到60之间";
            case 2233: return "秒必须在0到60之间";
            case 2234: return "半径必须大于0";
            case 2244: return "开始半径与结束半径不能相等";
            case 2247: return "里程位于断链区间内";
            default: return "错误码：" + code;
        }
    }

    public static void toast(int code) {
        ToastUtils.showShort(describe(code));
    }
}
