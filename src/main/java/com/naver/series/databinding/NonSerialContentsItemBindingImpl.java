/*
 * Binds one non-serial contents item row. The setters store a NonSerialContents or an
 * ItemClickHandler, set a bit in mDirtyFlags and request a rebind. executeBindings then takes the
 * pending bits, reads the contents once, and writes the author, title, thumbnail, badges and
 * sale/free-volume line into the views. The included bottom badge layout is kept as a child
 * binding, and this binding forwards invalidation, pending state, lifecycle owner and execution to
 * it. Root clicks go through one callback that reads the contents and handler only when the click
 * happens, so changing the handler needs no view update.
 */
package com.naver.series.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.data.model.contents.AgeRestrictionTypeEntity;
import com.naver.series.domain.model.badge.ExtraBadge;
import com.naver.series.domain.model.badge.RightBottomBadge;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.nonserial.model.NonSerialContents;

import java.util.List;

public class NonSerialContentsItemBindingImpl extends NonSerialContentsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1 bottomBadge, 0x2 contents, 0x4 itemClickHandler, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * This one listener for the root view is created with callback id 1, attached on a full
     * rebind, and routes clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mRootClickCallback;

    public NonSerialContentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array using the include table built in the static block.
        // Slot 8 holds the included bottom badge binding and slot 0 holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NonSerialContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included bottomBadge binding,
        // which onFieldChange relies on.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.naver.series.common.widget.RoundImageView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (com.naver.series.common.widget.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        // The tags used for the view lookup are cleared so the views can carry other tags later;
        // the included bottomBadge is registered as a contained binding instead.
        this.author.setTag(null);
        this.badgeEdited.setTag(null);
        this.badgeTextRanking.setTag(null);
        setContainedBinding(this.bottomBadge);
        this.freeserialRoot.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.saled.setTag(null);
        this.singleContentsThumbnail2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        this.mRootClickCallback = new OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, and this call narrows it to the full-rebind bit,
        // so the first pass binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed. Bit 0x8 alone makes executeBindings take
            // every branch, because each check tests 0x8 together with the contents bit.
            mDirtyFlags = 0x8L;
        }
        // The included badge is invalidated too, so both layouts rebind together.
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with no pending bits still reports pending work while the included badge binding
        // has unbound changes.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two accepted ids are the same ones the setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (40 == variableId) {
            setContents((com.naver.series.nonserial.model.NonSerialContents) variable);
        }
        else if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.nonserial.model.NonSerialContents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0x2 drives every view update in executeBindings. The handler setter's 0x4 is
            // never tested there, because the click callback reads the handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included badge binding observes with the same lifecycle.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomBadgeChanged((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomBadgeChanged(com.naver.series.databinding.LayoutItemBottomBadgeBinding bottomBadge, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the badge binding sets bit 0x1; other ids return false and
            // cause no rebind. executeBindings never tests 0x1 and always runs the badge's pending
            // bindings at its end.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NonSerialContents contents = mContents;
        String saledFreeVolumeText = null;
        List<RightBottomBadge> contentsRightBottomBadgeList;
        int contentsFreeVolumeCount;
        StateBadge contentsStateBadge;
        boolean hasFreeVolume;
        boolean editedByAdmin;
        boolean hasRank;
        String badgeRankText;
        String contentsSaleVolumeCountDescription;
        String contentsDisplayAuthorName;
        String contentsTitle;
        AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2;
        List<ExtraBadge> contentsExtraBadgeList;

        // 0xa means contents (0x2) or full rebind (0x8). With null contents every value falls back
        // to null, zero or false, which clears the views rather than leaving the previous item on
        // screen.
        if ((dirtyFlags & 0xaL) != 0) {
            Boolean badgeEditedByAdmin;
            Integer badgeRank;
            if (contents != null) {
                contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                contentsRightBottomBadgeList = contents.getRightBottomBadgeList();
                contentsFreeVolumeCount = contents.getFreeVolumeCount();
                badgeEditedByAdmin = contents.getEditedByAdmin();
                badgeRank = contents.getRank();
                contentsExtraBadgeList = contents.getExtraBadgeList();
                contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                contentsDisplayAuthorName = contents.getDisplayAuthorName();
                contentsStateBadge = contents.getStateBadge();
                contentsTitle = contents.getTitle();
            } else {
                contentsAgeRestrictionTypeV2 = null;
                contentsRightBottomBadgeList = null;
                badgeRank = null;
                badgeEditedByAdmin = null;
                contentsExtraBadgeList = null;
                contentsSaleVolumeCountDescription = null;
                contentsDisplayAuthorName = null;
                contentsStateBadge = null;
                contentsTitle = null;
                contentsFreeVolumeCount = 0;
            }
            hasFreeVolume = contentsFreeVolumeCount > 0;
            // safeUnbox turns a null Boolean into false, so missing admin-edit data hides the
            // edited badge.
            editedByAdmin = ViewDataBinding.safeUnbox(badgeEditedByAdmin);
            hasRank = badgeRank != null;
            // A rank of 5 gives "5". A null rank still produces text, but hasRank is false, so the
            // ranking view stays hidden.
            badgeRankText = "" + badgeRank;

            // The chosen branch is recorded only in the local copy: 0x80 when free volumes exist,
            // otherwise 0x40, and 0x20 when a rank exists, otherwise 0x10.
            if((dirtyFlags & 0xaL) != 0) {
                if(hasFreeVolume) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasRank) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            // With neither the contents bit nor the full-rebind bit set, no view is written below,
            // so these values are never shown.
            contentsExtraBadgeList = null;
            contentsRightBottomBadgeList = null;
            badgeRankText = null;
            contentsSaleVolumeCountDescription = null;
            contentsTitle = null;
            contentsAgeRestrictionTypeV2 = null;
            contentsStateBadge = null;
            contentsDisplayAuthorName = null;
            editedByAdmin = false;
            contentsFreeVolumeCount = 0;
            hasRank = false;
            hasFreeVolume = false;
        }

        // the ranking badge is shown only for ranked contents not edited by an admin
        boolean rankVisibleWhenNotEdited = (dirtyFlags & 0x20L) != 0 && !editedByAdmin;
        // Example: rank 5 with editedByAdmin false sets 0x20, so the ranking view shows "5". If
        // editedByAdmin is true, the edited badge shows and the ranking stays hidden.
        boolean badgeTextRankingVisible = false;
        String freeVolumeCountText = null;
        // The formatted text is built only on the free-volume branch, with the count (for example
        // 3) and the volume unit name substituted into R.string.free_volume_count. With no free
        // volumes this resource is never read.
        if ((dirtyFlags & 0x80L) != 0) {
            String contentsVolumeUnitName = contents != null ? contents.getVolumeUnitName() : null;
            Resources resources = this.saled.getResources();
            freeVolumeCountText = resources.getString(R.string.free_volume_count, contentsFreeVolumeCount, contentsVolumeUnitName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (hasRank) {
                badgeTextRankingVisible = rankVisibleWhenNotEdited;
            }
            // Zero free volumes give an empty string here instead of a null.
            saledFreeVolumeText = hasFreeVolume ? freeVolumeCountText : "";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.author, contentsDisplayAuthorName);
            ViewBindingAdapterKt.showHideDeprecated(this.badgeEdited, editedByAdmin);
            TextViewBindingAdapter.setText(this.badgeTextRanking, badgeRankText);
            ViewBindingAdapterKt.showHideDeprecated(this.badgeTextRanking, badgeTextRankingVisible);
            this.bottomBadge.setExtrabadges(contentsExtraBadgeList);
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeList);
            TextViewBindingAdapter.setText(this.saled, contentsSaleVolumeCountDescription);
            // The saled view receives the free-volume text, the sale description and the
            // middle-dot separator string read from its own resources.
            TextBindingAdapterKt.setConcatText(this.saled, saledFreeVolumeText, contentsSaleVolumeCountDescription,
                    this.saled.getResources().getString(R.string.middle_dot_color_bc), Boolean.TRUE);
            // The whole contents object, which may be null, goes to the thumbnail adapter at
            // MEDIUM size.
            CustomBindingAdapterKt.setContentsThumbnail(this.singleContentsThumbnail2, contents, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            BadgeBindingAdapterKt.setItemBadgeText(this.title, contentsTitle, contentsAgeRestrictionTypeV2, contentsStateBadge, null, null);
        }
        // The listener is attached only on a full rebind, since the callback object never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.freeserialRoot.setOnClickListener(mRootClickCallback);
        }
        // This runs after the row's views are set, so the bottom badge binds the extra badge list
        // that was just set on it.
        ViewDataBinding.executeBindingsOn(this.bottomBadge);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        NonSerialContents contents = mContents;
        ItemClickHandler itemClickHandler = mItemClickHandler;

        // A null handler, null event factory, null contents or null behaviors each end the click
        // with no action. sourceId is ignored because only one callback id exists.
        if (itemClickHandler != null) {
            ItemClickHandler.ClickEventFactory itemClickHandlerClick = itemClickHandler.createClickEventFactory(view);
            if (itemClickHandlerClick != null && contents != null) {
                ItemClickHandler.ContentsClickBehaviors behaviors = itemClickHandlerClick.createForContentsNo(contents.getContentsNo());
                if (behaviors != null) {
                    behaviors.executeAll();
                }
            }
        }
    }

    static {
        // The one included layout, layout_item_bottom_badge, fills slot 8 of the nine bindings
        // under slot 0, the root. No views are looked up by id.
        String[] sIncludesIncludes = new String[]{"layout_item_bottom_badge"};
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, sIncludesIncludes, new int[]{8}, new int[]{R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
}
