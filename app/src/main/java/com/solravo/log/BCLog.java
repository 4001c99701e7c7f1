package com.solravo.log;

import android.util.Log;

/**
 * The app's log. Messages are built only when written, from the supplier the caller passes.
 */
public class BCLog {

  public interface ILog {

    void d(String tag, String msg);
  }

  public interface IMessage {

    String message();
  }

  public interface ILogAction {

    void log(ILog log);
  }

  private static final ILog LOG = Log::d;

  public static void log(ILogAction action) {
    action.log(LOG);
  }

  /** Watching and switching of the cached project, job and road data. */
  public static class MemoryLog {

    public static void log(IMessage message) {
      Log.d("MemoryLog", message.message());
    }
  }

  /** Calls to the measuring-tape server. */
  public static class MeasuringTapeApi {

    public static void log(IMessage message) {
      Log.d("MeasuringTapeApi", message.message());
    }
  }
}
