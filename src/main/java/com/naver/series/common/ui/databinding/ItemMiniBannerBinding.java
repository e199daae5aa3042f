/*
 * Gives typed access to the mini banner item layout: a rounded background, a thumbnail, two titles
 * and a more icon. inflate produces the views and hands them to bind. bind finds each required
 * child by id and fails with a NullPointerException naming the first id it cannot find. Otherwise
 * it returns a binding whose getRoot is the top view.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public final class ItemMiniBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout background;

    /**
     * Refers to the same object as rootView, so any change made through either field affects the
     * one root view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final RoundImageView thumbnail;

    private ItemMiniBannerBinding(@NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout background,
            @NonNull ConstraintLayout rootContainer, @NonNull TextView mainTitle, @NonNull ImageView more,
            @NonNull TextView subTitle, @NonNull RoundImageView thumbnail) {
        this.rootView = rootView;
        this.background = background;
        this.rootContainer = rootContainer;
        this.mainTitle = mainTitle;
        this.more = more;
        this.subTitle = subTitle;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMiniBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters but is not attached to here; attaching is done
        // below only when asked. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_mini_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMiniBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw after this block. The checks run in the order
        // written, so only the first missing view is reported.
        missingId: {
            id = R.id.background;
            RoundConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up. Because this comes after the
            // background lookup, a missing background is reported before a wrong root type could
            // raise ClassCastException.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object already held in rootContainer.
            return new ItemMiniBannerBinding((ConstraintLayout) rootView, background, rootContainer, mainTitle, more,
                    subTitle, thumbnail);
        }
        // If thumbnail is the only view missing, id still holds R.id.thumbnail and the message
        // ends with its name in the form package:id/thumbnail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
