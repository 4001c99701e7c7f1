/*
 * Looks up a label and two MaterialEditText fields under a LinearLayout root and keeps them as
 * public fields; inflate creates the layout and bind does the lookups.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.solravo.surveyorBase.R;

/**
 * Binds label_value_edit_layout: a label over a text field and a number field.
 */
public final class LabelValueEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialEditText etString;

  @NonNull
  public final MaterialEditText etNum;

  private LabelValueEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull MaterialEditText etString, @NonNull MaterialEditText etNum) {
    this.rootView = rootView;
    this.label = label;
    this.etString = etString;
    this.etNum = etNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelValueEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.label_value_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelValueEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out reports the first missing view;
    // checks run label, et_string, et_num, so a layout missing both fields names et_string.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.et_string;
      MaterialEditText etString = ViewBindings.findChildViewById(rootView, id);
      if (etString == null) {
        break missingId;
      }
      id = R.id.et_num;
      MaterialEditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }
      // Reached only when all three views exist; the cast requires the layout's root to be a
      // LinearLayout.
      return new LabelValueEditLayoutBinding((LinearLayout) rootView, label, etString, etNum);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
