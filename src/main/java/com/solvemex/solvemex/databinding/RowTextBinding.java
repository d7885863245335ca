/*
 * Wraps row_text, whose only view is a TextView, and exposes it both as the root and as txtRow. An
 * instance comes from inflate, which inflates without attaching and then adds the view to the
 * parent on request, or from bind on an existing view.
 */
package com.solvemex.solvemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solvemex.solvemex.R;

public final class RowTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView txtRow;

    private RowTextBinding(TextView rootView, TextView txtRow) {
        this.rootView = rootView;
        this.txtRow = txtRow;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static RowTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RowTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflated = layoutInflater.inflate(R.layout.row_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static RowTextBinding bind(View view) {
        // Null input is rejected with the message rootView before the cast to TextView is tried.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView txtRow = (TextView) view;
        return new RowTextBinding(txtRow, txtRow);
    }
}
