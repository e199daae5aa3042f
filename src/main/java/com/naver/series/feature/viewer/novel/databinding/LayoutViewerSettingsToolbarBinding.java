/*
 * Binds the viewer's top toolbar: back image, title and volume texts, three check boxes for
 * bookmark, episode list and settings, and a dot image next to settings. bind looks up eight
 * children by id and also treats the root itself as containerLayout. The first absent id stops the
 * lookups and is reported in a NullPointerException; otherwise a binding holding all of them is
 * returned. inflate is the usual entry point and delegates to bind.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerSettingsToolbarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under imageview_new_dot_settings, an id that differs from the field name.
     */
    @NonNull
    public final ImageView newDotSettings;

    /**
     * The same object as the root, produced by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView viewerBack;

    /**
     * The bookmark, episode-list and settings controls are CheckBox views, so each carries a
     * checked state as well as accepting clicks.
     */
    @NonNull
    public final CheckBox viewerBookmark;

    @NonNull
    public final TextView viewerDisplayVolume;

    @NonNull
    public final CheckBox viewerEpisodeList;

    @NonNull
    public final CheckBox viewerSettings;

    @NonNull
    public final TextView viewerTitle;

    /**
     * Looked up by id beneath the root, so it is a different view from containerLayout.
     */
    @NonNull
    public final ConstraintLayout viewerTitleContainer;

    /**
     * Parameter order mirrors the field order, with containerLayout second; bind passes arguments
     * in exactly this sequence.
     */
    private LayoutViewerSettingsToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView newDotSettings, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView viewerBack, @NonNull CheckBox viewerBookmark,
            @NonNull TextView viewerDisplayVolume, @NonNull CheckBox viewerEpisodeList,
            @NonNull CheckBox viewerSettings, @NonNull TextView viewerTitle,
            @NonNull ConstraintLayout viewerTitleContainer) {
        this.rootView = rootView;
        this.newDotSettings = newDotSettings;
        this.containerLayout = containerLayout;
        this.viewerBack = viewerBack;
        this.viewerBookmark = viewerBookmark;
        this.viewerDisplayVolume = viewerDisplayVolume;
        this.viewerEpisodeList = viewerEpisodeList;
        this.viewerSettings = viewerSettings;
        this.viewerTitle = viewerTitle;
        this.viewerTitleContainer = viewerTitleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerSettingsToolbarBinding bind(@NonNull View rootView) {
        // The "missingId" is used as a GOTO label to break out of nested scopes.
        int id;
        // Lookups run in the order written and the first null breaks out with id still set to the
        // failing entry, for example viewer_bookmark when the bookmark view is absent.
        missingId: {
            id = R.id.imageview_new_dot_settings;
            ImageView newDotSettings = ViewBindings.findChildViewById(rootView, id);
            if (newDotSettings == null) {
                break missingId;
            }

            // Placed between the first and second lookups: with a root that is not a
            // ConstraintLayout, a missing dot image yields NullPointerException, while a present
            // one yields ClassCastException here.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.viewer_back;
            ImageView viewerBack = ViewBindings.findChildViewById(rootView, id);
            if (viewerBack == null) {
                break missingId;
            }

            id = R.id.viewer_bookmark;
            CheckBox viewerBookmark = ViewBindings.findChildViewById(rootView, id);
            if (viewerBookmark == null) {
                break missingId;
            }

            id = R.id.viewer_display_volume;
            TextView viewerDisplayVolume = ViewBindings.findChildViewById(rootView, id);
            if (viewerDisplayVolume == null) {
                break missingId;
            }

            id = R.id.viewer_episode_list;
            CheckBox viewerEpisodeList = ViewBindings.findChildViewById(rootView, id);
            if (viewerEpisodeList == null) {
                break missingId;
            }

            id = R.id.viewer_settings;
            CheckBox viewerSettings = ViewBindings.findChildViewById(rootView, id);
            if (viewerSettings == null) {
                break missingId;
            }

            id = R.id.viewer_title;
            TextView viewerTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewerTitle == null) {
                break missingId;
            }

            id = R.id.viewer_title_container;
            ConstraintLayout viewerTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewerTitleContainer == null) {
                break missingId;
            }

            return new LayoutViewerSettingsToolbarBinding((ConstraintLayout) rootView,
                    newDotSettings, containerLayout, viewerBack, viewerBookmark, viewerDisplayVolume,
                    viewerEpisodeList, viewerSettings, viewerTitle, viewerTitleContainer);
        }
        // Reports the id by resource name, for example "<package>:id/viewer_title", so the message
        // shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutViewerSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false returns the inflated root instead of the parent, and bind must receive that
        // root.
        View root = inflater.inflate(R.layout.layout_viewer_settings_toolbar, parent, false);
        // parent must not be null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
