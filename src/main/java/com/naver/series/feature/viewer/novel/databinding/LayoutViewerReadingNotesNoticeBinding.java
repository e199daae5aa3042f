/*
 * Holds typed references to the views of the reading-notes notice layout, whose root is a
 * ConstraintLayout containing one TextView. inflate builds the view tree and hands its root to
 * bind. bind looks the text view up by id and either returns a binding or throws
 * NullPointerException naming the id it could not find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerReadingNotesNoticeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself to this type, so this is the same object
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView textViewReadingNotesNotice;

    private LayoutViewerReadingNotesNoticeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textViewReadingNotesNotice,
            @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.textViewReadingNotesNotice = textViewReadingNotesNotice;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerReadingNotesNoticeBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break it still names the absent view, for example
        // text_view_reading_notes_notice.
        int id;
        missingId: {
            id = R.id.text_view_reading_notes_notice;
            TextView textViewReadingNotesNotice = ViewBindings.findChildViewById(rootView, id);
            if (textViewReadingNotesNotice == null) {
                break missingId;
            }

            // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException,
            // and it runs only after the text view was found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new LayoutViewerReadingNotesNoticeBinding((ConstraintLayout) rootView, textViewReadingNotesNotice,
                    containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutViewerReadingNotesNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind needs; the parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_viewer_reading_notes_notice, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
