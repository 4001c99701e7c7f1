package com.solravo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Runs the main looper until what the tests wait for is there; databases and servers answer on their own threads. */
public final class Await {
  private Await() {}

  /** The value once it is not null; fails after 10 s. */
  public static <T> T await(Supplier<T> value) {
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      T t = value.get();
      if (t != null) {
        return t;
      }
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  public static void await(BooleanSupplier condition) {
    await(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
  }
}
