/*
 * Binds one recent-open list row to a RecentContentsItem, a ViewerStarterViewModel and an offline
 * flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed, reading the row's text and images from the item's contents. A tap on the
 * clickable overlay reaches _internalCallbackOnClick, which hands the item's contents to the view
 * model to open the viewer. While the offline flag is true, the overlay, the continue button and
 * the next-volume text are hidden.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;
import com.naver.series.locker.recentOpen.RecentOpenItemUtils;
import com.naver.series.recommend.RecommendHomeBindingAdapterKt;
import com.naver.series.recommend.viewholder.RecentContentsItem;
import com.naver.series.repository.model.RecentOpenContents;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

public class ItemRecentOpenBindingImpl extends ItemRecentOpenBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludedLayouts = null;
        // Slot 10 of the bindings array is located by the text_container id; mapBindings fills the
        // other slots from the layout's binding tags.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.text_container, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View clickableView;
    // listeners
    private final View.OnClickListener itemClickListener;
    /**
     * Bit 0x1 marks a new item, 0x2 the view model, 0x4 the offline flag and 0x8 a full
     * invalidation. The starting -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRecentOpenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots: slots 0 to 9 hold tagged views and slot 10 holds the container
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewIds));
    }
    private ItemRecentOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Once a view is mapped, its lookup tag is cleared so that the tag does not stay on the
        // view.
        this.authorName.setTag(null);
        this.badgeExclusive.setTag(null);
        this.endLastButton.setTag(null);
        this.imageviewRecentOpenItemThumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableView = (android.view.View) bindings[9];
        this.clickableView.setTag(null);
        this.nextVol.setTag(null);
        this.propertyBadge.setTag(null);
        this.textviewRecentOpenDate.setTag(null);
        this.textviewRecentOpenItemTitle.setTag(null);
        // setRootTag stores this binding on the root view. The click listener created next reports
        // source id 1 back to _internalCallbackOnClick; that is the only source, so the callback
        // does not branch on it.
        setRootTag(root);
        // listeners
        itemClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // runs a pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough because both executeBindings masks, 0x9 and 0xc,
                // include it, so every view is refreshed and the click listener is attached.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false, which tells the caller this layout has no such variable. A
        // value of the wrong type for a matched id fails the cast with ClassCastException.
        if (146 == variableId) {
            setItem((com.naver.series.recommend.viewholder.RecentContentsItem) variable);
        }
        else if (95 == variableId) {
            setStarterViewModel((com.naver.series.viewer.starter.ViewerStarterViewModel) variable);
        }
        else if (52 == variableId) {
            setRunningOffLine((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.naver.series.recommend.viewholder.RecentContentsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setStarterViewModel(com.naver.series.viewer.starter.ViewerStarterViewModel StarterViewModel) {
        this.mStarterViewModel = StarterViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither executeBindings mask, so a new view model redraws nothing. It
            // still takes effect because the click handler reads mStarterViewModel at the moment
            // of the tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setRunningOffLine(Boolean RunningOffLine) {
        this.mRunningOffLine = RunningOffLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item
        RecentContentsItem mItem = this.mItem;
        // Starter View Model
        ViewerStarterViewModel mStarterViewModel = this.mStarterViewModel;
        // runningOffLine
        Boolean mRunningOffLine = this.mRunningOffLine;

        String itemContentsContinuousReadVolumeName = null;
        String itemContentsDisplayAuthor = null;
        boolean itemContentsExclusive = false;
        boolean itemContentsAdult = false;
        StateBadge itemContentsState = null;
        String itemContentsThumbnailUrl = null;
        String itemContentsTitleName = null;
        PropertyBadge itemContentsPropertyBadge = null;
        RecentOpenContents itemContents = null;
        String recentOpenItemUtilsPreviousDateItemContentsLastReadDate = null;
        boolean runningOfflineInverse = false;

        // The mask 0x9 means a new item or a full invalidation. For example, after setItem alone
        // the flags are 0x1, so this block runs and the offline block (mask 0xc) does not.
        long dirtyFlagsAnd1 = dirtyFlags & 0x9L;
        if (dirtyFlagsAnd1 != 0) {
            if (mItem != null) {
                // read Item.contents
                itemContents = mItem.getContents();
            }

            // With a null item or null contents the locals keep their defaults: the texts become
            // null, the exclusive and adult flags are false, and a last-read date of 0 is passed
            // to calculatePreviousDate.
            long itemContentsLastReadDate = 0L;
            int itemContentsAgeRestriction = 0;
            if (itemContents != null) {
                // read Item.contents.state
                itemContentsState = itemContents.getState();
                // read Item.contents.continuousReadVolumeName
                itemContentsContinuousReadVolumeName = itemContents.getContinuousReadVolumeName();
                // read Item.contents.displayAuthor
                itemContentsDisplayAuthor = itemContents.getDisplayAuthor();
                // read Item.contents.exclusive
                itemContentsExclusive = itemContents.getExclusive();
                // read Item.contents.thumbnailUrl
                itemContentsThumbnailUrl = itemContents.getThumbnailUrl();
                // read Item.contents.titleName
                itemContentsTitleName = itemContents.getTitleName();
                // read Item.contents.propertyBadge
                itemContentsPropertyBadge = itemContents.getPropertyBadge();
                // read Item.contents.lastReadDate
                itemContentsLastReadDate = itemContents.getLastReadDate();
                // read Item.contents.ageRestriction
                itemContentsAgeRestriction = itemContents.getAgeRestriction();
            }

            recentOpenItemUtilsPreviousDateItemContentsLastReadDate = RecentOpenItemUtils.calculatePreviousDate(itemContentsLastReadDate);
            // age restriction of 19 or more marks adult content
            itemContentsAdult = safeUnbox(Integer.valueOf(itemContentsAgeRestriction)) >= 19;
        }
        long dirtyFlagsAnd2 = dirtyFlags & 0xcL;
        // safeUnbox turns a null Boolean into false, so the offline-dependent views stay visible
        // until setRunningOffLine is called.
        if (dirtyFlagsAnd2 != 0) {
            // read !RunningOffLine
            runningOfflineInverse = !safeUnbox(mRunningOffLine);
        }
        // batch finished
        if (dirtyFlagsAnd1 != 0) {
            TextViewBindingAdapter.setText(this.authorName, itemContentsDisplayAuthor);
            ViewBindingAdapterKt.showHideDeprecated(this.badgeExclusive, itemContentsExclusive);
            RecommendHomeBindingAdapterKt.setRecentViewItemTitle(this.endLastButton, itemContents);
            CustomBindingAdapterKt.loadImageWithSamll(this.imageviewRecentOpenItemThumbnail, itemContentsThumbnailUrl);
            TextViewBindingAdapter.setText(this.nextVol, itemContentsContinuousReadVolumeName);
            CustomBindingAdapterKt.propertyBadge(this.propertyBadge, itemContentsPropertyBadge);
            TextViewBindingAdapter.setText(this.textviewRecentOpenDate, recentOpenItemUtilsPreviousDateItemContentsLastReadDate);
            // setItemBadgeText combines the title, the adult flag and the state badge into the
            // title view, with null for its last two arguments.
            BadgeBindingAdapterKt.setItemBadgeText(this.textviewRecentOpenItemTitle, itemContentsTitleName, itemContentsAdult, itemContentsState, null, null);
        }
        if (dirtyFlagsAnd2 != 0) {
            // One inverted flag drives three views, so going offline hides the continue button,
            // the tap overlay and the next-volume text together.
            ViewBindingAdapterKt.showHideDeprecated(this.endLastButton, runningOfflineInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.clickableView, runningOfflineInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.nextVol, runningOfflineInverse);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a pass marked by 0x8:
            // the first bind or a later invalidateAll.
            this.clickableView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to act on.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize Starter View Model
        com.naver.series.viewer.starter.ViewerStarterViewModel starterViewModel = mStarterViewModel;
        // localize Item
        com.naver.series.recommend.viewholder.RecentContentsItem item = mItem;

        // A tap does nothing until both the view model and the item are set. Both are read from
        // the fields at tap time, not taken from the last bound values.
        if (starterViewModel != null && item != null) {
            starterViewModel.startViewerByRecentItem(item.getContents());
        }
    }
}
