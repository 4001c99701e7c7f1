/*
 * Checks that the runner starts the manifest's application as a SurveyorBaseApp. It also checks
 * that start-up hands the application itself to the speech engine's singleton, read here from its
 * private context field by reflection.
 */
package com.solravo.surveyorBase;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;

import net.tatans.tensorflowtts.tts.TtsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void manifestApplicationStartsAndInitialisesTheSpeechEngine() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof SurveyorBaseApp);
    Field context = TtsManager.class.getDeclaredField("context");
    context.setAccessible(true);
    assertSame(app, context.get(TtsManager.getInstance()));
  }
}
