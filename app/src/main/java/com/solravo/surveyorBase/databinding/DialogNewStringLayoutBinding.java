/*
 * Binds the dialog_new_string_layout resource, a LinearLayout root with a single MaterialEditText
 * under id et. Every path goes through bind, which checks that et exists before building the
 * binding and otherwise throws.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogNewStringLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText et;

  private DialogNewStringLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText et) {
    this.rootView = rootView;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewStringLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewStringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout. Attaching happens below
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_new_string_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewStringLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If no view with id et is found in this root's tree, control leaves the block with id set to
    // R.id.et.
    missingId: {
      id = R.id.et;
      MaterialEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogNewStringLayoutBinding((LinearLayout) rootView, et);
    }
    // This line runs only after the break. The message includes the name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
