/*
 * Binds a FreeSerialContents item and an ItemClickHandler to the freeserial row, and routes row
 * clicks back to the handler. Setters record dirty bits (0x1 contents, 0x2 handler) and request a
 * rebind. executeBindings snapshots and clears those bits, derives text, visibility flags and
 * badge drawables from the contents, and writes them to the views. It attaches the click listener
 * only on a full rebind (0x4). Clicks run through mCallback1 into _internalCallbackOnClick, which
 * reads the current contents and handler at click time. Bits from 0x8 to 0x100 are scratch flags
 * that only mark which branches a pass took.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.freeserial.model.FreeSerialContents;
import com.naver.series.home.model.PrizeBadge;
import com.naver.series.home.model.StateBadge;

public class FreeserialItemBindingImpl extends FreeserialItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: nothing is included and no extra ids are mapped, yet mapBindings still
        // fills nine slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Exclusive-badge image in slot 5, held here because the base class has no field for it.
     */
    private final android.widget.ImageView mboundView5;
    /**
     * A single listener with source id 1, created once in the constructor and reused.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FreeserialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FreeserialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 thumbnail, 2 edited badge, 3 prize badge, 4 ranking badge, 5
        // exclusive image, 6 title, 7 author, 8 sale text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.author.setTag(null);
        this.badgeEdited.setTag(null);
        this.badgeTextRanking.setTag(null);
        this.freeserialBadgePrize.setTag(null);
        this.freeserialRoot.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.saled.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first pass attaches it to the root.
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask, so every content view refreshes. The 0x4
                // check also reattaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 151 sets the contents and id 234 sets the click handler. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (151 == variableId) {
            setContents((com.naver.series.home.freeserial.model.FreeSerialContents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(com.naver.series.home.freeserial.model.FreeSerialContents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeSerialContents contents = mContents;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        // 0x5 means contents (0x1) or full rebind (0x4); the handler bit 0x2 does not count.
        long dirtyFlagsOrZero = dirtyFlags & 0x5L;
        boolean contentsExclusive;
        boolean editedByAdmin;
        boolean contentsRankNotNull;
        String contentsRankText;
        boolean contentsPrizeBadgeIsContest;
        boolean contentsSaleVolumeCountDescriptionNotNull;
        Drawable newBadgeDrawable;
        Drawable adultBadgeDrawable;
        String contentsSaleVolumeCountDescription;
        String contentsDisplayAuthorName;
        String contentsTitle;

        if (dirtyFlagsOrZero != 0) {
            boolean contentsEditedByAdmin;
            int contentsAgeRestriction;
            PrizeBadge contentsPrizeBadge;
            StateBadge contentsStateBadge;
            Integer contentsRank;
            // A null item yields empty defaults: null strings, no rank or badges, age 0, and both
            // flags false.
            if (contents != null) {
                // read contents.exclusive
                contentsExclusive = contents.getExclusive();
                // read contents.editedByAdmin
                contentsEditedByAdmin = contents.getEditedByAdmin();
                // read contents.rank
                contentsRank = contents.getRank();
                // read contents.prizeBadge
                contentsPrizeBadge = contents.getPrizeBadge();
                // read contents.saleVolumeCountDescription
                contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                // read contents.displayAuthorName
                contentsDisplayAuthorName = contents.getDisplayAuthorName();
                // read contents.stateBadge
                contentsStateBadge = contents.getStateBadge();
                // read contents.ageRestriction
                contentsAgeRestriction = contents.getAgeRestriction();
                // read contents.title
                contentsTitle = contents.getTitle();
            } else {
                contentsStateBadge = null;
                contentsPrizeBadge = null;
                contentsRank = null;
                contentsEditedByAdmin = false;
                contentsSaleVolumeCountDescription = null;
                contentsDisplayAuthorName = null;
                contentsExclusive = false;
                contentsAgeRestriction = 0;
                contentsTitle = null;
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(contents.editedByAdmin)
            editedByAdmin = ViewDataBinding.safeUnbox(Boolean.valueOf(contentsEditedByAdmin));
            // read contents.rank != null
            contentsRankNotNull = contentsRank != null;
            // read "" + contents.rank
            contentsRankText = "" + contentsRank;
            // read contents.prizeBadge == PrizeBadge.CONTEST
            contentsPrizeBadgeIsContest = contentsPrizeBadge == PrizeBadge.CONTEST;
            // read contents.saleVolumeCountDescription != null
            contentsSaleVolumeCountDescriptionNotNull = contentsSaleVolumeCountDescription != null;
            // read androidx.databinding.ViewDataBinding.safeUnbox(contents.ageRestriction)
            int contentsAgeRestrictionUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(contentsAgeRestriction));
            // Scratch bit 0x10 means a rank exists and 0x8 means it does not; 0x10 is read again
            // below. The rank text is "" plus the value, so rank 3 gives "3" and a null rank gives
            // the text "null". That text stays hidden because showRanking is then false.
            if (dirtyFlagsOrZero != 0) {
                if (contentsRankNotNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read contents.stateBadge.equals(StateBadge.NEW)
            boolean contentsStateBadgeIsNew;
            // A null badge counts as not new, so equals is called only on a non-null badge.
            if (contentsStateBadge != null) {
                contentsStateBadgeIsNew = contentsStateBadge.equals(StateBadge.NEW);
            } else {
                contentsStateBadgeIsNew = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Scratch bits only: 0x100 for a new badge and 0x80 for not new. Nothing later in
                // the pass reads them.
                dirtyFlags |= contentsStateBadgeIsNew ? 0x100L : 0x80L;
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(contents.ageRestriction) >= 19
            boolean contentsAdult = contentsAgeRestrictionUnboxed >= 19;
            // The icon is resolved through the title view's resources only when needed; null means
            // no new icon.
            newBadgeDrawable = contentsStateBadgeIsNew ? getDrawableFromResource(this.title, R.drawable.ic_free_serial_in) : null;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= contentsAdult ? 0x40L : 0x20L;
            }
            // The age example follows the same rule: restriction 19 shows the adult icon, 18 gives
            // null.
            adultBadgeDrawable = contentsAdult ? getDrawableFromResource(this.title, R.drawable.ic_novel_home_list_item_adult) : null;
        } else {
            // Neither 0x1 nor 0x4 is set here. The locals are reset only so they are assigned,
            // since the same mask blocks every write below.
            contentsRankText = null;
            contentsSaleVolumeCountDescriptionNotNull = false;
            contentsSaleVolumeCountDescription = null;
            editedByAdmin = false;
            contentsDisplayAuthorName = null;
            contentsPrizeBadgeIsContest = false;
            contentsRankNotNull = false;
            contentsExclusive = false;
            adultBadgeDrawable = null;
            newBadgeDrawable = null;
            contentsTitle = null;
        }

        // the ranking badge is shown only for a ranked item not edited by an admin
        boolean rankedAndNotEdited;
        // Bit 0x10 is set only in this pass and only when a rank exists, so an unranked item gets
        // false.
        if ((dirtyFlags & 0x10L) != 0) {
            rankedAndNotEdited = !editedByAdmin;
        } else {
            rankedAndNotEdited = false;
        }
        dirtyFlagsOrZero = dirtyFlags & 0x5L;
        // Rank 5 not edited gives true, so the badge shows. Rank 5 edited by admin gives false,
        // and the edited badge shows instead. A null rank gives false.
        boolean showRanking = dirtyFlagsOrZero != 0 && contentsRankNotNull ? rankedAndNotEdited : false;

        if (dirtyFlagsOrZero != 0) {

            TextViewBindingAdapter.setText(this.author, contentsDisplayAuthorName);
            ViewBindingAdapterKt.showHideDeprecated(this.badgeEdited, editedByAdmin);
            TextViewBindingAdapter.setText(this.badgeTextRanking, contentsRankText);
            ViewBindingAdapterKt.showHideDeprecated(this.badgeTextRanking, showRanking);
            ViewBindingAdapterKt.showHideDeprecated(this.freeserialBadgePrize, contentsPrizeBadgeIsContest);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView5, contentsExclusive);
            ViewBindingAdapterKt.showHideDeprecated(this.saled, contentsSaleVolumeCountDescriptionNotNull);
            TextViewBindingAdapter.setText(this.saled, contentsSaleVolumeCountDescription);
            // The loader receives the whole contents object, which may be null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
            // Adult and new icons go onto the title as badge drawables; the two Float arguments
            // are passed as null.
            com.naver.series.common.ui.badge.BadgeUiDecoratorKt.setBadgeDrawables(this.title, contentsTitle, (java.lang.Float) null, (java.lang.Float) null, adultBadgeDrawable, newBadgeDrawable);
        }
        // Only a full rebind attaches the listener. It needs no refresh after that, because it
        // reads state when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.freeserialRoot.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        FreeSerialContents contents = mContents;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        ItemClickHandler.ClickEventFactory itemClickHandlerClick = null;
        ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickContents = null;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {

            itemClickHandlerClick = itemClickHandler.createClickEventFactory(view);
            if (itemClickHandlerClick != null) {

                itemClickHandlerClickContents = itemClickHandlerClick.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (itemClickHandlerClickContents != null) {


                    itemClickHandlerClickContents.executeAll();
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag bits: 0x1 contents, 0x2 itemClickHandler, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
