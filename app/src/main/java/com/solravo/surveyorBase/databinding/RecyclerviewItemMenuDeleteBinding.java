/*
 * Binds recyclerview_item_menu_delete, a LinearLayoutCompat root with one TextView named delete.
 * inflate produces the tree and bind fetches delete by ID, throwing a NullPointerException with
 * the ID's resource name when it is missing, so every binding returned holds a non-null delete
 * view.
 */
package com.solravo.surveyorBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravo.surveyorBase.R;

public final class RecyclerviewItemMenuDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView delete;

    private RecyclerviewItemMenuDeleteBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView delete) {
        this.rootView = rootView;
        this.delete = delete;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItemMenuDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItemMenuDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but never attached by the inflater; attaching
        // happens below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.recyclerview_item_menu_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemMenuDeleteBinding bind(@NonNull View rootView) {
        int id = R.id.delete;
        TextView delete = ViewBindings.findChildViewById(rootView, id);
        // With one required view the check and the throw sit inline instead of in a labeled block.
        if (delete == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the root is a LinearLayoutCompat; another root type throws
        // ClassCastException.
        return new RecyclerviewItemMenuDeleteBinding((LinearLayoutCompat) rootView, delete);
    }
}
