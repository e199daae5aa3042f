/*
 * Binds the page-direction settings layout, whose root must be a ConstraintLayout, to typed fields
 * for its title, a radio group with page and scroll buttons, and an optional new-dot image. bind
 * takes a view that is already inflated and looks up each child by id. It either returns the
 * binding or throws a NullPointerException naming the first required view it could not find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerSettingsPageDirectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null whenever the layout has no new-dot child, so callers must check it before use, unlike
     * the other fields.
     */
    @Nullable
    public final ImageView imageviewNewDot;

    @NonNull
    public final RadioButton pageView;

    @NonNull
    public final RadioButton scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RadioGroup viewerPageDirectionGroup;

    private LayoutNovelViewerSettingsPageDirectionBinding(@NonNull ConstraintLayout rootView,
            @Nullable ImageView imageviewNewDot, @NonNull RadioButton pageView,
            @NonNull RadioButton scrollView, @NonNull TextView title,
            @NonNull RadioGroup viewerPageDirectionGroup) {
        this.rootView = rootView;
        this.imageviewNewDot = imageviewNewDot;
        this.pageView = pageView;
        this.scrollView = scrollView;
        this.title = title;
        this.viewerPageDirectionGroup = viewerPageDirectionGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNovelViewerSettingsPageDirectionBinding bind(@NonNull View rootView) {
        // The new-dot image is optional, so a missing one is not an error
        ImageView imageviewNewDot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_new_dot);

        // Set before each lookup, so after a break it still names the view that failed; e.g. with
        // page_view found and scroll_view absent, it holds R.id.scroll_view when the throw runs.
        int id;
        missingId: {
            id = R.id.page_view;
            RadioButton pageView = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (pageView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            RadioButton scrollView = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewer_page_direction_group;
            RadioGroup viewerPageDirectionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewerPageDirectionGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new LayoutNovelViewerSettingsPageDirectionBinding((ConstraintLayout) rootView,
                    imageviewNewDot, pageView, scrollView, title, viewerPageDirectionGroup);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
