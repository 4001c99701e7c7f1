/*
 * Wraps the dialog_share_qr_code resource, whose ConstraintLayout root must contain two
 * ImageViews, a LinearLayout, a RelativeLayout and four TextViews. The inflate overloads build the
 * tree and hand it to bind. bind looks up the eight children one by one and creates the binding
 * only when all of them exist. The first lookup that fails ends the search and causes an exception
 * naming that id. The fields are final and set only by the private constructor, so a binding
 * always holds all eight views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

/**
 * Binding class for layout R.layout.dialog_share_qr_code.
 */
public final class DialogShareQrCodeBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, stored under its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloudSyncQrCodeImageview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvTitle;

  private DialogShareQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloudSyncQrCodeImageview, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCode, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvExplain, @NonNull TextView tvShareCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCloudSyncQrCodeImageview = dialogCloudSyncQrCodeImageview;
    this.ivClose = ivClose;
    this.llCode = llCode;
    this.rlTitle = rlTitle;
    this.tvCopy = tvCopy;
    this.tvExplain = tvExplain;
    this.tvShareCode = tvShareCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params. Because
    // attachToRoot is false, root is this layout and not the parent.
    View root = inflater.inflate(R.layout.dialog_share_qr_code, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, and id is reassigned before each one, so a break
    // leaves id at the first view that is absent. For example, if ll_code is missing, id holds
    // R.id.ll_code, and rl_title, tvCopy, tvExplain, tvShareCode and tvTitle are not looked up.
    missingId: {
      // Ids are used exactly as named in the layout resource, whether in snake_case or camelCase.
      id = R.id.dialog_cloud_sync_qr_code_imageview;
      ImageView dialogCloudSyncQrCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloudSyncQrCodeImageview == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvShareCode;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as its parameters. The root cast
      // fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogShareQrCodeBinding((ConstraintLayout) rootView, dialogCloudSyncQrCodeImageview,
          ivClose, llCode, rlTitle, tvCopy, tvExplain, tvShareCode, tvTitle);
    }
    // This line runs only after a break. getResourceName gives the full name of the id still held
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
