/*
 * Checks that angles convert from radians into every angle unit and back, that integer codes map
 * to units, and how angle strings are formatted. It also checks how TextFactory turns signed
 * distances and slopes into labelled text.
 */
package com.solravo.autounit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AngleConverterTest {

    @Test
    public void anglesInEachUnitAndTheirTexts() {
        // A right angle gives round values in each unit: 100 gon (400 per turn) and 1600 mil (6400
        // per turn).
        double right = Math.PI / 2;
        assertEquals(100, AngleConverter.convertFromRadian(AngleUnit.gon, right), 1e-9);
        assertEquals(1600, AngleConverter.convertFromRadian(AngleUnit.mil, right), 1e-9);
        // 45.5041667° is 45° 30.25′, which is 45° 30′ 15″, so the DMS unit packs it as 45.3015.
        assertEquals(45.3015, AngleConverter.convertFromRadian(AngleUnit.degreeDMS, Math.toRadians(45.5041667)), 1e-6);
        for (AngleUnit unit : AngleUnit.values()) {
            // Going to each unit and back must return the same radians, so every pair of
            // converters is checked against each other.
            assertEquals(1.234, AngleConverter.convertToRadian(unit, AngleConverter.convertFromRadian(unit, 1.234)), 1e-9);
        }
        // codes follow the enum; unknown codes read radians
        assertEquals(AngleUnit.mil, AngleConverter.int2AngleUnit(4));
        assertEquals(AngleUnit.radian, AngleConverter.int2AngleUnit(-1));
        assertEquals("90.000000", AngleConverter.generatorAngleString(AngleUnit.degreeDecimal, right, 2, true, false));
        // With these flags, −π/2 comes out as 270, which is the same direction wrapped into the
        // full circle.
        assertEquals("270.0000", AngleConverter.generatorAngleString(AngleUnit.degreeDMS, -right, 0, true, true));
        // the user's unit (DMS) in the staking texts
        assertEquals("90°00′00″", TextFactory.angleFromRadian(right, 0).getString());
    }

    @Test
    public void distanceTextsLabelTheSign() {
        // A negative value takes the second label and a positive one the first, and the magnitude
        // is printed without its sign.
        assertEquals("up0.060m", TextFactory.distanceFormatDouble2StringWithUnit("down", "up", -0.06).getString());
        assertEquals("down0.060m", TextFactory.distanceFormatDouble2StringWithUnit("down", "up", 0.06).getString());
        assertEquals("E4.00", TextFactory.distanceFormatDouble2String("W", "E", -4, 2).getString());
        assertEquals("-2.000%", TextFactory.fixedSlopeString(-0.02, 3).getString());
        // The builder gets the raw value, so 3.5 × 2 = 7 is what ends up in the text.
        assertEquals("7", TextFactory.distanceNewInstanceWithBuilder(3.5, v -> String.valueOf((int) (v * 2))).getString());
    }
}
