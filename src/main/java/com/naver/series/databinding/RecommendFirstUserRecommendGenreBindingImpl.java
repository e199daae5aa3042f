/*
 * Implements the genre-pick binding: it locates the layout's views once, then turns the count and
 * service type into view state. Each setter stores its value, sets its own dirty bit (count 0x1,
 * service type 0x2) and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only what depends on them. Bit 0x4, set by invalidateAll, is inside both
 * test masks, so a full invalidation refreshes both the subtitle text and the activated button.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.constants.ServiceTypeUiState;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.domain.model.badge.ServiceType;

/**
 * Binding for the first user recommend genre pick layout
 */
public class RecommendFirstUserRecommendGenreBindingImpl extends RecommendFirstUserRecommendGenreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots for views that have ids but no bound expressions.
        // Slots 0 to 2 hold the root and the two views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_genre, 3);
        sViewsWithIds.put(R.id.list_genre, 4);
        sViewsWithIds.put(R.id.button_show_recommend, 5);
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public RecommendFirstUserRecommendGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, one per view index 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }
    private RecommendFirstUserRecommendGenreBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The slot order 5, 2, 0, 4, 3 must match the superclass parameter order; a wrong index
        // would cast the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (RoundConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the binding tags that mapBindings matched on for the views that carry
        // expressions.
        this.buttonShowRecommendActivated.setTag(null);
        this.layoutRecommendGenre.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so bind(view) can return it later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both masks used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the id to the matching setter; these are the same ids the setters pass to
        // notifyPropertyChanged. An unknown id returns false and leaves state unchanged, and a
        // value of the wrong type throws ClassCastException.
        if (42 == variableId) {
            setCount((Integer) variable);
        }
        else if (189 == variableId) {
            setServiceType((ServiceType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request; the views themselves change only in
        // executeBindings.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setServiceType(@Nullable ServiceType ServiceType) {
        this.serviceType = ServiceType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        ServiceType serviceType = this.serviceType;
        // the activated button shows only once at least one genre is picked
        boolean valueGreaterThanZero = (dirtyFlags & 0x5L) != 0 && ViewDataBinding.safeUnbox(count) > 0;
        String mboundView1Text = null;

        if ((dirtyFlags & 0x6L) != 0) {
            ServiceTypeUiState serviceTypeUiState = ServiceTypeUiState.toUiState(serviceType);
            if (serviceTypeUiState != null) {
                mboundView1Text = serviceTypeUiState.getDisplayName();
            }
            // The resource's format argument takes the display name looked up above.
            mboundView1Text = mboundView1.getResources().getString(R.string.first_user_recommend_subtitle_genre, mboundView1Text);
        }
        // After setCount alone (flags 0x1), only this block runs; both 0x6 blocks are skipped and
        // the subtitle keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.buttonShowRecommendActivated, valueGreaterThanZero);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
    }
    // dirty flag: all bits set so the first pass binds everything
    private  long mDirtyFlags = -1L;
}
