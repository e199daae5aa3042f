/*
 * Binds an item row made of a text view and an included horizontal item layout. The text shows an
 * all-volumes-free message built from the contents' volume unit name, and the included layout
 * receives the same Contents object. The included binding is registered as a contained child, so
 * invalidation, pending-binding checks, the lifecycle owner and execution are all forwarded to it.
 * Setters mark bits in mDirtyFlags (0x1 contents, 0x2 event log, 0x4 click handler, 0x8 full
 * refresh) and request a rebind. A click on the root runs the click handler's behavior chain with
 * the section name "free_serial".
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public class RecommendFreeSerialContentsItemBindingImpl extends RecommendFreeSerialContentsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the text view at 1 and the included layout's binding at 2.
        // The include sits inside the root, which is index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recommend_item_horizontal_w96"},
            new int[] {2},
            new int[] {R.layout.recommend_item_horizontal_w96});
        sViewsWithIds = null;
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Child binding for the included layout; mapBindings places it in slot 2 in place of a view.
     */
    @NonNull
    private final com.naver.series.databinding.RecommendItemHorizontalW96Binding mboundView21;
    private long mDirtyFlags;

    public RecommendFreeSerialContentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once to fill the 3 slots described in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendFreeSerialContentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1L;
        this.mboundView21 = (com.naver.series.databinding.RecommendItemHorizontalW96Binding) bindings[2];
        // Registers the child so it is handled as part of this binding.
        setContainedBinding(this.mboundView21);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone makes the next bind refresh the text, push contents to the child and
                // attach the click listener.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty bits, so it has to be invalidated separately.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts, even when this binding's own bits are clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 151, 104 and 234 are accepted; any other id returns false without storing
        // anything.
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
            // 0x1 lies inside the 0x9 mask, so both the text and the child's contents are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setEventLog(@Nullable com.naver.series.common.ndsapp.NdsEventModel EventLog) {
        this.mEventLog = EventLog;
        synchronized(this) {
            // The event log bit 0x2 and the handler bit 0x4 are never tested in executeBindings,
            // because both values are read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so its bindings follow the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear under the lock, so a bit set by a concurrent setter survives to the
            // next pass.
            mDirtyFlags = 0;
        }
        Contents contents = mContents;
        NdsEventModel eventLog = mEventLog;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        java.lang.String contentsVolumeUnitName = null;
        java.lang.String allVolumesFreeText = null;

        if ((dirtyFlags & 0x9L) != 0) {
            if (contents != null) {
                // read contents.volumeUnitName
                contentsVolumeUnitName = contents.getVolumeUnitName();
            }
            // With null contents the unit name stays null and is still passed as the format
            // argument.
            allVolumesFreeText = mboundView1.getResources().getString(R.string.all_volumes_free, contentsVolumeUnitName);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Hands the Contents object to the child; its views are brought up to date by
            // executeBindingsOn below.
            this.mboundView21.setContents(contents);
            TextViewBindingAdapter.setText(this.mboundView1, allVolumesFreeText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs the child's pending bindings within this same pass, after the child has received
        // the new contents above.
        executeBindingsOn(mboundView21);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.series.common.ndsapp.NdsEventModel eventLog = mEventLog;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.home.model.Contents contents = mContents;

        // A null from any step ends the click without running any behavior.
        if (itemClickHandler != null) {

            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                // The id falls back to 0 when no contents are bound.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    contentsClickBehaviors = contentsClickBehaviors.withEvent(eventLog);

                    if (contentsClickBehaviors != null) {
                        java.lang.String sectionName = "free_serial";
                        contentsClickBehaviors = contentsClickBehaviors.sendFireLog(sectionName, 0);
                        if (contentsClickBehaviors != null) {
                            contentsClickBehaviors.executeAll();
                        }
                    }

                }

            }

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields.
        return false;
    }
}
