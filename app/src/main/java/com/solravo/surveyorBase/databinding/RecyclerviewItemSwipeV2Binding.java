/*
 * Binds recyclerview_item_swipe_v2: a BcSwipeLayout root with a FrameLayout content_layout and a
 * MenuLayout menu_layout. inflate builds the tree and calls bind, which looks up content_layout
 * and then menu_layout, throwing a NullPointerException with the first missing ID's resource name.
 * The root is cast, not looked up, and is stored twice, as rootView and as
 * recyclerviewItemSwipeTcsSurveyLibsSwipeLayout, so both fields and getRoot return one object.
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
import com.solravo.ui.swipe.MenuLayout;

public final class RecyclerviewItemSwipeV2Binding implements ViewBinding {
    @NonNull
    private final BcSwipeLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final MenuLayout menuLayout;

    /**
     * The same object as rootView, exposed publicly with its BcSwipeLayout type.
     */
    @NonNull
    public final BcSwipeLayout recyclerviewItemSwipeTcsSurveyLibsSwipeLayout;

    private RecyclerviewItemSwipeV2Binding(@NonNull BcSwipeLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull MenuLayout menuLayout,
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
    public static RecyclerviewItemSwipeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItemSwipeV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView below does that and then needs a non-null parent.
        View root = inflater.inflate(R.layout.recyclerview_item_swipe_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemSwipeV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            // findChildViewById is generic, so this assignment casts to MenuLayout; if the view
            // with this ID has another type, it throws ClassCastException rather than breaking
            // out.
            MenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            // The root is cast, never searched by ID; a root that is not a BcSwipeLayout throws
            // ClassCastException here.
            BcSwipeLayout recyclerviewItemSwipeTcsSurveyLibsSwipeLayout = (BcSwipeLayout) rootView;

            return new RecyclerviewItemSwipeV2Binding((BcSwipeLayout) rootView, contentLayout,
                    menuLayout, recyclerviewItemSwipeTcsSurveyLibsSwipeLayout);
        }
        // Reached only when one of the two child lookups breaks out; id still holds that lookup's
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
