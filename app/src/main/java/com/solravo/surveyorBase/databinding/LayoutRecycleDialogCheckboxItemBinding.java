/*
 * Wraps a checkbox-style list row: inflate builds layout_recycle_dialog_checkbox_item, and bind
 * returns its LinearLayout root with a selection image and item text, throwing if either is
 * absent.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class LayoutRecycleDialogCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectChoose;

  @NonNull
  public final TextView tvItem;

  private LayoutRecycleDialogCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectChoose, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivSelectChoose = ivSelectChoose;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleDialogCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleDialogCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params shape the root, but attaching waits for the check below. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_recycle_dialog_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleDialogCheckboxItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked before the text, so a row lacking both reports iv_select_choose.
      id = R.id.iv_select_choose;
      ImageView ivSelectChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChoose == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new LayoutRecycleDialogCheckboxItemBinding((LinearLayout) rootView, ivSelectChoose,
          tvItem);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
