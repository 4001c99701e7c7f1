/*
 * Holds the ordered list of selected items as LiveData and edits it by id: selecting appends an
 * item only if no item with that id is present, and unselecting removes the first item with that
 * id. Both republish the list so observers redraw, and neither does anything until
 * updateSelectedItem has supplied a list.
 */
package com.solravo.ui.functionconfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class FunctionConfigViewModel extends ViewModel {
    private final MutableLiveData<List<FunctionItem>> selectedIdLiveData = new MutableLiveData<>();

    public LiveData<List<FunctionItem>> selectedItem() {
        return selectedIdLiveData;
    }

    public void updateSelectedItem(List<FunctionItem> items) {
        selectedIdLiveData.setValue(items);
    }

    public void onItemSelected(FunctionItem item) {
        List<FunctionItem> items = selectedIdLiveData.getValue();
        if (items == null || item == null) {
            return;
        }
        int index = indexOf(items, item.id);
        if (index >= 0) {
            return;
        }
        items.add(item);
        selectedIdLiveData.setValue(items);
    }

    public void onItemUnselected(FunctionItem item) {
        List<FunctionItem> items = selectedIdLiveData.getValue();
        if (items == null || item == null) {
            return;
        }
        int index = indexOf(items, item.id);
        if (index >= 0) {
            items.remove(index);
        }

        // Republished even when the id was not present.
        selectedIdLiveData.setValue(items);
    }

    public boolean isSelected(int id) {
        List<FunctionItem> items = selectedIdLiveData.getValue();
        if (items == null) {
            return false;
        }

        int index = indexOf(items, id);
        return index >= 0;
    }

    /**
     * Linear search by id; -1 means absent or a null list.
     */
    private static int indexOf(List<FunctionItem> items, int id) {
        if (items == null) {
            return -1;
        }
        for (int index = 0; index < items.size(); index++) {
            if (id == items.get(index).id) {
                return index;
            }
        }
        return -1;
    }
}
