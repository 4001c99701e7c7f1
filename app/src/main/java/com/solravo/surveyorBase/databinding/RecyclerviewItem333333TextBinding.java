/*
 * Binds the recyclerview_item_333333_text layout, whose root holds one TextView with ID tv.
 * inflate creates the view tree and hands it to bind, which looks tv up and throws a
 * NullPointerException naming the ID when it is absent, so a returned binding always has both the
 * root and tv set.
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

/**
 * 根元素为 LinearLayoutCompat
 */
public final class RecyclerviewItem333333TextBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tv;

    private RecyclerviewItem333333TextBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItem333333TextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewItem333333TextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it; the inflater never
        // attaches, and when attachToParent is true the view is added just below, which then needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.recyclerview_item_333333_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewItem333333TextBinding bind(@NonNull View rootView) {
        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        // With a single required view there is no labeled block; the failure is thrown right here.
        if (tv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
        // ClassCastException.
        return new RecyclerviewItem333333TextBinding((LinearLayoutCompat) rootView, tv);
    }
}
