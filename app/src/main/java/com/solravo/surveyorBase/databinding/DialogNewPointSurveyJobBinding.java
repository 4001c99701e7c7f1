/*
 * Binds the dialog_new_point_survey_job resource: a LinearLayout root with one MaterialEditText,
 * met_dialog_new_point_survey_job. inflate builds the tree, optionally adds it to a parent, and
 * calls bind. bind either wraps the found view or throws an exception naming the missing id.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogNewPointSurveyJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText metDialogNewPointSurveyJob;

  private DialogNewPointSurveyJobBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText metDialogNewPointSurveyJob) {
    this.rootView = rootView;
    this.metDialogNewPointSurveyJob = metDialogNewPointSurveyJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPointSurveyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPointSurveyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root, and the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_new_point_survey_job, parent, false);
    // The addView call assumes parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPointSurveyJobBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break can only mean met_dialog_new_point_survey_job was not
    // found, and id already holds that value.
    missingId: {
      id = R.id.met_dialog_new_point_survey_job;
      MaterialEditText metDialogNewPointSurveyJob = ViewBindings.findChildViewById(rootView, id);
      if (metDialogNewPointSurveyJob == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is another
      // type.
      return new DialogNewPointSurveyJobBinding((LinearLayout) rootView, metDialogNewPointSurveyJob);
    }
    // getResourceName resolves the int id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
