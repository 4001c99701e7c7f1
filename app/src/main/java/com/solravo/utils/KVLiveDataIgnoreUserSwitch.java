package com.solravo.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.solravo.data.database.KeyValueDb;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;

/**
 * Watches one setting of the user the app works for when observe is called; a later change of
 * user does not move it to the new user's settings.
 */
public class KVLiveDataIgnoreUserSwitch {

  private final String key;

  public KVLiveDataIgnoreUserSwitch(String key) {
    this.key = key;
  }

  public void observe(LifecycleOwner owner, Observer<KeyValueRecord> observer) {
    KeyValueDb.getInstance().findLiveData(key).observe(owner, observer);
  }
}
