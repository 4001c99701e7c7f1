/*
 * Wraps a list row with a name and a trailing image. inflate builds list_icon_item, and bind
 * returns the LinearLayout root with the image, a RelativeLayout and a TextView, throwing if any
 * is absent.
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

public final class ListIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * A child container found by id beneath the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout rlFunctionName;

  @NonNull
  public final TextView tvFunctionName;

  private ListIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlFunctionName, @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rlFunctionName = rlFunctionName;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. The row is added below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIconItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go image, container, text, so the first missing view in that order names the
      // error. A row lacking both rl_function_name and tv_function_name reports rl_function_name.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_function_name;
      RelativeLayout rlFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (rlFunctionName == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException follows.
      return new ListIconItemBinding((LinearLayout) rootView, ivMore, rlFunctionName,
          tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
