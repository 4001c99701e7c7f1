/*
 * Exercises TjDataBase as the app opens it, through getInstance under Robolectric. DAO calls go
 * through bg, which runs them one at a time on a single executor thread and blocks for the result.
 * await reads a LiveData by observing it and idling the main looper until its first value arrives.
 * After each test, closeDatabase empties and closes the store and clears the singleton field by
 * reflection, so the next getInstance opens the same file again. The tests cover a round trip per
 * DAO, rows kept apart per user, the migration from version 1, paging with filters, upload-status
 * filters and date-ordered neighbours.
 */
package com.solravo.surveyor.app.tj.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagingSource;

import com.google.gson.Gson;
import com.solravo.data.surveyor.surveydata.pointstake.PointStakeRecord;
import com.solravo.surveyor.app.tj.activity.designdata.bean.TjDesignDownloadResult;
import com.solravo.surveyor.app.tj.activity.point.bean.TjPointResult;
import com.solravo.surveyor.app.tj.activity.position.bean.TjPositionResult;
import com.solravo.surveyor.app.tj.activity.project.bean.TjProjectResult;
import com.solravo.surveyor.app.tj.activity.work.bean.TjWorkResult;
import com.solravo.surveyor.app.tj.db.config.TjConfig;
import com.solravo.surveyor.app.tj.db.config.TjConfigConstants;
import com.solravo.surveyor.app.tj.db.designdata.TjDesignData;
import com.solravo.surveyor.app.tj.db.point.TjPoint;
import com.solravo.surveyor.app.tj.db.position.TjPosition;
import com.solravo.surveyor.app.tj.db.project.TjProject;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecord;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecordConstant;
import com.solravo.surveyor.app.tj.db.stakerecord.TjStakingRecordDao;
import com.solravo.surveyor.app.tj.db.work.TjWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The Tj store as the app opens it: TjDataBase.getInstance() on its file under the app folder,
 * DAO calls off the main thread (Room refuses the main thread there), LiveData on the main one.
 */
@RunWith(RobolectricTestRunner.class)
public class TjDataBaseTest {
    /**
     * Static, so every test and every bg call share this one thread, and DAO work never overlaps.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    /**
     * JUnit builds a new test object per method, so each test takes the instance reopened after
     * the previous closeDatabase.
     */
    private final TjDataBase db = TjDataBase.getInstance();

    @After
    public void closeDatabase() throws Exception {
        // Emptied before closing because the next test reopens the same file.
        bg(() -> { db.clearAllTables(); return null; });
        db.close();
        // Closing alone would leave the closed instance cached behind getInstance.
        forgetInstance();
    }

