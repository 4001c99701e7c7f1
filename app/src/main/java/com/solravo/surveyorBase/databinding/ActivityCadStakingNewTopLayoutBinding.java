/*
 * Binds the views of the CAD staking top bar layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout resource and hands its
 * root to bind, or a caller runs bind on a root it has already inflated. bind resolves every
 * required child by id, wraps the included pole height section in its own binding, and only then
 * calls the private constructor, so every public field is set once and is never null. A missing
 * view stops construction with an exception naming that view's resource id.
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

import com.solravo.device.ui.widget.SolraVoTextView;
import com.solravo.surveyor.ui.RotateLayout;
import com.solravo.surveyorBase.R;

public final class ActivityCadStakingNewTopLayoutBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; topLayoutRoot holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RotateLayout dirCompass;

  @NonNull
  public final ImageView ivCadStakingPrompt;

  /**
   * A nested binding for the included pole height layout rather than a raw view, so that section's
   * own views are reached through this object.
   */
  @NonNull
  public final LayoutPoleHrHeightBinding layoutPoleHrHeight;

  @NonNull
  public final LinearLayout llCadStakingPrompt;

  @NonNull
  public final LinearLayout llCadTopInfo;

  @NonNull
  public final LinearLayout llHideLayout;

  @NonNull
  public final RelativeLayout rlRecordPointLibrary;

  @NonNull
  public final LinearLayout topFiveSixLayout;

  /**
   * This is the root view itself, because bind passes the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout topLayoutRoot;

  @NonNull
  public final TextView tvCadFileName;

  @NonNull
  public final TextView tvCadStakingPrompt;

  @NonNull
  public final SolraVoTextView tvDigFill;

  @NonNull
  public final SolraVoTextView tvDistance;

  @NonNull
  public final SolraVoTextView tvTopFive;

  @NonNull
  public final SolraVoTextView tvTopFour;

  @NonNull
  public final SolraVoTextView tvTopSix;

  @NonNull
  public final SolraVoTextView tvTopThree;

  /**
   * Private, so instances come only from bind, which passes an argument here only after finding
   * it.
   */
  private ActivityCadStakingNewTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RotateLayout dirCompass, @NonNull ImageView ivCadStakingPrompt,
      @NonNull LayoutPoleHrHeightBinding layoutPoleHrHeight,
      @NonNull LinearLayout llCadStakingPrompt, @NonNull LinearLayout llCadTopInfo,
      @NonNull LinearLayout llHideLayout, @NonNull RelativeLayout rlRecordPointLibrary,
      @NonNull LinearLayout topFiveSixLayout, @NonNull LinearLayout topLayoutRoot,
      @NonNull TextView tvCadFileName, @NonNull TextView tvCadStakingPrompt,
      @NonNull SolraVoTextView tvDigFill, @NonNull SolraVoTextView tvDistance,
      @NonNull SolraVoTextView tvTopFive, @NonNull SolraVoTextView tvTopFour,
      @NonNull SolraVoTextView tvTopSix, @NonNull SolraVoTextView tvTopThree) {
    this.rootView = rootView;
    this.dirCompass = dirCompass;
    this.ivCadStakingPrompt = ivCadStakingPrompt;
    this.layoutPoleHrHeight = layoutPoleHrHeight;
    this.llCadStakingPrompt = llCadStakingPrompt;
    this.llCadTopInfo = llCadTopInfo;
    this.llHideLayout = llHideLayout;
    this.rlRecordPointLibrary = rlRecordPointLibrary;
    this.topFiveSixLayout = topFiveSixLayout;
    this.topLayoutRoot = topLayoutRoot;
    this.tvCadFileName = tvCadFileName;
    this.tvCadStakingPrompt = tvCadStakingPrompt;
    this.tvDigFill = tvDigFill;
    this.tvDistance = tvDistance;
    this.tvTopFive = tvTopFive;
    this.tvTopFour = tvTopFour;
    this.tvTopSix = tvTopSix;
    this.tvTopThree = tvTopThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root gets no layout params from a container and is
   * added to nothing.
   */
  @NonNull
  public static ActivityCadStakingNewTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadStakingNewTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_cad_staking_new_top_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadStakingNewTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so whichever check breaks out leaves id naming
    // exactly the view that was not found.
    missingId: {
      id = R.id.dir_compass;
      RotateLayout dirCompass = ViewBindings.findChildViewById(rootView, id);
      if (dirCompass == null) {
        break missingId;
      }

      id = R.id.iv_cad_staking_prompt;
      ImageView ivCadStakingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivCadStakingPrompt == null) {
        break missingId;
      }

      id = R.id.layout_pole_hr_height;
      View layoutPoleHrHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoleHrHeight == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, so any failure inside that
      // nested bind comes out here before the later lookups run.
      LayoutPoleHrHeightBinding binding_layoutPoleHrHeight = LayoutPoleHrHeightBinding.bind(layoutPoleHrHeight);

      id = R.id.ll_cad_staking_prompt;
      LinearLayout llCadStakingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llCadStakingPrompt == null) {
        break missingId;
      }

      id = R.id.ll_cad_top_info;
      LinearLayout llCadTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCadTopInfo == null) {
        break missingId;
      }

      id = R.id.ll_hide_layout;
      LinearLayout llHideLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHideLayout == null) {
        break missingId;
      }

      id = R.id.rl_record_point_library;
      RelativeLayout rlRecordPointLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordPointLibrary == null) {
        break missingId;
      }

      id = R.id.top_five_six_layout;
      LinearLayout topFiveSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFiveSixLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. The cast requires the layout's root
      // to be a LinearLayout, otherwise bind fails with a ClassCastException even when every child
      // exists.
      LinearLayout topLayoutRoot = (LinearLayout) rootView;

      id = R.id.tv_cad_file_name;
      TextView tvCadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvCadFileName == null) {
        break missingId;
      }

      id = R.id.tv_cad_staking_prompt;
      TextView tvCadStakingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvCadStakingPrompt == null) {
        break missingId;
      }

      id = R.id.tv_dig_fill;
      SolraVoTextView tvDigFill = ViewBindings.findChildViewById(rootView, id);
      if (tvDigFill == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      SolraVoTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_top_five;
      SolraVoTextView tvTopFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFive == null) {
        break missingId;
      }

      id = R.id.tv_top_four;
      SolraVoTextView tvTopFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFour == null) {
        break missingId;
      }

      id = R.id.tv_top_six;
      SolraVoTextView tvTopSix = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSix == null) {
        break missingId;
      }

      id = R.id.tv_top_three;
      SolraVoTextView tvTopThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThree == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as topLayoutRoot.
      return new ActivityCadStakingNewTopLayoutBinding((LinearLayout) rootView, dirCompass,
          ivCadStakingPrompt, binding_layoutPoleHrHeight, llCadStakingPrompt, llCadTopInfo,
          llHideLayout, rlRecordPointLibrary, topFiveSixLayout, topLayoutRoot, tvCadFileName,
          tvCadStakingPrompt, tvDigFill, tvDistance, tvTopFive, tvTopFour, tvTopSix, tvTopThree);
    }
    // getResourceName turns the numeric id into its readable package, type and entry name, so a
    // missing tv_distance is reported as id/tv_distance instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the caller with no partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
