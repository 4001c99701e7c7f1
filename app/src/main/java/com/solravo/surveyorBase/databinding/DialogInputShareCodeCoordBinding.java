/*
 * Wraps the dialog_input_share_code_coord resource, whose FrameLayout root must contain a
 * SerialnumberLayout with id et_share_code. Both inflate overloads delegate to bind, which looks
 * up that single view and either returns a binding or throws. getRoot returns the FrameLayout that
 * bind received.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;
import com.solravo.ui.SerialnumberLayout;

public final class DialogInputShareCodeCoordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SerialnumberLayout etShareCode;

  private DialogInputShareCodeCoordBinding(@NonNull FrameLayout rootView,
      @NonNull SerialnumberLayout etShareCode) {
    this.rootView = rootView;
    this.etShareCode = etShareCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputShareCodeCoordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputShareCodeCoordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When requested, attaching is done separately with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_share_code_coord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputShareCodeCoordBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on a break id always equals R.id.et_share_code.
    missingId: {
      id = R.id.et_share_code;
      SerialnumberLayout etShareCode = ViewBindings.findChildViewById(rootView, id);
      if (etShareCode == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type raises ClassCastException
      // instead of the missing-view error.
      return new DialogInputShareCodeCoordBinding((FrameLayout) rootView, etShareCode);
    }
    // getResourceName gives the readable resource name of the id, which is added to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
