/*
 * Binds one row of a download selection list. It shows either the volume row or an empty frame,
 * fills the volume name, badge and info from the item, ticks the checkbox from the selected flag,
 * and shows a notice driven by the view model's download model. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings then takes all set bits at once and updates
 * only the views whose inputs changed. The download model arrives through LiveData, so a new value
 * also marks a bit through onFieldChange with no setter call. Input bits: 0x1 model value, 0x2
 * item, 0x4 view model, 0x8 selected, 0x10 full refresh.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.ContentsEndBindingAdapterKt;
import com.naver.series.end.download.DownloadSelectBindingAdapterKt;
import com.naver.series.end.download.DownloadSelectModel;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.model.v2.VolumeModelResult;

public class DownloadSelectListItemBindingImpl extends DownloadSelectListItemBinding {

    /**
     * There are no included layouts. sViewsWithIds gives slots 8 and 9 of the bindings array to
     * two views found by id rather than by binding tag, which is why the constructor asks for 10
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_zone, 8);
        sViewsWithIds.put(R.id.layout_download_item_content, 9);
    }
    /**
     * Bits of pending work, read and written only inside synchronized blocks. The start value -1
     * marks everything pending until invalidateAll replaces it in the constructor. Bits 0x20 to
     * 0x100 are set only inside one bind pass to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    // shown while there is no item
    @NonNull
    private final FrameLayout mNoVolumeFrame;

    /**
     * mapBindings walks the inflated tree under root and collects the tagged and id-listed views
     * into a 10-slot array, which the private constructor casts into fields.
     */
    public DownloadSelectListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DownloadSelectListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the download model LiveData at id 0.
        // Slot 2 is the checkbox, 8 the drag zone, 9 the content layout, 1 the list item layout
        // and 3 to 6 the text views; slots 0 and 7 are kept in this class as the root and the
        // empty frame.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[2]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Views were found by their binding tags, and those tags are cleared now that each view is
        // held in a field; setRootTag then marks root as belonging to this binding.
        this.checkboxSelect.setTag(null);
        this.layoutListItem.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mNoVolumeFrame = (FrameLayout) bindings[7];
        this.mNoVolumeFrame.setTag(null);
        this.textviewExpiredItem.setTag(null);
        this.textviewNoFreeTicket.setTag(null);
        this.textviewVolumeInfo.setTag(null);
        this.textviewVolumeName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in. Each input mask tested in
                // executeBindings includes 0x10, so this bit alone runs every input-driven block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the -1 start value, until executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter reports through notifyPropertyChanged. An unknown id
        // changes nothing and returns false, so the caller can tell the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (122 == variableId) {
                setItem((VolumeModelResult) variable);
            }
            else if (221 == variableId) {
                setViewModel((DownloadSelectViewModel) variable);
            }
            else if (185 == variableId) {
                setSelected((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable VolumeModelResult Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item drives the row or empty-frame switch, the text views and, through
            // limitLatestVolume, the no-free-ticket notice, so bit 0x2 appears in both masks 0x12
            // and 0x17.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DownloadSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model only serves as the source of the download model LiveData. Bit 0x4
            // makes the next bind fetch and register that LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Selected only feeds the checkbox (mask 0x18). A null value unboxes to false and
            // unticks the box.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed: the download model LiveData registered in
        // executeBindings. Every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLiveData((MutableLiveData<DownloadSelectModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLiveData(MutableLiveData<DownloadSelectModel> ModelLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData value. Returning true after setting 0x1 tells
            // the base class to schedule a rebind.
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
        // The flags are copied and reset under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VolumeModelResult item = mItem;
        DownloadSelectViewModel viewModel = mViewModel;
        Boolean selected = mSelected;
        VolumeModelVO itemVolume = null;
        boolean itemNoVolumeNull = false;
        boolean itemNotNull = false;
        String itemVolumeSubtitle = null;
        boolean itemVolumeSubtitleNull = false;
        String itemVolumeTitlePlusSpace = null;
        String itemVolumeStateBadge = null;
        boolean modelShowLatestVolumeLimit = false;
        boolean modelHasDailyFreeTicket = false;
        boolean modelHasHourlyFreeTicket = false;
        boolean selectedUnboxed = false;
        boolean itemVolumeLimitLatestVolume = false;
        String itemVolumeTitleSubtitle = null;
        boolean showNoFreeTicket = false;

        // Values derived from the item. A null item gives itemNotNull false and itemNoVolumeNull
        // true, so below the row is hidden and the empty frame is shown.
        if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    // read item.volume
                    itemVolume = item.getVolume();
                }

                itemNoVolumeNull = item == null;
                itemNotNull = item != null;
                String itemVolumeTitle = null;
            if(itemVolume != null) {
                // read item.volume.stateBadge
                itemVolumeStateBadge = itemVolume.getStateBadge();
                // read item.volume.subtitle
                itemVolumeSubtitle = itemVolume.getSubtitle();
                // read item.volume.displayVolumeName
                itemVolumeTitle = itemVolume.getDisplayVolumeName();
            }

                // read item.volume.subtitle == null
                itemVolumeSubtitleNull = itemVolumeSubtitle == null;
                // read (item.volume.displayVolumeName) + (" ")
                itemVolumeTitlePlusSpace = itemVolumeTitle + " ";
            // Records which branch the subtitle test took: 0x100 for a null subtitle, 0x80
            // otherwise.
            if((dirtyFlags & 0x12L) != 0) {
                if(itemVolumeSubtitleNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs when the model value, the item, the view model or a full refresh changed, because
        // showNoFreeTicket needs both the model flag and the item's limit.
        if((dirtyFlags & 0x17L) != 0) {
                LiveData<DownloadSelectModel> modelLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getDownloadSelectModel()
                    modelLiveData = viewModel.getDownloadSelectModel();
                }
                // Observes the current LiveData at local slot 0 in place of any earlier
                // registration. A null LiveData drops the observer, and all model values then stay
                // false.
                updateLiveDataRegistration(0, modelLiveData);

                DownloadSelectModel modelValue = null;
                if (modelLiveData != null) {
                    // read viewModel.getDownloadSelectModel().getValue()
                    modelValue = modelLiveData.getValue();
                }

                Boolean modelShowLatestVolumeLimitBoxed = null;
                if (modelValue != null) {
                    // read model.showLatestVolumeLimit
                    modelShowLatestVolumeLimitBoxed = modelValue.isShowLatestVolumeLimit();
                }
                // A null model or a null flag unboxes to false.
                modelShowLatestVolumeLimit = ViewDataBinding.safeUnbox(modelShowLatestVolumeLimitBoxed);
            if((dirtyFlags & 0x17L) != 0) {
                // 0x40 marks the true branch, and only in that branch is the item's
                // limitLatestVolume read below.
                if(modelShowLatestVolumeLimit) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The ticket flags are read for a model, view model or full-refresh change (mask
            // 0x15), not for an item change.
            if((dirtyFlags & 0x15L) != 0 && modelValue != null) {
                // read model.hasDailyFreeTicket
                modelHasDailyFreeTicket = modelValue.getHasDailyFreeTicket();
                // read model.hasHourlyFreeTicket
                modelHasHourlyFreeTicket = modelValue.getHasHourlyFreeTicket();
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            selectedUnboxed = ViewDataBinding.safeUnbox(selected);
        }
        // Reads item.volume again because the item block above runs only under mask 0x12 and is
        // skipped when only the model changed.
        if((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.volume
                    itemVolume = item.getVolume();
                }

                Boolean itemVolumeLimitLatestVolumeBoxed = null;
                if (itemVolume != null) {
                    // read item.volume.limitLatestVolume
                    itemVolumeLimitLatestVolumeBoxed = itemVolume.getLimitLatestVolume();
                }
                itemVolumeLimitLatestVolume = ViewDataBinding.safeUnbox(itemVolumeLimitLatestVolumeBoxed);
        }
        // The title is displayVolumeName, a space, then the subtitle or nothing. For example, "Vol
        // 3" with subtitle "Part 1" gives "Vol 3 Part 1", and with a null subtitle it gives "Vol 3
        // ".
        if ((dirtyFlags & 0x12L) != 0) {
            // read (displayVolumeName + " ") + (subtitle == null ? "" : subtitle)
            itemVolumeTitleSubtitle = itemVolumeTitlePlusSpace + (itemVolumeSubtitleNull ? "" : itemVolumeSubtitle);
        }
        // The notice shows only when model.showLatestVolumeLimit and item.volume.limitLatestVolume
        // are both true. For example, true and null unboxes to true and false, so the notice stays
        // hidden.
        if ((dirtyFlags & 0x17L) != 0 && modelShowLatestVolumeLimit) {
            showNoFreeTicket = itemVolumeLimitLatestVolume;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSelect, selectedUnboxed);
        }
        // No variable affects the background drawable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutListItem, AppCompatResources.getDrawable(layoutListItem.getContext(), R.drawable.selector_download_select_item_bg));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutListItem, itemNotNull);
            ViewBindingAdapterKt.showHideDeprecated(this.mNoVolumeFrame, itemNoVolumeNull);
            DownloadSelectBindingAdapterKt.setExpiredVolume(this.textviewExpiredItem, itemVolume);
            DownloadSelectBindingAdapterKt.setVolumeInfo(this.textviewVolumeInfo, itemVolume);
            TextViewBindingAdapter.setText(this.textviewVolumeName, itemVolumeTitleSubtitle);
            // The badge is applied after setText on the same text view, so it works on the text
            // just set.
            DownloadSelectBindingAdapterKt.setContentTitleBadge(this.textviewVolumeName, itemVolumeStateBadge);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.textviewNoFreeTicket, showNoFreeTicket);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The notice text is chosen from the hourly and daily ticket flags. With no model,
            // both flags are false.
            ContentsEndBindingAdapterKt.setLatestVolumeLimitText(this.textviewNoFreeTicket, modelHasHourlyFreeTicket, modelHasDailyFreeTicket);
        }
    }
}
