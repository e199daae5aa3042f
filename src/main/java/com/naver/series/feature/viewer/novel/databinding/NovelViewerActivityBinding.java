/*
 * Binds the novel viewer screen: a ConstraintLayout root holding two ComposeView hosts, a settings
 * FrameLayout and a night-mode overlay view. bind resolves those four children by id in a fixed
 * order and throws NullPointerException naming the first absent one. There are two inflate
 * overloads; the one-argument form uses no parent and does not attach.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ComposeView lets Jetpack Compose content be set inside this view hierarchy; the binding
     * only exposes it.
     */
    @NonNull
    public final ComposeView composeEpubView;

    @NonNull
    public final ComposeView composeViewerPushMessage;

    /**
     * A FrameLayout container; what fills it is decided by callers.
     */
    @NonNull
    public final FrameLayout layoutSetting;

    /**
     * Held as plain View, so any view class under view_night_mode_overlay is accepted.
     */
    @NonNull
    public final View viewNightModeOverlay;

    private NovelViewerActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeEpubView, @NonNull ComposeView composeViewerPushMessage,
            @NonNull FrameLayout layoutSetting, @NonNull View viewNightModeOverlay) {
        this.rootView = rootView;
        this.composeEpubView = composeEpubView;
        this.composeViewerPushMessage = composeViewerPushMessage;
        this.layoutSetting = layoutSetting;
        this.viewNightModeOverlay = viewNightModeOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelViewerActivityBinding bind(@NonNull View rootView) {
        // The "missingId" is used as a GOTO label to break out of nested scopes.
        int id;
        // Four lookups in order, from compose_epub_view to view_night_mode_overlay. A break leaves
        // id naming the first one not found, which is then reported.
        missingId: {
            id = R.id.compose_epub_view;
            ComposeView composeEpubView = ViewBindings.findChildViewById(rootView, id);
            if (composeEpubView == null) {
                break missingId;
            }

            id = R.id.compose_viewer_push_message;
            ComposeView composeViewerPushMessage = ViewBindings.findChildViewById(rootView, id);
            if (composeViewerPushMessage == null) {
                break missingId;
            }

            id = R.id.layout_setting;
            FrameLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }

            id = R.id.view_night_mode_overlay;
            View viewNightModeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewNightModeOverlay == null) {
                break missingId;
            }

            // The root is cast only after all four children were found; a root of another type
            // throws ClassCastException at this point.
            return new NovelViewerActivityBinding((ConstraintLayout) rootView, composeEpubView,
                    composeViewerPushMessage, layoutSetting, viewNightModeOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NovelViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself, which is the view bind expects.
        View root = inflater.inflate(R.layout.novel_viewer_activity, parent, false);
        // With attachToParent true, parent must be non-null for addView to work.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
