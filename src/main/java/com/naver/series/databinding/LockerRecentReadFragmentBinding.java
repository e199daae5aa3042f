/*
 * Holds final references to the views of the locker_recent_read_fragment layout, two of which are
 * nested bindings for included layouts rather than plain views, and offers static factories that
 * inflate that layout or wrap an existing view. The short factories add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id and cast the result. The concrete subclass builds
 * the nested bindings and passes them with the views to the protected constructor, and it tracks
 * the nested bindings through its own observed fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;

public abstract class LockerRecentReadFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnScrollTop;
    @NonNull
    public final Button btnSort;
    @NonNull
    public final FrameLayout layoutRecentReadContentsSyncGuide;
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    /**
     * A binding object for an included layout, not a view; its own views are reached through its
     * fields and its root through getRoot().
     */
    @NonNull
    public final LockerEmptyCoverBaseBinding lockerEmptyCover;
    @NonNull
    public final RecyclerView recyclerviewLockerRecentRead;
    /**
     * Nested binding for the sync guide layout included inside layoutRecentReadContentsSyncGuide.
     */
    @NonNull
    public final LayoutRecentReadSyncGuideBinding sectionRecentReadContentsSyncGuide;
    @NonNull
    public final TextView textviewRecentReadEdit;

    /**
     * Assigns each argument to its field once; the int is the number of observed local fields,
     * which the subclass sets to 2 for the two nested bindings.
     */
    protected LockerRecentReadFragmentBinding(Object obj, View view, int i, ImageButton imageButton, Button button, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout, LockerEmptyCoverBaseBinding lockerEmptyCoverBaseBinding, RecyclerView recyclerView, LayoutRecentReadSyncGuideBinding layoutRecentReadSyncGuideBinding, TextView textView) {
        super(obj, view, i);
        this.btnScrollTop = imageButton;
        this.btnSort = button;
        this.layoutRecentReadContentsSyncGuide = frameLayout;
        this.layoutSwipeRefresh = swipeRefreshLayout;
        this.lockerEmptyCover = lockerEmptyCoverBaseBinding;
        this.recyclerviewLockerRecentRead = recyclerView;
        this.sectionRecentReadContentsSyncGuide = layoutRecentReadSyncGuideBinding;
        this.textviewRecentReadEdit = textView;
    }

    @NonNull
    public static LockerRecentReadFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToParent false, so the returned root is not yet in any
        // hierarchy.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LockerRecentReadFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockerRecentReadFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root is added to viewGroup; with z false viewGroup only provides layout
        // parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LockerRecentReadFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // obj is the binding component typed as Object and may be null; the cast relies on the
        // binding for this layout id being this type.
        return (LockerRecentReadFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_recent_read_fragment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LockerRecentReadFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LockerRecentReadFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_recent_read_fragment, null, false, obj);
    }

    @Deprecated
    public static LockerRecentReadFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LockerRecentReadFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.locker_recent_read_fragment);
    }
}
