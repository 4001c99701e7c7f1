package com.solravo;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.data.cache.CurrentCoordinateSystemViewModelKt;

public abstract class RepositoryBaseApp extends BaseApp {
  private CurrentCoordinateSystemViewModelKt coordinateSystemMonitor;
  private CoordinateSystem currentCoordinateSystem;

  // Watches the current project's coordinate system for the rest of the app's life.
  protected void startCoordinatorSystemMonitor() {
    if (coordinateSystemMonitor != null) {
      return;
    }
    // Never cleared, so it follows user, project and coordinate-system changes while the app runs.
    coordinateSystemMonitor = new CurrentCoordinateSystemViewModelKt();
    coordinateSystemMonitor.startCurrentProjectMonitor(coordinateSystem -> currentCoordinateSystem = coordinateSystem);
  }

  /** The current project's coordinate system as last seen by the monitor; null before it starts. */
  public CoordinateSystem currentCoordinateSystem() {
    return currentCoordinateSystem;
  }
}
