/*
 * Reads cached login values, the token and the user id, by observing their rows in the config
 * table. Each value is handed to a listener, which decides when to stop listening.
 */
package com.solravo.surveyor.app.tj.db;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.solravo.surveyor.app.tj.db.config.TjConfig;
import com.solravo.surveyor.app.tj.db.config.TjConfigConstants;

/**
 * 登录用户相关工具
 */
public class TjTokenUtils {

    /**
     * Each emission passes the row's value, or null when no row has this key. If onGet returns
     * true, the observers this owner added to this LiveData are removed. Otherwise later changes
     * to the row keep arriving until the owner is destroyed. A null listener observes nothing.
     */
    private static void getCachedString(LifecycleOwner lifecycleOwner, String k, IStringListener listener) {
        if (listener == null) {
            return;
        }

        final LiveData<TjConfig> liveData = TjDataBase.getInstance().configDao().findLiveDataById(k);
        final Observer<TjConfig> configObserver = config -> {
            String cachedString = null;
            if (config != null) {
                cachedString = config.value;
            }
            if (listener.onGet(cachedString)) {
                liveData.removeObservers(lifecycleOwner);
            }
        };
        liveData.observe(lifecycleOwner, configObserver);
    }

    /**
     * Must be called on the main thread, because LiveData.observe requires it.
     */
    @MainThread
    public static void getCachedToken(LifecycleOwner lifecycleOwner, IStringListener listener) {
        final String k = TjConfigConstants.KEY_TOKEN;
        getCachedString(lifecycleOwner, k, listener);
    }

    @MainThread
    public static void getCachedUserId(LifecycleOwner lifecycleOwner, IStringListener listener) {
        final String k = TjConfigConstants.KEY_USER_ID;
        getCachedString(lifecycleOwner, k, listener);
    }

    /**
     * Return true from onGet once the value is enough; returning false keeps the observation
     * alive.
     */
    public interface IStringListener {
        boolean onGet(String cachedString);
    }
}
