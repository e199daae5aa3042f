/*
 * Keeps the event detail screen's header views in step with an EventDetailListViewModel through
 * data binding. The constructor maps the seven views of the inflated layout, marks everything
 * pending and requests a rebind. setViewModel and the two LiveData change callbacks only set bits
 * in dirtyFlags. executeBindings then takes and clears those bits under the lock, reads the
 * current LiveData values and updates just the views tied to the bits that were set. Bit 1 follows
 * getResult, bit 2 follows getEventIdList, bit 4 marks a new view model and bit 8 a full
 * invalidation.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel;

import java.util.List;

public class EventDetailActivityBindingImpl extends EventDetailActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that are reached only by ID, each given its slot in the bindings array: toolbar at
        // 4, current page indicator at 5 and pager at 6.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.page_indicator_current, 5);
        sViewsWithIds.put(R.id.event_detail_pager, 6);
    }

    /**
     * Slots 0, 1 and 3 of the bindings array; executeBindings shows or hides slots 1 and 3.
     */
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final TextView mboundView3;
    /**
     * Pending-change bits, read and written only while holding this object's lock, because
     * LiveData callbacks and rebinds can touch them at different times.
     */
    private long dirtyFlags;

    public EventDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EventDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, local ids 0 and 1, used by
        // updateLiveDataRegistration; slot 2 becomes subtitleText.
        super(bindingComponent, root, 2, (ViewPager2) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (Toolbar) bindings[4]);
        // Starts with every bit set; invalidateAll below replaces this with 8, which still passes
        // both masks in executeBindings, since 8 & 13 and 8 & 14 are nonzero.
        dirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the tags are free once
        // binding is set up.
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 8 alone is enough to rerun both branches of executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (com.naver.series.BR.viewModel == variableId) {
            setViewModel((EventDetailListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the getResult LiveData and 1 the getEventIdList LiveData, the same ids
        // passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeRemainTime((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeMaxLevelList((LiveData<? extends List<?>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemainTime(LiveData<Boolean> remainTime, int fieldId) {
        // Field id 0 signals that the whole LiveData value changed; any other field id is ignored
        // and false is returned.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxLevelList(LiveData<? extends List<?>> maxLevelList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EventDetailListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 reruns both the result branch and the list branch, because each one reads its
            // LiveData from the new view model.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the bits and clears them in one locked step, so a change that
            // arrives during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean remainTimeValue = null;
        LiveData<Boolean> remainTime = null;
        List<?> maxLevelListValue = null;
        boolean maxLevelIsVisible = false;
        String string_max_level_param1 = null;
        EventDetailListViewModel viewModel = this.mViewModel;
        LiveData<? extends List<?>> maxLevelList = null;
        int count = 0;
        Object[] objectArr = null;

        // 15 covers all four bits; with none set, nothing is updated.
        if ((dirtyFlags & 15L) != 0) {


            // 13 is bits 1, 4 and 8: the result changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    remainTime = viewModel.getResult();
                }
                // Moves observer slot 0 to the current LiveData, so changes to it come back
                // through onFieldChange; when the view model is null, null is passed here.
                updateLiveDataRegistration(0, remainTime);
                if (remainTime != null) {
                    remainTimeValue = remainTime.getValue();
                }
            }
            // 14 is bits 2, 4 and 8: the list changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 14L) != 0) {
                if (viewModel != null) {
                    maxLevelList = viewModel.getEventIdList();
                }
                updateLiveDataRegistration(1, maxLevelList);
                if (maxLevelList != null) {
                    maxLevelListValue = maxLevelList.getValue();
                }
                // A missing view model, LiveData or value leaves count at 0.
                if (maxLevelListValue != null) {
                    count = maxLevelListValue.size();
                }
                objectArr = new Object[1];
                count = ViewDataBinding.safeUnbox(count);
                objectArr[0] = count;
                // Fills the max_level string with the item count; for a list of 3 items, 3 is
                // formatted in and the section becomes visible, since 3 > 1.
                string_max_level_param1 = subtitleText.getResources().getString(R.string.max_level, objectArr);
                maxLevelIsVisible = count > 1;

            }

            if ((dirtyFlags & 14L) != 0) {
                // The container at slot 1 is shown only for two or more items; zero or one item
                // hides it.
                ViewBindingAdapterKt.showHide(this.mboundView1, maxLevelIsVisible);
                TextViewBindingAdapter.setText(this.subtitleText, string_max_level_param1);
            }
            if ((dirtyFlags & 13L) != 0) {
                // remainTimeValue stays null when there is no view model, no LiveData or no value
                // yet, and it is passed on as is.
                ViewBindingAdapterKt.showHide(this.mboundView3, remainTimeValue);
            }
        }

    }
}