    /** Lets the next TjDataBase.getInstance() open the file anew. */
    private static void forgetInstance() throws Exception {
        // This is the private static field getInstance caches; setting it to null forces a new
        // open.
        Field instance = TjDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void eachDaoSavesAndReturnsWhatItWasGiven() throws Exception {
        // config and token
        bg(() -> { db.configDao().save(TjConfig.newItem(TjConfigConstants.KEY_TOKEN, "tok"), TjConfig.newItem("k", "v")); return null; });
        // findDataById returns the row, and .value is the value stored under key "k".
        assertEquals("v", bg(() -> db.configDao().findDataById("k")).value);
        String[] token = {null};
        // TjTokenUtils reads the token saved above and hands it to the callback under this RESUMED
        // owner; awaitMain idles the main looper until it arrives.
        TjTokenUtils.getCachedToken(resumedOwner(), s -> { token[0] = s; return true; });
        awaitMain(() -> token[0] != null);
        assertEquals("tok", token[0]);
        bg(() -> { db.configDao().deleteById("k"); return null; });
        // After deleteById the lookup gives null, not an empty row.
        assertNull(bg(() -> db.configDao().findDataById("k")));

        // projects
        TjProjectResult.Item projectItem = json("{'id':'p1','name':'Bridge','toleranceXY':0.02,'coordinatorName':'cs'}", TjProjectResult.Item.class);
        // convertFrom's second argument becomes the row's userId.
        bg(() -> { db.projectDao().save(Collections.singletonList(TjProject.convertFrom(projectItem, "u1"))); return null; });
        TjProject project = bg(() -> db.projectDao().findDataById("p1"));
        assertEquals(Arrays.asList("Bridge", "u1", "cs"), Arrays.asList(project.name, project.userId, project.coordinatorName));
        assertEquals(0.02, project.toleranceXY, 0.0);
        // Both LiveData queries see the saved project.
        assertEquals("p1", await(db.projectDao().getAllLiveDataList()).get(0).id);
        assertEquals("Bridge", await(db.projectDao().findLiveDataById("p1")).name);
        bg(() -> { db.projectDao().clear(); return null; });
        assertNull(bg(() -> db.projectDao().findDataById("p1")));

        // positions: a missing parent makes a top-level position
        List<TjPosition> positions = new ArrayList<>();
        // 'a' has no parentPositionId, so it is stored as a top-level position with parentId "-1".
        positions.add(TjPosition.convertFrom(json("{'id':'a','name':'Pier','projectId':'p1','pointSize':3}", TjPositionResult.Item.class), "u1"));
        positions.add(TjPosition.convertFrom(json("{'id':'b','projectId':'p1','parentPositionId':'a'}", TjPositionResult.Item.class), "u1"));
        bg(() -> { db.positionDao().save(positions); return null; });
        // Only the project's top-level positions for this user are listed: 'a', and not its child
        // 'b'.
        List<TjPosition> tops = await(db.positionDao().findByProjectId("p1", "u1"));
        assertEquals(1, tops.size());
        assertEquals(Arrays.asList("a", "Pier", "-1"), Arrays.asList(tops.get(0).id, tops.get(0).positionName, tops.get(0).parentId));
        // pointSize, given as 3 in the JSON, reads back as a long.
        assertEquals(3L, tops.get(0).pointSize);
        // The child is reached through its parent's id.
        assertEquals("b", await(db.positionDao().findByParentId("a", "u1")).get(0).id);

        // points and works
        TjPointResult.Item pointItem = json("{'id':'pt1','name':'P1','positionId':'a','projectId':'p1','type':0,'x':10.5,'y':20.25,'z':3}", TjPointResult.Item.class);
        bg(() -> { db.pointDao().save(TjPoint.convertFrom(pointItem, "u1")); return null; });
        TjPoint point = bg(() -> db.pointDao().findDataById("pt1", "u1"));
        // The JSON x, y and z become designX, designY and designZ; z of 3 reads back as 3.0.
        assertEquals(Arrays.asList(10.5, 20.25, 3.0), Arrays.asList(point.designX, point.designY, point.designZ));
        // The same point id under u2 gives null: lookups are keyed by user as well as by id.
        assertNull(bg(() -> db.pointDao().findDataById("pt1", "u2")));
        TjWork work = TjWork.convertFrom(json("{'id':'w1','projectId':'p1','name':'W','pointList':[{'id':'pt1'},{'id':'pt2'}]}", TjWorkResult.Item.class), "u1");
        // A date carrying 123 ms checks that milliseconds survive storage.
        work.createdDate = new Date(1_700_000_000_123L);
        bg(() -> { db.workDao().save(Collections.singletonList(work)); return null; });
        TjWork storedWork = bg(() -> db.workDao().findDataById("w1"));
        // The pointList objects are stored as the list of their ids.
        assertEquals(Arrays.asList("pt1", "pt2"), storedWork.pointIdList);
        assertEquals(new Date(1_700_000_000_123L), storedWork.createdDate);
        assertEquals("W", await(db.workDao().findLiveDataById("w1")).name);
        assertEquals("w1", await(db.workDao().findLiveDataByProjectId("p1", "u1")).get(0).id);

        // design data
        TjDesignDownloadResult.Item design = json("{'id':'r1','localRecordId':'d1','projectId':'p1','type':1,'cadName':'a.dwg'}", TjDesignDownloadResult.Item.class);
        bg(() -> { db.designDataDao().save(TjDesignData.newInstance(design, "u1")); return null; });
        List<TjDesignData> designs = await(db.designDataDao().findLiveDataList("u1", "p1"));
        // localRecordId becomes the row id and the server id becomes remoteId.
        assertEquals(Arrays.asList("d1", "r1", "a.dwg"), Arrays.asList(designs.get(0).id, designs.get(0).remoteId, designs.get(0).cadName));
        bg(() -> { db.designDataDao().delete(designs); return null; });
        assertTrue(await(db.designDataDao().findLiveDataList("u1", "p1")).isEmpty());

        // staking records: the measured coordinates are stored encoded and read back as given
        TjStakingRecord record = stake(point, "w1", "u1", 1000L, 1234.5678, "R");
        TjStakingRecordDao records = db.stakingRecordDao();
        // Saves the record stake built: measuredX 1234.5678 for point pt1, work w1 and user u1.
        bg(() -> { records.save(record); return null; });
        TjStakingRecord stored = bg(() -> records.findListById(record.id));
        assertEquals(1234.5678, stored.measuredX.getValue(), 0.0);
        // The point, position and project ids come from the point; designX reads back as the
        // string "10.5".
        assertEquals(Arrays.asList("pt1", "a", "w1", "p1", "10.5"),
                Arrays.asList(stored.pointId, stored.positionId, stored.workId, stored.projectId, stored.designX));
        // Reads the column with plain SQL, past any Room type converter, to see the stored form.
        String rawX = bg(() -> {
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT measuredX FROM __stake_records__")) {
                c.moveToFirst();
                return c.getString(0);
            }
        });
        assertNotEquals("1234.5678", rawX);
        // The unknown id "none" adds nothing to the result.
        assertEquals(1, bg(() -> records.findListByIds(Arrays.asList(record.id, "none"))).size());
        bg(() -> { records.delete(record.id); return null; });
        assertNull(bg(() -> records.findListById(record.id)));
    }

