/*
 * Wraps the pole height layout: inflate builds layout_pole_hr_height, and bind collects the icon
 * and text view from it, throwing if either is absent. The llPoleHrHeight field holds the root
 * itself, so it and getRoot() return the same LinearLayout.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.device.ui.widget.SolraVoTextView;
import com.solravo.surveyorBase.R;

public final class LayoutPoleHrHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoleHrHeight;

  /**
   * Same object as rootView; it is set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llPoleHrHeight;

  @NonNull
  public final SolraVoTextView tvPoleHrHeight;

  private LayoutPoleHrHeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPoleHrHeight, @NonNull LinearLayout llPoleHrHeight,
      @NonNull SolraVoTextView tvPoleHrHeight) {
    this.rootView = rootView;
    this.ivPoleHrHeight = ivPoleHrHeight;
    this.llPoleHrHeight = llPoleHrHeight;
    this.tvPoleHrHeight = tvPoleHrHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoleHrHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoleHrHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only gives layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_pole_hr_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoleHrHeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the error names
      // iv_pole_hr_height.
      id = R.id.iv_pole_hr_height;
      ImageView ivPoleHrHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivPoleHrHeight == null) {
        break missingId;
      }

      // The root itself carries this view, so it is reused by a cast instead of being searched for
      // among the children. No missing-id check applies, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llPoleHrHeight = (LinearLayout) rootView;

      id = R.id.tv_pole_hr_height;
      SolraVoTextView tvPoleHrHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPoleHrHeight == null) {
        break missingId;
      }

      return new LayoutPoleHrHeightBinding((LinearLayout) rootView, ivPoleHrHeight, llPoleHrHeight,
          tvPoleHrHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
