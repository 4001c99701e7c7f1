package com.solravo.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solravo.stubserver.StubServer;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric (its host here), with the stand-in server on this
 * machine (stubs/com/solravo/stubserver). The Application is created from
 * the manifest; the manifest's launcher activity, if any, is started, the main looper runs for
 * app.seconds (default 3), a screenshot is saved and the view tree printed. Run by RunApp
 * (mvn -Prun ...), which surefire does not pick up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
  @Test
  public void run() throws Exception {
    System.out.println("[app] stand-in server " + StubServer.start());
    Context context = RuntimeEnvironment.getApplication();
    System.out.println("[app] application " + context.getClass().getName() + " started");
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launch == null) {
      System.out.println("[app] no launcher activity in the manifest");
      return;
    }
    System.out.println("[app] launching " + launch.getComponent());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

    long end = System.currentTimeMillis() + Long.getLong("app.seconds", 3) * 1000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
    File png = Screens.save(Screens.render(activity), "app");
    System.out.println("[app] screenshot " + png.getAbsolutePath());
    dump(activity.getWindow().getDecorView(), "");
  }

  static void dump(View v, String indent) {
    String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println("[app] " + indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