    @Test
    public void aSecondUsersSyncKeepsTheFirstUsersRows() throws Exception {
        TjPointResult.Item pointItem = json("{'id':'pt1','projectId':'p1','x':1}", TjPointResult.Item.class);
        // u1's copy is marked measured; u2 then saves the same point, position and work ids.
        TjPoint measured = TjPoint.convertFrom(pointItem, "u1");
        measured.measured = true;
        TjPositionResult.Item positionItem = json("{'id':'a','projectId':'p1'}", TjPositionResult.Item.class);
        TjWorkResult.Item workItem = json("{'id':'w1','projectId':'p1'}", TjWorkResult.Item.class);
        bg(() -> {
            db.pointDao().save(measured);
            db.positionDao().save(Collections.singletonList(TjPosition.convertFrom(positionItem, "u1")));
            db.workDao().save(Collections.singletonList(TjWork.convertFrom(workItem, "u1")));
            db.pointDao().save(TjPoint.convertFrom(pointItem, "u2"));
            db.positionDao().save(Collections.singletonList(TjPosition.convertFrom(positionItem, "u2")));
            db.workDao().save(Collections.singletonList(TjWork.convertFrom(workItem, "u2")));
            return null;
        });
        // u1's measured flag survives u2's save, so rows with the same id are kept per user.
        assertTrue(bg(() -> db.pointDao().findDataById("pt1", "u1")).measured);
        // u1 still has exactly one position and one work after u2's save.
        assertEquals(1, await(db.positionDao().findByProjectId("p1", "u1")).size());
        assertEquals(1, await(db.workDao().findLiveDataByProjectId("p1", "u1")).size());
    }

