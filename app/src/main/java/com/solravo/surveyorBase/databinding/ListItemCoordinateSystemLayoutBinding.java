/*
 * Wraps a coordinate system list row: inflate builds list_item_coordinate_system_layout, and bind
 * returns its ConstraintLayout root. The root comes with one image and three AppCompat text views
 * for name, description and creation time. If any view is absent, binding stops with an exception
 * naming it, so a held instance has all fields set.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class ListItemCoordinateSystemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvName;

  private ListItemCoordinateSystemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDetail, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDescribe, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvCreateTime = tvCreateTime;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoordinateSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCoordinateSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent, if given, only sets layout
    // params. Parent must be non-null when attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.list_item_coordinate_system_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCoordinateSystemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: a row missing both tv_describe and
      // tv_name reports tv_describe.
      id = R.id.iv_detail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      // The field types are AppCompat classes, so the views with these ids must be those types or
      // their subclasses; otherwise the assignment fails with ClassCastException.
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ListItemCoordinateSystemLayoutBinding((ConstraintLayout) rootView, ivDetail,
          tvCreateTime, tvDescribe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
