/*
 * Binds the favorite-list layout. inflate builds R.layout.locker_favorite_list_fragment and hands
 * it to bind, which looks up seven required children by id and stores them in final fields. The
 * empty-state area is a nested LockerEmptyCoverBaseBinding, bound from the child found under
 * R.id.empty_view. A missing child stops binding with a NullPointerException that names its
 * resource id, so removing or renaming any of these ids in the layout makes every inflate fail.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.locker.R;

public final class LockerFavoriteListFragmentBinding implements ViewBinding {

    public final ImageButton btnScrollTop;

    public final Button btnServiceTypeFilter;

    public final Button btnSortingOption;

    /**
     * Nested binding whose root is the view found under R.id.empty_view.
     */
    public final LockerEmptyCoverBaseBinding emptyView;

    public final ConstraintLayout listHeader;

    public final RecyclerView recyclerView;

    private final ConstraintLayout rootView;

    public final TextView textviewFavoriteListHeaderEdit;

    private LockerFavoriteListFragmentBinding(ConstraintLayout constraintLayout, ImageButton imageButton, Button button, Button button2, LockerEmptyCoverBaseBinding lockerEmptyCoverBaseBinding, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.btnScrollTop = imageButton;
        this.btnServiceTypeFilter = button;
        this.btnSortingOption = button2;
        this.emptyView = lockerEmptyCoverBaseBinding;
        this.listHeader = constraintLayout2;
        this.recyclerView = recyclerView;
        this.textviewFavoriteListHeaderEdit = textView;
    }

    public static LockerFavoriteListFragmentBinding bind(View view) {
        // i always holds the id of the latest lookup, so when a lookup returns null the chain
        // falls through with i naming that view. For example, if btn_scroll_top is found but
        // btn_service_type_filter is not, the message names btn_service_type_filter.
        int i = R.id.btn_scroll_top;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.btn_service_type_filter;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.btn_sorting_option;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = R.id.empty_view;
                    View emptyViewRoot = ViewBindings.findChildViewById(view, i);
                    if (emptyViewRoot != null) {
                        // Cannot receive null here because emptyViewRoot was just checked; bind
                        // only casts it to FrameLayout.
                        LockerEmptyCoverBaseBinding bind = LockerEmptyCoverBaseBinding.bind(emptyViewRoot);
                        i = R.id.list_header;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.recyclerview;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.textview_favorite_list_header_edit;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    // The root is cast to ConstraintLayout only after every child
                                    // is found, so a wrong root type shows up as a
                                    // ClassCastException rather than the missing-view message.
                                    return new LockerFavoriteListFragmentBinding((ConstraintLayout) view, imageButton, button, button2, bind, constraintLayout, recyclerView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockerFavoriteListFragmentBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static LockerFavoriteListFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching
        // is done by addView below when z is true, before bind runs.
        View inflate = layoutInflater.inflate(R.layout.locker_favorite_list_fragment, viewGroup, false);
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
