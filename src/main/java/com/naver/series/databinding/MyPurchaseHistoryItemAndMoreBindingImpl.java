/*
 * Binds a layout whose root holds one included purchase-history row, a "more" button and a nested
 * container of ten included guide-message layouts. Setters for four variables (item, item
 * presenter, has-more flag, view model) store the value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and pushes only the affected
 * values into views and child bindings. The eleven child bindings are registered as contained
 * bindings, so invalidation, pending checks, lifecycle owner and execution all cascade to them.
 * Button clicks go through a callback that calls loadMore on whichever view model is set at click
 * time.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class MyPurchaseHistoryItemAndMoreBindingImpl extends MyPurchaseHistoryItemAndMoreBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Include table for mapBindings: slot 0 (the root) includes the purchase-history row into slot
     * 3, and slot 2 includes the ten guide messages into slots 4 to 13, giving the 15-slot array
     * the constructor unpacks.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"my_purchase_history_item"},
            new int[] {3},
            new int[] {com.naver.series.R.layout.my_purchase_history_item});
        sIncludes.setIncludes(2, 
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message});
        // Only the guide title is looked up by id, landing in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.guide_title, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The nested container for the ten guides; it is kept only here and not exposed through the
     * base class.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root once and fills a 15-slot array from the include and id
     * tables, which the private constructor then unpacks into fields.
     */
    public MyPurchaseHistoryItemAndMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 given to super is the number of observed local fields, one per contained binding
     * (localFieldId 0 to 10 in onFieldChange). Arguments are positional: bindings[13] is passed
     * third, right after bindings[4], so this order must stay matched to the superclass
     * constructor's parameters.
     */
    private MyPurchaseHistoryItemAndMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[4]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[13]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[5]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[6]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[7]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[8]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[9]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[10]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[11]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.naver.series.databinding.MyPurchaseHistoryItemBinding) bindings[3]
            );
        this.btnMore.setTag(null);
        // Registering each child as contained routes its rebind requests through this binding, so
        // its views are updated from executeBindingsOn below.
        setContainedBinding(this.guide1);
        setContainedBinding(this.guide10);
        setContainedBinding(this.guide2);
        setContainedBinding(this.guide3);
        setContainedBinding(this.guide4);
        setContainedBinding(this.guide5);
        setContainedBinding(this.guide6);
        setContainedBinding(this.guide7);
        setContainedBinding(this.guide8);
        setContainedBinding(this.guide9);
        setContainedBinding(this.historyItem);
        // Slots 0 and 2 are the root and the guide container; their tags, used by mapBindings to
        // find them, are cleared once the references are held.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Associates the root view with this binding so the library can look the binding up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // The click callback is created before this call so the first executeBindings, which sees
        // the 0x8000 bit, has a non-null mCallback1 to attach. mDirtyFlags starts as -1 (every bit
        // set) and this call replaces it with 0x8000 alone.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so earlier bits are replaced by 0x8000, which executeBindings
     * treats as "apply everything"; every child is invalidated as well before a single rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        historyItem.invalidateAll();
        guide1.invalidateAll();
        guide2.invalidateAll();
        guide3.invalidateAll();
        guide4.invalidateAll();
        guide5.invalidateAll();
        guide6.invalidateAll();
        guide7.invalidateAll();
        guide8.invalidateAll();
        guide9.invalidateAll();
        guide10.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then each child in turn, returning true
     * at the first one with pending work; false only when this binding and all eleven children are
     * clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (historyItem.hasPendingBindings()) {
            return true;
        }
        if (guide1.hasPendingBindings()) {
            return true;
        }
        if (guide2.hasPendingBindings()) {
            return true;
        }
        if (guide3.hasPendingBindings()) {
            return true;
        }
        if (guide4.hasPendingBindings()) {
            return true;
        }
        if (guide5.hasPendingBindings()) {
            return true;
        }
        if (guide6.hasPendingBindings()) {
            return true;
        }
        if (guide7.hasPendingBindings()) {
            return true;
        }
        if (guide8.hasPendingBindings()) {
            return true;
        }
        if (guide9.hasPendingBindings()) {
            return true;
        }
        if (guide10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by id to the typed setter; each id matches the one that setter passes to
     * notifyPropertyChanged. An unknown id stores nothing and returns false, and a value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            setItem((com.naver.series.my.purchase.model.PurchaseHistory) variable);
        }
        else if (125 == variableId) {
            setItemPresenter((com.naver.series.my.purchase.ItemClickPresenter) variable);
        }
        else if (90 == variableId) {
            setHasMore((java.lang.Boolean) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.my.purchase.PurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set, so the rebind that follows reads it; the row
     * binding receives it on the next executeBindings through the 0x8800 test.
     */
    @Override
    public void setItem(@Nullable com.naver.series.my.purchase.model.PurchaseHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x1000; the presenter reaches the row binding through the 0x9000 test.
     */
    @Override
    public void setItemPresenter(@Nullable com.naver.series.my.purchase.ItemClickPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * The Boolean may be null and is handed unchanged to showHideDeprecated through the 0xa000
     * test.
     */
    @Override
    public void setHasMore(@Nullable java.lang.Boolean HasMore) {
        this.mHasMore = HasMore;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 schedules a rebind, but no branch in executeBindings tests it; the view model is
     * read only when the button is clicked.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.my.purchase.PurchaseHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every child so they observe data with the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historyItem.setLifecycleOwner(lifecycleOwner);
        guide1.setLifecycleOwner(lifecycleOwner);
        guide2.setLifecycleOwner(lifecycleOwner);
        guide3.setLifecycleOwner(lifecycleOwner);
        guide4.setLifecycleOwner(lifecycleOwner);
        guide5.setLifecycleOwner(lifecycleOwner);
        guide6.setLifecycleOwner(lifecycleOwner);
        guide7.setLifecycleOwner(lifecycleOwner);
        guide8.setLifecycleOwner(lifecycleOwner);
        guide9.setLifecycleOwner(lifecycleOwner);
        guide10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index each child was registered under: guides 1 to 8 are 0 to 7, the
     * history row is 8, guides 9 and 10 are 9 and 10. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGuide1((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 1 :
                return onChangeGuide2((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 2 :
                return onChangeGuide3((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 3 :
                return onChangeGuide4((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 4 :
                return onChangeGuide5((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 5 :
                return onChangeGuide6((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 6 :
                return onChangeGuide7((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 7 :
                return onChangeGuide8((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 8 :
                return onChangeHistoryItem((com.naver.series.databinding.MyPurchaseHistoryItemBinding) object, fieldId);
            case 9 :
                return onChangeGuide9((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 10 :
                return onChangeGuide10((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the child counts: it sets this child's bit and returns true, and any
     * other id returns false. The other handlers differ only in the bit, doubling from 0x2 for
     * guide2 to 0x80 for guide8, then 0x100, 0x200 and 0x400.
     */
    private boolean onChangeGuide1(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide2(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide3(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide4(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide5(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide6(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide7(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide8(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The row's bit 0x100 sits between guide8's and guide9's, matching its localFieldId of 8.
     */
    private boolean onChangeHistoryItem(com.naver.series.databinding.MyPurchaseHistoryItemBinding HistoryItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide9(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide10(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags: 0x1 to 0x400 mark child changes, 0x800 item, 0x1000 item presenter,
     * 0x2000 has-more, 0x4000 view model, 0x8000 full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter running during this pass
        // sets its bit afterwards and causes a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so this pass uses one consistent set of values even if a
        // setter runs meanwhile.
        com.naver.series.my.purchase.model.PurchaseHistory item = mItem;
        com.naver.series.my.purchase.ItemClickPresenter itemPresenter = mItemPresenter;
        java.lang.Boolean hasMore = mHasMore;

        // one-time setup after invalidateAll()
        if ((dirtyFlags & 0x8000L) != 0) {
            // Runs only on full invalidation: attaches the click callback and loads the ten guide
            // strings from resources. Ordinary variable changes never reach this block.
            this.btnMore.setOnClickListener(mCallback1);
            this.guide1.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_1));
            this.guide10.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_10));
            this.guide2.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_2));
            this.guide3.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_3));
            this.guide4.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_4));
            this.guide5.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_5));
            this.guide6.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_6));
            this.guide7.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_7));
            this.guide8.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_8));
            this.guide9.setMessage(getRoot().getResources().getString(R.string.purchase_history_guide_9));
        }
        // 0xa000 is 0x8000 | 0x2000. After setHasMore(true) alone, flags are 0x2000: 0x2000 &
        // 0xa000 is non-zero so visibility updates, while 0x2000 & 0x8800 and 0x2000 & 0x9000 are
        // 0, so the row is not touched.
        if ((dirtyFlags & 0xa000L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.btnMore, hasMore);
        }
        // 0x8800 matches full invalidation or a new item.
        if ((dirtyFlags & 0x8800L) != 0) {
            this.historyItem.setItem(item);
        }
        // 0x9000 matches full invalidation or a new presenter.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.historyItem.setItemPresenter(itemPresenter);
        }
        // Children are executed on every pass regardless of the dirty bits; each one's own flags
        // decide what it updates.
        executeBindingsOn(historyItem);
        executeBindingsOn(guide1);
        executeBindingsOn(guide2);
        executeBindingsOn(guide3);
        executeBindingsOn(guide4);
        executeBindingsOn(guide5);
        executeBindingsOn(guide6);
        executeBindingsOn(guide7);
        executeBindingsOn(guide8);
        executeBindingsOn(guide9);
        executeBindingsOn(guide10);
    }

    /**
     * sourceId is not checked because callback 1 is the only one created. mViewModel is read at
     * click time, so a view model set after binding is still used, and with none set the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.naver.series.my.purchase.PurchaseHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadMore();
        }
    }
}
