package net.tatans.tensorflowtts.tts;

import android.content.Context;

/**
 * Stand-in for the text-to-speech engine, which is not rebuilt here: init() keeps the context
 * and nothing is spoken.
 */
public class TtsManager {
  private static final TtsManager INSTANCE = new TtsManager();
  private Context context;

  public static TtsManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    this.context = context.getApplicationContext();
  }
}
