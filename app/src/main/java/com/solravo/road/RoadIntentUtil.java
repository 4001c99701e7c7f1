/*
 * Passes a road id between screens under one extra key, reading and writing it on Intents,
 * Bundles, Activities and Fragments, and loads the matching Road from RoadDb. The async loaders
 * hand the database query to ThreadPoolUtil.execute and deliver the result through
 * ThreadPoolUtil.executeInMain. Callers receive the converted Road, and IRoadCallback callers also
 * receive the raw RoadRecord it came from.
 */
package com.solravo.road;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.MainThread;

import cn.fenralio.surveyor.model.base.Road;

import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.RoadDb;
import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.utils.IOnSingleGetCallback;
import com.solravo.utils.StringUtil;
import com.solravo.utils.ThreadPoolUtil;

public class RoadIntentUtil {

  /**
   * The one extra key used by every setter and getter here; a screen can only read an id that was
   * written under this same key.
   */
  private static final String KEY_ROAD_ID = "roadId";

  public static void setRoadId(Intent intent, String roadId) {
    // Ids that StringUtil.isEmpty rejects are not written, so the extra stays absent rather than
    // holding an empty value.
    if (!StringUtil.isEmpty(roadId)) {
      intent.putExtra(KEY_ROAD_ID, roadId);
    }
  }

  public static void setRoadId(Bundle bundle, String roadId) {
    if (!StringUtil.isEmpty(roadId)) {
      bundle.putString(KEY_ROAD_ID, roadId);
    }
  }

  public static void setRoadIdOrJsonIntent(Intent newIntent, Intent sourceIntent) {
    String roadId = "";
    // A null source leaves roadId empty, which skips the write and leaves newIntent as it was,
    // including any roadId it already carries.
    if (sourceIntent != null) {
      roadId = getRoadIdFromIntent(sourceIntent);
    }
    if (!StringUtil.isEmpty(roadId)) {
      newIntent.putExtra(KEY_ROAD_ID, roadId);
    }
  }

  public static void setRoadIndexOrJsonBundle(Bundle bundle, Intent sourceIntent) {
    String roadId = getRoadIdFromIntent(sourceIntent);
    if (!StringUtil.isEmpty(roadId)) {
      bundle.putString(KEY_ROAD_ID, roadId);
    }
  }

  public static String getRoadIdFromIntent(Intent intent) {
    // Intent.getStringExtra returns null when the extra is absent.
    return intent.getStringExtra(KEY_ROAD_ID);
  }

  public static String getRoadId(Activity activity) {
    Intent intent = activity.getIntent();
    return intent.getStringExtra(KEY_ROAD_ID);
  }

  public static String getRoadId(Fragment fragment) {
    Bundle bundle = fragment.getArguments();
    return bundle.getString(KEY_ROAD_ID);
  }

  public static String getRoadId(androidx.fragment.app.Fragment fragment) {
    Bundle bundle = fragment.getArguments();
    // A fragment created without arguments yields an empty string instead of failing on the null
    // Bundle.
    return bundle == null ? "" : bundle.getString(KEY_ROAD_ID);
  }

  public static String getRoadIdFromBundle(Bundle bundle) {
    // The default argument makes a missing key return an empty string, unlike getRoadIdFromIntent,
    // which returns null.
    return bundle.getString(KEY_ROAD_ID, "");
  }

  public static void getRoadFromIntent(Activity activity, IOnSingleGetCallback<Road> callback) {
    String roadId = getRoadId(activity);
    getRoad(roadId, callback);
  }

  public static void getRoadFromIntent(Activity activity, IRoadCallback callback) {
    String roadId = getRoadId(activity);
    getRoad(roadId, callback);
  }

  @MainThread
  public static void getRoad(String roadId, IOnSingleGetCallback<Road> callback) {
    ThreadPoolUtil.execute(() -> {
               Road road = getRoad(roadId);
               ThreadPoolUtil.executeInMain(() -> callback.onGet(road));
             }
    );
  }

  @MainThread
  public static Road getRoad(String roadId) {
    // Runs the query on the calling thread, then converts the record found by id in the Road table
    // into a Road.
    RoadRecord record = RoadDb.getInstance().rawQueryData(DBQueryConstant.findById("Road", roadId));
    return RoadDb.getInstance().roadConverter().convert(record);
  }

  @MainThread
  public static void getRoad(String roadId, IRoadCallback callback) {
    ThreadPoolUtil.execute(() -> {
               // Keeps the raw record alongside the converted Road so that IRoadCallback receives
               // both.
               RoadRecord record = RoadDb.getInstance().rawQueryData(DBQueryConstant.findById("Road", roadId));
               Road road = RoadDb.getInstance().roadConverter().convert(record);
               ThreadPoolUtil.executeInMain(() -> callback.onGet(record, road));
             }
    );
  }

  @MainThread
  public static void findRoadByIdInMainThread(String roadId, IOnSingleGetCallback<Road> callback) {
    ThreadPoolUtil.execute(() -> {
               RoadRecord record = RoadDb.getInstance().rawQueryData(DBQueryConstant.findById("Road", roadId));
               Road road = RoadDb.getInstance().roadConverter().convert(record);
               ThreadPoolUtil.executeInMain(() -> callback.onGet(road));
             }
    );
  }

  public interface IRoadCallback {

    void onGet(RoadRecord record, Road road);
  }
}
