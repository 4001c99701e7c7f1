/*
 * Checks the converters that turn legacy stake records, whose fields are all strings, into the
 * current typed records. Each block fills one legacy record and converts it with the same project,
 * job and road ids. It then reads the typed fields back, including what an unreadable number
 * becomes.
 */
package com.solravo.surveyor.db.abstractrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.solravo.core.R;
import com.solravo.data.surveyor.surveydata.sidestake.common.CommonSideStakeRecord;
import com.solravo.surveyor.db.abstractrecord.k2xyz.K2XYZRecord;
import com.solravo.surveyor.db.abstractrecord.sidecommon.SideCommonRecord;
import com.solravo.surveyor.db.abstractrecord.xy2k.XYZ2KRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LegacyStakeRecordsTest {

    @Test
    public void legacyRecordsMigrateIntoTheNewOnes() {
        Context ctx = RuntimeEnvironment.getApplication();
        SideCommonRecord side = new SideCommonRecord();
        // Setting fillCut to the app's own fill text is what routes the side name into fillScs and
        // leaves cutScs empty below.
        side.fillCut = ctx.getString(R.string.fill);
        side.sideName = "F1";
        side.k = "200.3";
        side.d = "5.5";
        side.measuredX = "1200.3";
        side.measuredY = "505.5";
        side.measuredZ = "99.25";
        side.satellite = "18";
        side.hrms = "0.012";
        side.posType = "4";
        CommonSideStakeRecord s = SideCommonRecord.convert(ctx, "p", "j", "r", side);
        assertEquals(200.3, s.measuredK, 0);
        assertEquals(5.5, s.measuredD, 0);
        assertEquals(1200.3, s.measuredX, 0);
        assertEquals("F1", s.fillScs);
        assertEquals("", s.cutScs);
        assertEquals(2, s.inputType);
        assertEquals(18, s.deviceInfoData.satellite);
        assertEquals(0.012, s.deviceInfoData.hrms, 0);
        assertEquals(4, s.deviceInfoData.posType);

        K2XYZRecord old = new K2XYZRecord();
        // A chainage written as text does not read as a plain number, so the typed k falls back to
        // -1 while kString keeps the text as typed.
        old.k = "K0+200";
        old.d = "2";
        old.distance = "15.2";
        old.date = new Date(1000);
        com.solravo.data.surveyor.surveydata.k2xyz.K2XYZRecord k = K2XYZRecord.convert("p", "j", "r", old);
        assertEquals(-1.0, k.k, 0);
        assertEquals("K0+200", k.kString);
        assertEquals(2, k.d, 0);
        assertEquals("15.2", k.stationDistance);
        assertEquals(new Date(1000), k.createDate);
        // The converted record gets an id of its own rather than carrying over the legacy one.
        assertNotEquals(old.id, k.id);

        XYZ2KRecord xy = new XYZ2KRecord();
        // Unlike k above, an unreadable coordinate becomes 0, not -1.
        xy.measuredX = "bad";
        xy.desighH = "101.953";
        com.solravo.data.surveyor.surveydata.xyz2k.XYZ2KRecord x = XYZ2KRecord.convert("p", "j", "r", xy);
        assertEquals(0, x.measuredX, 0);
        assertEquals(101.953, x.desighH, 0);
        assertEquals("r", x.roadId);
    }
}
