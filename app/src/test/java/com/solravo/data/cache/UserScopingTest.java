/*
 * Checks that the coordinate-system cache follows the logged-in user's own database and current
 * project, and falls back to the local data on logout. It also checks that the application's
 * monitor, once started, follows a change of current project.
 */
package com.solravo.data.cache;

import static com.solravo.Await.await;
import static com.solravo.data.cache.CacheTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.data.Configs;
import com.solravo.data.base.user.UserConfig;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.UserDataBase;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.RepositoryBaseApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Each user sees their own projects; the coordinate system follows the current project. */
@RunWith(RobolectricTestRunner.class)
public class UserScopingTest {

  /**
   * Saves a project with a named coordinate system into the given user's database and makes it
   * current in that user's key-value store.
   */
  private static ProjectRecord projectWithSystem(UserConfig user, String systemName) {
    ProjectRecord project = new ProjectRecord();
    project.coordinateSystem = new CoordinateSystem();
    project.coordinateSystem.setName(systemName);
    UserDataBase.of(user).projectDao().save(project);
    KeyValueDb.getInstance().userSafe(user).save(new KeyValueRecord(Configs.KEY_CURRENT_PROJECT_ID, project.id));
    return project;
  }

  @Test
  public void cachesFollowTheLoggedInUsersOwnData() {
    // Written before anyone logs in, and expected to be what the cache shows while logged out.
    projectWithSystem(null, "local");
    CachedCurrentCoordinateSystemKt system = new CachedCurrentCoordinateSystemKt(activity());
    List<String> seen = new ArrayList<>();
    system.observe(new AbstractCachedObserver<CoordinateSystem>() {
      @Override
      public void onChanged(boolean isFirstTimeDataChanged, CoordinateSystem coordinateSystem) {
        seen.add(coordinateSystem.getName());
      }
    });
    await(() -> seen.contains("local"));

    UserConfig user = new UserConfig("u1");
    // This project is stored for u1 while still logged out. The cache should switch to it only
    // once u1 logs in.
    projectWithSystem(user, "u1 system");
    login("u1");
    await(() -> "u1 system".equals(system.coordinateSystem().getName()));

    login(null);
    // Logging out brings back the system of the project written first.
    await(() -> "local".equals(system.coordinateSystem().getName()));
  }

  @Test
  public void theApplicationsMonitorFollowsTheCurrentProject() {
    // data kept in the app's own files: the start runs the monitor without asking for storage
    ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
    RepositoryBaseApp app = (RepositoryBaseApp) RuntimeEnvironment.getApplication();
    // onCreate is called by hand so the monitor starts after the storage state above is set.
    app.onCreate();
    projectWithSystem(null, "first");
    await(() -> app.currentCoordinateSystem() != null && "first".equals(app.currentCoordinateSystem().getName()));
    // The new project becomes current through the key-value store, and the monitor picks up its
    // system.
    projectWithSystem(null, "second");
    await(() -> "second".equals(app.currentCoordinateSystem().getName()));
  }
}
