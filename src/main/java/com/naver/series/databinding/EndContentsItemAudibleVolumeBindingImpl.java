/*
 * Binds one audible-volume row: an item model, a click presenter and two read-state flags are
 * pushed into the row's views. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the view groups whose inputs changed. The item drives the title with its optional
 * UP badge, the thumbnail, the free marker, play time, file size and update date; the read flag
 * drives alpha and background; the recent-read flag drives an icon. A root click goes to the
 * presenter held at click time, together with the item held at that moment.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.end.model.VolumeModel;
import com.naver.series.end.presenter.VolumeItemPresenter;
import com.naver.series.end.util.EndItemUtils;
import com.naver.series.extension.StringUtilKt;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Also serves as the listener target: the OnClickListener built in the constructor with source id
 * 1 calls back into _internalCallbackOnClick.
 */
public class EndContentsItemAudibleVolumeBindingImpl extends EndContentsItemAudibleVolumeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // The ad container has an id but no binding expression, so it is found by id and placed in
        // slot 9 of the bindings array, which the constructor hands to the base class as the last
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.volume_ad_container, 9);
    }
    // dirty bits: 0x1 item, 0x2 presenter, 0x4 isRead, 0x8 isRecentRead, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;
    private final TextView playTimeText;
    private final ImageView recentReadIcon;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * Maps the inflated tree into 10 slots, indices 0 to 9, and delegates; the count must stay one
     * above the highest index cast below.
     */
    public EndContentsItemAudibleVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }
    private EndContentsItemAudibleVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes six views in a fixed positional order, so a changed slot index
        // would bind the wrong view or throw ClassCastException. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (RoundImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            );
        // Each view found through a binding tag has that tag cleared once it is mapped; the frame
        // in slot 9, found by id, is left alone.
        this.badgetextviewEndVolumeTitle.setTag(null);
        this.imageviewEndVolumeThumbnail.setTag(null);
        this.itemFree.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.playTimeText = (TextView) bindings[3];
        this.playTimeText.setTag(null);
        this.recentReadIcon = (ImageView) bindings[4];
        this.recentReadIcon.setTag(null);
        this.textviewEndVolumeSize.setTag(null);
        this.textviewEndVolumeUpdateDate.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, mDirtyFlags is nonzero and
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit 0x10, which every mask in
                // executeBindings includes (0x11, 0x14, 0x18, 0x10), so the next pass refreshes
                // every view and reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the initial -1 value before invalidateAll has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException; an unknown id changes nothing and returns false, which tells the
        // caller this layout has no such variable.
        boolean variableSet = true;
        if (146 == variableId) {
            setItem((VolumeModel) variable);
        }
        else if (197 == variableId) {
            setPresenter((VolumeItemPresenter) variable);
        }
        else if (25 == variableId) {
            setIsRead((Boolean) variable);
        }
        else if (139 == variableId) {
            setIsRecentRead((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VolumeModel Item) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new item; the three setters below follow the same order.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable VolumeItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting the presenter refreshes no view: no mask in executeBindings contains 0x2,
            // and the click callback reads mPresenter only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setIsRead(@Nullable Boolean IsRead) {
        this.mIsRead = IsRead;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsRecentRead(@Nullable Boolean IsRecentRead) {
        this.mIsRecentRead = IsRecentRead;
        synchronized(this) {
            // Only bit 0x8 is added, so unless other bits are pending the next pass updates just
            // the recent-read icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        VolumeModel item = mItem;
        VolumeItemPresenter presenter = mPresenter;
        Boolean isRead = mIsRead;
        Boolean isRecentRead = mIsRecentRead;
        // Item-derived values are recomputed when the item changed (0x1) or on a full rebind
        // (0x10). Otherwise the else branch fills placeholders that are never applied, because the
        // matching apply step checks the same mask.
        long itemDirty = dirtyFlags & 0x11L;
        String itemSubtitle;
        int freeVisibility;
        boolean subtitleIsNull;
        String volumeNamePrefix;
        String dayDateStringEndDot;
        String byteToMega;
        long playTimeMillis;
        String sizeSeparator;
        int updateDateVisibility;
        Drawable upBadgeDrawable;
        String itemThumbnailUrl;

        if (itemDirty != 0L) {
            boolean free;
            Float itemPlayTime;
            Long itemMobileFileSize;
            long itemServiceDate;
            String itemStateBadge;
            String itemDisplayVolumeName;
            if (item != null) {
                free = item.getFree();
                itemSubtitle = item.getSubtitle();
                itemPlayTime = item.getPlayTime();
                itemStateBadge = item.getStateBadge();
                itemDisplayVolumeName = item.getDisplayVolumeName();
                itemMobileFileSize = item.getMobileFileSize();
                itemServiceDate = item.getServiceDate();
                itemThumbnailUrl = item.getThumbnailUrl();
            }
            else {
                itemServiceDate = 0L;
                itemDisplayVolumeName = null;
                itemStateBadge = null;
                free = false;
                itemSubtitle = null;
                itemPlayTime = null;
                itemThumbnailUrl = null;
                itemMobileFileSize = null;
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(free) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            freeVisibility = free ? View.VISIBLE : View.GONE;
            subtitleIsNull = itemSubtitle == null;
            // safeUnbox turns a null boxed value into 0, so a missing play time or file size
            // counts as zero. The play time is later truncated to whole seconds and multiplied by
            // 1000, so 95.7 becomes 95 and then 95000 ms.
            float playTimeValue = ViewDataBinding.safeUnbox(itemPlayTime);
            volumeNamePrefix = itemDisplayVolumeName + " ";
            long fileSize = ViewDataBinding.safeUnbox(itemMobileFileSize);
            long serviceDate = ViewDataBinding.safeUnbox(Long.valueOf(itemServiceDate));
            // Formatted even when the date is 0; in that case the update-date view is GONE, so the
            // text is not seen.
            dayDateStringEndDot = StringUtilKt.getDayDateStringEndDot(itemServiceDate);
            if((dirtyFlags & 0x11L) != 0) {
                if(subtitleIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            boolean isUpBadge;
            if (itemStateBadge != null) {
                // An exact match on "UP" is required; null or any other value leaves the badge
                // drawable null.
                isUpBadge = itemStateBadge.equals("UP");
            }
            else {
                isUpBadge = false;
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isUpBadge) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            byteToMega = EndItemUtils.getByteToMega(fileSize);
            // Only a positive size adds the middle-dot separator before the date: 5000000 bytes
            // gives the separator, and 0 gives an empty prefix.
            boolean hasFileSize = fileSize > 0L;
            boolean noServiceDate = serviceDate == 0L;
            // The drawable is resolved only when the badge applies, against the title view's
            // resources.
            upBadgeDrawable = isUpBadge ? getDrawableFromResource(this.badgetextviewEndVolumeTitle, R.drawable.ic_novel_home_list_item_up) : null;
            if((dirtyFlags & 0x11L) != 0) {
                if(hasFileSize) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(noServiceDate) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // play time is given in seconds
            playTimeMillis = ((long) playTimeValue) * 1000L;
            sizeSeparator = hasFileSize ? this.textviewEndVolumeUpdateDate.getResources().getString(R.string.middle_dot) : "";
            updateDateVisibility = noServiceDate ? View.GONE : View.VISIBLE;
        }
        else {
            volumeNamePrefix = null;
            itemThumbnailUrl = null;
            sizeSeparator = null;
            playTimeMillis = 0L;
            freeVisibility = 0;
            updateDateVisibility = 0;
            byteToMega = null;
            dayDateStringEndDot = null;
            itemSubtitle = null;
            subtitleIsNull = false;
            upBadgeDrawable = null;
        }

        // Read styling runs for bit 0x4 or a full rebind. A read row gets 0.5 text alpha, 0.4
        // thumbnail alpha and the read background color; an unread row gets full alpha on white.
        long isReadDirty = dirtyFlags & 0x14L;
        float thumbnailAlpha = 0.0f;
        int backgroundColor;
        float textAlpha;
        if (isReadDirty != 0L) {
            boolean read = ViewDataBinding.safeUnbox(isRead);
            if((dirtyFlags & 0x14L) != 0) {
                if(read) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            textAlpha = read ? 0.5f : 1.0f;
            if (read) {
                backgroundColor = getColorFromResource(mboundView1, R.color.bg_end_read);
            }
            else {
                backgroundColor = getColorFromResource(mboundView1, R.color.white);
            }
            thumbnailAlpha = read ? 0.4f : 1.0f;
        }
        else {
            // Placeholders only; the apply step below checks the same mask, so they are never
            // applied.
            textAlpha = 0.0f;
            backgroundColor = 0;
        }

        long isRecentReadDirty = dirtyFlags & 0x18L;
        long itemBindDirty = dirtyFlags & 0x11L;
        String titleText;
        if (itemBindDirty != 0L) {
            // Joins the name-plus-space prefix with the subtitle, or with nothing when the
            // subtitle is null: "Vol. 3" with "Intro" gives "Vol. 3 Intro", and with a null
            // subtitle gives "Vol. 3 " with its trailing space.
            titleText = volumeNamePrefix + (subtitleIsNull ? "" : itemSubtitle);
        }
        else {
            titleText = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // View.setAlpha exists from API level 11, so alpha is set only on builds at or above
            // it; the background below is set on any build.
            if(getBuildSdkInt() >= 11) {

                    this.badgetextviewEndVolumeTitle.setAlpha(textAlpha);
                    this.imageviewEndVolumeThumbnail.setAlpha(thumbnailAlpha);
                    this.textviewEndVolumeSize.setAlpha(textAlpha);
                    this.textviewEndVolumeUpdateDate.setAlpha(textAlpha);
            }
            // setBackground takes a Drawable, so the color int is wrapped first.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
        }
        if (itemBindDirty != 0L) {
            com.naver.series.common.ui.badge.BadgeUiDecoratorKt.setBadgeDrawables(this.badgetextviewEndVolumeTitle, titleText, (Float) null, (Float) null, upBadgeDrawable, (Drawable) null);
            CustomBindingAdapterKt.loadImageEndItem(this.imageviewEndVolumeThumbnail, itemThumbnailUrl);
            this.itemFree.setVisibility(freeVisibility);
            // setPlayTimeText receives milliseconds, which is why the seconds value was multiplied
            // by 1000 above.
            CustomBindingAdapterKt.setPlayTimeText(this.playTimeText, playTimeMillis);
            TextViewBindingAdapter.setText(this.textviewEndVolumeSize, byteToMega);
            this.textviewEndVolumeUpdateDate.setVisibility(updateDateVisibility);
            // The update-date view shows the separator followed by the formatted date, with null
            // for the two remaining arguments.
            TextBindingAdapterKt.setConcatText(this.textviewEndVolumeUpdateDate, sizeSeparator, dayDateStringEndDot, (String) null, (Boolean) null);
        }
        // The listener object never changes, so it is attached only on full rebinds.
        if ((dirtyFlags & 0x10L) != 0) {
                this.mboundView0.setOnClickListener(mCallback1);
        }
        if (isRecentReadDirty != 0L) {
                // A null isRecentRead is passed to the adapter as it is.
                ViewBindingAdapterKt.showHideDeprecated(this.recentReadIcon, isRecentRead);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Presenter and item are read at click time, so the latest setter values apply even before
        // a rebind has run. With no presenter the click does nothing; a null item is passed on as
        // it is. sourceId is not checked because only one callback, id 1, exists.
        VolumeItemPresenter presenter = mPresenter;
        VolumeModel item = mItem;

        if (presenter != null) {
            presenter.onClickAudiblePlay(callbackArg_0, item);
        }
    }
}
