/*
 * Binds the dialog_new_num_layout resource, a LinearLayout root with one MaterialEditText under id
 * et. The inflate methods produce the view tree and pass it to bind, which returns a binding only
 * if that view is present.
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

public final class DialogNewNumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText et;

  private DialogNewNumLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText et) {
    this.rootView = rootView;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done after inflation and only when
    // the flag is true.
    View root = inflater.inflate(R.layout.dialog_new_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewNumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup searches this root's view tree, so an et id in some other layout has no effect
    // here. If et is not found, the block breaks to the error path below.
    missingId: {
      id = R.id.et;
      MaterialEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new DialogNewNumLayoutBinding((LinearLayout) rootView, et);
    }
    // This line runs only when et was not found. The message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
