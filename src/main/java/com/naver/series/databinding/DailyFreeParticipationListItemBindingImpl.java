/*
 * Concrete binding for the daily-free row. mapBindings fills twelve slots, and the constructor
 * passes them to the base class, keeps the root and the period text privately, and schedules a
 * first bind. setItem stores the model and sets bit 0. executeBindings reads every needed getter
 * from the model, formats the start-date label and the period string, derives an age flag, and
 * then pushes all of it through the app's binding adapters in one block. Every access to
 * mDirtyFlags is synchronized on this.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel;

public class DailyFreeParticipationListItemBindingImpl extends DailyFreeParticipationListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four are mapped by id only and take slots 8 to 11, after the eight views in slots
        // 0 to 7; that gives the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.text_container, 8);
        sViewsWithIds.put(R.id.container_date, 9);
        sViewsWithIds.put(R.id.textview_middle_dot, 10);
        sViewsWithIds.put(R.id.imageview_right_arrow, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This period text has no public field; only executeBindings writes to it, setting the
     * formatted daily_free_period string.
     */
    private final android.widget.TextView mboundView7;

    public DailyFreeParticipationListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DailyFreeParticipationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the array: for example, authorName is
        // bindings[5] and textviewTitle is bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views that receive data; the id-only views keep theirs.
        this.authorName.setTag(null);
        this.badgeExclusive.setTag(null);
        this.imageviewTitleThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.propertyBadge.setTag(null);
        this.textviewStartDate.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces pending bits with 0x2, which the 0x3 mask in
                // executeBindings still matches.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 146 matches notifyPropertyChanged(146) in setItem. Any other id returns false, meaning
        // this binding has no such variable.
        if (146 == variableId) {
            setItem((DailyFreeParticipationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(DailyFreeParticipationModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so a setItem during this pass triggers
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0, and these stay as the values bound when item is
        // null.
        com.naver.series.my.dailyfree.model.DailyFreeParticipationModel item = mItem;
        java.lang.String itemDisplayAuthorName = null;
        boolean itemAgeRestrictionInt19 = false;
        java.lang.String itemTitleThumbnailUrl = null;
        com.naver.series.domain.model.badge.StateBadge itemStateBadge = null;
        long itemDailyFreeParticipationDate = 0;
        java.lang.String textviewStartDateAndroidStringStartDate = null;
        boolean itemExclusive = false;
        int itemAgeRestriction = 0;
        com.naver.series.domain.model.badge.PropertyBadge itemPropertyBadge = null;
        java.lang.String javaLangStringFormatTextviewPeriodAndroidStringDailyFreePeriodItemDailyFreeParticipationPeriod = null;
        int itemDailyFreeParticipationPeriod = 0;
        java.lang.String itemTitle = null;

        // One mask guards every computation, so a change to item or a full invalidate recomputes
        // the whole row.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter is skipped, but the label and period are still
                // formatted: the period string then receives 0, and setSimpleDate receives a date
                // of 0.
                if (item != null) {
                    // read item.getDisplayAuthorName()
                    itemDisplayAuthorName = item.getDisplayAuthorName();
                    // read item.getExclusive()
                    itemExclusive = item.getExclusive();
                    // read item.getTitleThumbnailUrl()
                    itemTitleThumbnailUrl = item.getTitleThumbnailUrl();
                    // read item.getPropertyBadge()
                    itemPropertyBadge = item.getPropertyBadge();
                    // read item.getDailyFreeParticipationDate()
                    itemDailyFreeParticipationDate = item.getDailyFreeParticipationDate();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getStateBadge()
                    itemStateBadge = item.getStateBadge();
                    // read item.getDailyFreeParticipationPeriod()
                    itemDailyFreeParticipationPeriod = item.getDailyFreeParticipationPeriod();
                    // read item.getAgeRestriction()
                    itemAgeRestriction = item.getAgeRestrictionTypeV2().getRestrictionAge();
                }


                // read textviewStartDate.getResources().getString(R.string.start_date)
                textviewStartDateAndroidStringStartDate = textviewStartDate.getResources().getString(R.string.start_date);


                // read mboundView7.getResources().getString(R.string.daily_free_period, item.getDailyFreeParticipationPeriod())
                javaLangStringFormatTextviewPeriodAndroidStringDailyFreePeriodItemDailyFreeParticipationPeriod = mboundView7.getResources().getString(R.string.daily_free_period, itemDailyFreeParticipationPeriod);


                // read item.getAgeRestriction() >= 19
                itemAgeRestrictionInt19 = ViewDataBinding.safeUnbox(itemAgeRestriction) >= 19;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null author name to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, itemDisplayAuthorName);
            // Passes the exclusive flag, which is false when item is null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.badgeExclusive, itemExclusive);
            // Passes the thumbnail URL, which may be null, to loadImageWithSamll.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSamll(this.imageviewTitleThumbnail, itemTitleThumbnailUrl);
            // The period string is formatted from the Resources of this same text view with the
            // period count; for example, it uses 0 when item is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringFormatTextviewPeriodAndroidStringDailyFreePeriodItemDailyFreeParticipationPeriod);
            // Passes the model's property badge, or null when item is null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.propertyBadge(this.propertyBadge, itemPropertyBadge);
            // The raw long date, the start_date label and the literal pattern "yyyy.MM.dd." are
            // passed to setSimpleDate, which combines them.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSimpleDate(this.textviewStartDate, itemDailyFreeParticipationDate, textviewStartDateAndroidStringStartDate, "yyyy.MM.dd.");
            // The age flag is true when the restriction age is at least 19: for example, 19 gives
            // true, 15 gives false, and 0 for a null item gives false. Both Float arguments are
            // passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textviewTitle, itemTitle, itemAgeRestrictionInt19, itemStateBadge, (Float) null, (Float) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, which matches the local field
        // count of 0 given to the base constructor.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
