/*
 * Binds the advertise in-app web view screen to two nullable Boolean variables, canGoForward and
 * canGoBack, which drive the enabled state and opacity of the forward and back checkboxes. It also
 * owns an included error-layout binding. Each setter sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the lock, updates only the
 * buttons whose bits are set, and then runs the error binding. invalidateAll and lifecycle owner
 * changes are also passed on to the error binding.
 */
package com.naver.series.feature.inappwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.feature.inappwebview.BR;
import com.naver.series.feature.inappwebview.R;

public class InappwebviewActivityAdvertiseInAppWebviewBindingImpl extends InappwebviewActivityAdvertiseInAppWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine view slots in all: 0 is the root, 1 and 2 are the two checkboxes, 3 is
        // the included error layout, and 4 to 8 are the id-only views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 3, under the root at index 0, is filled by inflating inappwebview_layout_error, and
        // the result becomes the error field.
        sIncludes.setIncludes(0, 
            new String[] {"inappwebview_layout_error"},
            new int[] {3},
            new int[] {R.layout.inappwebview_layout_error});
        // Views with no binding expressions are found by id and placed in slots 4 to 8, matching
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_inapp_browser, 4);
        sViewsWithIds.put(R.id.button_inapp_browser_close, 5);
        sViewsWithIds.put(R.id.guildline_toolbar_center, 6);
        sViewsWithIds.put(R.id.button_inapp_browser_more, 7);
        sViewsWithIds.put(R.id.web_view, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public InappwebviewActivityAdvertiseInAppWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InappwebviewActivityAdvertiseInAppWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the included error binding, local
        // field 0, is watched through onFieldChange.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (ImageButton) bindings[5]
            , (CheckBox) bindings[2]
            , (ImageButton) bindings[7]
            , (InappwebviewLayoutErrorBinding) bindings[3]
            , (Guideline) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (WebView) bindings[8]
            );
        this.buttonInappBrowserBack.setTag(null);
        this.buttonInappBrowserForward.setTag(null);
        // Registers error as a child binding, so its pending work is tied to this binding's
        // rebinds.
        setContainedBinding(this.error);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Both variables are still null at this point, and
        // safeUnbox turns null into false, so both buttons start disabled at alpha 0.3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 3 (0x8) is enough for a full bind, because both masks tested in
                // executeBindings, 0xa and 0xc, include it.
                mDirtyFlags = 0x8L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if this binding has dirty bits or the included error layout
            // reports its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than canGoForward and canGoBack. A non-Boolean value for
        // either one throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.canGoForward == variableId) {
            setCanGoForward((Boolean) variable);
        }
        else if (BR.canGoBack == variableId) {
            setCanGoBack((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanGoForward(@Nullable Boolean CanGoForward) {
        this.canGoForward = CanGoForward;
        synchronized(this) {
            // Bit 1 (0x2) selects only the forward-button block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canGoForward);
        super.requestRebind();
    }
    @Override
    public void setCanGoBack(@Nullable Boolean CanGoBack) {
        this.canGoBack = CanGoBack;
        synchronized(this) {
            // Bit 2 (0x4) selects only the back-button block in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.canGoBack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included error binding on the same lifecycle owner as this binding.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included error binding. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeError((InappwebviewLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(InappwebviewLayoutErrorBinding Error, int fieldId) {
        // Only a change to all of the error binding's properties (BR._all) sets bit 0. Neither
        // executeBindings mask contains 0x1, and executeBindingsOn(error) runs on every pass
        // anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during binding sets
        // a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean canGoForward = this.canGoForward;
        Boolean canGoBack = this.canGoBack;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanGoForward = false;
        float colorCanGoForwardAndroidFloat10 = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanGoBack = false;
        float colorCanGoBackAndroidFloat10 = 0f;

        // Mask 0xa is bit 3 (full invalidate) or bit 1 (canGoForward changed).
        if ((dirtyFlags & 0xaL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(canGoForward)
                    androidxDatabindingViewDataBindingSafeUnboxCanGoForward = ViewDataBinding.safeUnbox(canGoForward);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanGoForward) {
                        // Bits 7 and 6 record which branch was taken. They are set only on the
                        // local copy, so mDirtyFlags is unchanged.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // For example, canGoForward true gives alpha 1.0, while false or null gives
                    // 0.3, which dims the button.
                    colorCanGoForwardAndroidFloat10 = ((androidxDatabindingViewDataBindingSafeUnboxCanGoForward) ? (1.0f) : (0.3f));
        }
        // Mask 0xc is bit 3 (full invalidate) or bit 2 (canGoBack changed).
        if ((dirtyFlags & 0xcL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(canGoBack)
                    androidxDatabindingViewDataBindingSafeUnboxCanGoBack = ViewDataBinding.safeUnbox(canGoBack);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanGoBack) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    colorCanGoBackAndroidFloat10 = ((androidxDatabindingViewDataBindingSafeUnboxCanGoBack) ? (1.0f) : (0.3f));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // View.setAlpha exists only from API 11, so on older builds only the enabled state
            // changes.
            if (getBuildSdkInt() >= 11) {

                this.buttonInappBrowserBack.setAlpha(colorCanGoBackAndroidFloat10);
            }
            this.buttonInappBrowserBack.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCanGoBack);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.buttonInappBrowserForward.setAlpha(colorCanGoForwardAndroidFloat10);
            }
            this.buttonInappBrowserForward.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCanGoForward);
        }
        // Runs the error layout's pending bindings after this binding's own views are updated.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): canGoForward
        flag 2 (0x4L): canGoBack
        flag 3 (0x8L): null
    flag mapping end*/
}
