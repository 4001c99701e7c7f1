/*
 * Binds the views of the export screen, which include a progress text, a scroll view, a share
 * button, a SpinKit loading indicator and a completion text. Instances come from inflate, which
 * inflates the layout and passes its root to bind, or from bind on an existing root. bind checks
 * the five children in a fixed order and throws on the first one it cannot find.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityExportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final AppCompatTextView tvCompleted;

  private ActivityExportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView progressText, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton shareButton, @NonNull SpinKitView spinKit,
      @NonNull AppCompatTextView tvCompleted) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.spinKit = spinKit;
    this.tvCompleted = tvCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout that bind cast, with the same static type exposed.
    return rootView;
  }

  @NonNull
  public static ActivityExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the parent only supplies layout params
    // and attaching stays in the branch below.
    View root = inflater.inflate(R.layout.activity_export_layout, parent, false);
    // A null parent combined with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup so that after a break it still identifies the view that
    // was missing.
    missingId: {
      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      AppCompatTextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityExportLayoutBinding((ConstraintLayout) rootView, progressText, scrollView,
          shareButton, spinKit, tvCompleted);
    }
    // The numeric id is resolved to its resource name so the message says which view is absent,
    // for example id/share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
