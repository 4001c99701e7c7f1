/*
 * Runs AppSession through JUnit's core runner, outside surefire. It prints each failure's header
 * and stack trace, then a one-line summary.
 */
package com.solravo.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for mvn -Prun: runs AppSession in Robolectric's sandbox, outside surefire. */
public final class RunApp {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(AppSession.class);
    for (Failure f : result.getFailures()) {
      System.err.println(f.getTestHeader());
      f.getException().printStackTrace();
    }
    System.out.println("[app] " + (result.wasSuccessful() ? "ran" : "FAILED") + " in " + result.getRunTime() + " ms");
    // The exit code is 0 on success and 1 otherwise, so the calling build sees a failed session.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
