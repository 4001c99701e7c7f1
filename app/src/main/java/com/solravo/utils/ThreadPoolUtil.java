package com.solravo.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background pool, or posts it to the main thread.
 */
public class ThreadPoolUtil {

  private static final ExecutorService POOL = Executors.newCachedThreadPool();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void execute(Runnable runnable) {
    POOL.execute(runnable);
  }

  public static void executeInMain(Runnable runnable) {
    MAIN.post(runnable);
  }

  public static void executeInMain(Runnable runnable, int delayMillis) {
    MAIN.postDelayed(runnable, delayMillis);
  }
}
