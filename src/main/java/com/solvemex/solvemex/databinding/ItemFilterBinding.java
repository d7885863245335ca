/*
 * Wraps the item_filter layout, whose entire content is a single TextView, so the binding's root
 * and its txtTitle field are the same view. inflate builds the view and passes it to bind, which
 * needs no child lookups.
 */
package com.solvemex.solvemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solvemex.solvemex.R;

public final class ItemFilterBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView txtTitle;

    private ItemFilterBinding(TextView rootView, TextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflated = layoutInflater.inflate(R.layout.item_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ItemFilterBinding bind(View view) {
        // A null view fails with a NullPointerException naming rootView; a non-null view that is
        // not a TextView fails the cast below instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView txtTitle = (TextView) view;
        return new ItemFilterBinding(txtTitle, txtTitle);
    }
}
