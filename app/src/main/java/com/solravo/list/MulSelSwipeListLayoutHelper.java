/*
 * Adds multi-selection by row position to a swipe list helper, keeping chosen indexes in a set and
 * redrawing rows after each change.
 */
package com.solravo.list;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

// fragment和rv分离
public abstract class MulSelSwipeListLayoutHelper<T,CONTENT_VH extends RecyclerView.ViewHolder>
        extends SwipeListLayoutHelperV2<T,CONTENT_VH> {
    //参加数据筛选的真实下标
    private final Set<Integer> selPositions = new HashSet<>();

    /**
     * 返回选取下标
     */
    public Set<Integer> getSelIndexList() {
        // Returns the backing set itself, so edits by callers change the selection without any
        // redraw.
        return selPositions;
    }

    /**
     * 清除筛选结果
     */
    public void clearSelPositionList() {
        selPositions.clear();
        refreshList();
    }

    public void selAllPosition() {
        // Adds every index from 0 to itemSize()-1, e.g. 4 rows gives {0, 1, 2, 3}; indexes already
        // in the set stay once.
        for(int i=0;i<itemSize();i++) {
            selPositions.add(i);
        }
        refreshList();
    }

    public MulSelSwipeListLayoutHelper(AppCompatActivity activity) {super(activity);}

    public MulSelSwipeListLayoutHelper(Fragment fragment) {super(fragment);}

    public MulSelSwipeListLayoutHelper(AppCompatActivity activity, LifecycleRegistry lifecycleRegistry) {
        super(activity, lifecycleRegistry);
    }

    public void selPosition(int position) {
        selPositions.add(position);
        refreshList();
    }

    public void unSelPosition(int position) {
        // The int is boxed, so Set.remove(Object) drops that index if present.
        selPositions.remove(position);
        refreshList();
    }

    /**
     * Toggles membership and redraws only that row, unlike selPosition and unSelPosition, which
     * call refreshList.
     */
    public void selectPosition(int position) {
        if (selPositions.contains(position))  {
            selPositions.remove(position);
        }
        else {
            selPositions.add(position);
        }
        notifyItemChanged(position);
    }
}
