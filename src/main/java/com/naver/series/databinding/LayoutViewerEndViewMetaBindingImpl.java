/*
 * Binds a root LinearLayout holding seven included layouts (volume info, star score, comments,
 * network error, next volume, no more volume, cookie discount) to eight variables, among them the
 * meta item, the online state and the comment options. Each setter stores its value, sets one bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock. It then works out which included layouts are visible from the meta item and the online
 * flag, pushes values into the included bindings, and runs their bindings in the same pass.
 * Changes reported by an included binding come back through onFieldChange as further dirty bits.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.model.Discount;
import com.naver.series.viewer.model.Contents;
import com.naver.series.viewer.model.MetaItem;
import com.naver.series.viewer.model.Volume;
import com.naver.series.viewer.model.Volumes;
import com.naver.series.viewer.ui.common.endview.EndViewViewModel;

public class LayoutViewerEndViewMetaBindingImpl extends LayoutViewerEndViewMetaBinding {
    /**
     * Says that the root view at index 0 contains the seven included layouts, which mapBindings
     * places at binding indexes 1 to 7; this is filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Null because no plain view in this layout needs an id lookup; only the root and the includes
     * are bound.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit set guarded by synchronized(this). Bits 0x1 to 0x40 mark an included binding that
     * reported a change, 0x80 to 0x4000 mark each variable setter, and 0x8000 marks invalidateAll.
     * The higher bits (0x10000 to 0x200000) are set only inside executeBindings, to record which
     * branch each derived boolean took.
     */
    private long dirtyFlags;

    /**
     * Maps 8 views (the root plus the seven includes) into an array and passes it to the private
     * constructor, which casts each slot.
     */
    public LayoutViewerEndViewMetaBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the index of the included binding as registered through the local field
        // count of 7 given to super; each case casts obj to that binding's type and turns the
        // change into a dirty bit.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLayoutStarScore((LayoutViewerEndViewStarScoreBinding)obj, fieldId);
            }
            case 1: {
                return this.onChangeLayoutNetworkError((LayoutViewerEndViewNetworkErrorBinding)obj, fieldId);
            }
            case 2: {
                return this.onChangeLayoutComments((LayoutViewerEndViewCommentsBinding)obj, fieldId);
            }
            case 3: {
                return this.onChangeLayoutNextVolumeInfo((LayoutViewerEndViewNextVolumeInfoBinding)obj, fieldId);
            }
            case 4: {
                return this.onChangeLayoutNoMoreVolume((LayoutViewerEndViewNoMoreVolumeBinding)obj, fieldId);
            }
            case 5: {
                return this.onChangeLayoutCookieDiscount((LayoutViewerEndViewCookieDiscountBinding)obj, fieldId);
            }
            case 6: {
                return this.onChangeLayoutVolumeInfo((LayoutViewerEndViewVolumeInfoBinding)obj, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0 (a change of the whole included binding) marks the 0x4 bit; any other field
     * id returns false, so no rebind is requested for it. The six handlers below follow the same
     * pattern with their own bits.
     */
    private boolean onChangeLayoutComments(LayoutViewerEndViewCommentsBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutCookieDiscount(LayoutViewerEndViewCookieDiscountBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutVolumeInfo(LayoutViewerEndViewVolumeInfoBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutNetworkError(LayoutViewerEndViewNetworkErrorBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutNextVolumeInfo(LayoutViewerEndViewNextVolumeInfoBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutNoMoreVolume(LayoutViewerEndViewNoMoreVolumeBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutStarScore(LayoutViewerEndViewStarScoreBinding obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Checks this binding's own bits first, then asks each included binding in turn. This means a
     * pending change inside any include also keeps this binding reported as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutInfo.hasPendingBindings()) {
            return true;
        }
        if (this.layoutStarScore.hasPendingBindings()) {
            return true;
        }
        if (this.layoutComment.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNext.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNoMore.hasPendingBindings()) {
            return true;
        }
        return this.layoutDiscount.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the same lock the setters use, so a setter
        // that runs during this pass sets a fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MetaItem metaItem = this.metaItem;
        final Boolean isShowUserCommentBlocked = this.isShowUserCommentBlocked;
        final Boolean isShowEmptyComment = this.isShowEmptyComment;
        final Boolean isOnline = this.isOnline;
        final EndViewViewModel.CommentResult commentItem = this.commentItem;
        final Boolean isConcern = this.isConcern;
        final String volumeUnitName = this.volumeUnitName;
        final Boolean isShowBestComment = this.isShowBestComment;
        // 0x8480 covers invalidateAll, isOnline and metaItem, the inputs that decide the
        // visibility of the next, no-more and discount layouts.
        final long metaOrOnlineDirty = dirtyFlags & 0x8480L;
        final boolean visibleByDefault = false;
        Discount multiPurchaseDiscount;
        Volumes volumes;
        Boolean termination;
        Volume nextVolume;
        boolean hasNextVolume;
        boolean hasNoNextVolume;
        int purchaseCount;
        boolean hasPurchaseCount;
        Contents contents;
        if (metaOrOnlineDirty != 0L) {
            // contents and termination are read only when the meta item changed or everything was
            // invalidated (0x8080). A pure isOnline change leaves them null, and the 0x8080 check
            // further down keeps those nulls out of the included bindings.
            if ((dirtyFlags & 0x8080L) != 0x0L) {
                if (metaItem != null) {
                    contents = metaItem.getContents();
                }
                else {
                    contents = null;
                }
                if (contents != null) {
                    termination = contents.getTermination();
                }
                else {
                    termination = null;
                }
            }
            else {
                contents = null;
                termination = null;
            }
            // Volumes and the discount are always read in this block because the next-volume and
            // discount visibility depend on them even when only isOnline changed.
            if (metaItem != null) {
                multiPurchaseDiscount = metaItem.getMultiPurchaseDiscount();
                volumes = metaItem.getVolumes();
            }
            else {
                volumes = null;
                multiPurchaseDiscount = null;
            }
            Integer purchaseVolumeCount;
            if (multiPurchaseDiscount != null) {
                purchaseVolumeCount = multiPurchaseDiscount.getPurchaseVolumeCount();
            }
            else {
                purchaseVolumeCount = null;
            }
            // safeUnbox turns a null count into 0, so a missing discount or a missing count
            // behaves like a count of zero.
            purchaseCount = ViewDataBinding.safeUnbox(purchaseVolumeCount);
            if (volumes != null) {
                nextVolume = volumes.getNextVolume();
            }
            else {
                nextVolume = null;
            }
            hasNextVolume = (nextVolume != null);
            hasNoNextVolume = (nextVolume == null);
            // Records which way hasNextVolume went: 131072 (0x20000) for true and 65536 (0x10000)
            // for false. The 0x2A0000 mask below picks out only the "true" bits.
            if (metaOrOnlineDirty != 0L) {
                long nextVolumeFlag;
                if (hasNextVolume) {
                    nextVolumeFlag = 131072L;
                }
                else {
                    nextVolumeFlag = 65536L;
                }
                dirtyFlags |= nextVolumeFlag;
            }
            long noNextVolumeFlag;
            if ((dirtyFlags & 0x8480L) != 0x0L) {
                if (hasNoNextVolume) {
                    noNextVolumeFlag = 524288L;
                }
                else {
                    noNextVolumeFlag = 262144L;
                }
                dirtyFlags |= noNextVolumeFlag;
            }
            // Example: a purchase volume count of 3 gives hasPurchaseCount true and sets 2097152
            // (0x200000); a count of 0, a null count or no discount sets 1048576 instead.
            hasPurchaseCount = (purchaseCount > 0);
            if ((dirtyFlags & 0x8480L) != 0x0L) {
                long purchaseCountFlag;
                if (hasPurchaseCount) {
                    purchaseCountFlag = 2097152L;
                }
                else {
                    purchaseCountFlag = 1048576L;
                }
                dirtyFlags |= purchaseCountFlag;
            }
        }
        else {
            termination = null;
            hasNoNextVolume = false;
            hasPurchaseCount = false;
            hasNextVolume = false;
            purchaseCount = 0;
            contents = null;
            volumes = null;
            multiPurchaseDiscount = null;
        }
        // Each mask pairs the invalidateAll bit 0x8000 with one setter bit, so a full invalidation
        // refreshes every value.
        final long blockedDirty = dirtyFlags & 0x8100L;
        final long emptyCommentDirty = dirtyFlags & 0x8200L;
        final long onlineDirty = dirtyFlags & 0x8400L;
        boolean isOffline;
        if (onlineDirty != 0L) {
            // A null isOnline unboxes to false, so an unknown online state counts as offline here.
            isOffline = !ViewDataBinding.safeUnbox(isOnline);
        }
        else {
            isOffline = false;
        }
        final long commentItemDirty = dirtyFlags & 0x8800L;
        final long concernDirty = dirtyFlags & 0x9000L;
        final long volumeUnitNameDirty = dirtyFlags & 0xA000L;
        final long bestCommentDirty = dirtyFlags & 0xC000L;
        // Non-zero only when at least one of hasNextVolume, hasNoNextVolume or hasPurchaseCount is
        // true, which is the only case where the online check matters.
        final long visibilityDirty = dirtyFlags & 0x2A0000L;
        // next, no-more and discount layouts are only shown while online
        boolean visibleWhenOnline = visibleByDefault;
        if (visibilityDirty != 0L) {
            visibleWhenOnline = visibleByDefault;
            if (ViewDataBinding.safeUnbox(isOnline)) {
                visibleWhenOnline = true;
            }
        }
        boolean showNext;
        boolean showNoMore;
        boolean showDiscount;
        // Example: with a next volume, a purchase count of 3 and isOnline true, showNext and
        // showDiscount are true and showNoMore is false; with the same meta item and isOnline
        // false or null, all three are false.
        if ((dirtyFlags & 0x8480L) != 0x0L) {
            if (hasNextVolume) {
                showNext = visibleWhenOnline;
            }
            else {
                showNext = false;
            }
            if (hasNoNextVolume) {
                showNoMore = visibleWhenOnline;
            }
            else {
                showNoMore = false;
            }
            if (hasPurchaseCount) {
                showDiscount = visibleWhenOnline;
            }
            else {
                showDiscount = false;
            }
        }
        else {
            // Nothing that affects these three layouts changed, so their values are not used; the
            // showHide calls below are skipped under the same mask.
            showDiscount = (showNoMore = (showNext = false));
        }
        if (commentItemDirty != 0L) {
            this.layoutComment.setCommentItem(commentItem);
        }
        if (bestCommentDirty != 0L) {
            this.layoutComment.setIsShowBestComment(isShowBestComment);
        }
        if (emptyCommentDirty != 0L) {
            this.layoutComment.setIsShowEmptyComment(isShowEmptyComment);
        }
        if (blockedDirty != 0L) {
            this.layoutComment.setIsShowUserCommentBlocked(isShowUserCommentBlocked);
        }
        // Comments and star score follow isOnline as given, and the network error view gets the
        // inverse that was computed above.
        if (onlineDirty != 0L) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutComment.getRoot(), isOnline);
            ViewBindingAdapterKt.showHideDeprecated(this.layoutNetworkError.getRoot(), isOffline);
            ViewBindingAdapterKt.showHideDeprecated(this.layoutStarScore.getRoot(), isOnline);
        }
        // Pushes only when the meta item changed or on full invalidation, so the null contents
        // from an isOnline-only pass never reach the included bindings.
        if ((dirtyFlags & 0x8080L) != 0x0L) {
            this.layoutDiscount.setDiscount(multiPurchaseDiscount);
            this.layoutInfo.setContents(contents);
            this.layoutInfo.setVolumes(volumes);
            this.layoutNext.setContents(contents);
            this.layoutNext.setVolumes(volumes);
            this.layoutNoMore.setTermination(termination);
            this.layoutStarScore.setContents(contents);
        }
        if (metaOrOnlineDirty != 0L) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutDiscount.getRoot(), showDiscount);
            ViewBindingAdapterKt.showHideDeprecated(this.layoutNext.getRoot(), showNext);
            ViewBindingAdapterKt.showHideDeprecated(this.layoutNoMore.getRoot(), showNoMore);
        }
        if (volumeUnitNameDirty != 0L) {
            this.layoutDiscount.setVolumeUnitName(volumeUnitName);
            this.layoutNext.setVolumeUnitName(volumeUnitName);
        }
        if (concernDirty != 0L) {
            this.layoutNoMore.setIsConcern(isConcern);
        }
        // Runs each included binding now, so the values set above reach their views in this frame
        // instead of waiting for their own rebind.
        ViewDataBinding.executeBindingsOn(this.layoutInfo);
        ViewDataBinding.executeBindingsOn(this.layoutStarScore);
        ViewDataBinding.executeBindingsOn(this.layoutComment);
        ViewDataBinding.executeBindingsOn(this.layoutNetworkError);
        ViewDataBinding.executeBindingsOn(this.layoutNext);
        ViewDataBinding.executeBindingsOn(this.layoutNoMore);
        ViewDataBinding.executeBindingsOn(this.layoutDiscount);
    }

    /**
     * Sets only the 0x8000 bit, which every mask in executeBindings includes, so the next pass
     * recomputes and pushes every value. Each included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        this.layoutInfo.invalidateAll();
        this.layoutStarScore.invalidateAll();
        this.layoutComment.invalidateAll();
        this.layoutNetworkError.invalidateAll();
        this.layoutNext.invalidateAll();
        this.layoutNoMore.invalidateAll();
        this.layoutDiscount.invalidateAll();
        this.requestRebind();
    }

    /**
     * Same pattern in every variable setter: store the field, set its dirty bit under the lock,
     * notify observers of the property id, and schedule a rebind. setVariable uses the same id (31
     * here) to route to this setter.
     */
    @Override
    public void setCommentItem(@Nullable final EndViewViewModel.CommentResult commentItem) {
        this.commentItem = commentItem;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIsConcern(@Nullable final Boolean isConcern) {
        this.isConcern = isConcern;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setIsOnline(@Nullable final Boolean isOnline) {
        this.isOnline = isOnline;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setIsShowBestComment(@Nullable final Boolean isShowBestComment) {
        this.isShowBestComment = isShowBestComment;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setIsShowEmptyComment(@Nullable final Boolean isShowEmptyComment) {
        this.isShowEmptyComment = isShowEmptyComment;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setIsShowUserCommentBlocked(@Nullable final Boolean isShowUserCommentBlocked) {
        this.isShowUserCommentBlocked = isShowUserCommentBlocked;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every included binding, so LiveData observed inside them follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutInfo.setLifecycleOwner(lifecycleOwner);
        this.layoutStarScore.setLifecycleOwner(lifecycleOwner);
        this.layoutComment.setLifecycleOwner(lifecycleOwner);
        this.layoutNetworkError.setLifecycleOwner(lifecycleOwner);
        this.layoutNext.setLifecycleOwner(lifecycleOwner);
        this.layoutNoMore.setLifecycleOwner(lifecycleOwner);
        this.layoutDiscount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMetaItem(@Nullable final MetaItem metaItem) {
        this.metaItem = metaItem;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Routes a generic variable id to its typed setter. The ids match those each setter passes to
     * notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (142 == variableId) {
            this.setMetaItem((MetaItem) variable);
        }
        else if (115 == variableId) {
            this.setIsShowUserCommentBlocked((Boolean)variable);
        }
        else if (114 == variableId) {
            this.setIsShowEmptyComment((Boolean)variable);
        }
        else if (108 == variableId) {
            this.setIsOnline((Boolean)variable);
        }
        else if (31 == variableId) {
            this.setCommentItem((EndViewViewModel.CommentResult) variable);
        }
        else if (102 == variableId) {
            this.setIsConcern((Boolean)variable);
        }
        else if (227 == variableId) {
            this.setVolumeUnitName((String)variable);
        }
        else {
            handled = false;
            if (113 == variableId) {
                this.setIsShowBestComment((Boolean)variable);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void setVolumeUnitName(@Nullable final String volumeUnitName) {
        this.volumeUnitName = volumeUnitName;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(227);
        super.requestRebind();
    }

    /**
     * Slot 0 is the root LinearLayout and slots 1 to 7 are the included bindings in the order
     * given in the static block. Each include is registered as a contained binding so its changes
     * reach onFieldChange.
     */
    private LayoutViewerEndViewMetaBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 7, (LayoutViewerEndViewCommentsBinding) bindings[3], (LayoutViewerEndViewCookieDiscountBinding) bindings[7], (LayoutViewerEndViewVolumeInfoBinding) bindings[1], (LayoutViewerEndViewNetworkErrorBinding) bindings[4], (LayoutViewerEndViewNextVolumeInfoBinding) bindings[5], (LayoutViewerEndViewNoMoreVolumeBinding) bindings[6], (LayoutViewerEndViewStarScoreBinding) bindings[2]);
        // All bits start set; invalidateAll at the end then replaces them with the single 0x8000
        // bit.
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.layoutComment);
        this.setContainedBinding(this.layoutDiscount);
        this.setContainedBinding(this.layoutInfo);
        this.setContainedBinding(this.layoutNetworkError);
        this.setContainedBinding(this.layoutNext);
        this.setContainedBinding(this.layoutNoMore);
        this.setContainedBinding(this.layoutStarScore);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        // Tags the root view with this binding, so a later bind call on the same view can find it.
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // Parallel arrays: entry i pairs the include name and layout resource with the binding
        // index it fills (1 to 7). setIncludes registers them under root index 0.
        final int[] includeIndexes = new int[7];
        final String[] includeNames = new String[7];
        includeIndexes[0] = 1;
        includeNames[0] = "layout_viewer_end_view_volume_info";
        includeIndexes[1] = 2;
        includeNames[1] = "layout_viewer_end_view_star_score";
        includeIndexes[2] = 3;
        includeNames[2] = "layout_viewer_end_view_comments";
        includeIndexes[3] = 4;
        includeNames[3] = "layout_viewer_end_view_network_error";
        includeIndexes[4] = 5;
        includeNames[4] = "layout_viewer_end_view_next_volume_info";
        includeIndexes[5] = 6;
        includeNames[5] = "layout_viewer_end_view_no_more_volume";
        includeIndexes[6] = 7;
        includeNames[6] = "layout_viewer_end_view_cookie_discount";
        (includes = new ViewDataBinding.IncludedLayouts(8)).setIncludes(0, includeNames, includeIndexes, new int[] { R.layout.layout_viewer_end_view_volume_info, R.layout.layout_viewer_end_view_star_score, R.layout.layout_viewer_end_view_comments, R.layout.layout_viewer_end_view_network_error, R.layout.layout_viewer_end_view_next_volume_info, R.layout.layout_viewer_end_view_no_more_volume, R.layout.layout_viewer_end_view_cookie_discount });
        // No extra view ids are needed.
        viewsWithIds = null;
    }
}
