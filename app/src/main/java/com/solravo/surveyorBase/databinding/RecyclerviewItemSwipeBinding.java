/*
 * Binds recyclerview_item_swipe, whose root is a BcSwipeLayout holding two FrameLayouts,
 * content_layout and menu_layout. inflate builds the tree and hands it to bind, which looks up
 * content_layout and then menu_layout and throws a NullPointerException naming the first missing
 * ID. The root is not looked up by ID; it is cast and stored both as rootView and as
 * recyclerviewItemSwipeTcsSurveyLibsSwipeLayout, so those two fields and getRoot all refer to the
 * same object.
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
import com.solravo.ui.swipe.BcSwipeLayout;

public final class RecyclerviewItemSwipeBinding implements ViewBinding {
    @NonNull
    private final BcSwipeLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout menuLayout;

    /**
     * The same object as rootView, exposed publicly with its BcSwipeLayout type; getRoot returns
     * it too.
     */
    @NonNull
    public final BcSwipeLayout recyclerviewItemSwipeTcsSurveyLibsSwipeLayout;

    private RecyclerviewItemSwipeBinding(@NonNull BcSwipeLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull FrameLayout menuLayout,
            @NonNull BcSwipeLayout recyclerviewItemSwipeTcsSurveyLibsSwipeLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.menuLayout = menuLayout;
        this.recyclerviewItemSwipeTcsSurveyLibsSwipeLayout =
            recyclerviewItemSwipeTcsSurveyLibsSwipeLayout;
    }

    @Override
    @NonNull
    public BcSwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView below does that and then needs a non-null parent.
        View root = inflater.inflate(R.layout.recyclerview_item_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemSwipeBinding bind(@NonNull View rootView) {
        int id;
        // If content_layout is missing, id stays R.id.content_layout and menu_layout is never
        // looked up.
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            // The root itself is not searched by ID, only cast; a root of another type throws
            // ClassCastException here rather than the missing-view error.
            BcSwipeLayout recyclerviewItemSwipeTcsSurveyLibsSwipeLayout = (BcSwipeLayout) rootView;

            return new RecyclerviewItemSwipeBinding((BcSwipeLayout) rootView, contentLayout,
                    menuLayout, recyclerviewItemSwipeTcsSurveyLibsSwipeLayout);
        }
        // Only the two child lookups can reach this; the root cast never breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
