/*
 * Launches an activity for a result on behalf of a host activity that has no launcher of its own.
 * It adds a headless fragment, registers that fragment's launcher before it is attached, fires the
 * launch when the fragment reaches ON_CREATE, and removes the fragment after the callback runs. It
 * also reports whether an activity is usable; a ComponentActivity counts as usable only while
 * RESUMED.
 */
package com.solravo.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ActivityUtils {

    public interface IActivityResult {
        void onActivityResult(ActivityResult result);
    }

    public static void startActivityForResults(FragmentActivity activity, Intent intent2StartActivity, IActivityResult activityResult) {
        final Fragment fragment = new StartActivityFragment();
        // The launcher is registered here, before the add transaction commits, because
        // registerForActivityResult must be called before the fragment is created.
        ActivityResultLauncher<Intent> launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            activityResult.onActivityResult(result);
            // Removing the helper after the result is delivered stops headless fragments from
            // piling up in the host's manager, one per launch.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        });
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            void onCreate() {
                launcher.launch(intent2StartActivity);
            }
        });
        // The commit is asynchronous, so the launch runs later, once the lifecycle observer sees
        // ON_CREATE. Every helper is added under the same tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, ActivityUtils.class.getName()).commit();
    }

    public static class StartActivityFragment extends Fragment {

    }

    public static boolean isLiving(Activity activity) {

        boolean isLiving = false;
        if (activity == null) {
            return false;
        }

        if (activity instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            // Despite its name, the local isLiving is true when the activity is unusable. For
            // example, a ComponentActivity that is only STARTED yields true here, so the method
            // returns false.
            isLiving = componentActivity.isFinishing() || componentActivity.isDestroyed() || (componentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED);
        } else {
            isLiving = activity.isFinishing() || activity.isDestroyed();
        }
        return !isLiving;
    }
}
