/*
 * Turns a stored config string of ids into FunctionItem lists; the two configList methods read
 * that string for a key from the local config table, either once on a worker thread or on every
 * change through LiveData on the main thread.
 */
package com.solravo.ui.functionconfig;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LifecycleOwner;

import com.solravo.data.base.config.LocalConfig;
import com.solravo.data.base.config.LocalConfigDao;
import com.solravo.data.converter.StringsConvert;
import com.solravo.data.database.AppDataBase;
import com.solravo.utils.IOnListGetCallback;
import com.solravo.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FunctionListConfig {

    /**
     * Keeps the stored order, adds a repeated id each time, and skips ids that parse negative,
     * with -1 as the parse fallback, or that match no item. Example: ids "5", "x", "2" with only
     * item 2 known give [item 2]; an empty result switches to defaultItems, mapped the same way.
     */
    public static List<FunctionItem> targetConfig(String config, List<Integer> defaultItems, Collection<FunctionItem> allConfigs) {
        List<FunctionItem> selectedItemList = new ArrayList<>();
        if (config != null) {
            List<String> ids = StringsConvert.toList(config);
            if (ids != null) {
                for (String idString : ids) {
                    int id = StringUtil.parse2Int(idString, -1);
                    if (id < 0) {
                        continue;
                    }
                    for (FunctionItem item : allConfigs) {
                        if (item.id == id) {
                            selectedItemList.add(item);
                            break;
                        }
                    }
                }
            }
        }
        if (selectedItemList.isEmpty()) {
            for (Integer id : defaultItems) {
                if (id < 0) {
                    continue;
                }
                for (FunctionItem item : allConfigs) {
                    if (item.id == id) {
                        selectedItemList.add(item);
                        break;
                    }
                }
            }
        }

        return selectedItemList;
    }

    @WorkerThread
    public static List<FunctionItem> configList(String configKey, List<Integer> defaultIds, List<FunctionItem> allConfigs) {
        LocalConfigDao configDao = AppDataBase.getInstance().localConfigDao();
        LocalConfig configItem = configDao.findData(configKey);
        String config = configItem == null ? null : configItem.value;
        // A missing row or value is passed on as an empty string, so targetConfig still parses it
        // before falling back to defaults.
        if (config == null) {
            config = "";
        }

        return targetConfig(config, defaultIds, allConfigs);
    }

    @MainThread
    public static void configList(LifecycleOwner lifecycleOwner, String configKey, List<Integer> defaultIds, Collection<FunctionItem> allConfigs, IOnListGetCallback<FunctionItem> callback) {
        AppDataBase.getInstance()
                .localConfigDao().findLiveData(configKey)
                .observe(lifecycleOwner, localConfig -> {
                    String value = localConfig == null ? "" : localConfig.value;

                    List<FunctionItem> items = FunctionListConfig.targetConfig(value, defaultIds, allConfigs);
                    callback.onGet(items);
                });
    }
}
