package com.solravo.activity;

/**
 * The app's screen base: an AbstractActivity whose subclasses choose the layout and orientation.
 */
public abstract class SolraVoActivity extends AbstractActivity {
}
