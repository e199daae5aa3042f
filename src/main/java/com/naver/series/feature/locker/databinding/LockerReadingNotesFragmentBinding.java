/*
 * View binding for the reading-notes list layout. inflate builds
 * R.layout.locker_reading_notes_fragment, and bind pulls out a sort button, a RecyclerView and a
 * FrameLayout section by id under a ConstraintLayout root. Every child is required, and the first
 * one not found stops binding with a NullPointerException that names its id.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.locker.R;

public final class LockerReadingNotesFragmentBinding implements ViewBinding {

    public final Button btnSort;

    public final RecyclerView recyclerView;

    private final ConstraintLayout rootView;

    public final FrameLayout sectionCoverview;

    private LockerReadingNotesFragmentBinding(ConstraintLayout constraintLayout, Button button, RecyclerView recyclerView, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.btnSort = button;
        this.recyclerView = recyclerView;
        this.sectionCoverview = frameLayout;
    }

    public static LockerReadingNotesFragmentBinding bind(View view) {
        // Lookup order is btn_sort, recycler_view, section_coverview. i tracks the current id, so
        // if only section_coverview is absent, the message names section_coverview.
        int i = R.id.btn_sort;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.section_coverview;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    return new LockerReadingNotesFragmentBinding((ConstraintLayout) view, button, recyclerView, frameLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockerReadingNotesFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view. When z is true it is added to viewGroup by hand
        // before binding, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.locker_reading_notes_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
