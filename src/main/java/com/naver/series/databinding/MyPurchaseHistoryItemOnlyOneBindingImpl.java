/*
 * Binds a layout that holds one purchase-history row and ten guide-message blocks. It forwards an
 * item and an item presenter to the row and fills each guide with a string resource. Setters
 * record their changes as bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, pushes only the values whose bits are set, then
 * runs every included binding. Change notices from the eleven included bindings arrive through
 * onFieldChange and set their own bits, and invalidateAll, called last in the constructor, marks
 * everything so the first pass fills every guide.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

public class MyPurchaseHistoryItemOnlyOneBindingImpl extends MyPurchaseHistoryItemOnlyOneBinding  {

    /**
     * Include table for mapBindings: slot 0 (the root) contains my_purchase_history_item, placed
     * in slot 2, and slot 1 contains ten binding_guide_message layouts, placed in slots 3 to 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count, which must match the count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"my_purchase_history_item"},
            new int[] {2},
            new int[] {R.layout.my_purchase_history_item});
        sIncludes.setIncludes(1, 
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message, R.layout.binding_guide_message});
        // Plain views located by id, with no expressions of their own, take slots 13 to 17 after
        // the include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_row, 13);
        sViewsWithIds.put(R.id.guideline_cell, 14);
        sViewsWithIds.put(R.id.title_column_history, 15);
        sViewsWithIds.put(R.id.row_divider, 16);
        sViewsWithIds.put(R.id.guide_title, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the view tree once and returns an array of 18 objects indexed as sIncludes
     * and sViewsWithIds describe; the private constructor then casts each slot to its view or
     * binding type.
     */
    public MyPurchaseHistoryItemOnlyOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyPurchaseHistoryItemOnlyOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count: the ten guide bindings plus historyItem, each observed
        // under an id from 0 to 10, which onFieldChange switches on.
        super(bindingComponent, root, 11
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[3]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[12]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[4]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[5]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[6]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[7]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[8]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[9]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[10]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.naver.series.databinding.MyPurchaseHistoryItemBinding) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Marks each included binding as contained by this one, so its rebind requests are routed
        // through this binding's pass.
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
        // Tags are cleared once mapBindings has used them to locate the bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.historyItem);
        // Stores this binding on the root view so a later lookup of the root returns this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into each included binding.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8000 alone, which executeBindings reads as "everything
     * changed" because each mask it tests includes 0x8000. Each child is also invalidated so its
     * own pass redraws fully.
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
     * True if this binding or any of the eleven included bindings has work queued. The own flags
     * are read under the lock and the children are asked afterwards, in order, stopping at the
     * first true.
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
     * Maps a variable id to its setter and returns false for any other id, so a caller can tell
     * the layout has no such variable. A value of the wrong type makes the cast throw
     * ClassCastException.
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
            setHasMore((Boolean) variable);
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
     * Stores the item, sets bit 0x800, announces property 122 and schedules a pass. Example: with
     * nothing else pending, executeBindings sees 0x800, which matches mask 0x8800 but not 0x9000,
     * so only historyItem.setItem runs and the guide texts stay as they are.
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
     * Same pattern with bit 0x1000, which is picked up only by the 0x9000 mask in executeBindings.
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
    @Override
    public void setHasMore(@Nullable Boolean HasMore) {
        this.mHasMore = HasMore;
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.my.purchase.PurchaseHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Passes the owner down to each included binding so their observers follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
     * Routes a change notice from the included binding registered under localFieldId. The ids
     * follow registration order, not guide numbering: id 2 is guide7, id 3 is guide3 and id 8 is
     * historyItem. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGuide1((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 1 :
                return onChangeGuide2((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 2 :
                return onChangeGuide7((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 3 :
                return onChangeGuide3((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 4 :
                return onChangeGuide8((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 5 :
                return onChangeGuide4((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 6 :
                return onChangeGuide5((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 7 :
                return onChangeGuide6((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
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
     * Only fieldId 0 counts, marking a change to the whole child; it sets bit 0x1 and returns true
     * so a rebind follows. Every other field id is ignored and returns false.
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
    /**
     * Local field 2 belongs to guide7, so its bit is 0x4, not the bit its number would suggest.
     */
    private boolean onChangeGuide7(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide3(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide8(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide4(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide5(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuide6(com.naver.series.databinding.BindingGuideMessageBinding GuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * historyItem sits at local field 8 and uses bit 0x100.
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
     * Copies and zeroes mDirtyFlags under the lock, so changes made while the pass runs are kept
     * for the next pass. Each guarded step tests a mask that joins its own bit with 0x8000, and
     * every included binding is executed at the end whether or not its bit was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so both child setters see the same values even if a
        // setter runs meanwhile.
        com.naver.series.my.purchase.model.PurchaseHistory item = mItem;
        com.naver.series.my.purchase.ItemClickPresenter itemPresenter = mItemPresenter;
        if ((dirtyFlags & 0x8800L) != 0) {
            this.historyItem.setItem(item);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.historyItem.setItemPresenter(itemPresenter);
        }
        // The guide texts come from fixed resources, so they are set only on a full invalidation
        // and never on an item or presenter change.
        if ((dirtyFlags & 0x8000L) != 0) {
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
        // Runs each child's pending pass now, after its inputs above are set, instead of waiting
        // for the child's own scheduled pass.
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
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): guide1._all
        flag 1 (0x2L): guide2._all
        flag 2 (0x4L): guide7._all
        flag 3 (0x8L): guide3._all
        flag 4 (0x10L): guide8._all
        flag 5 (0x20L): guide4._all
        flag 6 (0x40L): guide5._all
        flag 7 (0x80L): guide6._all
        flag 8 (0x100L): historyItem._all
        flag 9 (0x200L): guide9._all
        flag 10 (0x400L): guide10._all
        flag 11 (0x800L): item
        flag 12 (0x1000L): itemPresenter
        flag 15 (0x8000L): invalidateAll
    flag mapping end*/
}
