/*
 * Wraps a paging bar layout: inflate builds page_layout, and bind returns its ConstraintLayout
 * root with five AppCompat text views, tvLastPage through tvTotalItem. A missing view stops
 * binding with an exception naming the first absent id, so callers holding an instance can use
 * every field directly.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLastPage;

  @NonNull
  public final AppCompatTextView tvNextPage;

  @NonNull
  public final AppCompatTextView tvPageIndex;

  @NonNull
  public final AppCompatTextView tvPageSize;

  @NonNull
  public final AppCompatTextView tvTotalItem;

  private PageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLastPage, @NonNull AppCompatTextView tvNextPage,
      @NonNull AppCompatTextView tvPageIndex, @NonNull AppCompatTextView tvPageSize,
      @NonNull AppCompatTextView tvTotalItem) {
    this.rootView = rootView;
    this.tvLastPage = tvLastPage;
    this.tvNextPage = tvNextPage;
    this.tvPageIndex = tvPageIndex;
    this.tvPageSize = tvPageSize;
    this.tvTotalItem = tvTotalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is inflated detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Five lookups run in field order and the first failure ends the block, so a layout missing
      // tv_page_index and tv_total_item reports tv_page_index alone.
      id = R.id.tv_last_page;
      // Each lookup casts to AppCompatTextView, so a view of another type under this id throws
      // ClassCastException here.
      AppCompatTextView tvLastPage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPage == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      AppCompatTextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      AppCompatTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_page_size;
      AppCompatTextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSize == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      AppCompatTextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PageLayoutBinding((ConstraintLayout) rootView, tvLastPage, tvNextPage, tvPageIndex,
          tvPageSize, tvTotalItem);
    }
    // The message carries the full package:id/entry name, for example one ending in
    // id/tv_page_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
