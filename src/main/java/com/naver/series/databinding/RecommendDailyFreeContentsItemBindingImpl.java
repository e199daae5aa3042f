/*
 * Binds one content item row. A Contents object fills a title view with badges, a property badge
 * list, the author name, a free-count line and a thumbnail, and a click on the row runs the click
 * handler's behavior chain. Each of the three setters stores its value, sets a bit in mDirtyFlags
 * (0x1 contents, 0x2 event log, 0x4 click handler, with 0x8 marking a full refresh) and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes views
 * only for the bits it tests. The event log and click handler are read only when the row is
 * clicked, so changing either of them alone never touches a view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;

public class RecommendDailyFreeContentsItemBindingImpl extends RecommendDailyFreeContentsItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are located by id and stored at the
        // given slots: the two guidelines take slots 6 and 7 of the 8 allocated in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_start, 6);
        sViewsWithIds.put(R.id.guide_line_end, 7);
    }

    /**
     * Created once with source id 1, and routes clicks on the root to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The root (slot 0) and the title view (slot 5) are held here rather than passed to the
     * superclass constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    /**
     * Pending-change bits, read and written only inside synchronized(this): 0x1 contents, 0x2
     * event log, 0x4 click handler, 0x8 full refresh.
     */
    private long mDirtyFlags;

    public RecommendDailyFreeContentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill an 8-slot array (0 root, 1 to 5 bound views, 6 and 7
        // guidelines) and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendDailyFreeContentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RoundImageView) bindings[1]
            );
        // Every bit starts set, so nothing counts as clean before the first bind; invalidateAll
        // below then replaces the value with 0x8.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that the tree walk used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.propertyBadge.setTag(null);
        this.textAuthorName.setTag(null);
        this.textFreeCount.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Attached to the root only when bit 0x8 is set, and in the shown code only invalidateAll
        // sets that bit.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 on its own passes both the 0x8 and 0x9 masks, so the
            // next bind redoes every view and the click listener.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it immediately.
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
        // 151, 104 and 234 are the only ids this binding accepts; any other id returns false and
        // stores nothing.
        if (151 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (104 == variableId) {
            setEventLog((com.naver.series.common.ndsapp.NdsEventModel) variable);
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
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // 0x1 lies inside the 0x9 mask, so the next bind refreshes every view driven by the
            // contents.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setEventLog(@Nullable com.naver.series.common.ndsapp.NdsEventModel EventLog) {
        this.mEventLog = EventLog;
        synchronized(this) {
            // 0x2 lies outside both masks tested in executeBindings, so no view changes; the new
            // log is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // As with the event log, 0x4 triggers no view refresh, because the handler is read at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock, so a setter running during the
        // bind leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contents contents = mContents;
        NdsEventModel eventLog = mEventLog;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        String contentsFreeVolumeCountText = null;
        boolean contentsAgeRestricted = false;
        String contentsSaleVolumeCountDescription = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        String contentsTitle = null;
        String contentsDisplayAuthorName = null;

        // True when contents changed (0x1) or after invalidateAll (0x8); for example, 0x8 & 0x9 =
        // 0x8. With null contents every value keeps its default, so the views are cleared and the
        // count text is formatted with 0 and a null unit name.
        if ((dirtyFlags & 0x9L) != 0) {
            int contentsFreeVolumeCount = 0;
            int contentsAgeRestriction = 0;
            String contentsVolumeUnitName = null;
            if (contents != null) {
                contentsFreeVolumeCount = contents.getFreeVolumeCount();
                contentsPropertyBadge = contents.getPropertyBadgeList();
                contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                contentsDisplayAuthorName = contents.getDisplayAuthorName();
                contentsStateBadge = contents.getStateBadge();
                contentsAgeRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                contentsTitle = contents.getTitle();
                contentsVolumeUnitName = contents.getVolumeUnitName();
            }
            // safeUnbox maps a null Integer to 0; here the value is always boxed from an int.
            int safeUnboxAgeRestriction = ViewDataBinding.safeUnbox(Integer.valueOf(contentsAgeRestriction));
            // The format string is fetched from textFreeCount's resources on each bind. For
            // example, a free count of 3 fills the first format argument and the volume unit name
            // fills the second.
            contentsFreeVolumeCountText = textFreeCount.getResources().getString(R.string.free_volume_count_html, Integer.valueOf(contentsFreeVolumeCount), contentsVolumeUnitName);
            // the title badge is flagged for an age restriction of 19 or more
            if (safeUnboxAgeRestriction >= 19) {
                contentsAgeRestricted = true;
            }
        }

        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The title view gets the title, the age flag and the state badge; both Float
            // arguments are passed as null.
            BadgeBindingAdapterKt.setItemBadgeText(this.mboundView5, contentsTitle, Boolean.valueOf(contentsAgeRestricted), contentsStateBadge, (java.lang.Float) null, (java.lang.Float) null);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            TextViewBindingAdapter.setText(this.textAuthorName, contentsDisplayAuthorName);
            // The separator string is looked up from resources on every bind that passes the 0x9
            // mask.
            TextBindingAdapterKt.setConcatText(this.textFreeCount, contentsFreeVolumeCountText, contentsSaleVolumeCountDescription, this.textFreeCount.getResources().getString(R.string.middle_dot_color_bc), true);
            // Receives the whole Contents object, which may be null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.series.common.ndsapp.NdsEventModel eventLog = mEventLog;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.home.model.Contents contents = mContents;

        // Any step of the chain may return null, and a null at any step ends the click with no
        // behavior run and no log sent.
        if (itemClickHandler != null) {

            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                // With no contents bound, the id falls back to 0.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    contentsClickBehaviors = contentsClickBehaviors.withEvent(eventLog);

                    if (contentsClickBehaviors != null) {
                        java.lang.String sectionName = "daily_free";
                        // The section name and the 0 argument are fixed for this row type.
                        contentsClickBehaviors = contentsClickBehaviors.sendFireLog(sectionName, 0);
                        if (contentsClickBehaviors != null) {
                            // Runs only after both withEvent and sendFireLog have returned a
                            // non-null chain.
                            contentsClickBehaviors.executeAll();
                        }
                    }

                }

            }

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is never a field change to react to.
        return false;
    }
}
