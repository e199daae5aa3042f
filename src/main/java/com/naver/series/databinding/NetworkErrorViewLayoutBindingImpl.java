/*
 * Implements the network_error_view_layout binding by wiring the refresh button to the bindable
 * refreshAction. One click listener, mCallback1, is created in the constructor and attached to the
 * button on the first rebind. On a click it reads refreshAction afresh, so replacing the action
 * needs no new listener. Two dirty bits are kept: one for refreshAction and one for a full rebind,
 * and only the full rebind reattaches the listener.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NetworkErrorViewLayoutBindingImpl extends NetworkErrorViewLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Lists only views with no expression; the root at slot 0 and refreshBtn at slot 1 are not
        // placed through this map.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public NetworkErrorViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot array: 0 root, 1 refresh button, 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NetworkErrorViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.networkErrorCover.setTag(null);
        // refreshBtn is cleared too, as it is the one child not listed in sViewsWithIds.
        this.refreshBtn.setTag(null);
        setRootTag(root);
        // Created after the fields are set and before invalidateAll, so the first executeBindings
        // has a listener to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach the click listener; assigning
                // it replaces any pending refreshAction bit, which needs no separate work.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 167 is the same id setRefreshAction passes to notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (167 == variableId) {
            setRefreshAction((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshAction(@Nullable Function0<Unit> RefreshAction) {
        this.refreshAction = RefreshAction;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        // Schedules executeBindings; even so, bit 0x1 alone changes nothing there, because the
        // click handler reads the field directly.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so changes made during the rebind mark
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        // Example: after only setRefreshAction the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listener is not reattached; after invalidateAll they are 0x2, and it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.refreshBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Function0<Unit> refreshAction = this.refreshAction;
        boolean refreshActionJavaLangObjectNull = false;

        refreshActionJavaLangObjectNull = (refreshAction) != (null);
        // A null action makes the click a no-op instead of throwing.
        if (refreshActionJavaLangObjectNull) {
            refreshAction.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshAction
        flag 1 (0x2L): null
    flag mapping end*/
}
