/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root, three
 * RecyclerViews and two TextViews. An instance comes from inflate, which inflates the layout and
 * hands it to bind, or from bind on a view inflated elsewhere. bind looks up each child by id and
 * throws before construction if any is absent, so a returned binding never has a null field.
 */
package com.solvemex.solvemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvemex.solvemex.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root view for both constructor
     * arguments.
     */
    public final LinearLayout root;
    public final RecyclerView rvCategories;
    public final RecyclerView rvChannels;
    public final RecyclerView rvCountries;
    public final TextView tvAllChannels;
    public final TextView tvStatus;

    private ActivityMainBinding(LinearLayout rootView, LinearLayout root, RecyclerView rvCategories, RecyclerView rvChannels, RecyclerView rvCountries, TextView tvAllChannels, TextView tvStatus) {
        this.rootView = rootView;
        this.root = root;
        this.rvCategories = rvCategories;
        this.rvChannels = rvChannels;
        this.rvCountries = rvCountries;
        this.tvAllChannels = tvAllChannels;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the new view,
        // and attaching is done separately below; viewGroup must be non-null when attachToParent
        // is true.
        View inflated = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ActivityMainBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        // id is set before each lookup so that the exception names the first child that was not
        // found. For example, if rvChannels is found but rvCountries is not, the message uses
        // R.id.rvCountries.
        int id = R.id.rvCategories;
        RecyclerView rvCategories = ViewBindings.findChildViewById(view, R.id.rvCategories);
        if (rvCategories != null) {
            id = R.id.rvChannels;
            RecyclerView rvChannels = ViewBindings.findChildViewById(view, R.id.rvChannels);
            if (rvChannels != null) {
                id = R.id.rvCountries;
                RecyclerView rvCountries = ViewBindings.findChildViewById(view, R.id.rvCountries);
                if (rvCountries != null) {
                    id = R.id.tvAllChannels;
                    TextView tvAllChannels = ViewBindings.findChildViewById(view, R.id.tvAllChannels);
                    if (tvAllChannels != null) {
                        id = R.id.tvStatus;
                        TextView tvStatus = ViewBindings.findChildViewById(view, R.id.tvStatus);
                        if (tvStatus != null) {
                            return new ActivityMainBinding(root, root, rvCategories, rvChannels, rvCountries, tvAllChannels, tvStatus);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
