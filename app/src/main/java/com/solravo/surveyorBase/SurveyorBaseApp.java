package com.solravo.surveyorBase;

import com.solravo.SurveyorApp;
import com.solravo.utils.SoundPoolUtil;

// The program's application, named in the manifest.
public class SurveyorBaseApp extends SurveyorApp {

    @Override
    public void onCreate() {
        super.onCreate();
        initTtsManager();
        // The sound line staking plays when it records a point.
        SoundPoolUtil.getInstance().initHintSing(this, SoundPoolUtil.ALPHA_RECORDING, R.raw.alpha_recording);
    }
}
