/*
 * Exposes the download progress overlay layout as typed fields: a background image and a nested
 * progress container that holds a ProgressBar and a text label. inflate builds the tree and defers
 * to bind, which resolves each child by id. The first child not found ends binding with a
 * NullPointerException that names it.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutDownloadProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView downloadBackground;

    /**
     * The same object as rootView, reachable through a public field.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ConstraintLayout layoutProgress;

    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public final TextView textViewDownloadProgress;

    private LayoutDownloadProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadBackground,
            @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout layoutProgress,
            @NonNull ProgressBar progressBarDownload, @NonNull TextView textViewDownloadProgress) {
        this.rootView = rootView;
        this.downloadBackground = downloadBackground;
        this.rootContainer = rootContainer;
        this.layoutProgress = layoutProgress;
        this.progressBarDownload = progressBarDownload;
        this.textViewDownloadProgress = textViewDownloadProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the parent only supplies layout parameters; the view is
        // added below only when attachToParent is true, and a null parent in that case fails at
        // addView.
        View root = inflater.inflate(R.layout.layout_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDownloadProgressBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here to the throw, so the constructor runs only when all four
        // children exist.
        missingId: {
            id = R.id.download_background;
            ImageView downloadBackground = ViewBindings.findChildViewById(rootView, id);
            if (downloadBackground == null) {
                break missingId;
            }

            // A direct cast of the root. It runs after the background lookup, so a missing
            // background is reported first, and a non-ConstraintLayout root then fails with
            // ClassCastException.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.layout_progress;
            ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar_download;
            ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownload == null) {
                break missingId;
            }

            id = R.id.text_view_download_progress;
            TextView textViewDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (textViewDownloadProgress == null) {
                break missingId;
            }

            return new LayoutDownloadProgressBinding((ConstraintLayout) rootView, downloadBackground, rootContainer,
                    layoutProgress, progressBarDownload, textViewDownloadProgress);
        }
        // For example, if the progress text view is missing but the others exist, id holds
        // R.id.text_view_download_progress and the message ends with
        // package:id/text_view_download_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
