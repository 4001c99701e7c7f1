/*
 * Base screen that applies orientation and fullscreen mode before its content is set. It installs
 * the layout's toolbar as the action bar with an up arrow, and owns a progress dialog that
 * showLoading and hideLoading toggle. Subclasses supply the layout and the orientation choice.
 */
package com.solravo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.solravo.surveyorBase.R;
import com.solravo.utils.ILoading;

import org.polaric.colorful.ColorfulActivity;

public abstract class AbstractActivity extends ColorfulActivity implements ILoading {

  private ProgressDialog progressDialog;
  private boolean logging = false;

  protected abstract int layoutRes();
  protected abstract boolean isLandscape();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Landscape follows the sensor between both landscape directions and hides the status bar;
    // portrait is fixed and clears the fullscreen flag.
    if (isLandscape()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    super.onCreate(savedInstanceState);
    setContentView(layoutRes());

    // The layout from layoutRes is expected to hold a view with id toolbar, which becomes the
    // action bar.
    Toolbar mToolbar = findViewById(R.id.toolbar);
    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.loading));
    progressDialog.setCanceledOnTouchOutside(false);
  }

  @Override
  public void showLoading() {
    if (progressDialog != null) {
      progressDialog.show();
    }
    // The flag is set even when the dialog is null, so isloading reports calls made, not what is
    // on screen.
    logging = true;
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    logging = false;
  }

  protected boolean isloading() {
    return logging;
  }

  protected Context context() {
    return this;
  }

  protected Activity activity() {
    return this;
  }
}
