/*
 * Binds one daily-free participation model to a row of views: a title thumbnail, a title with
 * badges, the author, an exclusive badge, property badges, a start date and a period line. A
 * caller hands the model to setItem, which sets a dirty bit and requests a rebind. executeBindings
 * later snapshots and clears the bits, reads every model property once, and pushes the values into
 * the views through binding adapters. mDirtyFlags is shared between the setters and the binding
 * pass and is only touched under the instance lock. The constructor runs invalidateAll so that the
 * first pass fills every view, even before any model is set.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class ContentsItemDailyFreeParticipationBindingImpl extends ContentsItemDailyFreeParticipationBinding  {

    /**
     * No layouts are included, so mapBindings gets a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are found by id and stored at slots 8 to
        // 11 of the bindings array; slots 0 to 7 are the bound views, which are found through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 8);
        sViewsWithIds.put(R.id.container_date, 9);
        sViewsWithIds.put(R.id.textview_middle_dot, 10);
        sViewsWithIds.put(R.id.imageview_right_arrow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This view is not passed to the base constructor; it is taken from bindings[7] below and only
     * receives the formatted period string.
     */
    @NonNull
    private final android.widget.TextView periodText;

    public ContentsItemDailyFreeParticipationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers indices 0 through 11: eight tagged views plus the four id-only
        // views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentsItemDailyFreeParticipationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false. Each argument is cast from its bindings slot, so the slot order here must
        // match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings matched to locate each bound view.
        this.authorName.setTag(null);
        this.badgeExclusive.setTag(null);
        this.imageviewTitleThumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.periodText = (android.widget.TextView) bindings[7];
        this.periodText.setTag(null);
        this.propertyBadge.setTag(null);
        this.textviewStartDate.setTag(null);
        this.textviewTitle.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets the invalidate bit 0x2, so the first pass binds every view even while mItem is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone already selects every binding through the
                // 0x3 mask in executeBindings, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; for example, bit 0x1 stays set after setItem
        // until executeBindings clears it.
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
        // Id 122 is the id that setItem reports through notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (122 == variableId) {
            setItem((com.naver.series.my.dailyfree.model.DailyFreeParticipationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.my.dailyfree.model.DailyFreeParticipationModel Item) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x1 also
        // reads the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textviewDailyFreePeriod0 = null;
        java.lang.String itemTitleThumbnailUrl = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> itemPropertyBadgeList = null;
        java.lang.String itemTitle = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity itemAgeRestrictionTypeV2 = null;
        boolean itemExclusive = false;
        long itemDailyFreeParticipationDate = 0;
        com.naver.series.domain.model.badge.StateBadge itemStateBadge = null;
        java.lang.String itemDisplayAuthorName = null;
        int itemDailyFreeParticipationPeriod = 0;
        com.naver.series.my.dailyfree.model.DailyFreeParticipationModel item = mItem;

        // Mask 0x3 is the item bit plus the invalidate bit. After setItem alone, dirtyFlags is
        // 0x1, and 0x1 & 0x3 is nonzero, so all views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null strings and lists, false
                // for exclusive, and 0 for the date and the period.
                if (item != null) {
                    // read item.dailyFreeParticipationDate
                    itemDailyFreeParticipationDate = item.getDailyFreeParticipationDate();
                    // read item.titleThumbnailUrl
                    itemTitleThumbnailUrl = item.getTitleThumbnailUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.stateBadge
                    itemStateBadge = item.getStateBadge();
                    // read item.dailyFreeParticipationPeriod
                    itemDailyFreeParticipationPeriod = item.getDailyFreeParticipationPeriod();
                    // read item.displayAuthorName
                    itemDisplayAuthorName = item.getDisplayAuthorName();
                    // read item.exclusive
                    itemExclusive = item.getExclusive();
                    // read item.propertyBadgeList
                    itemPropertyBadgeList = item.getPropertyBadgeList();
                    // read item.ageRestrictionTypeV2
                    itemAgeRestrictionTypeV2 = item.getAgeRestrictionTypeV2();
                }


                // read periodText.getResources().getString(R.string.daily_free_period, item.dailyFreeParticipationPeriod)
                textviewDailyFreePeriod0 = periodText.getResources().getString(R.string.daily_free_period, itemDailyFreeParticipationPeriod);
        }
        // Both blocks use the same 0x3 mask, so every view below is rewritten whenever the item
        // changes, including the period text formatted with period 0 when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, itemDisplayAuthorName);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.badgeExclusive, itemExclusive);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.imageviewTitleThumbnail, itemTitleThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, textviewDailyFreePeriod0);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, itemPropertyBadgeList);
            // The raw date value, the start_date resource string and the pattern "yyyy.MM.dd." are
            // all handed to setSimpleDate, which decides how they combine.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSimpleDate(this.textviewStartDate, itemDailyFreeParticipationDate, this.textviewStartDate.getResources().getString(R.string.start_date), "yyyy.MM.dd.");
            // Title, age restriction and state badge go to one adapter together, and its last two
            // arguments are passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textviewTitle, itemTitle, itemAgeRestrictionTypeV2, itemStateBadge, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
