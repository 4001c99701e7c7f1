/*
 * Wraps the list dialog layout: inflate builds layout_recycle_dialog, and bind gathers eight
 * required views. These include a title, an input field with its container, a RecyclerView and two
 * text buttons in their own row. Any absent view stops binding with an exception naming it, so a
 * caller holding an instance can use every field without null checks.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;
import com.solravo.ui.CleanableEditText;

public final class LayoutRecycleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanableEditText etInput;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecycleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CleanableEditText etInput, @NonNull LinearLayout layout,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llInput,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layout = layout;
    this.llButton = llButton;
    this.llInput = llInput;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params; the explicit addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recycle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups run in field order and stop at the first miss. A layout lacking both
      // ll_input and tv_title reports ll_input only, and a later missing view stays hidden until
      // the earlier ones are present.
      id = R.id.et_input;
      CleanableEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The view with id layout is looked up beneath the root like the others, so it is a separate
      // view from rootView even though both are LinearLayouts.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the fields follow the constructor's
      // parameter order.
      return new LayoutRecycleDialogBinding((LinearLayout) rootView, etInput, layout, llButton,
          llInput, recyclerView, tvCancel, tvDetermine, tvTitle);
    }
    // Resolves the saved id to its package:id/entry name for the message, for example one ending
    // in id/tv_determine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
