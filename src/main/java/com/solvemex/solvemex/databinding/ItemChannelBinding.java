/*
 * Binds the item_channel layout, whose root is a CardView, to typed fields for a logo image and
 * two text views. inflate creates the view tree and passes it to bind, which looks up each child
 * by id in a fixed order and throws if one is missing, so a returned instance always has all three
 * references set.
 */
package com.solvemex.solvemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvemex.solvemex.R;

public final class ItemChannelBinding implements ViewBinding {
    private final CardView rootView;
    public final ImageView imgLogo;
    public final TextView txtMeta;
    public final TextView txtName;

    private ItemChannelBinding(CardView rootView, ImageView imgLogo, TextView txtMeta, TextView txtName) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.txtMeta = txtMeta;
        this.txtName = txtName;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemChannelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemChannelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so bind runs on the card itself; viewGroup, if given, only
        // supplies layout parameters, and it must be non-null when attachToParent is true.
        View inflated = layoutInflater.inflate(R.layout.item_channel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ItemChannelBinding bind(View view) {
        // id tracks the lookup in progress, so a missing txtMeta, say, produces a message naming
        // R.id.txtMeta.
        int id = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo);
        if (imgLogo != null) {
            id = R.id.txtMeta;
            TextView txtMeta = ViewBindings.findChildViewById(view, R.id.txtMeta);
            if (txtMeta != null) {
                id = R.id.txtName;
                TextView txtName = ViewBindings.findChildViewById(view, R.id.txtName);
                if (txtName != null) {
                    return new ItemChannelBinding((CardView) view, imgLogo, txtMeta, txtName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
