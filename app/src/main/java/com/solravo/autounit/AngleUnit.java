/*
 * Five angle units, declared in the order of `AngleConverter`'s integer codes 0–4.
 */
package com.solravo.autounit;

import androidx.annotation.Keep;

@Keep
public enum AngleUnit {
    degreeDMS,

    degreeDecimal,

    radian,

    gon, // 百分度

    mil //密位
}
