/*
 * Binds one ViewerScrap to a scrap list row. The constructor maps the inflated row's views into an
 * array, hands them to the base class and marks the binding dirty. setScrapInfo stores the scrap,
 * sets a dirty bit and asks for a rebind; executeBindings later reads the stored scrap and pushes
 * its text, date, progress and type onto the views. mDirtyFlags is the shared state and is read or
 * written only inside synchronized(this). Bit 0x1 marks a new scrap and bit 0x2 marks a full
 * refresh, and both lead into the same single update block.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerScrapListItemBindingImpl extends LayoutViewerScrapListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 go to views that mapBindings finds by id rather than by binding tag, so the
        // constructor can cast them from those fixed positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrap_title, 6);
        sViewsWithIds.put(R.id.remove_scrap, 7);
        sViewsWithIds.put(R.id.scrap_other_info, 8);
        sViewsWithIds.put(R.id.scrap_info_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewerScrapListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root at 0, the tagged views at 1 to 5 and the id-mapped views at 6
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutViewerScrapListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order must match the base constructor's parameter order, and each cast must
        // match the view's real type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on the tag-mapped views removes the binding tags that
        // mapBindings used to locate them.
        this.mboundView0.setTag(null);
        this.scrapImageIcon.setTag(null);
        this.scrapImageTitle.setTag(null);
        this.scrapSavedDate.setTag(null);
        this.scrapSavedPercent.setTag(null);
        this.scrapTextTitle.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules a first bind even if setScrapInfo is never called; with a null scrap the texts
        // get null and the date and percent are built from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1, which is harmless because
                // the 0x3 mask in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    )
 {
        // No observable fields are registered (local field count 0), so field changes never start
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only id 179 is accepted; any other id returns false and is ignored, and a value of the
        // wrong type fails on the cast.
        if (179 == variableId) {
            setScrapInfo((com.naver.series.domain.model.scrap.ViewerScrap) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setScrapInfo(@Nullable com.naver.series.domain.model.scrap.ViewerScrap ScrapInfo) {
        this.mScrapInfo = ScrapInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 179 is reported to property observers; requestRebind then schedules
        // executeBindings instead of touching the views now.
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scrapInfoSelectedText = null;
        long scrapInfoScrapDate = 0;
        java.lang.String scrapInfoSelectedType = null;
        int scrapInfoProgress = 0;
        java.lang.String stringUtilGetSecondDateStringScrapInfoScrapDate = null;
        com.naver.series.domain.model.scrap.ViewerScrap scrapInfo = mScrapInfo;
        java.lang.String androidxDatabindingAdapterTextViewGetTextScrapSavedPercentAndroidStringViewerScrapPercentScrapInfoProgress = null;

        // 0x3 is true for a new scrap (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null scrap the text and type stay null and date and progress stay 0; for
                // progress 45 the percent text is viewer_scrap_percent formatted with 45.
                if (scrapInfo != null) {
                    // read scrapInfo.selectedText
                    scrapInfoSelectedText = scrapInfo.getSelectedText();
                    // read scrapInfo.selectedType
                    scrapInfoSelectedType = scrapInfo.getSelectedType();
                    // read scrapInfo.scrapDate
                    scrapInfoScrapDate = scrapInfo.getScrapDate();
                    // read scrapInfo.progress
                    scrapInfoProgress = scrapInfo.getProgress();
                }


                // read StringUtil.getSecondDateString(scrapInfo.scrapDate)
                stringUtilGetSecondDateStringScrapInfoScrapDate = com.naver.series.extension.StringUtilKt.getSecondDateString(scrapInfoScrapDate);
                // read scrapSavedPercent.getResources().getString(@string/viewer_scrap_percent, scrapInfo.progress)
                androidxDatabindingAdapterTextViewGetTextScrapSavedPercentAndroidStringViewerScrapPercentScrapInfoProgress = scrapSavedPercent.getResources().getString(R.string.viewer_scrap_percent, scrapInfoProgress);
        }
        // Applies the values computed above under the same mask, so the views change only when the
        // scrap or a full refresh is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same selectedType drives the visibility of both image views here and of the text
            // title below.
            com.naver.series.common.databinding.ViewBindingAdapterKt.visibleIfImageType(this.scrapImageIcon, scrapInfoSelectedType);
            com.naver.series.common.databinding.ViewBindingAdapterKt.visibleIfImageType(this.scrapImageTitle, scrapInfoSelectedType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrapSavedDate, stringUtilGetSecondDateStringScrapInfoScrapDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrapSavedPercent, androidxDatabindingAdapterTextViewGetTextScrapSavedPercentAndroidStringViewerScrapPercentScrapInfoProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrapTextTitle, scrapInfoSelectedText);
            com.naver.series.common.databinding.ViewBindingAdapterKt.visibleIfTextType(this.scrapTextTitle, scrapInfoSelectedType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scrapInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
