/*
 * The concrete binding for the normal contents end layout. Construction maps the tree into
 * fourteen slots, links the two included bindings to this one and marks a full rebind.
 * setDownloadViewModel records the model and sets a flag bit. executeBindings later copies and
 * clears mDirtyFlags under the lock. It then pushes the model into the download bar and, on a full
 * rebind, hands the alarm message view to the toolbar layout. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach both included bindings.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NormalContentsEndFragmentBindingImpl extends NormalContentsEndFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots: 0 is the root, 1 the nested scroll container, 2 the toolbar
        // layout, 3 and 4 the included bindings, and 5 to 13 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include directly under view 0 goes to slot 4 as a download-session binding. The
        // include under view 1 goes to slot 3 as the sorting-header binding.
        sIncludes.setIncludes(0, 
            new String[] {"end_download_session_bottom"},
            new int[] {4},
            new int[] {R.layout.end_download_session_bottom});
        sIncludes.setIncludes(1, 
            new String[] {"end_contents_item_volume_sorting"},
            new int[] {3},
            new int[] {R.layout.end_contents_item_volume_sorting});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_scroll_view, 5);
        sViewsWithIds.put(R.id.contents_info_fragment_container, 6);
        sViewsWithIds.put(R.id.recyclerview_end, 7);
        sViewsWithIds.put(R.id.toolbar_end, 8);
        sViewsWithIds.put(R.id.fast_scroller, 9);
        sViewsWithIds.put(R.id.lottieview_daily_free_gift, 10);
        sViewsWithIds.put(R.id.none_service_volume_container, 11);
        sViewsWithIds.put(R.id.end_tutorial_container, 12);
        sViewsWithIds.put(R.id.favorite_alarm_message, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.naver.series.end.ContentsEndNestedScrollContainer mboundView1;

    public NormalContentsEndFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NormalContentsEndFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one per included binding, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.naver.series.end.CollapsingNestedScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.naver.series.databinding.EndDownloadSessionBottomBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (com.naver.series.common.ui.FastScroller) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.naver.series.databinding.EndContentsItemVolumeSortingBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.naver.series.end.EndToolBarView) bindings[2]
            );
        // Both included bindings are made children of this one, so their rebinds run from here.
        setContainedBinding(this.endDownloadSessionBottom);
        setContainedBinding(this.layoutEndVolumeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.series.end.ContentsEndNestedScrollContainer) bindings[1];
        this.mboundView1.setTag(null);
        // The toolbar layout's mapping tag is cleared like the root's, because it was found by tag
        // rather than by id.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x8. As a result, the first executeBindings
        // both sets the view model and wires the toolbar tooltip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. Because 0x8 falls inside the 0xc mask, a full rebind also
                // pushes the view model again.
                mDirtyFlags = 0x8L;
        }
        layoutEndVolumeHeader.invalidateAll();
        endDownloadSessionBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEndVolumeHeader.hasPendingBindings()) {
            return true;
        }
        // The download bar is checked after the header. Either one having pending work makes this
        // binding pending.
        if (endDownloadSessionBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 is the variable id of downloadViewModel
        if (67 == variableId) {
            // A null variable is passed through unchanged. An object of another type throws a
            // ClassCastException at this cast.
            setDownloadViewModel((com.naver.series.end.EndDownloadViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadViewModel(@Nullable com.naver.series.end.EndDownloadViewModel DownloadViewModel) {
        this.mDownloadViewModel = DownloadViewModel;
        synchronized(this) {
            // Bit 2 marks the model as changed. It is ORed in, so a pending full-rebind bit
            // survives.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of this binding hear that the property changed before a rebind is even
        // scheduled.
        notifyPropertyChanged(67);
        // The rebind is scheduled rather than run at once, so several setter calls in a row end up
        // in one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEndVolumeHeader.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner as this one.
        endDownloadSessionBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the download bar binding and local field 1 is the sorting header.
            // Other ids are not watched.
            case 0 :
                return onChangeEndDownloadSessionBottom((com.naver.series.databinding.EndDownloadSessionBottomBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEndVolumeHeader((com.naver.series.databinding.EndContentsItemVolumeSortingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndDownloadSessionBottom(com.naver.series.databinding.EndDownloadSessionBottomBinding EndDownloadSessionBottom, int fieldId) {
        // 0 is the id that stands for every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks the download bar as changed as a whole, keeping
                    // hasPendingBindings true until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEndVolumeHeader(com.naver.series.databinding.EndContentsItemVolumeSortingBinding LayoutEndVolumeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 does the same for the sorting header.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setter that runs during the pass
            // therefore sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.end.EndDownloadViewModel downloadViewModel = mDownloadViewModel;
        // The 0xc mask covers bit 2 (model set) and bit 3 (full rebind). For example, after
        // setDownloadViewModel alone the flags are 0x4. Since 0x4 & 0xc = 0x4, the model is
        // pushed; since 0x4 & 0x8 = 0, the tooltip step below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                this.endDownloadSessionBottom.setDownloadViewModel(downloadViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only when bit 3 is set, that is after construction or invalidateAll, and
                // hands the alarm message view to the toolbar layout.
                this.toolbarLayout.toolTipView(favoriteAlarmMessage);
        }
        // The included bindings are flushed after this binding's own values are set, so the
        // download bar binds with the model just passed to it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutEndVolumeHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(endDownloadSessionBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endDownloadSessionBottom
        flag 1 (0x2L): layoutEndVolumeHeader
        flag 2 (0x4L): downloadViewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
