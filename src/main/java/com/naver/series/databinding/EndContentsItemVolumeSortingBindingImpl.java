/*
 * Applies the sorting row's four variables to its views in batches. Each setter stores a value,
 * sets one bit in dirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits and updates only the views that depend on them. The terminated flag and the discount and
 * volume-count values decide which of the discount label, volume count, download-select text and
 * purchase toggle are visible. Clicks on the download-select text go through one shared callback
 * to the presenter, and dirtyFlags is read and written inside synchronized(this) after
 * construction.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.presenter.EndSortingViewPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class EndContentsItemVolumeSortingBindingImpl extends EndContentsItemVolumeSortingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views found by id go into fixed slots 5 to 8 of the bindings array, and the private
        // constructor casts them back by the same index; mapBindings fills slots 0 to 4 otherwise.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.button_sort_order, 5);
        viewsWithIds.put(R.id.btn_sort_new, 6);
        viewsWithIds.put(R.id.btn_sort_first, 7);
        viewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView volumeCountTextView;
    // listeners
    @Nullable
    private final View.OnClickListener callback;

    public EndContentsItemVolumeSortingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 slots, indexes 0 to 8, which the private constructor below splits
        // up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private EndContentsItemVolumeSortingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed local fields, onFieldChange has nothing to handle. Slots 0 and 2, the
        // root and the volume-count text, have no field in the parent class, so they are kept in
        // private fields here.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[5]
            , (View) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (CheckBox) bindings[4]
            );
        // Tags on the bound views are cleared after lookup, and setRootTag ties this binding to
        // the root view.
        this.maxDiscountTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeCountTextView = (TextView) bindings[2];
        this.volumeCountTextView.setTag(null);
        this.textviewSelectDownload.setTag(null);
        this.toggleEndPurchase.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, which includes the 0x10 the constructor leaves until the
     * first executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops stale derived bits. 0x10 is part of every mask
            // tested in executeBindings, so the next pass refreshes every view and reattaches the
            // click listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a variable id to its setter and returns false for any other id, so the caller knows
     * the value was not consumed. A null value for id 199 fails when it is unboxed to boolean, and
     * a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (199 == variableId) {
            setTerminatedService((boolean) variable);
        }
        else if (158 == variableId) {
            setPresenter((EndSortingViewPresenter) variable);
        }
        else if (138 == variableId) {
            setMaximumDiscount((Integer) variable);
        }
        else if (12 == variableId) {
            setAvailableVolumeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTerminatedService(boolean TerminatedService) {
        this.terminatedService = TerminatedService;
        synchronized(this) {
            // Bits 0x1, 0x2, 0x4 and 0x8 mark terminatedService, presenter, maximumDiscount and
            // availableVolumeCount; 0x10 marks a full refresh.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public void setPresenter(@Nullable EndSortingViewPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setMaximumDiscount(@Nullable Integer MaximumDiscount) {
        this.maximumDiscount = MaximumDiscount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    public void setAvailableVolumeCount(@Nullable Integer AvailableVolumeCount) {
        this.availableVolumeCount = AvailableVolumeCount;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter called while views are being
            // updated marks its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean terminatedService = this.terminatedService;
        Integer maximumDiscount = this.maximumDiscount;
        Integer availableVolumeCount = this.availableVolumeCount;
        boolean safeUnboxTerminatedService = false;
        boolean notTerminatedServiceForToggle = false;
        boolean notTerminatedServiceForDownload = false;
        boolean maximumDiscountIntOneMaximumDiscountGreaterThan0 = false;
        boolean showMaxDiscount = false;
        boolean availableVolumeCountGreaterThan0 = false;
        String volumeCountText = null;

        // 0x19 covers terminatedService, availableVolumeCount and a full refresh. Bit 0x40 records
        // a true flag and 0x20 a false one for the later branches.
        if ((dirtyFlags & 0x19L) != 0) {
            safeUnboxTerminatedService = ViewDataBinding.safeUnbox(terminatedService);
            if (safeUnboxTerminatedService) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                notTerminatedServiceForToggle = !terminatedService;
                notTerminatedServiceForDownload = !terminatedService;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // safeUnbox turns a null maximumDiscount into 0. Bit 0x100 records a positive
                // discount and 0x80 any other value: 30 sets 0x100, while null or 0 sets 0x80.
                maximumDiscountIntOneMaximumDiscountGreaterThan0 = ViewDataBinding.safeUnbox(maximumDiscount) > 0;
            if (maximumDiscountIntOneMaximumDiscountGreaterThan0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The count is the format argument of R.string.service_volume_count and is re-read
            // only when the count changed or on a full refresh.
            volumeCountText = volumeCountTextView.getResources().getString(R.string.service_volume_count, availableVolumeCount);
        }
        // Reached only with a positive discount. showMaxDiscount becomes true exactly when
        // terminatedService is false, so a discount of 30 with false shows the label and with true
        // hides it.
        if ((dirtyFlags & 0x100L) != 0) {
            safeUnboxTerminatedService = ViewDataBinding.safeUnbox(terminatedService);
            if ((dirtyFlags & 0x19L) != 0) {
                if (safeUnboxTerminatedService) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            showMaxDiscount = !safeUnboxTerminatedService;
        }
        // the discount label shows only for a positive discount on a running service
        if ((dirtyFlags & 0x15L) == 0 || !maximumDiscountIntOneMaximumDiscountGreaterThan0) {
            showMaxDiscount = false;
        }
        // Bit 0x40 is set only when terminatedService is true, so the count comparison runs only
        // for a terminated service.
        if ((dirtyFlags & 0x40L) != 0) {
            availableVolumeCountGreaterThan0 = ViewDataBinding.safeUnbox(availableVolumeCount) > 0;
        }
        // Example: terminated with a count of 3 shows the volume count, while terminated with 0 or
        // null, or not terminated, hides it.
        boolean showVolumeCount = ((dirtyFlags & 0x19L) != 0 && safeUnboxTerminatedService) ? availableVolumeCountGreaterThan0 : false;
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // Each update below runs only when a bit its value depends on is set, so views whose
            // inputs did not change are not touched.
            ViewBindingAdapterKt.showHideDeprecated(this.maxDiscountTextView, showMaxDiscount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.volumeCountTextView, volumeCountText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.volumeCountTextView, showVolumeCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // The callback never changes, so it is attached only on a full refresh.
                this.textviewSelectDownload.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both views are visible exactly when terminatedService is false.
            ViewBindingAdapterKt.showHideDeprecated(this.textviewSelectDownload, notTerminatedServiceForDownload);
            ViewBindingAdapterKt.showHideDeprecated(this.toggleEndPurchase, notTerminatedServiceForToggle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        EndSortingViewPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter is read once into a local, so a concurrent setPresenter cannot null it
        // between the check and the call. With no presenter the click is ignored.
        if (presenterJavaLangObjectNull) {




            presenter.onClickSelectVolumeDownload(callbackArg_0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
