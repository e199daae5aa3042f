/*
 * Turns a ShortCutBannerItem into view state: label text, a count string, and a show/hide flag for
 * the count container and for the new-mark dot. setShortCutInfo stores the item, sets dirty bit
 * 0x1 and requests a rebind; executeBindings reads the item once and writes all four views.
 * Nothing is observed: the item is only re-read when setShortCutInfo or invalidateAll runs, so
 * changes inside an item already set do not reach the views on their own.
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

import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.ShortCutBannerItem;

public class RecommendHomeShortcutBannersItemBindingImpl extends RecommendHomeShortcutBannersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView countText;

    public RecommendHomeShortcutBannersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 label, 2 new-mark dot, 3 count container, 4 count text; no
        // includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendHomeShortcutBannersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves nothing observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RoundConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.bannerCount.setTag(null);
        this.bannerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.newDot.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2, so the first pass writes all four views even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (193 == variableId) {
            setShortCutInfo((ShortCutBannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShortCutInfo(@Nullable ShortCutBannerItem ShortCutInfo) {
        // Bit 0x1 marks a new item; the 0x3 mask in executeBindings fires for it or for
        // invalidateAll's 0x2. Setting the same item again still rebinds.
        this.shortCutBannerItem = ShortCutInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock; bits set during the pass lead to another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.model.ShortCutBannerItem shortCutInfo = this.shortCutBannerItem;
        java.lang.Integer shortCutInfoShortCutCount = null;
        boolean shortCutInfoShortCutCountNumberUpperShowBanner = false;
        java.lang.String shortCutInfoShortCutCountNumberToStringContentText = null;
        boolean shortCutInfoShortCutExposeNewMarkYn = false;
        java.lang.String shortCutInfoShortCutText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves count null, text null and the new mark false; safeUnbox then
                // turns the null count into 0.
                if (shortCutInfo != null) {
                    // read shortCutInfo.shortCutCount
                    shortCutInfoShortCutCount = shortCutInfo.getShortCutCount();
                    // read shortCutInfo.exposeNewMarkYn
                    shortCutInfoShortCutExposeNewMarkYn = shortCutInfo.getExposeNewMarkYn();
                    // read shortCutInfo.shortCutText
                    shortCutInfoShortCutText = shortCutInfo.getShortCutText();
                }


                // read ((shortCutInfo.shortCutCount) > (0))
                shortCutInfoShortCutCountNumberUpperShowBanner = ViewDataBinding.safeUnbox(shortCutInfoShortCutCount)> 0;


                // read (shortCutInfo.shortCutCount).toString()
                shortCutInfoShortCutCountNumberToStringContentText = Integer.toString(ViewDataBinding.safeUnbox(shortCutInfoShortCutCount));
        }

        // The count container flag is true only for counts of at least 1, and the count text is
        // written either way: count 3 gives true and "3", count 0 or no item gives false and "0",
        // count -2 gives false and "-2".
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapterKt.showHideDeprecated(this.bannerCount, shortCutInfoShortCutCountNumberUpperShowBanner);
            TextViewBindingAdapter.setText(this.bannerText, shortCutInfoShortCutText);
            TextViewBindingAdapter.setText(this.countText, shortCutInfoShortCutCountNumberToStringContentText);
            ViewBindingAdapterKt.showHideDeprecated(this.newDot, shortCutInfoShortCutExposeNewMarkYn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortCutInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
