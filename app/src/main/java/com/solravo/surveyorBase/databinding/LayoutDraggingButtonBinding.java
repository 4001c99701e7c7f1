/*
 * Binds the layout_dragging_button layout. Its root is a RelativeLayout holding two views of the
 * project's DraggingButton class, with ids dr_watch_survey and dr_watch_survey_record. inflate
 * builds and optionally attaches the tree, then bind fetches both buttons. bind either returns a
 * binding that keeps them and the root, or throws with the name of the first id it cannot find.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyor.widget.DraggingButton;
import com.solravo.surveyorBase.R;

public final class LayoutDraggingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both fields must be DraggingButton instances or subclasses. A plain view with the same id
   * would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final DraggingButton drWatchSurvey;

  @NonNull
  public final DraggingButton drWatchSurveyRecord;

  private LayoutDraggingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggingButton drWatchSurvey, @NonNull DraggingButton drWatchSurveyRecord) {
    this.rootView = rootView;
    this.drWatchSurvey = drWatchSurvey;
    this.drWatchSurveyRecord = drWatchSurveyRecord;
  }

  /**
   * The root is typed as RelativeLayout here, matching the cast in bind. Callers get
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDraggingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDraggingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; attaching is done below and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_dragging_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDraggingButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // dr_watch_survey is looked up before dr_watch_survey_record, so with both absent the message
    // names dr_watch_survey.
    missingId: {
      id = R.id.dr_watch_survey;
      DraggingButton drWatchSurvey = ViewBindings.findChildViewById(rootView, id);
      if (drWatchSurvey == null) {
        break missingId;
      }

      id = R.id.dr_watch_survey_record;
      DraggingButton drWatchSurveyRecord = ViewBindings.findChildViewById(rootView, id);
      if (drWatchSurveyRecord == null) {
        break missingId;
      }

      return new LayoutDraggingButtonBinding((RelativeLayout) rootView, drWatchSurvey,
          drWatchSurveyRecord);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
