/*
 * Takes orientation from the shared Device instance; subclasses cannot override it.
 */
package com.solravo.activity;

import com.solravo.device.Device;

public abstract class AutoLandscapeSolraVoActivity extends SolraVoActivity {

  @Override
  protected final boolean isLandscape() {
    return Device.getInstance().isLandscape;
  }
}
