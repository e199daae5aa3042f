/*
 * Binds an existing sorting view, a ConstraintLayout root holding a radio group, two radio buttons
 * and an included shadow section. It has no inflate method and is created only through bind. In
 * this package that call comes from FragmentPurchaseHistoryVolumesBinding.bind, on the view found
 * under sorting_view. bind checks four ids in order, wraps the shadow section in ShadowBinding,
 * and throws NullPointerException naming the first view it cannot find.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class LayoutPurchaseHistoryVolumeSortingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup sortGroup;

    /**
     * The view found under the id shadow is stored through ShadowBinding from this package, not as
     * a plain View.
     */
    @NonNull
    public final ShadowBinding shadow;

    @NonNull
    public final RadioButton sortFirst;

    @NonNull
    public final RadioButton sortLast;

    private LayoutPurchaseHistoryVolumeSortingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup sortGroup, @NonNull ShadowBinding shadow,
            @NonNull RadioButton sortFirst, @NonNull RadioButton sortLast) {
        this.rootView = rootView;
        this.sortGroup = sortGroup;
        this.shadow = shadow;
        this.sortFirst = sortFirst;
        this.sortLast = sortLast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeSortingViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view.
        // radio_group_sort comes first, then shadow, sort_first and sort_last.
        missingId: {
            id = R.id.radio_group_sort;
            RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
            if (sortGroup == null) {
                break missingId;
            }

            id = R.id.shadow;
            View _shadow = ViewBindings.findChildViewById(rootView, id);
            if (_shadow == null) {
                break missingId;
            }
            // ShadowBinding.bind receives the found view. Anything it throws propagates out of
            // this bind and then out of FragmentPurchaseHistoryVolumesBinding.bind.
            ShadowBinding shadow = ShadowBinding.bind(_shadow);

            id = R.id.sort_first;
            RadioButton sortFirst = ViewBindings.findChildViewById(rootView, id);
            if (sortFirst == null) {
                break missingId;
            }

            id = R.id.sort_last;
            RadioButton sortLast = ViewBindings.findChildViewById(rootView, id);
            if (sortLast == null) {
                break missingId;
            }

            // The root passed in, which is the sorting_view found by the parent binding, must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutPurchaseHistoryVolumeSortingViewBinding((ConstraintLayout) rootView,
                    sortGroup, shadow, sortFirst, sortLast);
        }
        // For example, a missing sort_last leaves R.id.sort_last in id, giving a message ending in
        // package:id/sort_last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
