/*
 * Binds a recent-open item's contents to the locker row's views and turns row clicks into viewer
 * launches. Each setter stores its input, sets a dirty bit and requests a rebind. executeBindings
 * later copies and clears the bits under a lock, then updates only the view groups whose bits were
 * set. Item data drives the texts, image and badges, and the offline flag drives the visibility of
 * three views, while the starter model is read only when the click callback fires. The constructor
 * maps the inflated views, creates the click listener and calls invalidateAll, so the first pass
 * binds everything and attaches the listener.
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

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.RightBottomBadge;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.domain.model.contents.AgeRestrictionType;
import com.naver.series.domain.model.recentread.RecentRead;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.locker.recentread.ui.RecentReadDateKt;
import com.naver.series.recommend.RecommendHomeBindingAdapterKt;
import com.naver.series.recommend.viewholder.RecentOpenUiState;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

import java.util.List;

public class ContentsItemLockerRecentOpenBindingImpl extends ContentsItemLockerRecentOpenBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only text_container is found by id, into slot 11 of the bindings array. The other slots are
     * filled from the layout's own binding markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = item, 2 = starterViewModel, 4 = runningOffLine, 8 = invalidate all
    private long mDirtyFlags = -1;
    /**
     * The layout root, taken from bindings[0]. Its tag is cleared, and no values are bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Created once in the constructor with callback id 1. It is attached to mboundView7 only in a
     * pass where the invalidate-all bit is set.
     */
    @Nullable
    private final View.OnClickListener mboundView6;
    @NonNull
    private final View mboundView7;

    static {
        sViewsWithIds.put(R.id.text_container, 11);
    }

    /**
     * mapBindings walks the view tree into a 12-slot array, which the private constructor casts
     * into typed fields.
     */
    public ContentsItemLockerRecentOpenBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Fired through mboundView6, and sourceId goes unchecked because this is the only listener.
     * Both inputs are read at click time, so a starter model set after the last binding pass still
     * applies. Example: with an item set but a null starter model, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ViewerStarterViewModel viewerStarterViewModel = this.mStarterViewModel;
        RecentOpenUiState.Contents contents = this.mItem;
        boolean hasContents = true;
        boolean hasViewModel = viewerStarterViewModel != null;
        if (contents == null) {
            hasContents = false;
        }
        if (hasViewModel && hasContents) {
            viewerStarterViewModel.startViewerByRecentItem(contents.getLandingVolumeInfo());
        }
    }

    /**
     * The flags start as -1 and invalidateAll narrows them to 8, so this stays true until the
     * first pass. It also stays true after any setter until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        List<RightBottomBadge> rightBottomBadgeList;
        StateBadge stateBadge;
        boolean exclusive;
        String displayAuthor;
        String displayVolumeName;
        List<PropertyBadge> propertyBadgeList;
        boolean rightBottomBadgeVisible;
        String thumbnailUrl;
        long viewDate;
        AgeRestrictionType ageRestrictionType;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit again and gets another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so values set just before this pass are the ones
        // bound.
        RecentOpenUiState.Contents contents = this.mItem;
        Boolean runningOffLine = this.mRunningOffLine;
        String volumeName = null;
        // Mask 9 covers bit 1 (item) and bit 8 (all). Example: flags of 4 from setRunningOffLine
        // alone give 4 & 9 = 0, so the item views are left as they are.
        if ((dirtyFlags & 9) != 0) {
            RecentRead.LandingVolumeInfo landingVolumeInfo;
            if (contents != null) {
                title = contents.getTitle();
                viewDate = contents.getViewDate();
                rightBottomBadgeList = contents.getRightBottomBadgeList();
                stateBadge = contents.getStateBadge();
                landingVolumeInfo = contents.getLandingVolumeInfo();
                exclusive = contents.getExclusive();
                displayAuthor = contents.getDisplayAuthor();
                ageRestrictionType = contents.getAgeRestrictionType();
                propertyBadgeList = contents.getPropertyBadgeList();
                thumbnailUrl = contents.getThumbnailUrl();
            } else {
                title = null;
                viewDate = 0;
                rightBottomBadgeList = null;
                stateBadge = null;
                landingVolumeInfo = null;
                exclusive = false;
                displayAuthor = null;
                ageRestrictionType = null;
                propertyBadgeList = null;
                thumbnailUrl = null;
            }
            // volumeName stays null when the item has no landing volume, which clears nextVol.
            if (landingVolumeInfo != null) {
                volumeName = landingVolumeInfo.getDisplayVolumeName();
            }
            // Exclusive items show badgeExclusive and hide the right-bottom badge, and
            // non-exclusive items do the reverse.
            rightBottomBadgeVisible = !exclusive;
            displayVolumeName = volumeName;
        } else {
            rightBottomBadgeVisible = false;
            exclusive = false;
            displayVolumeName = null;
            rightBottomBadgeList = null;
            thumbnailUrl = null;
            propertyBadgeList = null;
            stateBadge = null;
            ageRestrictionType = null;
            viewDate = 0;
            displayAuthor = null;
            title = null;
        }
        // Mask 12 covers bit 4 (offline flag) and bit 8 (all). safeUnbox turns null into false, so
        // a null flag shows the views. Example: true gives onlineVisible false, which hides
        // endLastButton, mboundView7 and nextVol.
        boolean onlineVisible = (dirtyFlags & 12) != 0 ? !ViewDataBinding.safeUnbox(runningOffLine) : false;
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.authorName, displayAuthor);
            ViewBindingAdapterKt.showHideDeprecated(this.badgeExclusive, exclusive);
            // endLastButton takes its text from the whole item, so it refreshes on item changes,
            // while its visibility follows the offline flag below.
            RecommendHomeBindingAdapterKt.setRecentViewItemTitle(this.endLastButton, contents);
            CustomBindingAdapterKt.loadImageWithSmall(this.imageviewRecentOpenItemThumbnail, thumbnailUrl);
            TextViewBindingAdapter.setText(this.nextVol, displayVolumeName);
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadgeList);
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, rightBottomBadgeList);
            // Set after the badge list, so the exclusive rule is the last write to this view's
            // visibility.
            ViewBindingAdapterKt.showHideDeprecated(this.rightBottomBadge, rightBottomBadgeVisible);
            // viewDate is 0 for a null item. The text shown in that case is whatever
            // setCalculatedPreviousDate produces for 0.
            RecentReadDateKt.setCalculatedPreviousDate(this.textviewRecentOpenDate, viewDate);
            BadgeBindingAdapterKt.setItemBadgeText(this.textviewRecentOpenItemTitle, title, ageRestrictionType, stateBadge, null, null);
        }
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.endLastButton, onlineVisible);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView7, onlineVisible);
            ViewBindingAdapterKt.showHideDeprecated(this.nextVol, onlineVisible);
        }
        // Only the invalidate-all bit attaches the listener. The listener field is final, so a
        // later invalidateAll re-attaches the same instance.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView7.setOnClickListener(this.mboundView6);
        }
    }

    /**
     * Replaces all pending bits with 8, which each mask in executeBindings includes, so the next
     * pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Bit 1 is OR-ed in, so bits pending from other setters survive until the pass.
     */
    @Override
    public void setItem(@Nullable RecentOpenUiState.Contents contents) {
        this.mItem = contents;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 138 is the id that setVariable routes to this setter. Observers are notified before the
        // rebind is requested.
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setRunningOffLine(@Nullable Boolean runningOffLine) {
        this.mRunningOffLine = runningOffLine;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which no mask in executeBindings tests. The new model takes effect through the
     * click callback reading the field.
     */
    @Override
    public void setStarterViewModel(@Nullable ViewerStarterViewModel viewerStarterViewModel) {
        this.mStarterViewModel = viewerStarterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    /**
     * Returns false for ids that are not this layout's variables. A value of the wrong type fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (138 == variableId) {
            setItem((RecentOpenUiState.Contents) variable);
        } else if (223 == variableId) {
            setStarterViewModel((ViewerStarterViewModel) variable);
        } else if (202 != variableId) {
            return false;
        } else {
            setRunningOffLine((Boolean) variable);
        }
        return true;
    }

    /**
     * localFieldCount is 0, so no observable fields are watched and none can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The array slots are fixed by the layout: for example, authorName is slot 6 and
     * text_container is slot 11, matching sViewsWithIds. Clearing the tags drops the binding
     * markers now that the views are held directly.
     */
    private ContentsItemLockerRecentOpenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[8], (RoundImageView) bindings[1], (TextView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[11], (TextView) bindings[7], (TextView) bindings[5]);
        this.authorName.setTag(null);
        this.badgeExclusive.setTag(null);
        this.endLastButton.setTag(null);
        this.imageviewRecentOpenItemThumbnail.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView7 = (View) bindings[10];
        this.mboundView7.setTag(null);
        this.nextVol.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.textviewRecentOpenDate.setTag(null);
        this.textviewRecentOpenItemTitle.setTag(null);
        // Ties the root view to this binding before the first rebind is requested.
        setRootTag(view);
        // Created before invalidateAll, so the first binding pass has a listener to attach.
        this.mboundView6 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
