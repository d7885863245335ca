/*
 * Wraps row_filter_item, a layout made of one TextView, and exposes that view both as the root and
 * as txtTitle. inflate creates the view from the layout, and bind only casts it, so no child
 * search takes place.
 */
package com.solvemex.solvemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solvemex.solvemex.R;

public final class RowFilterItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView txtTitle;

    private RowFilterItemBinding(TextView rootView, TextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static RowFilterItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RowFilterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflated = layoutInflater.inflate(R.layout.row_filter_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static RowFilterItemBinding bind(View view) {
        // Rejects a null view with a NullPointerException whose message is rootView; a root that
        // is not a TextView fails the cast on the next step instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView txtTitle = (TextView) view;
        return new RowFilterItemBinding(txtTitle, txtTitle);
    }
}
