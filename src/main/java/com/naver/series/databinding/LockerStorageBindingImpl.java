/*
 * Binds the locker storage screen to a LocalContentsViewModel and a
 * DownloadListOptionEventHandler. Three LiveData values from the view model (filter name, paged
 * download list, sort option) are observed under local ids 0, 1 and 3, and the included submenu
 * binding uses id 2; each change sets a bit in dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits and re-reads only the LiveData whose own bit or the view-model
 * bit is set. It then updates the filter button text, the sort button text, enabled state and
 * alpha, and finally runs the submenu's bindings. Clicks on the two option buttons come back
 * through one callback keyed by listener id.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ListOptions;
import com.naver.series.locker.storage.DownloadListOptionEventHandler;
import com.naver.series.locker.storage.LocalContentsViewModel;
import com.naver.series.locker.storage.model.DownloadContents;

public class LockerStorageBindingImpl extends LockerStorageBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // Bits: 1 filter name, 2 paged list, 4 submenu, 8 sort option, 16 handler, 32 view model, 64 initial bind
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener filterClickListener;
    @Nullable
    private final View.OnClickListener sortClickListener;

    static {
        // Nine view slots: slot 4 is the included locker_storage_submenu layout placed inside the
        // root at index 0, and the id-bearing views take slots 5 to 8.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"locker_storage_submenu"}, new int[]{4}, new int[]{R.layout.locker_storage_submenu});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.section_filter, 5);
        sparseIntArray.put(R.id.localContentRecyclerView, 6);
        sparseIntArray.put(R.id.btn_scroll_top, 7);
        sparseIntArray.put(R.id.section_coverview, 8);
    }

    public LockerStorageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    /**
     * Only notification id 0 sets bit 4 and returns true, which lets the framework schedule a
     * rebind; any other id is ignored and returns false.
     */
    private boolean onSubMenuChanged(LockerStorageSubmenuBinding lockerStorageSubmenuBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for the filter name LiveData, setting bit 1.
     */
    private boolean onDisplayFilterNameChanged(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onPagedListChanged(LiveData<PagedList<DownloadContents>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onSortOptionChanged(MutableLiveData<ListOptions.SortTypeUiState> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // com.naver.series.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 is the filter listener and id 2 the sort listener, as built in the constructor. The
        // handler and view model are read at click time, so a handler set after binding takes
        // effect without a rebind. With no handler the click does nothing, while a null view model
        // is still passed through.
        if (i == 1) {
            DownloadListOptionEventHandler downloadListOptionEventHandler = this.listOptionHandler;
            LocalContentsViewModel localContentsViewModel = this.viewModel;
            if (downloadListOptionEventHandler != null) {
                downloadListOptionEventHandler.showFilterMenu(view, localContentsViewModel);
            }
        } else if (i == 2) {
            DownloadListOptionEventHandler downloadListOptionEventHandler = this.listOptionHandler;
            LocalContentsViewModel localContentsViewModel = this.viewModel;
            if (downloadListOptionEventHandler != null) {
                downloadListOptionEventHandler.showSortMenu(view, localContentsViewModel);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no dirty bits, pending work in the included submenu still counts
        // as pending.
        return this.subMenu.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving during the
            // update sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocalContentsViewModel localContentsViewModel = this.viewModel;
        float f = 0.0f;
        String displayFilterNameValue = null;
        boolean hasContents = false;
        ListOptions.SortTypeUiState sortTypeUiState = null;
        // 107 is bits 1, 2, 8, 32 and 64, so this block runs for any observed LiveData, a new view
        // model, or the initial bind. Bit 16 (handler) is in no mask, since clicks read the
        // handler directly.
        if ((107 & j) != 0) {
            // 97 = 64 + 32 + 1: the filter name is re-read on the initial bind, on a view-model
            // swap, or when it changes.
            if ((j & 97) != 0) {
                LiveData<String> displayFilterName = localContentsViewModel != null ? localContentsViewModel.getDisplayFilterName() : null;
                // Registering the current LiveData, which may be null, moves the observer off the
                // previous view model's LiveData when the view model changes.
                updateLiveDataRegistration(0, displayFilterName);
                if (displayFilterName != null) {
                    displayFilterNameValue = displayFilterName.getValue();
                }
            }
            if ((j & 98) != 0) {
                LiveData<PagedList<DownloadContents>> pagedList = localContentsViewModel != null ? localContentsViewModel.getPagedList() : null;
                updateLiveDataRegistration(1, pagedList);
                PagedList<DownloadContents> value = pagedList != null ? pagedList.getValue() : null;
                // An empty or missing list counts as no contents. A list of size 3 gives
                // hasContents true and alpha 1.0; a null view model, a null value or size 0 gives
                // false and 0.5.
                hasContents = ViewDataBinding.safeUnbox((value != null ? value.size() : 0) != 0);
                if ((j & 98) != 0) {
                    j = hasContents ? j | 256 : j | 128;
                }
                f = hasContents ? 1.0f : 0.5f;
            }
            if ((j & 104) != 0) {
                LiveData<ListOptions.SortTypeUiState> sortOption = localContentsViewModel != null ? localContentsViewModel.getSortOption() : null;
                updateLiveDataRegistration(3, sortOption);
                if (sortOption != null) {
                    sortTypeUiState = sortOption.getValue();
                }
            }
        }
        if ((j & 98) != 0) {
            this.btnEdit.setEnabled(hasContents);
            this.btnSortDownload.setEnabled(hasContents);
            // Alpha is applied only when the build SDK is at least 11; the enabled state is set
            // regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.btnSortDownload.setAlpha(f);
            }
        }
        // Listeners are attached only on the initial bind (bit 64), since the listener objects are
        // final.
        if ((j & 64) != 0) {
            this.btnSortDownload.setOnClickListener(this.sortClickListener);
            this.btnSortFilter.setOnClickListener(this.filterClickListener);
        }
        if ((104 & j) != 0) {
            // Runs when the sort option, view model or initial-bind bit is set (104 = 64 + 32 +
            // 8); a null state is passed through to setSortName.
            CustomBindingAdapterKt.setSortName(this.btnSortDownload, sortTypeUiState);
        }
        if ((j & 97) != 0) {
            TextViewBindingAdapter.setText(this.btnSortFilter, displayFilterNameValue);
        }
        // The submenu is executed last in every pass, after this layout's own views.
        ViewDataBinding.executeBindingsOn(this.subMenu);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local ids match the updateLiveDataRegistration calls above (0, 1, 3) plus the submenu
        // (2); any other id is ignored.
        if (i == 0) {
            return onDisplayFilterNameChanged((LiveData) obj, i2);
        }
        if (i == 1) {
            return onPagedListChanged((LiveData) obj, i2);
        }
        if (i == 2) {
            return onSubMenuChanged((LockerStorageSubmenuBinding) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onSortOptionChanged((MutableLiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every mask tested in executeBindings includes it, so
            // all views are refreshed. The submenu keeps its own flags and is invalidated
            // separately.
            this.dirtyFlags = 64L;
        }
        this.subMenu.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the included submenu so both bindings share one lifecycle owner.
        this.subMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.naver.series.databinding.LockerStorageBinding
    public void setListOptionHandler(@Nullable DownloadListOptionEventHandler downloadListOptionEventHandler) {
        this.listOptionHandler = downloadListOptionEventHandler;
        synchronized (this) {
            // Bit 16 only marks the binding dirty; no view update depends on it.
            this.dirtyFlags |= 16;
        }
        // Uses the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Dispatches generic variable ids to the typed setters and returns false for any other id,
        // so the caller can tell the variable was not applied.
        if (136 == i) {
            setListOptionHandler((DownloadListOptionEventHandler) obj);
        } else if (221 != i) {
            return false;
        } else {
            setViewModel((LocalContentsViewModel) obj);
        }
        return true;
    }

    @Override // com.naver.series.databinding.LockerStorageBinding
    public void setViewModel(@Nullable LocalContentsViewModel localContentsViewModel) {
        this.viewModel = localContentsViewModel;
        synchronized (this) {
            // Bit 32 appears in every data mask, so a new view model makes executeBindings re-read
            // and re-register all three LiveData.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    private LockerStorageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The int 4 is the count of local observation ids, 0 to 3, that onFieldChange handles.
        super(dataBindingComponent, view, 4, (TextView) objArr[3], (ImageButton) objArr[7], (Button) objArr[2], (Button) objArr[1], (RecyclerView) objArr[6], (FrameLayout) objArr[8], (ConstraintLayout) objArr[5], (LockerStorageSubmenuBinding) objArr[4]);
        this.dirtyFlags = -1L;
        this.btnEdit.setTag(null);
        this.btnSortDownload.setTag(null);
        this.btnSortFilter.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Makes this binding the container of the submenu, so the submenu's rebind requests are
        // handled through this binding.
        setContainedBinding(this.subMenu);
        setRootTag(view);
        // Listener ids 1 and 2 select the branch in _internalCallbackOnClick.
        this.filterClickListener = new OnClickListener(this, 1);
        this.sortClickListener = new OnClickListener(this, 2);
        // Replaces the -1 above with bit 64 and schedules the first full bind.
        invalidateAll();
    }
}
