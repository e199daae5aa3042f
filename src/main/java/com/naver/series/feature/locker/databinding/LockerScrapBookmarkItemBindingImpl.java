/*
 * Binds one scrap bookmark row: it holds a ViewerScrap plus editable and checked flags and pushes
 * them into a check box, an image and four text views. Each setter stores its value, sets one bit
 * in mDirtyFlags under the instance lock, and then asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views tied to the bits it found. invalidateAll sets
 * a fourth bit that every mask in executeBindings includes, so all views refresh at once. No
 * observable fields are tracked, so a change inside a ViewerScrap shows only after the scrap is
 * set again.
 */
package com.naver.series.feature.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.feature.locker.BR;
import com.naver.series.feature.locker.R;

public class LockerScrapBookmarkItemBindingImpl extends LockerScrapBookmarkItemBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the four views that take no expressions to binding slots 7 to 10, so
     * mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_memo, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.imageview_arrow, 9);
        sViewsWithIds.put(R.id.imageview_more_action, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LockerScrapBookmarkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, 0 to 10, and each index must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LockerScrapBookmarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views in slots 0 to 6 once they have been placed in their slots.
        this.checkBox.setTag(null);
        this.imageBookmark.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewTitle.setTag(null);
        this.textviewAuthor.setTag(null);
        this.textviewPages.setTag(null);
        this.textviewSize.setTag(null);
        // Stores this binding on the root view so the binding can later be fetched back from that
        // view.
        setRootTag(root);
        // Queues the first full bind, so a new row shows its data without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x8 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEditable(@Nullable Boolean editable) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after clearing the bits.
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setViewerScrap(@Nullable com.naver.series.domain.model.scrap.ViewerScrap viewerScrap) {
        this.mViewerScrap = viewerScrap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewerScrap);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.editable == variableId) {
            setEditable((Boolean) variable);
        }
        else if (BR.viewerScrap == variableId) {
            setViewerScrap((com.naver.series.domain.model.scrap.ViewerScrap) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the bits under the lock, so a setter called during this pass marks
        // a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewerScrapVolumeAsString = null;
        java.lang.String viewerScrapSeriesTitle = null;
        java.lang.String viewerScrapIsViewerSeries = null;
        long viewerScrapUpdatedDate = 0L;
        com.naver.series.domain.model.scrap.ViewerScrap viewerScrap = mViewerScrap;
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean editable = mEditable;
        boolean checkedBoolean = false;
        boolean editableBoolean = false;

        // 0x9 is viewerScrap (0x1) or a full invalidate (0x8); after only setEditable the bits are
        // 0x2, 0x2 & 0x9 is 0, and the scrap fields are neither read nor rebound.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null scrap the three strings stay null and the date stays 0L, and those
                // values are still passed to the view adapters below.
                if (viewerScrap != null) {
                    // read viewerScrap.volumeAsString (the volume's display name)
                    viewerScrapVolumeAsString = viewerScrap.getDisplayVolumeName();
                    // read viewerScrap.seriesTitle (the selected text shown for a TEXT scrap)
                    viewerScrapSeriesTitle = viewerScrap.getSelectedText();
                    // read viewerScrap.isViewerSeries (the selected type, "TEXT" or "IMAGE")
                    viewerScrapIsViewerSeries = viewerScrap.getSelectedType();
                    // read viewerScrap.updatedDate (the scrap date)
                    viewerScrapUpdatedDate = viewerScrap.getScrapDate();
                }
        }
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(editable)
                editableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editable);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(checked)
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // After only setChecked the bits are 0x4, and 0x4 & 0xc is 4, so only the check box state
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.naver.series.common.ui.common.DeprecatedBindingAdapterKt.bindVisible(this.checkBox, editableBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same selected-type string drives the visibility of the image, the title view and
            // the pages view.
            com.naver.series.common.ui.common.DeprecatedBindingAdapterKt.bindImageVisible(this.imageBookmark, viewerScrapIsViewerSeries);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, viewerScrapSeriesTitle);
            com.naver.series.common.ui.common.DeprecatedBindingAdapterKt.bindTextVisible(this.textviewTitle, viewerScrapIsViewerSeries);
            // The scrap date, or 0L when there is no scrap, is written with the pattern
            // year.month.day. hour:minute:second.
            com.naver.series.common.ui.common.DeprecatedBindingAdapterKt.bindDateText(this.textviewAuthor, viewerScrapUpdatedDate, null, "yyyy.MM.dd. HH:mm:ss");
            com.naver.series.common.ui.common.DeprecatedBindingAdapterKt.bindImageVisible(this.textviewPages, viewerScrapIsViewerSeries);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSize, viewerScrapVolumeAsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewerScrap
        flag 1 (0x2L): editable
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
