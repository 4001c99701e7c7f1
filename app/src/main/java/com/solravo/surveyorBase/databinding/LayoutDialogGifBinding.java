/*
 * Binds the layout_dialog_gif layout. bind requires it to hold an ImageView with id iv_gif and a
 * TextView with id tv_content under a LinearLayout root. inflate builds the tree, optionally
 * attaches it, and hands it to bind, which throws on the first id that is absent.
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

public final class LayoutDialogGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private LayoutDialogGifBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGif,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Adding to it happens next and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGifBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // iv_gif is checked first, so if neither view exists the exception names iv_gif.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after both lookups. A root of another class is
      // therefore reported as a ClassCastException, not a missing id.
      return new LayoutDialogGifBinding((LinearLayout) rootView, ivGif, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