    @Test
    public void anUpgradeFromVersion1KeepsThePoints() throws Exception {
        // The path is read on the executor, then Room's connection is closed before the file is
        // opened directly.
        String path = bg(() -> db.getOpenHelper().getWritableDatabase().getPath());
        db.close();
        // the file as version 1 left it, with points keyed by id alone
        try (SQLiteDatabase v1 = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)) {
            // Replaces the points table with version 1's layout, keyed by id alone.
            v1.execSQL("DROP TABLE `__points__`");
            v1.execSQL("CREATE TABLE `__points__` (`id` TEXT NOT NULL, `point_name` TEXT, `point_code` TEXT, `point_describe` TEXT, `project_id` TEXT, `position_id` TEXT, `work_id` TEXT, `designX` REAL NOT NULL, `designY` REAL NOT NULL, `designZ` REAL NOT NULL, `measuredX` REAL NOT NULL, `measuredY` REAL NOT NULL, `measuredZ` REAL NOT NULL, `pointType` INTEGER NOT NULL, `measured` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`id`))");
            // One point of user u1 with measuredX 4.
            v1.execSQL("INSERT INTO `__points__` VALUES ('pt1', 'P1', null, null, null, null, null, 1, 2, 3, 4, 5, 6, 0, 1, 'u1')");
            // Room checks this identity hash when it opens the file; the row is set as version 1
            // left it.
            v1.execSQL("UPDATE room_master_table SET identity_hash = 'f6f14eac69fbc582fdde4226b6c77892'");
            // Marking the file as version 1 makes the next open run the migration to the current
            // version.
            v1.setVersion(1);
        }
        // Without this, getInstance would hand back the closed instance and no migration would
        // run.
        forgetInstance();
        TjDataBase upgraded = TjDataBase.getInstance();
        // The point survives the migration and is found by id and user.
        assertEquals(4.0, bg(() -> upgraded.pointDao().findDataById("pt1", "u1")).measuredX, 0.0);
        upgraded.close();
    }

    @Test
    public void pagedRecordListFiltersAndOrdersByDate() throws Exception {
        TjPoint point = new TjPoint();
        point.id = "pt";
        List<TjStakingRecord> list = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            // Dates run from 1000 to 25000; every fifth record (5000, 10000 … 25000) has road
            // North, the rest South.
            list.add(stake(point, "w", "u", i * 1000L, 1, i % 5 == 0 ? "North" : "South"));
        }
        // another user's record is not listed
        list.add(stake(point, "w", "v", 21500L, 1, "South"));
        bg(() -> { db.stakingRecordDao().saveAll(list); return null; });
        // "Sou" matches South as part of the road name; both date ends, 3000 and 22000, are
        // included, as the pages show.
        PagingSource<Integer, TjStakingRecord> source = db.stakingRecordDao().rawQueryPagingSource(
                TjStakingRecordConstant.findRecordsListByJobRoadNameKRemarksDate(false, "Sou", null, new Date(3000), new Date(22000), "u"));
        // South dated 3000 to 22000, less North at 5000, 10000, 15000, 20000: 16 rows, newest first
        PagingSource.LoadResult.Page<Integer, TjStakingRecord> page = load(source, new PagingSource.LoadParams.Refresh<>(null, 10, false));
        // Newest first: 22000 and 21000 lead, since 20000 is North.
        assertEquals(Arrays.asList(22000L, 21000L, 19000L), dates(page.getData()).subList(0, 3));
        // The next key is the offset after the first 10 rows.
        assertEquals(Integer.valueOf(10), page.getNextKey());
        // Appending from offset 10 returns the remaining 6 of the 16 rows.
        PagingSource.LoadResult.Page<Integer, TjStakingRecord> rest = load(source, new PagingSource.LoadParams.Append<>(10, 10, false));
        assertEquals(Arrays.asList(9000L, 8000L, 7000L, 6000L, 4000L, 3000L), dates(rest.getData()));
        // a quote in the filter text is matched as text
        assertTrue(bg(() -> db.stakingRecordDao().rawFindListData(
                TjStakingRecordConstant.findRecordsListByJobRoadNameKRemarksDate(true, "it's", null, null, null, "u"))).isEmpty());
    }

    @Test
    public void uploadStatusFiltersKeepToOneUser() throws Exception {
        TjPoint point = new TjPoint();
        point.id = "pt";
        List<TjStakingRecord> list = new ArrayList<>();
        // Statuses 0 to 3, each dated status × 10, so a date names its status.
        for (int status = 0; status <= 3; status++) {
            TjStakingRecord r = stake(point, "w", "u1", status * 10L, 1, "R");
            r.uploadStatus = status;
            list.add(r);
        }
        // u2's record, dated 5, must stay out of every u1 query.
        list.add(stake(point, "w", "u2", 5L, 1, "R"));
        bg(() -> { db.stakingRecordDao().saveAll(list); return null; });
        // Dates 0, 10 and 30 come back, so status 2 is the one excluded as UPLOAD_STATUS_SUCCESS
        // here.
        List<Long> notUploaded = dates(bg(() -> db.stakingRecordDao().findStatusNotEqualUploadList(TjStakingRecordConstant.UPLOAD_STATUS_SUCCESS, "u1")));
        // Sorted because the query's order is not what is checked.
        Collections.sort(notUploaded);
        assertEquals(Arrays.asList(0L, 10L, 30L), notUploaded);
        // Only date 30, status 3, matches UPLOAD_STATUS_FAILURE for work w.
        assertEquals(Collections.singletonList(30L), dates(await(db.stakingRecordDao().findListLiveData("w", TjStakingRecordConstant.UPLOAD_STATUS_FAILURE, "u1"))));
        // All four u1 rows of point pt are counted, and u2's row is left out.
        assertEquals(4, await(db.stakingRecordDao().countRecordWithPointId("pt", "u1")).size());
    }

    @Test
    public void recordsOfAPointComeInDateOrder() throws Exception {
        TjPoint point = new TjPoint();
        point.id = "pt";
        List<TjStakingRecord> list = new ArrayList<>();
        // Saved out of date order, so any order in the results comes from the query.
        for (long date : new long[]{300, 100, 200}) {
            list.add(stake(point, "w", "u", date, 1, "R"));
        }
        // The record of user "other" at 150 lies between u's dates but must be ignored.
        list.add(stake(point, "w", "other", 150, 1, "R"));
        bg(() -> { db.stakingRecordDao().saveAll(list); return null; });
        // Listed by date, ascending.
        assertEquals(Arrays.asList(100L, 200L, 300L), dates(await(db.stakingRecordDao().findLiveDataListByPointId("pt", "u"))));
        // The next record after 200 is 300 and the last before 200 is 100; nothing lies before
        // 100, so that query gives null.
        assertEquals(300L, await(db.stakingRecordDao().findNextWithPointId("pt", 200, "u")).date);
        assertEquals(100L, await(db.stakingRecordDao().findLastWithPointId("pt", 200, "u")).date);
        assertNull(await(db.stakingRecordDao().findLastWithPointId("pt", 100, "u")));
    }

    private static TjStakingRecord stake(TjPoint point, String work, String user, long date, double measuredX, String road) {
        // Fills a PointStakeRecord with a fixed name, designX 10.5 and the given measuredX, road
        // and date; convert then ties it to the point, work and user.
        PointStakeRecord r = new PointStakeRecord();
        r.pointName = "P";
        r.roadName = road;
        r.designX = 10.5;
        r.measuredX = measuredX;
        r.createDate = new Date(date);
        return TjStakingRecord.convert(RuntimeEnvironment.getApplication(), r, point, work, user);
    }

    private static List<Long> dates(List<TjStakingRecord> records) {
        return records.stream().map(r -> r.date).collect(Collectors.toList());
    }

    private static <T> T json(String text, Class<T> type) {
        // Single quotes are turned into double quotes so the JSON can sit inside Java strings;
        // Gson then fills the given type.
        return new Gson().fromJson(text.replace('\'', '"'), type);
    }

    private static <T> T bg(Callable<T> call) throws Exception {
        // Blocks until the executor has run the call; a failure comes back wrapped in
        // ExecutionException.
        return IO.submit(call).get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T load(PagingSource<Integer, TjStakingRecord> source, PagingSource.LoadParams<Integer> params) throws Exception {
        // Runs the suspending load inside runBlocking on the executor thread; the raw Continuation
        // cast bridges the Kotlin suspend signature, and the result is cast to the caller's page
        // type.
        return (T) bg(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> source.load(params, (Continuation) cont)));
    }

    private static void awaitMain(Callable<Boolean> done) throws Exception {
        // Waits at most 5 seconds; on timeout it returns without failing and leaves the caller's
        // assertion to fail.
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            // Idling runs queued main-thread work such as LiveData dispatch; the short sleep gives
            // background queries time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static <T> T await(LiveData<T> liveData) throws Exception {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        // observeForever needs no lifecycle owner; the first value delivered is the one returned.
        liveData.observeForever(observer);
        awaitMain(() -> !values.isEmpty());
        // Removed so the observer does not keep the LiveData active after the read.
        liveData.removeObserver(observer);
        // Throws if no value came within the wait.
        return values.get(0);
    }

    /**
     * A lifecycle owner fixed at RESUMED, for callers that deliver only to active owners.
     */
    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }
}
