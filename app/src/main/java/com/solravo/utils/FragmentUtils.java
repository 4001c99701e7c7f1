/*
 * Uses the same headless-fragment launch-for-result mechanism, but hosts the helper in the given
 * fragment's child fragment manager, which ties it to that fragment's lifecycle. The launch fires
 * on the helper's ON_CREATE, and the helper removes itself from the child manager once the
 * callback has run.
 */
package com.solravo.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class FragmentUtils {

    public interface IFragmentResult {
        void onActivityResult(ActivityResult result);
    }

    public static void startActivityForResults(Fragment fragment, Intent intent2StartActivity, IFragmentResult activityResult) {
        final Fragment fgm = new StartActivityFragment();
        ActivityResultLauncher<Intent> launcher = fgm.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            activityResult.onActivityResult(result);
            fragment.getChildFragmentManager().beginTransaction().remove(fgm).commit();
        });
        fgm.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            void onCreate() {
                launcher.launch(intent2StartActivity);
            }
        });
        // getChildFragmentManager requires the host fragment to be attached, so call this only
        // after attachment. Every helper shares the same tag.
        fragment.getChildFragmentManager().beginTransaction().add(fgm, FragmentUtils.class.getName()).commit();
    }

    public static class StartActivityFragment extends Fragment {

    }
}
