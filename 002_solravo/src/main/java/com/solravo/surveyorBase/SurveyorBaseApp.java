package com.solravo.surveyorBase;

import com.solravo.SurveyorApp;

// The program's application, named in the manifest.
public class SurveyorBaseApp extends SurveyorApp {
}
