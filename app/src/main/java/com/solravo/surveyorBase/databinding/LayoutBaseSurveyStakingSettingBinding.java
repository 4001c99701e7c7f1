/*
 * Gives typed access to the views of the layout_base_survey_staking_setting layout, so callers do
 * not look each one up by id. inflate builds the view tree from that layout, adds it to a parent
 * if asked, and passes the root to bind. bind looks up each required child id in a fixed order. It
 * then either hands all of them to the private constructor or throws, naming the first id it could
 * not find. The resulting object keeps only the root LinearLayout, which getRoot returns, and one
 * final reference per child view.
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

import com.solravo.surveyor.widget.ExpandLayout;
import com.solravo.surveyorBase.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * assigned once and is non-null once construction returns, so holders of a binding need no null
 * checks on its views.
 */
public final class LayoutBaseSurveyStakingSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to LinearLayout, so a layout whose
   * root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's ExpandLayout widget. The view found under expand_layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandLayout expandLayout;

  /**
   * Nine names, from BoundFlag through TiltPrimAuto, each appear as an ImageView, a RelativeLayout
   * and a TextView field. The binding keeps them as separate references and links them only by
   * name, not by any nesting it checks.
   */
  @NonNull
  public final ImageView ivBoundFlag;

  @NonNull
  public final ImageView ivCadExport;

  @NonNull
  public final ImageView ivCadSwitch;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivInputCurrentPoint;

  @NonNull
  public final ImageView ivMapSwitch;

  @NonNull
  public final ImageView ivPositionCenter;

  /**
   * Unlike the nine named groups, ivSurveySetting and ivTool have no matching rl or tv field.
   */
  @NonNull
  public final ImageView ivSurveySetting;

  @NonNull
  public final ImageView ivTargetFlag;

  @NonNull
  public final ImageView ivTiltPrimAuto;

  @NonNull
  public final ImageView ivTool;

  /**
   * These two LinearLayout children are found like every other child. They are distinct from
   * rootView, the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llTopTool;

  @NonNull
  public final RelativeLayout rlBoundFlag;

  @NonNull
  public final RelativeLayout rlCadExport;

  @NonNull
  public final RelativeLayout rlCadSwitch;

  @NonNull
  public final RelativeLayout rlFullScreen;

  @NonNull
  public final RelativeLayout rlInputCurrentPoint;

  @NonNull
  public final RelativeLayout rlMapSwitch;

  @NonNull
  public final RelativeLayout rlPositionCenter;

  @NonNull
  public final RelativeLayout rlTargetFlag;

  @NonNull
  public final RelativeLayout rlTiltPrimAuto;

  @NonNull
  public final TextView tvBoundFlag;

  @NonNull
  public final TextView tvCadExport;

  @NonNull
  public final TextView tvCadSwitch;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvInputCurrentPoint;

  @NonNull
  public final TextView tvMapSwitch;

  @NonNull
  public final TextView tvPositionCenter;

  @NonNull
  public final TextView tvTargetFlag;

  @NonNull
  public final TextView tvTiltPrimAuto;

  /**
   * Stores the references it is given in the same order as the field declarations. It performs no
   * lookup or checking of its own, so bind is responsible for passing only non-null views.
   */
  private LayoutBaseSurveyStakingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandLayout expandLayout, @NonNull ImageView ivBoundFlag,
      @NonNull ImageView ivCadExport, @NonNull ImageView ivCadSwitch,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivInputCurrentPoint,
      @NonNull ImageView ivMapSwitch, @NonNull ImageView ivPositionCenter,
      @NonNull ImageView ivSurveySetting, @NonNull ImageView ivTargetFlag,
      @NonNull ImageView ivTiltPrimAuto, @NonNull ImageView ivTool, @NonNull LinearLayout llSet,
      @NonNull LinearLayout llTopTool, @NonNull RelativeLayout rlBoundFlag,
      @NonNull RelativeLayout rlCadExport, @NonNull RelativeLayout rlCadSwitch,
      @NonNull RelativeLayout rlFullScreen, @NonNull RelativeLayout rlInputCurrentPoint,
      @NonNull RelativeLayout rlMapSwitch, @NonNull RelativeLayout rlPositionCenter,
      @NonNull RelativeLayout rlTargetFlag, @NonNull RelativeLayout rlTiltPrimAuto,
      @NonNull TextView tvBoundFlag, @NonNull TextView tvCadExport, @NonNull TextView tvCadSwitch,
      @NonNull TextView tvFullScreen, @NonNull TextView tvInputCurrentPoint,
      @NonNull TextView tvMapSwitch, @NonNull TextView tvPositionCenter,
      @NonNull TextView tvTargetFlag, @NonNull TextView tvTiltPrimAuto) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.ivBoundFlag = ivBoundFlag;
    this.ivCadExport = ivCadExport;
    this.ivCadSwitch = ivCadSwitch;
    this.ivFullScreen = ivFullScreen;
    this.ivInputCurrentPoint = ivInputCurrentPoint;
    this.ivMapSwitch = ivMapSwitch;
    this.ivPositionCenter = ivPositionCenter;
    this.ivSurveySetting = ivSurveySetting;
    this.ivTargetFlag = ivTargetFlag;
    this.ivTiltPrimAuto = ivTiltPrimAuto;
    this.ivTool = ivTool;
    this.llSet = llSet;
    this.llTopTool = llTopTool;
    this.rlBoundFlag = rlBoundFlag;
    this.rlCadExport = rlCadExport;
    this.rlCadSwitch = rlCadSwitch;
    this.rlFullScreen = rlFullScreen;
    this.rlInputCurrentPoint = rlInputCurrentPoint;
    this.rlMapSwitch = rlMapSwitch;
    this.rlPositionCenter = rlPositionCenter;
    this.rlTargetFlag = rlTargetFlag;
    this.rlTiltPrimAuto = rlTiltPrimAuto;
    this.tvBoundFlag = tvBoundFlag;
    this.tvCadExport = tvCadExport;
    this.tvCadSwitch = tvCadSwitch;
    this.tvFullScreen = tvFullScreen;
    this.tvInputCurrentPoint = tvInputCurrentPoint;
    this.tvMapSwitch = tvMapSwitch;
    this.tvPositionCenter = tvPositionCenter;
    this.tvTargetFlag = tvTargetFlag;
    this.tvTiltPrimAuto = tvTiltPrimAuto;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into LayoutParams
   * and the root stays unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutBaseSurveyStakingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseSurveyStakingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_base_survey_staking_setting, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child id is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree containing these ids, not only one produced by inflate. Its root must be
   * a LinearLayout because of the cast when the binding is built.
   */
  @NonNull
  public static LayoutBaseSurveyStakingSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block sends every failed lookup to the shared error path below through break,
    // while a complete set of views leaves through the return inside it. id is reassigned before
    // each lookup, so at a break it holds the id being sought. Example: if both iv_cad_export and
    // tv_map_switch are absent, the break fires at iv_cad_export and the message names only that
    // id.
    missingId: {
      id = R.id.expand_layout;
      // Returns null when no view under rootView carries this id. A view with the id but of the
      // wrong class instead fails the implicit cast to ExpandLayout.
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.iv_bound_flag;
      ImageView ivBoundFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBoundFlag == null) {
        break missingId;
      }

      id = R.id.iv_cad_export;
      ImageView ivCadExport = ViewBindings.findChildViewById(rootView, id);
      if (ivCadExport == null) {
        break missingId;
      }

      id = R.id.iv_cad_switch;
      ImageView ivCadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCadSwitch == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_input_current_point;
      ImageView ivInputCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivInputCurrentPoint == null) {
        break missingId;
      }

      id = R.id.iv_map_switch;
      ImageView ivMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSwitch == null) {
        break missingId;
      }

      id = R.id.iv_position_center;
      ImageView ivPositionCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionCenter == null) {
        break missingId;
      }

      id = R.id.iv_survey_setting;
      ImageView ivSurveySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveySetting == null) {
        break missingId;
      }

      id = R.id.iv_target_flag;
      ImageView ivTargetFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetFlag == null) {
        break missingId;
      }

      id = R.id.iv_tilt_prim_auto;
      ImageView ivTiltPrimAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivTiltPrimAuto == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_top_tool;
      LinearLayout llTopTool = ViewBindings.findChildViewById(rootView, id);
      if (llTopTool == null) {
        break missingId;
      }

      id = R.id.rl_bound_flag;
      RelativeLayout rlBoundFlag = ViewBindings.findChildViewById(rootView, id);
      if (rlBoundFlag == null) {
        break missingId;
      }

      id = R.id.rl_cad_export;
      RelativeLayout rlCadExport = ViewBindings.findChildViewById(rootView, id);
      if (rlCadExport == null) {
        break missingId;
      }

      id = R.id.rl_cad_switch;
      RelativeLayout rlCadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlCadSwitch == null) {
        break missingId;
      }

      id = R.id.rl_full_screen;
      RelativeLayout rlFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlFullScreen == null) {
        break missingId;
      }

      id = R.id.rl_input_current_point;
      RelativeLayout rlInputCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlInputCurrentPoint == null) {
        break missingId;
      }

      id = R.id.rl_map_switch;
      RelativeLayout rlMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlMapSwitch == null) {
        break missingId;
      }

      id = R.id.rl_position_center;
      RelativeLayout rlPositionCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlPositionCenter == null) {
        break missingId;
      }

      id = R.id.rl_target_flag;
      RelativeLayout rlTargetFlag = ViewBindings.findChildViewById(rootView, id);
      if (rlTargetFlag == null) {
        break missingId;
      }

      id = R.id.rl_tilt_prim_auto;
      RelativeLayout rlTiltPrimAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlTiltPrimAuto == null) {
        break missingId;
      }

      id = R.id.tv_bound_flag;
      TextView tvBoundFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundFlag == null) {
        break missingId;
      }

      id = R.id.tv_cad_export;
      TextView tvCadExport = ViewBindings.findChildViewById(rootView, id);
      if (tvCadExport == null) {
        break missingId;
      }

      id = R.id.tv_cad_switch;
      TextView tvCadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCadSwitch == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_input_current_point;
      TextView tvInputCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_map_switch;
      TextView tvMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSwitch == null) {
        break missingId;
      }

      id = R.id.tv_position_center;
      TextView tvPositionCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionCenter == null) {
        break missingId;
      }

      id = R.id.tv_target_flag;
      TextView tvTargetFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetFlag == null) {
        break missingId;
      }

      id = R.id.tv_tilt_prim_auto;
      TextView tvTiltPrimAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvTiltPrimAuto == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned views. The cast of rootView to LinearLayout
      // happens here, after the children were found.
      return new LayoutBaseSurveyStakingSettingBinding((LinearLayout) rootView, expandLayout,
          ivBoundFlag, ivCadExport, ivCadSwitch, ivFullScreen, ivInputCurrentPoint, ivMapSwitch,
          ivPositionCenter, ivSurveySetting, ivTargetFlag, ivTiltPrimAuto, ivTool, llSet, llTopTool,
          rlBoundFlag, rlCadExport, rlCadSwitch, rlFullScreen, rlInputCurrentPoint, rlMapSwitch,
          rlPositionCenter, rlTargetFlag, rlTiltPrimAuto, tvBoundFlag, tvCadExport, tvCadSwitch,
          tvFullScreen, tvInputCurrentPoint, tvMapSwitch, tvPositionCenter, tvTargetFlag,
          tvTiltPrimAuto);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // missingId does not clash with the label of the same name, because Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
