/*
 * Binds the preset coordinate system screen, which has a toolbar, a container frame and two
 * buttons named choose and next. inflate creates the layout from its resource and delegates to
 * bind, and bind finds each child by id before building the binding through the private
 * constructor. The first child that cannot be found makes bind throw an exception naming its id.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class ActivityPresetCoordinateSystemV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton activityCoordinateSystemLibraryBtnChoose;

  @NonNull
  public final AppCompatButton activityCoordinateSystemLibraryBtnNext;

  /**
   * Looked up like any other child; bind only requires it to exist as a FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPresetCoordinateSystemV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton activityCoordinateSystemLibraryBtnChoose,
      @NonNull AppCompatButton activityCoordinateSystemLibraryBtnNext,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityCoordinateSystemLibraryBtnChoose = activityCoordinateSystemLibraryBtnChoose;
    this.activityCoordinateSystemLibraryBtnNext = activityCoordinateSystemLibraryBtnNext;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresetCoordinateSystemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresetCoordinateSystemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params only, while
    // attaching is done by the branch below.
    View root = inflater.inflate(R.layout.activity_preset_coordinate_system_v2, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresetCoordinateSystemV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves id holding the id of the view that
    // was not found.
    missingId: {
      id = R.id.activity_coordinate_system_library_btn_choose;
      AppCompatButton activityCoordinateSystemLibraryBtnChoose = ViewBindings.findChildViewById(rootView, id);
      if (activityCoordinateSystemLibraryBtnChoose == null) {
        break missingId;
      }

      id = R.id.activity_coordinate_system_library_btn_next;
      AppCompatButton activityCoordinateSystemLibraryBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (activityCoordinateSystemLibraryBtnNext == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all four views were found, and casts the root, so the layout's top element
      // must be a LinearLayout.
      return new ActivityPresetCoordinateSystemV2Binding((LinearLayout) rootView,
          activityCoordinateSystemLibraryBtnChoose, activityCoordinateSystemLibraryBtnNext,
          container, toolbar);
    }
    // The id is converted to its resource name, such as id/toolbar, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
