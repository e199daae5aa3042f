/*
 * Binds one row of the volume list: a volume name TextView under a ConstraintLayout root. The row
 * comes either from an existing view through bind or from inflating the row layout through
 * inflate.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutViewerVolumeListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView volumeName;

    private LayoutViewerVolumeListItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.volumeName = textView;
    }

    public static LayoutViewerVolumeListItemBinding bind(View view) {
        int i = R.id.volume_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new LayoutViewerVolumeListItemBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the row to viewGroup itself when attachToParent is true; viewGroup must be non-null in that
     * case. The binding always wraps the inflated row, never the parent.
     */
    public static LayoutViewerVolumeListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_viewer_volume_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
