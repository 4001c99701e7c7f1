/*
 * Derives the end point of a line given by a start point, an azimuth, a length and a percent
 * slope. It works on a field-by-field copy, so the caller's record keeps its own values.
 */
package com.solravo.logic.linestaking;

import com.solravo.data.surveyor.designdata.line.LineRecord;
import com.solravo.utils.Util;

class MathUtils {

    /**
     * arcLen is treated as the plane distance. The end X adds dist·cos(az), the end Y adds
     * dist·sin(az), and the end height rises by dist times slope/100. For example, start (0,0,10),
     * an azimuth converting to 0 radians, arcLen "50" and slope "2" give an end of (50,0,11).
     * arcLen3D is set to that same plane distance, and a missing or non-numeric slope or arcLen
     * throws.
     */
    static LineRecord cal3DLineDistance2DAndHeightToHorDist(LineRecord lineStakingLineRecord) {
        final LineRecord record = copy(lineStakingLineRecord);
        final double slopePercent = Double.parseDouble(record.slope) / 100;
        final double dist = Double.parseDouble(record.arcLen);
        final double dofs = dist * slopePercent;
        final double az = Util.dmsStringToRadian(record.azimuthAngle);

        final double e_x = record.startCoordinateX + dist * Math.cos(az);
        final double e_y = record.startCoordinateY + dist * Math.sin(az);
        final double e_z = record.startCoordinateZ + dofs;
        record.endCoordinateX = e_x;
        record.endCoordinateY = e_y;
        record.endCoordinateZ = e_z;
        record.arcLen3D = dist;
        return record;
    }

    /**
     * Copies each field by plain assignment. Any LineRecord field not assigned here keeps whatever
     * a freshly constructed LineRecord holds.
     */
    private static LineRecord copy(LineRecord record) {
        final LineRecord newInstance = new LineRecord();
        newInstance.id = record.id;
        newInstance.lineName = record.lineName;
        newInstance.lineType = record.lineType;
        newInstance.isCoordinates3D = record.isCoordinates3D;
        newInstance.isTwoPoints = record.isTwoPoints;
        newInstance.centerX = record.centerX;
        newInstance.centerY = record.centerY;
        newInstance.centerZ = record.centerZ;
        newInstance.startCoordinateX = record.startCoordinateX;
        newInstance.startCoordinateY = record.startCoordinateY;
        newInstance.startCoordinateZ = record.startCoordinateZ;
        newInstance.endCoordinateX = record.endCoordinateX;
        newInstance.endCoordinateY = record.endCoordinateY;
        newInstance.endCoordinateZ = record.endCoordinateZ;
        newInstance.slope = record.slope;
        newInstance.radius = record.radius;
        newInstance.startR = record.startR;
        newInstance.endR = record.endR;
        newInstance.startK = record.startK;
        newInstance.azimuthAngle = record.azimuthAngle;
        newInstance.turnTo = record.turnTo;
        newInstance.arcLen = record.arcLen;
        newInstance.arcLen3D = record.arcLen3D;
        newInstance.recordDate = record.recordDate;
        return newInstance;
    }
}
