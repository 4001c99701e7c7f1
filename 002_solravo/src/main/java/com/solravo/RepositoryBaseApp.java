package com.solravo;

public abstract class RepositoryBaseApp extends BaseApp {
  // Watches the current project's coordinate system for the rest of the app's life.
  protected void startCoordinatorSystemMonitor() {
  }
}
