/*
 * Turns the three bound inputs into view state for the last-page discount layout and routes clicks
 * on its root view to the presenter. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. The discount text depends on the contents model and
 * the volume unit name, and the pass-count text only on the contents model. The presenter is read
 * only when a click arrives, not while binding.
 */
package com.naver.series.databinding;

import android.view.View;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class ViewerLastPageSelectDownloadDiscountBindingImpl extends ViewerLastPageSelectDownloadDiscountBinding implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates all three views through their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.naver.series.common.widget.RoundConstraintLayout mboundView0;
    /**
     * Shows the formatted discount pass count (bindings[2]).
     */
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Gathers three bound views into an array in the order the constructor below expects: 0 is the
     * root layout, 1 is discountVolumeCount and 2 is the pass-count text.
     */
    public ViewerLastPageSelectDownloadDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewerLastPageSelectDownloadDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, matching onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate each view; setRootTag then tags the root with
        // this binding so bind can find it again.
        this.discountVolumeCount.setTag(null);
        this.mboundView0 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Requests a first full pass, so the listener is attached and both texts are set even if
        // no variable is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone already selects every branch in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The matching setters send these same ids to notifyPropertyChanged. An unknown id changes
        // nothing and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (197 == variableId) {
            setPresenter((com.naver.series.viewer.LastPagePresenter) variable);
        }
        else if (23 == variableId) {
            setVolumeUnitName((java.lang.String) variable);
        }
        else if (148 == variableId) {
            setContentsModel((com.naver.series.viewer.model.ViewerContentsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All three setters follow one pattern: store the value, OR in a dirty bit under the lock so a
     * concurrent executeBindings cannot drop it, notify property listeners, then schedule a
     * rebind.
     */
    @Override
    public void setPresenter(com.naver.series.viewer.LastPagePresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings matches 0x1, so a presenter change alone redraws nothing;
            // clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setVolumeUnitName(java.lang.String VolumeUnitName) {
        this.volumeUnitName = VolumeUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setContentsModel(com.naver.series.viewer.model.ViewerContentsResponse ContentsModel) {
        this.contentsModel = ContentsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together, so a setter that runs during this pass leaves its bit for
            // the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.LastPagePresenter presenter = this.presenter;
        java.lang.String volumeUnitName = this.volumeUnitName;
        com.naver.series.viewer.model.ViewerContentsResponse contentsModel = this.contentsModel;

        java.lang.String contentsModelMultiPurchaseDiscountDiscountPassCount = null;
        int contentsModelMultiPurchaseDiscountPurchaseVolumeCount = 0;
        android.text.Spanned selectDiscountText = null;
        com.naver.series.viewer.model.SelectDownloadDiscount contentsModelMultiPurchaseDiscount = null;
        int contentsModelMultiPurchaseDiscountDiscountPassCountInt0 = 0;

        // 0xe covers volumeUnitName, contentsModel and full invalidation. Example: after only
        // setVolumeUnitName the flags are 0x2, so this block rebuilds the discount text, while the
        // 0xc block is skipped and the pass-count text keeps its old value.
        if ((dirtyFlags & 0xeL) != 0) {
            if (contentsModel != null) {
                contentsModelMultiPurchaseDiscount = contentsModel.getMultiPurchaseDiscount();
            }
            // 0xc means contentsModel changed or a full pass; if the model or its discount is
            // null, the count stays 0 and is still formatted into the string.
            if ((dirtyFlags & 0xcL) != 0) {
                if (contentsModelMultiPurchaseDiscount != null) {
                    contentsModelMultiPurchaseDiscountDiscountPassCountInt0 = contentsModelMultiPurchaseDiscount.getDiscountPassCount();
                }
                contentsModelMultiPurchaseDiscountDiscountPassCount = this.mboundView2.getResources().getString(R.string.viewer_end_select_download_discount_2, contentsModelMultiPurchaseDiscountDiscountPassCountInt0);
            }
            if (contentsModelMultiPurchaseDiscount != null) {
                contentsModelMultiPurchaseDiscountPurchaseVolumeCount = contentsModelMultiPurchaseDiscount.getPurchaseVolumeCount();
            }
            // The purchase volume count falls back to 0 when the model or its discount is null,
            // and volumeUnitName may also be null here.
            selectDiscountText = com.naver.series.viewer.LastPageUtils.getSelectDiscountText(this.discountVolumeCount, contentsModelMultiPurchaseDiscountPurchaseVolumeCount, volumeUnitName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountVolumeCount, selectDiscountText);
        }
        // Only a full pass attaches the listener, because mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentsModelMultiPurchaseDiscountDiscountPassCount);
        }
    }
    /**
     * Click target for mCallback1. sourceId is not checked because this binding creates one
     * callback only. The presenter is called only when presenter, contentsModel and its contents
     * are all non-null; otherwise the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.naver.series.viewer.LastPagePresenter presenter = this.presenter;
        // contentsModel
        com.naver.series.viewer.model.ViewerContentsResponse contentsModel = this.contentsModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // contentsModel != null
        boolean contentsModelJavaLangObjectNull = false;
        // contentsModel.contents
        com.naver.series.viewer.model.Contents contentsModelContents = null;
        // contentsModel.contents != null
        boolean contentsModelContentsJavaLangObjectNull = false;
        // contentsModel.contents.contentsNo
        int contentsModelContentsContentsNo = 0;



        presenterJavaLangObjectNull = (presenter) != (null);
        contentsModelJavaLangObjectNull = (contentsModel) != (null);
        if (presenterJavaLangObjectNull) {
            if (contentsModelJavaLangObjectNull) {


                contentsModelContents = contentsModel.getContents();

                contentsModelContentsJavaLangObjectNull = (contentsModelContents) != (null);
                if (contentsModelContentsJavaLangObjectNull) {


                    contentsModelContentsContentsNo = contentsModelContents.getContentsNo();

                    // Passes the clicked view and the contents number of the model bound at click
                    // time.
                    presenter.onClickDiscount(callbackArg_0, contentsModelContentsContentsNo);
                }
            }
        }
    }

    /**
     * Always false: this binding registers no observable fields, so changes made inside the bound
     * objects cause no rebind until a setter runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): volumeUnitName
        flag 2 (0x4L): contentsModel
        flag 3 (0x8L): null
    flag mapping end*/
}
