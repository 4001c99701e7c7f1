/*
 * Binds the right hand tool strip of CAD staking, holding the explode, layer and start/end switch
 * containers, their icons and a move method label. inflate produces the layout and passes its root
 * to bind, and bind finds six required children in order before running the private constructor.
 * If any child is absent, bind throws instead of returning a binding, so a binding that is
 * returned has every field set.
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

public final class CadStakingRightToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icon inside the explode control; rlExplode is its separate container, and both are required.
   */
  @NonNull
  public final ImageView ivExplode;

  @NonNull
  public final ImageView ivSwitchStartEnd;

  @NonNull
  public final RelativeLayout rlExplode;

  /**
   * Unlike explode and the start/end switch, the layer control is bound only as its container,
   * with no separate icon field.
   */
  @NonNull
  public final RelativeLayout rlLayer;

  @NonNull
  public final RelativeLayout rlSwitchStartEnd;

  @NonNull
  public final TextView tvMoveMethod;

  private CadStakingRightToolsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExplode, @NonNull ImageView ivSwitchStartEnd,
      @NonNull RelativeLayout rlExplode, @NonNull RelativeLayout rlLayer,
      @NonNull RelativeLayout rlSwitchStartEnd, @NonNull TextView tvMoveMethod) {
    this.rootView = rootView;
    this.ivExplode = ivExplode;
    this.ivSwitchStartEnd = ivSwitchStartEnd;
    this.rlExplode = rlExplode;
    this.rlLayer = rlLayer;
    this.rlSwitchStartEnd = rlSwitchStartEnd;
    this.tvMoveMethod = tvMoveMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadStakingRightToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadStakingRightToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToRoot stays false so that
    // attaching is decided below.
    View root = inflater.inflate(R.layout.cad_staking_right_tools_layout, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadStakingRightToolsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.iv_explode;
      ImageView ivExplode = ViewBindings.findChildViewById(rootView, id);
      if (ivExplode == null) {
        break missingId;
      }

      id = R.id.iv_switch_start_end;
      ImageView ivSwitchStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStartEnd == null) {
        break missingId;
      }

      // These lookups run in a fixed order, and only the first missing view is reported even when
      // several are absent.
      id = R.id.rl_explode;
      RelativeLayout rlExplode = ViewBindings.findChildViewById(rootView, id);
      if (rlExplode == null) {
        break missingId;
      }

      id = R.id.rl_layer;
      RelativeLayout rlLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlLayer == null) {
        break missingId;
      }

      id = R.id.rl_switch_start_end;
      RelativeLayout rlSwitchStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchStartEnd == null) {
        break missingId;
      }

      id = R.id.tv_move_method;
      TextView tvMoveMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveMethod == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this succeeds only when the layout's top element is
      // one.
      return new CadStakingRightToolsLayoutBinding((LinearLayout) rootView, ivExplode,
          ivSwitchStartEnd, rlExplode, rlLayer, rlSwitchStartEnd, tvMoveMethod);
    }
    // getResourceName gives a name such as id/rl_layer instead of an integer, and the exception
    // stops bind before any binding exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
