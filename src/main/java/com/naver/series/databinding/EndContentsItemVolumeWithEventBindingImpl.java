/*
 * Forwards the volume row's eight variables into the nested volumeItem binding and keeps both
 * nested bindings in step with this one. Each setter stores its value, marks one bit in dirtyFlags
 * and requests a rebind; executeBindings then pushes only the marked values to volumeItem and runs
 * both nested bindings in the same pass. Full refresh, pending checks and the lifecycle owner are
 * passed on to both children, and changes inside a child are observed as local fields 0 and 1.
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
import com.naver.series.download.model.Download;
import com.naver.series.end.EndDownloadViewModel;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.presenter.VolumeItemPresenter;

public class EndContentsItemVolumeWithEventBindingImpl extends EndContentsItemVolumeWithEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // One include group on the root view in slot 0. The volume layout goes into binding slot 1
        // and the banner layout into slot 2, matching the casts in the private constructor.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"end_contents_item_volume", "small_banner_item"},
            new int[] {1, 2},
            new int[] {R.layout.end_contents_item_volume,
                R.layout.small_banner_item});
        // No views are looked up by id; every slot comes from the root or the includes.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public EndContentsItemVolumeWithEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, volumeItem and eventBanner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private EndContentsItemVolumeWithEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields let this binding observe its two children; onFieldChange maps field 0 to
        // eventBanner and field 1 to volumeItem.
        super(bindingComponent, root, 2
            , (SmallBannerItemBinding) bindings[2]
            , (EndContentsItemVolumeBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers each child as a contained binding of this one before the first rebind request.
        setContainedBinding(this.eventBanner);
        setContainedBinding(this.volumeItem);
         setRootTag(root);
        invalidateAll();
    }

    /**
     * Pending if this binding has dirty bits or if either child still has bindings to apply.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (volumeItem.hasPendingBindings()) {
            return true;
        }
        if (eventBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is the full-refresh bit and is part of every mask in executeBindings, so every
            // variable is forwarded on the next pass. Both children are invalidated as well.
            dirtyFlags = 0x400L;
        }
        volumeItem.invalidateAll();
        eventBanner.invalidateAll();
        requestRebind();
    }

    @Override
     public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        volumeItem.setLifecycleOwner(lifecycleOwner);
        eventBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setIsRecentRead((Boolean) variable);
        }
        else if (158 == variableId) {
            setPresenter((VolumeItemPresenter) variable);
        }
        else if (122 == variableId) {
            setItem((VolumeModelVO) variable);
        }
        else if (89 == variableId) {
            setHasHourlyFreeTicket((Boolean) variable);
        }
        else if (67 == variableId) {
            setDownloadViewModel((EndDownloadViewModel) variable);
        }
        else if (87 == variableId) {
            setHasDailyFreeTicket((Boolean) variable);
        }
        else if (110 == variableId) {
            setIsRead((Boolean) variable);
        }
        else if (65 == variableId) {
            setDownloadState((Download) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownloadState(@Nullable Download DownloadState) {
        this.downloadState = DownloadState;
        synchronized(this) {
            // Variable bits: 0x4 isRecentRead, 0x8 presenter, 0x10 item, 0x20 hourly ticket, 0x40
            // download view model, 0x80 daily ticket, 0x100 isRead, 0x200 downloadState. Bits 0x1
            // and 0x2 mark changes in the banner and volume children.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setDownloadViewModel(@Nullable EndDownloadViewModel DownloadViewModel) {
        this.downloadViewModel = DownloadViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setHasDailyFreeTicket(@Nullable Boolean HasDailyFreeTicket) {
        this.hasDailyFreeTicket = HasDailyFreeTicket;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setHasHourlyFreeTicket(@Nullable Boolean HasHourlyFreeTicket) {
        this.hasHourlyFreeTicket = HasHourlyFreeTicket;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setIsRead(@Nullable Boolean IsRead) {
        this.isRead = IsRead;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setIsRecentRead(@Nullable Boolean IsRecentRead) {
        this.isRecentRead = IsRecentRead;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setPresenter(@Nullable VolumeItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setItem(@Nullable VolumeModelVO Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventBanner((SmallBannerItemBinding) object, fieldId);
            case 1 :
                return onChangeVolumeItem((EndContentsItemVolumeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventBanner(SmallBannerItemBinding EventBanner, int fieldId) {
            // Only field id 0 of the child counts as a change; any other id is reported as not
            // handled.
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeVolumeItem(EndContentsItemVolumeBinding VolumeItem, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so values set during this pass mark bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isRecentRead = this.isRecentRead;
        VolumeItemPresenter presenter = this.presenter;
        VolumeModelVO item = this.item;
        Boolean hasHourlyFreeTicket = this.hasHourlyFreeTicket;
        EndDownloadViewModel downloadViewModel = this.downloadViewModel;
        Boolean hasDailyFreeTicket = this.hasDailyFreeTicket;
        Boolean isRead = this.isRead;
        Download downloadState = this.downloadState;

        // Each mask pairs one variable's bit with 0x400. For example, setIsRead sets 0x100, which
        // matches only 0x500, so only isRead is forwarded.
        if ((dirtyFlags & 0x600L) != 0) {
            volumeItem.setDownloadState(downloadState);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            volumeItem.setDownloadViewModel(downloadViewModel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            volumeItem.setHasDailyFreeTicket(hasDailyFreeTicket);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            volumeItem.setHasHourlyFreeTicket(hasHourlyFreeTicket);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            volumeItem.setIsRead(isRead);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            volumeItem.setIsRecentRead(isRecentRead);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            volumeItem.setItem(item);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            volumeItem.setPresenter(presenter);
        }
        // Runs each child's pending bindings now, after all values have been forwarded, so the
        // children apply those values within this same pass.
        ViewDataBinding.executeBindingsOn(volumeItem);
        ViewDataBinding.executeBindingsOn(eventBanner);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
