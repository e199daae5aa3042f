/*
 * Binds the image view holder layout, whose root is a CurlConstraintLayout holding an ImageCutView
 * and a ReloadButton. inflate creates the view unattached, adds it to parent on request, and
 * passes it to bind. bind checks the cut view first and then the reload button. It throws with the
 * resource name of the first view missing.
 */
package com.naver.webtoon.toonviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.webtoon.toonviewer.R;
import com.naver.webtoon.toonviewer.internal.items.images.view.ImageCutView;
import com.naver.webtoon.toonviewer.internal.items.images.view.ReloadButton;
import com.naver.webtoon.toonviewer.internal.transition.curl.layout.CurlConstraintLayout;

public final class LayoutImageViewHolderBinding implements ViewBinding {
    public final ImageCutView toonviewerCutView;
    public final ReloadButton toonviewerReloadButton;
    private final CurlConstraintLayout rootView;

    @Override
    public CurlConstraintLayout getRoot() {
        return this.rootView;
    }

    private LayoutImageViewHolderBinding(CurlConstraintLayout rootView, ImageCutView cutView, ReloadButton reloadButton) {
        this.rootView = rootView;
        this.toonviewerCutView = cutView;
        this.toonviewerReloadButton = reloadButton;
    }

    public static LayoutImageViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_image_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutImageViewHolderBinding bind(View rootView) {
        String missingId;
        // id is reassigned before each lookup so the message below names the absent view; if the
        // cut view is missing, the reload button is never searched.
        int id = R.id.toonviewer_cut_view;
        ImageCutView cutView = (ImageCutView) ViewBindings.findChildViewById(rootView, id);
        if (cutView != null) {
            id = R.id.toonviewer_reload_button;
            ReloadButton reloadButton = (ReloadButton) ViewBindings.findChildViewById(rootView, id);
            if (reloadButton != null) {
                // A root of another type throws ClassCastException here rather than the
                // missing-view exception.
                CurlConstraintLayout root = (CurlConstraintLayout) rootView;
                return new LayoutImageViewHolderBinding(root, cutView, reloadButton);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
