/*
 * Binds recyclerview_item_menu_delete_insert, a LinearLayoutCompat root holding two TextViews,
 * delete and insert. inflate builds the tree and calls bind, which looks up delete and then
 * insert; the first one not found ends the labeled block and its ID goes into a
 * NullPointerException, so a returned binding always has both views.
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

public final class RecyclerviewItemMenuDeleteInsertBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView insert;

    private RecyclerviewItemMenuDeleteInsertBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView delete, @NonNull TextView insert) {
        this.rootView = rootView;
        this.delete = delete;
        this.insert = insert;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItemMenuDeleteInsertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItemMenuDeleteInsertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by addView below, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recyclerview_item_menu_delete_insert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItemMenuDeleteInsertBinding bind(@NonNull View rootView) {
        int id;
        // If delete is missing, id stays R.id.delete and insert is never looked up; if only insert
        // is missing, id ends as R.id.insert.
        missingId: {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.insert;
            TextView insert = ViewBindings.findChildViewById(rootView, id);
            if (insert == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat.
            return new RecyclerviewItemMenuDeleteInsertBinding((LinearLayoutCompat) rootView,
                    delete, insert);
        }
        // getResourceName converts the int ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
