/*
 * Binds the recyclerview_item_libaray_layout layout: a LinearLayoutCompat root with an
 * AppCompatImageView ivSelect and an AppCompatTextView tvName. Either inflate overload builds the
 * view tree and passes it to bind, which resolves both children by ID, in that order, and returns
 * a binding only if both exist; otherwise it throws with the resource name of the first missing
 * ID.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class RecyclerviewItemLibarayLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final AppCompatTextView tvName;

    private RecyclerviewItemLibarayLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItemLibarayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItemLibarayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the addView below does the attaching and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recyclerview_item_libaray_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemLibarayLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so the code after the labeled block can name whichever
        // lookup failed, for example R.id.tv_name when iv_select was found but tv_name was not.
        int id;
        missingId: {
            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayoutCompat
            // throws ClassCastException here.
            return new RecyclerviewItemLibarayLayoutBinding((LinearLayoutCompat) rootView,
                    ivSelect, tvName);
        }
        // Only reached via a break; a successful run returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
