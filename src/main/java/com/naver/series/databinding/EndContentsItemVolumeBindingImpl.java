/*
 * Binds one volume row of a contents list to its views. A volume model, read and recent-read
 * flags, a download record and two free-ticket flags are set through setters. Each setter marks a
 * bit in a shared dirty mask and schedules a rebind. executeBindings then takes and clears that
 * mask, works out the title, badge, alphas, background color and visibilities only for the inputs
 * that changed, and pushes them into the views through binding adapters. Clicks on four views come
 * back through _internalCallbackOnClick, which reads the current presenter, item, download record
 * and download view model to open the volume or cancel its download.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.download.model.Download;
import com.naver.series.download.model.DownloadStatus;
import com.naver.series.end.ContentsEndBindingAdapterKt;
import com.naver.series.end.EndDownloadViewModel;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.presenter.VolumeItemPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class EndContentsItemVolumeBindingImpl extends EndContentsItemVolumeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three views are found by resource id rather than by binding tag and go to slots 13 to 15 of
     * the 16-slot array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.end_volume_description, 13);
        sViewsWithIds.put(R.id.item_right_icon, 14);
        sViewsWithIds.put(R.id.volume_ad_container, 15);
    }
    /**
     * These views have no public field in the base binding. Each is taken from a fixed slot of the
     * mapped array in the constructor and is written only by executeBindings.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout backgroundLayout;
    @NonNull
    private final TextView downloadCompleteText;
    @NonNull
    private final View unreadIndicator;
    @NonNull
    private final ImageView recentReadIcon;
    @NonNull
    private final ImageView downloadIcon;
    @NonNull
    private final ImageView pendingIcon;
    @NonNull
    private final ProgressBar downloadProgress;
    /**
     * Each wrapper forwards a click to _internalCallbackOnClick with its own source id: 2 for the
     * viewing area, 3 for the pending icon, 4 for the progress bar and 1 for the root.
     */
    @Nullable
    private final View.OnClickListener viewingClickListener;
    @Nullable
    private final View.OnClickListener pendingClickListener;
    @Nullable
    private final View.OnClickListener progressClickListener;
    @Nullable
    private final View.OnClickListener rootClickListener;

    public EndContentsItemVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 16 slots, with slot 0 as the root, before delegating, so
        // every view reference below is read from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EndContentsItemVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order; a wrong index
        // makes the cast throw ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (RoundImageView) bindings[2]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[15]
            );
        // Clears the tag each view carried so that mapBindings could locate it.
        this.badgetextviewEndVolumeTitle.setTag(null);
        this.imageviewEndVolumeThumbnail.setTag(null);
        this.itemRightStatus.setTag(null);
        this.layoutItemViewing.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (FrameLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.downloadCompleteText = (TextView) bindings[10];
        this.downloadCompleteText.setTag(null);
        this.unreadIndicator = (View) bindings[12];
        this.unreadIndicator.setTag(null);
        this.recentReadIcon = (ImageView) bindings[3];
        this.recentReadIcon.setTag(null);
        this.downloadIcon = (ImageView) bindings[7];
        this.downloadIcon.setTag(null);
        this.pendingIcon = (ImageView) bindings[8];
        this.pendingIcon.setTag(null);
        this.downloadProgress = (ProgressBar) bindings[9];
        this.downloadProgress.setTag(null);
        this.restrictNumanmoo.setTag(null);
        setRootTag(root);
        // listeners
        viewingClickListener = new OnClickListener(this, 2);
        pendingClickListener = new OnClickListener(this, 3);
        progressClickListener = new OnClickListener(this, 4);
        rootClickListener = new OnClickListener(this, 1);
        // Marks everything dirty, so the first rebind applies every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, setting only the full-rebind bit
                // 0x100. Every section of executeBindings tests a mask that includes this bit, so
                // all views are recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set under the lock counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter. The cast throws ClassCastException if the
        // value has the wrong type, and an unknown id changes no state and returns false.
        if (122 == variableId) {
            setItem((VolumeModelVO) variable);
        }
        else if (158 == variableId) {
            setPresenter((VolumeItemPresenter) variable);
        }
        else if (67 == variableId) {
            setDownloadViewModel((EndDownloadViewModel) variable);
        }
        else if (110 == variableId) {
            setIsRead((Boolean) variable);
        }
        else if (65 == variableId) {
            setDownloadState((Download) variable);
        }
        else if (87 == variableId) {
            setHasDailyFreeTicket((Boolean) variable);
        }
        else if (111 == variableId) {
            setIsRecentRead((Boolean) variable);
        }
        else if (89 == variableId) {
            setHasHourlyFreeTicket((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VolumeModelVO Item) {
        // Each setter stores its value, then ORs its own bit into the mask under the lock: item
        // 0x1, presenter 0x2, download view model 0x4, read 0x8, download state 0x10, daily ticket
        // 0x20, recent read 0x40, hourly ticket 0x80. No section of executeBindings tests 0x2 or
        // 0x4, because the presenter and the view model are read only when a click arrives.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable VolumeItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setDownloadViewModel(@Nullable EndDownloadViewModel DownloadViewModel) {
        this.mDownloadViewModel = DownloadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setIsRead(@Nullable Boolean IsRead) {
        this.mIsRead = IsRead;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setDownloadState(@Nullable Download DownloadState) {
        this.mDownloadState = DownloadState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setHasDailyFreeTicket(@Nullable Boolean HasDailyFreeTicket) {
        this.mHasDailyFreeTicket = HasDailyFreeTicket;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIsRecentRead(@Nullable Boolean IsRecentRead) {
        this.mIsRecentRead = IsRecentRead;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setHasHourlyFreeTicket(@Nullable Boolean HasHourlyFreeTicket) {
        this.mHasHourlyFreeTicket = HasHourlyFreeTicket;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two passes. The first reads the snapshot and ORs branch bits into the local
        // dirtyFlags copy to record which sub-expressions apply. The second writes to views,
        // guarded by the same bits. Bits 0x1 to 0x100 are inputs; the higher bits only ever live
        // in the local copy.
        long dirtyFlags;
        // Takes and clears the mask in one locked step, so a setter that runs during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so every value in this pass comes from the same snapshot.
        VolumeModelVO item = mItem;
        Boolean isRead = mIsRead;
        Download downloadState = mDownloadState;
        Boolean hasDailyFreeTicket = mHasDailyFreeTicket;
        Boolean isRecentRead = mIsRecentRead;
        Boolean hasHourlyFreeTicket = mHasHourlyFreeTicket;
        String title = null;
        boolean itemNotNull;
        boolean itemNull;
        boolean limitLatestVolume;
        Drawable badgeDrawable;
        String thumbnailUrl;

        // 0x1b1 covers the item, the download state, both ticket flags and a full rebind: the
        // inputs behind the badge, the thumbnail and the latest-volume limit.
        if ((dirtyFlags & 0x1b1L) != 0) {
            long itemFlags = dirtyFlags & 0x101L;
            if (itemFlags != 0) {
                itemNotNull = item != null;
                itemNull = item == null;
                if (itemFlags != 0) {
                    // 0x4000000 records that there is no item; 0x2000000 records an item whose
                    // title is built further down.
                    if (itemNull) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                String stateBadge;
                if (item != null) {
                    stateBadge = item.getStateBadge();
                    thumbnailUrl = item.getThumbnailUrl();
                }
                else {
                    stateBadge = null;
                    thumbnailUrl = null;
                }
                boolean isUpBadge;
                // Only the exact string UP yields a badge; null or any other value leaves the
                // drawable null. For example, "UP" gives ic_textbadge_up, while "up" gives no
                // badge.
                if (stateBadge != null) {
                    isUpBadge = stateBadge.equals("UP");
                }
                else {
                    isUpBadge = false;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= isUpBadge ? 0x100000000L : 0x80000000L;
                }
                if (isUpBadge) {
                    badgeDrawable = AppCompatResources.getDrawable(this.badgetextviewEndVolumeTitle.getContext(), R.drawable.ic_textbadge_up);
                }
                else {
                    badgeDrawable = null;
                }
            }
            else {
                badgeDrawable = null;
                thumbnailUrl = null;
                itemNotNull = false;
                itemNull = false;
            }
            long limitFlags = dirtyFlags & 0x1a1L;
            if (limitFlags != 0) {
                // safeUnbox turns a null item or a null flag into false, so the limit can apply
                // only to an item that reports true. 0x400 records true and gates the ticket
                // checks below.
                limitLatestVolume = ViewDataBinding.safeUnbox(item != null ? item.getLimitLatestVolume() : null);
                if (limitFlags != 0) {
                    if (limitLatestVolume) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                limitLatestVolume = false;
            }
        }
        else {
            thumbnailUrl = null;
            badgeDrawable = null;
            limitLatestVolume = false;
            itemNotNull = false;
            itemNull = false;
        }

        long readFlags = dirtyFlags & 0x108L;
        boolean isUnread;
        int backgroundColor;
        float thumbnailAlpha;
        float titleAlpha;
        if (readFlags != 0) {
            boolean isReadValue = ViewDataBinding.safeUnbox(isRead);
            if (readFlags != 0) {
                if (isReadValue) {
                    dirtyFlags |= 0x10000L | 0x40000000L | 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x20000000L | 0x200000000L;
                }
            }
            isUnread = !isReadValue;
            // Read rows are dimmed. A read volume gets title alpha 0.5, thumbnail alpha 0.4 and
            // color b10. An unread or null flag gives 1.0, 1.0, b11 and shows the unread
            // indicator.
            titleAlpha = isReadValue ? 0.5F : 1.0F;
            thumbnailAlpha = isReadValue ? 0.4F : 1.0F;
            backgroundColor = getColorFromResource(this.backgroundLayout, isReadValue ? R.color.b10 : R.color.b11);
        }
        else {
            // These zeros are never applied, because the view writes below use the same 0x108
            // test.
            backgroundColor = 0;
            isUnread = false;
            thumbnailAlpha = 0.0F;
            titleAlpha = 0.0F;
        }

        boolean downloadNotNull = false;
        boolean downloadNull = false;
        // The null checks run only when the download state changes or on a full rebind (0x110). An
        // item-only change leaves downloadNotNull false, but the download views are then skipped
        // as well.
        if ((dirtyFlags & 0x111L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                downloadNotNull = downloadState != null;
                downloadNull = downloadState == null;
                // A non-null download sets 0x1000, 0x4000 and 0x100000, which enable the pending,
                // complete and downloading tests, and 0x200000, which enables the unknown and
                // failure tests. A null download sets the opposite bits, including 0x400000.
                if (downloadNotNull) {
                    dirtyFlags |= 0x1000L | 0x4000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x800L | 0x2000L | 0x80000L;
                }
                if ((dirtyFlags & 0x110L) != 0) {
                    if (downloadNull) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        boolean isRecentReadValue;
        if ((dirtyFlags & 0x140L) != 0) {
            isRecentReadValue = ViewDataBinding.safeUnbox(isRecentRead);
        }
        else {
            isRecentReadValue = false;
        }

        long titleFlags = dirtyFlags & 0x2000000L;
        boolean subtitleNull;
        String subtitle;
        String displayVolumeName;
        // Title parts are read only for a non-null item; 0x800000 marks a subtitle that will be
        // appended.
        if (titleFlags != 0) {
            if (item != null) {
                subtitle = item.getSubtitle();
                displayVolumeName = item.getDisplayVolumeName();
            }
            else {
                subtitle = null;
                displayVolumeName = null;
            }
            subtitleNull = subtitle == null;
            if (titleFlags != 0) {
                if (subtitleNull) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
            subtitle = null;
            displayVolumeName = null;
            subtitleNull = false;
        }

        boolean isDownloading;
        boolean isPending;
        boolean isUnknown;
        DownloadStatus status;
        boolean isComplete;
        // These bits are set only for a non-null download, so status stays null otherwise.
        if ((dirtyFlags & 0x305000L) != 0) {
            if (downloadState != null) {
                status = downloadState.getStatus();
            }
            else {
                status = null;
            }
            long downloadingFlags = dirtyFlags & 0x100000L;
            if (downloadingFlags != 0) {
                // 0x20000 records that the download is not running, which lets the
                // DOWNLOAD_COMPLETE test near the progress bar run.
                isDownloading = status == DownloadStatus.DOWNLOADING;
                if (downloadingFlags != 0) {
                    if (isDownloading) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            else {
                isDownloading = false;
            }
            // Each status comparison is guarded by its branch bit, so a status is compared only
            // when a download exists.
            isComplete = (dirtyFlags & 0x4000L) != 0 && status == DownloadStatus.COMPLETE;
            isPending = (dirtyFlags & 0x1000L) != 0 && status == DownloadStatus.PENDING;
            long unknownFlags = dirtyFlags & 0x200000L;
            if (unknownFlags != 0) {
                // 0x8000000 records that the status is not UNKNOWN, which lets FAILURE be tested;
                // UNKNOWN alone already makes the download retryable.
                isUnknown = status == DownloadStatus.UNKNOWN;
                if (unknownFlags != 0) {
                    if (isUnknown) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            else {
                isUnknown = false;
            }
        }
        else {
            status = null;
            isUnknown = false;
            isComplete = false;
            isDownloading = false;
            isPending = false;
        }

        // Ticket flags matter only for a limited volume (0x400). Hourly is read only when daily is
        // false (0x800000000), so a true daily flag settles the OR.
        long dailyFlags = dirtyFlags & 0x400L;
        boolean hasDaily;
        if (dailyFlags != 0) {
            hasDaily = ViewDataBinding.safeUnbox(hasDailyFreeTicket);
            if (dailyFlags != 0) {
                if (hasDaily) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            hasDaily = false;
        }

        long downloadViewFlags = dirtyFlags & 0x110L;
        if (downloadViewFlags != 0) {
            // Without a download, pending and complete are forced off whatever the status checks
            // gave.
            if (!downloadNotNull) {
                isPending = false;
                isComplete = false;
            }
        }
        else {
            isComplete = false;
            isPending = false;
        }

        boolean isFailure = (dirtyFlags & 0x8000000L) != 0 && status == DownloadStatus.FAILURE;
        String subtitleSuffix;
        if ((dirtyFlags & 0x800000L) != 0) {
            // The leading space separates the subtitle from the volume name.
            subtitleSuffix = " " + subtitle;
        }
        else {
            subtitleSuffix = null;
        }
        // the progress bar is shown while downloading and right after the download finished
        boolean progressActive = (dirtyFlags & 0x20000L) != 0 && status == DownloadStatus.DOWNLOAD_COMPLETE;
        boolean hasHourly;
        if ((dirtyFlags & 0x800000000L) != 0) {
            hasHourly = ViewDataBinding.safeUnbox(hasHourlyFreeTicket);
        }
        else {
            hasHourly = false;
        }
        // A DOWNLOADING status turns the bar on. When there is no download the bit is unset and
        // progressActive is forced false. So the bar shows for DOWNLOADING and DOWNLOAD_COMPLETE
        // and hides for every other status.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (isDownloading) {
                progressActive = true;
            }
        }
        else {
            progressActive = false;
        }
        String volumeTitle;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // For example, display name "Vol 3" with subtitle "Finale" gives "Vol 3 Finale"; a
            // null subtitle leaves "Vol 3".
            volumeTitle = displayVolumeName + (subtitleNull ? "" : subtitleSuffix);
        }
        else {
            volumeTitle = null;
        }
        // The download icon comes back for UNKNOWN or FAILURE. For example, FAILURE leaves
        // isUnknown false, which sets 0x8000000; isFailure is then true, so retryable is true.
        boolean downloadRetryable = (dirtyFlags & 0x200000L) != 0 ? (isUnknown ? true : isFailure) : false;
        // The limit text shows when the volume is limited and either ticket flag is true. For
        // example, limited with daily null and hourly true gives true; a volume that is not
        // limited gives false whatever the flags are.
        boolean showLimitText = (dirtyFlags & 0x400L) != 0 ? (hasDaily ? true : hasHourly) : false;
        long limitViewFlags = dirtyFlags & 0x1a1L;
        if (limitViewFlags == 0 || !limitLatestVolume) {
            showLimitText = false;
        }
        boolean showProgress;
        boolean showDownloadIcon = false;
        // showDownloadIcon stays false outside this block and is read only under the same 0x110
        // test.
        if (downloadViewFlags != 0) {
            showProgress = downloadNotNull && progressActive;
            showDownloadIcon = downloadNull || downloadRetryable;
        }
        else {
            showProgress = false;
        }
        long itemViewFlags = dirtyFlags & 0x101L;
        if (itemViewFlags != 0) {
            // A null item blanks the title instead of leaving stale text; volumeTitle is built
            // only for a non-null item.
            title = itemNull ? "" : volumeTitle;
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // setAlpha needs API 11, so older SDKs skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.badgetextviewEndVolumeTitle.setAlpha(titleAlpha);
                this.imageviewEndVolumeThumbnail.setAlpha(thumbnailAlpha);
            }
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapterKt.showHideDeprecated(this.unreadIndicator, isUnread);
        }
        // The badge with its title, the thumbnail URL, and the viewing area, which shows only when
        // an item exists.
        if (itemViewFlags != 0) {
            BadgeBindingAdapterKt.setBadgeText(this.badgetextviewEndVolumeTitle, badgeDrawable, null, title, null, null);
            CustomBindingAdapterKt.loadImageEndItem(this.imageviewEndVolumeThumbnail, thumbnailUrl);
            ViewBindingAdapterKt.showHideDeprecated(this.layoutItemViewing, itemNotNull);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The right-hand status depends on both the item and the download, so a change to
            // either one redraws it.
            CustomBindingAdapterKt.setEndListVolumeModelRightStatus(this.itemRightStatus, item, downloadState);
        }
        // Listeners are attached only on a full rebind; later variable changes keep the same
        // instances.
        if ((dirtyFlags & 0x100L) != 0) {
            this.layoutItemViewing.setOnClickListener(viewingClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            this.pendingIcon.setOnClickListener(pendingClickListener);
            this.downloadProgress.setOnClickListener(progressClickListener);
        }
        // Writes the complete label, the download icon (shown for a null or retryable download),
        // the pending icon, the progress value and the progress visibility.
        if (downloadViewFlags != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.downloadCompleteText, isComplete);
            ViewBindingAdapterKt.showHideDeprecated(this.downloadIcon, showDownloadIcon);
            ViewBindingAdapterKt.showHideDeprecated(this.pendingIcon, isPending);
            CustomBindingAdapterKt.setDownloadProgress(this.downloadProgress, downloadState);
            ViewBindingAdapterKt.showHideDeprecated(this.downloadProgress, showProgress);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.recentReadIcon, isRecentReadValue);
        }
        if (limitViewFlags != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.restrictNumanmoo, showLimitText);
        }
        // The text content uses the raw nullable ticket flags. It refreshes on either ticket
        // change or a full rebind, even while the text is hidden.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ContentsEndBindingAdapterKt.setLatestVolumeLimitText(this.restrictNumanmoo, hasHourlyFreeTicket, hasDailyFreeTicket);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Routes clicks by the source id given to each listener wrapper. Opening the volume needs
        // only a presenter, and the item and download may be null. Cancelling needs both the view
        // model and the item; otherwise the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                VolumeItemPresenter presenter = mPresenter;
                VolumeModelVO item = mItem;
                Download downloadState = mDownloadState;

                if (presenter != null) {
                    // A root click passes true, while the viewing area (id 2) passes false; both
                    // calls are otherwise the same.
                    presenter.onClickOpenVolume(view, item, downloadState, true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VolumeItemPresenter presenter = mPresenter;
                VolumeModelVO item = mItem;
                Download downloadState = mDownloadState;

                if (presenter != null) {
                    presenter.onClickOpenVolume(view, item, downloadState, false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                VolumeModelVO item = mItem;
                EndDownloadViewModel downloadViewModel = mDownloadViewModel;

                if (downloadViewModel != null && item != null) {
                    int itemContentsNo = item.getContentsNo();
                    int itemVolumeNo = item.getVolumeNo();
                    // The pending icon and the progress bar (id 4) both cancel the download for
                    // the item's contents number and volume number.
                    downloadViewModel.cancel(itemContentsNo, itemVolumeNo);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                VolumeModelVO item = mItem;
                EndDownloadViewModel downloadViewModel = mDownloadViewModel;

                if (downloadViewModel != null && item != null) {
                    int itemContentsNo = item.getContentsNo();
                    int itemVolumeNo = item.getVolumeNo();
                    downloadViewModel.cancel(itemContentsNo, itemVolumeNo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
