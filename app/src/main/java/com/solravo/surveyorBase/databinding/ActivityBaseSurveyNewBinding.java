/*
 * Gives typed access to the views of the activity_base_survey_new layout. inflate turns the layout
 * into a view tree and passes its root to bind. bind finds each required child by id. It then
 * either passes all of them to the private constructor or throws a NullPointerException naming the
 * first id it could not find. The object only stores references in final fields, so one binding
 * matches one inflated tree and never changes after bind returns; getRoot yields the outer view of
 * that tree.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.device.ui.widget.SolraVoTextView;
import com.solravo.surveyor.widget.PowerBatteryView;
import com.solravo.surveyorBase.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Every public field is set once by the constructor and is never null, because bind builds an
 * instance only after all of its lookups succeed.
 */
public final class ActivityBaseSurveyNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the very view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the root by the base_view id, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout baseView;

  /**
   * Typed as NumberProgressBar from the daimajia library. The view with this id in the layout must
   * be that class or a subclass; otherwise the assignment in bind fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final NumberProgressBar cutDownProgressbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommonRightIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPoleHeightOrHr;

  @NonNull
  public final ImageView ivTitleBarRightIcon01;

  @NonNull
  public final ImageView ivTitleBarRightIcon02;

  @NonNull
  public final ImageView ivTitleBarRightIcon03;

  @NonNull
  public final ImageView ivTsStatusEdm;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final LinearLayout llCommonRight;

  @NonNull
  public final LinearLayout llIconHomeEdm;

  @NonNull
  public final LinearLayout llPoleHeightOrHr;

  @NonNull
  public final LinearLayout llRoadItemSurveyInfo;

  @NonNull
  public final LinearLayout llRtkStatus;

  @NonNull
  public final LinearLayout llRtkStatusHv;

  @NonNull
  public final LinearLayout llTitleBarRightIcon;

  /**
   * The custom battery view type follows the same rule: bind only accepts a view of this class at
   * piv_power_icon.
   */
  @NonNull
  public final PowerBatteryView pivPowerIcon;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlMenuSideslip;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlNavigationBar;

  @NonNull
  public final RelativeLayout rlRightLayout;

  /**
   * Declared as LinearLayout, and bind assigns it as one, so the layout must keep a LinearLayout,
   * or a subclass of it, at rl_survey_info.
   */
  @NonNull
  public final LinearLayout rlSurveyInfo;

  /**
   * The four spinners are looked up separately under the ids spinner1 to spinner4. Each is
   * required, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatSpinner spinner1;

  @NonNull
  public final AppCompatSpinner spinner2;

  @NonNull
  public final AppCompatSpinner spinner3;

  @NonNull
  public final AppCompatSpinner spinner4;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvCommonRightText;

  @NonNull
  public final TextView tvCommonTitle;

  /**
   * SolraVoTextView is its own type here. A layout change to a plain TextView would make the cast
   * in bind throw.
   */
  @NonNull
  public final SolraVoTextView tvPoleHeightOrHr;

  /**
   * A plain TextView, unlike the two fields after it, so only TextView members can be used on it
   * without a cast.
   */
  @NonNull
  public final TextView tvRtkStatusDiffAge;

  @NonNull
  public final SolraVoTextView tvRtkStatusHrms;

  @NonNull
  public final SolraVoTextView tvRtkStatusVrms;

  @NonNull
  public final TextView tvSolutionState;

  @NonNull
  public final TextView tvTsStatusEdm;

  /**
   * Private, so the only way to get an instance is bind, which supplies non-null views; the
   * parameters follow the field order one to one.
   */
  private ActivityBaseSurveyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseView, @NonNull NumberProgressBar cutDownProgressbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCommonRightIcon, @NonNull ImageView ivMore,
      @NonNull ImageView ivPoleHeightOrHr, @NonNull ImageView ivTitleBarRightIcon01,
      @NonNull ImageView ivTitleBarRightIcon02, @NonNull ImageView ivTitleBarRightIcon03,
      @NonNull ImageView ivTsStatusEdm, @NonNull LinearLayout layoutBattery,
      @NonNull LinearLayout llCommonRight, @NonNull LinearLayout llIconHomeEdm,
      @NonNull LinearLayout llPoleHeightOrHr, @NonNull LinearLayout llRoadItemSurveyInfo,
      @NonNull LinearLayout llRtkStatus, @NonNull LinearLayout llRtkStatusHv,
      @NonNull LinearLayout llTitleBarRightIcon, @NonNull PowerBatteryView pivPowerIcon,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlMenuSideslip,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlNavigationBar,
      @NonNull RelativeLayout rlRightLayout, @NonNull LinearLayout rlSurveyInfo,
      @NonNull AppCompatSpinner spinner1, @NonNull AppCompatSpinner spinner2,
      @NonNull AppCompatSpinner spinner3, @NonNull AppCompatSpinner spinner4,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvCommonRightText,
      @NonNull TextView tvCommonTitle, @NonNull SolraVoTextView tvPoleHeightOrHr,
      @NonNull TextView tvRtkStatusDiffAge, @NonNull SolraVoTextView tvRtkStatusHrms,
      @NonNull SolraVoTextView tvRtkStatusVrms, @NonNull TextView tvSolutionState,
      @NonNull TextView tvTsStatusEdm) {
    // Plain assignments only; no view is touched or configured here, so each view keeps whatever
    // state inflation gave it.
    this.rootView = rootView;
    this.baseView = baseView;
    this.cutDownProgressbar = cutDownProgressbar;
    this.ivBack = ivBack;
    this.ivCommonRightIcon = ivCommonRightIcon;
    this.ivMore = ivMore;
    this.ivPoleHeightOrHr = ivPoleHeightOrHr;
    this.ivTitleBarRightIcon01 = ivTitleBarRightIcon01;
    this.ivTitleBarRightIcon02 = ivTitleBarRightIcon02;
    this.ivTitleBarRightIcon03 = ivTitleBarRightIcon03;
    this.ivTsStatusEdm = ivTsStatusEdm;
    this.layoutBattery = layoutBattery;
    this.llCommonRight = llCommonRight;
    this.llIconHomeEdm = llIconHomeEdm;
    this.llPoleHeightOrHr = llPoleHeightOrHr;
    this.llRoadItemSurveyInfo = llRoadItemSurveyInfo;
    this.llRtkStatus = llRtkStatus;
    this.llRtkStatusHv = llRtkStatusHv;
    this.llTitleBarRightIcon = llTitleBarRightIcon;
    this.pivPowerIcon = pivPowerIcon;
    this.rlBack = rlBack;
    this.rlMenuSideslip = rlMenuSideslip;
    this.rlMore = rlMore;
    this.rlNavigationBar = rlNavigationBar;
    this.rlRightLayout = rlRightLayout;
    this.rlSurveyInfo = rlSurveyInfo;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvCommonRightText = tvCommonRightText;
    this.tvCommonTitle = tvCommonTitle;
    this.tvPoleHeightOrHr = tvPoleHeightOrHr;
    this.tvRtkStatusDiffAge = tvRtkStatusDiffAge;
    this.tvRtkStatusHrms = tvRtkStatusHrms;
    this.tvRtkStatusVrms = tvRtkStatusVrms;
    this.tvSolutionState = tvSolutionState;
    this.tvTsStatusEdm = tvTsStatusEdm;
  }

  /**
   * Fulfils the ViewBinding contract, which lets generic code reach the root without knowing this
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityBaseSurveyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for, so the
    // root's layout_ attributes produce no params, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSurveyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true. With true, inflate
    // would return the parent rather than the layout's root, and bind would then search and cast
    // the wrong view. Passing the parent still lets the root get layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_base_survey_new, parent, false);
    // Attaching is done by hand instead. attachToParent true with a null parent reaches addView on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths. It can also be called on a tree inflated elsewhere, as
    // long as that tree came from this layout.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSurveyNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root's children, not the root itself.
      // It returns the match already cast to the declared local type, so a wrong view class fails
      // at this assignment.
      id = R.id.base_view;
      LinearLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      // The lookup order fixes which id the error reports. If iv_back and spinner2 were both
      // absent, the block would stop at iv_back and the message would name only that one.
      id = R.id.cut_down_progressbar;
      NumberProgressBar cutDownProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cutDownProgressbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_common_right_icon;
      ImageView ivCommonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pole_height_or_hr;
      ImageView ivPoleHeightOrHr = ViewBindings.findChildViewById(rootView, id);
      if (ivPoleHeightOrHr == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right_icon01;
      ImageView ivTitleBarRightIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRightIcon01 == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right_icon02;
      ImageView ivTitleBarRightIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRightIcon02 == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right_icon03;
      ImageView ivTitleBarRightIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRightIcon03 == null) {
        break missingId;
      }

      id = R.id.iv_ts_status_edm;
      ImageView ivTsStatusEdm = ViewBindings.findChildViewById(rootView, id);
      if (ivTsStatusEdm == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.ll_common_right;
      LinearLayout llCommonRight = ViewBindings.findChildViewById(rootView, id);
      if (llCommonRight == null) {
        break missingId;
      }

      id = R.id.ll_icon_home_edm;
      LinearLayout llIconHomeEdm = ViewBindings.findChildViewById(rootView, id);
      if (llIconHomeEdm == null) {
        break missingId;
      }

      id = R.id.ll_pole_height_or_hr;
      LinearLayout llPoleHeightOrHr = ViewBindings.findChildViewById(rootView, id);
      if (llPoleHeightOrHr == null) {
        break missingId;
      }

      id = R.id.ll_road_item_survey_info;
      LinearLayout llRoadItemSurveyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRoadItemSurveyInfo == null) {
        break missingId;
      }

      id = R.id.ll_rtk_status;
      LinearLayout llRtkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRtkStatus == null) {
        break missingId;
      }

      id = R.id.ll_rtk_status_hv;
      LinearLayout llRtkStatusHv = ViewBindings.findChildViewById(rootView, id);
      if (llRtkStatusHv == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_right_icon;
      LinearLayout llTitleBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarRightIcon == null) {
        break missingId;
      }

      // Custom views are checked the same way. A view of another class at piv_power_icon fails on
      // the assignment with a ClassCastException, before the null test runs.
      id = R.id.piv_power_icon;
      PowerBatteryView pivPowerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pivPowerIcon == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_menu_sideslip;
      RelativeLayout rlMenuSideslip = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSideslip == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_navigation_bar;
      RelativeLayout rlNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigationBar == null) {
        break missingId;
      }

      id = R.id.rl_right_layout;
      RelativeLayout rlRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRightLayout == null) {
        break missingId;
      }

      id = R.id.rl_survey_info;
      LinearLayout rlSurveyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSurveyInfo == null) {
        break missingId;
      }

      id = R.id.spinner1;
      AppCompatSpinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      AppCompatSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      AppCompatSpinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      AppCompatSpinner spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_common_right_text;
      TextView tvCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonRightText == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_pole_height_or_hr;
      // Here the declared local type is SolraVoTextView, so this lookup's result must be that
      // class, as for the hrms and vrms lookups further down.
      SolraVoTextView tvPoleHeightOrHr = ViewBindings.findChildViewById(rootView, id);
      if (tvPoleHeightOrHr == null) {
        break missingId;
      }

      id = R.id.tv_rtk_status_diff_age;
      TextView tvRtkStatusDiffAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkStatusDiffAge == null) {
        break missingId;
      }

      id = R.id.tv_rtk_status_hrms;
      SolraVoTextView tvRtkStatusHrms = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkStatusHrms == null) {
        break missingId;
      }

      id = R.id.tv_rtk_status_vrms;
      SolraVoTextView tvRtkStatusVrms = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkStatusVrms == null) {
        break missingId;
      }

      id = R.id.tv_solution_state;
      TextView tvSolutionState = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionState == null) {
        break missingId;
      }

      // The last lookup; once it passes, control falls through to the constructor call instead of
      // leaving the block.
      id = R.id.tv_ts_status_edm;
      TextView tvTsStatusEdm = ViewBindings.findChildViewById(rootView, id);
      if (tvTsStatusEdm == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The cast of rootView needs the layout's root
      // element to be a LinearLayout; if it is not, a ClassCastException is thrown here, after all
      // children were already found.
      return new ActivityBaseSurveyNewBinding((LinearLayout) rootView, baseView, cutDownProgressbar,
          ivBack, ivCommonRightIcon, ivMore, ivPoleHeightOrHr, ivTitleBarRightIcon01,
          ivTitleBarRightIcon02, ivTitleBarRightIcon03, ivTsStatusEdm, layoutBattery, llCommonRight,
          llIconHomeEdm, llPoleHeightOrHr, llRoadItemSurveyInfo, llRtkStatus, llRtkStatusHv,
          llTitleBarRightIcon, pivPowerIcon, rlBack, rlMenuSideslip, rlMore, rlNavigationBar,
          rlRightLayout, rlSurveyInfo, spinner1, spinner2, spinner3, spinner4, tvBatteryPercent,
          tvCommonRightText, tvCommonTitle, tvPoleHeightOrHr, tvRtkStatusDiffAge, tvRtkStatusHrms,
          tvRtkStatusVrms, tvSolutionState, tvTsStatusEdm);
    }
    // id still holds the value set just before the break, which is the missing one.
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/tv_ts_status_edm when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
