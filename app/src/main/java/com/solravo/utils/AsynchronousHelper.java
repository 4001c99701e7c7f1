package com.solravo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports a background job to its delegate on the main thread: progress messages while it works,
 * then one completion.
 */
public class AsynchronousHelper {

  public interface IDelegate {
    void onUpdateProgress(String msg);

    void onCompleted();
  }

  private final IDelegate delegate;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private volatile boolean working = false;

  public AsynchronousHelper(IDelegate delegate) {
    this.delegate = delegate;
  }

  public void start() {
    working = true;
  }

  public boolean isWorking() {
    return working;
  }

  public void sendMessage(String msg) {
    handler.post(() -> delegate.onUpdateProgress(msg));
  }

  public void completed() {
    handler.post(() -> {
      working = false;
      delegate.onCompleted();
    });
  }
}
