/*
 * Gives typed access to the five child views of the cad_staking_type_and_quit_layout resource,
 * whose root is a LinearLayout. Both inflate methods end in bind, which looks up each child by its
 * id and builds the object only if all five are found. If one is missing, bind throws and names
 * the first absent id. The fields are final and set once by the private constructor, so every
 * instance comes from bind with no null view.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class CadStakingTypeAndQuitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCadStakingLine;

  @NonNull
  public final ImageView ivCadStakingPoint;

  @NonNull
  public final RelativeLayout rlCadStakingLine;

  @NonNull
  public final RelativeLayout rlCadStakingPoint;

  @NonNull
  public final TextView tvQuitStaking;

  private CadStakingTypeAndQuitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCadStakingLine, @NonNull ImageView ivCadStakingPoint,
      @NonNull RelativeLayout rlCadStakingLine, @NonNull RelativeLayout rlCadStakingPoint,
      @NonNull TextView tvQuitStaking) {
    this.rootView = rootView;
    this.ivCadStakingLine = ivCadStakingLine;
    this.ivCadStakingPoint = ivCadStakingPoint;
    this.rlCadStakingLine = rlCadStakingLine;
    this.rlCadStakingPoint = rlCadStakingPoint;
    this.tvQuitStaking = tvQuitStaking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadStakingTypeAndQuitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and stays
    // detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadStakingTypeAndQuitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The call then
    // returns the inflated layout itself rather than the parent, and attaching is done on its own
    // below.
    View root = inflater.inflate(R.layout.cad_staking_type_and_quit_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadStakingTypeAndQuitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that was not found.
    // For example, if iv_cad_staking_line is found but iv_cad_staking_point is not, the message
    // names iv_cad_staking_point and the last three ids are never checked.
    missingId: {
      id = R.id.iv_cad_staking_line;
      ImageView ivCadStakingLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCadStakingLine == null) {
        break missingId;
      }

      id = R.id.iv_cad_staking_point;
      ImageView ivCadStakingPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCadStakingPoint == null) {
        break missingId;
      }

      id = R.id.rl_cad_staking_line;
      RelativeLayout rlCadStakingLine = ViewBindings.findChildViewById(rootView, id);
      if (rlCadStakingLine == null) {
        break missingId;
      }

      id = R.id.rl_cad_staking_point;
      RelativeLayout rlCadStakingPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlCadStakingPoint == null) {
        break missingId;
      }

      id = R.id.tv_quit_staking;
      TextView tvQuitStaking = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitStaking == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CadStakingTypeAndQuitLayoutBinding((LinearLayout) rootView, ivCadStakingLine,
          ivCadStakingPoint, rlCadStakingLine, rlCadStakingPoint, tvQuitStaking);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
