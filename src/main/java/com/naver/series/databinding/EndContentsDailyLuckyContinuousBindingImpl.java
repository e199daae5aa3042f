/*
 * Drives a row of seven included daily stamps from one continuous-use count. The container view
 * holds seven copies of the same included layout, each with its own child binding. Setting the
 * count raises a dirty bit, and executeBindings turns the count into one marked or unmarked flag
 * per day, labels the stamps 1 to 7 on a full rebind, then runs every child binding in the same
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to all seven children
 * so the parent and its stamps stay in step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.end.util.EndItemUtils;

public class EndContentsDailyLuckyContinuousBindingImpl extends EndContentsDailyLuckyContinuousBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total: the root, the container, the description text and the seven
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All seven includes sit under the container in slot 1, use the same layout, and fill
        // slots 3 to 9 in order.
        sIncludes.setIncludes(1, 
            new String[] {"end_contents_daily_free_continuous", "end_contents_daily_free_continuous", "end_contents_daily_free_continuous", "end_contents_daily_free_continuous", "end_contents_daily_free_continuous", "end_contents_daily_free_continuous", "end_contents_daily_free_continuous"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.end_contents_daily_free_continuous, R.layout.end_contents_daily_free_continuous, R.layout.end_contents_daily_free_continuous,
                R.layout.end_contents_daily_free_continuous, R.layout.end_contents_daily_free_continuous, R.layout.end_contents_daily_free_continuous,
                R.layout.end_contents_daily_free_continuous});
        // No view is looked up by id alone; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // bit 0: continuousUseCount, bit 1: rebind everything
    private long mDirtyFlags = -1L;
    // included stamp bindings, one per day from 1 to 7
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView1;
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView2;
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView21;
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView22;
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView23;
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView24;
    @Nullable
    private final EndContentsDailyFreeContinuousBinding mboundView25;

    public EndContentsDailyLuckyContinuousBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns ten entries, where slots 3 to 9 hold child bindings rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EndContentsDailyLuckyContinuousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.layoutDailyFreeContinuous.setTag(null);
        this.layoutDailyFreeStamp.setTag(null);
        this.mboundView1 = (EndContentsDailyFreeContinuousBinding) bindings[3];
        // Registers each child as contained in this binding, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (EndContentsDailyFreeContinuousBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (EndContentsDailyFreeContinuousBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (EndContentsDailyFreeContinuousBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (EndContentsDailyFreeContinuousBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (EndContentsDailyFreeContinuousBinding) bindings[8];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (EndContentsDailyFreeContinuousBinding) bindings[9];
        setContainedBinding(this.mboundView25);
        this.textviewEndDailyFreeStampDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 alone, which both update blocks in executeBindings accept through
                // their masks.
                mDirtyFlags = 0x2L;
        }
        // Each child is invalidated too, so a full rebind also redraws every stamp's own views.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the own flags, so pending work in any single stamp keeps
        // this binding pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the count unchanged and reports false.
        if (37 == variableId) {
            setContinuousUseCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContinuousUseCount(@Nullable Integer ContinuousUseCount) {
        this.mContinuousUseCount = ContinuousUseCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to every child so that the stamps share the parent's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a count set during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer continuousUseCount = mContinuousUseCount;

        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone = false;
        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone1 = false;
        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone2 = false;
        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone3 = false;
        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone4 = false;
        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone5 = false;
        boolean javaLangStringAdapterToIntContinuousUseCountViewVisibleGone6 = false;
        // Runs for a new count or a full rebind. safeUnbox turns a null count into 0, which marks
        // no day; a count of 7 or more marks all seven, and a negative count marks none.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(continuousUseCount)
                int continuousUseCountInt = ViewDataBinding.safeUnbox(continuousUseCount);

                // read continuousUseCount > 4
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone = (continuousUseCountInt) > (4);
                // read continuousUseCount > 2
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone1 = (continuousUseCountInt) > (2);
                // read continuousUseCount > 0
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone2 = (continuousUseCountInt) > (0);
                // read continuousUseCount > 3
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone3 = (continuousUseCountInt) > (3);
                // read continuousUseCount > 5
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone4 = (continuousUseCountInt) > (5);
                // read continuousUseCount > 6
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone5 = (continuousUseCountInt) > (6);
                // read continuousUseCount > 1
                javaLangStringAdapterToIntContinuousUseCountViewVisibleGone6 = (continuousUseCountInt) > (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Thresholds in day order are >0, >1, >2, >3, >4, >5 and >6. For example, a count
                // of 3 marks days 1 to 3.
                this.mboundView1.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone2);
                // The flag variable suffixes do not follow day order: mboundView2 receives the
                // greater-than-1 flag, held in the variable ending in 6.
                this.mboundView2.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone6);
                this.mboundView21.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone1);
                this.mboundView22.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone3);
                this.mboundView23.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone);
                this.mboundView24.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone4);
                this.mboundView25.setSuccessed(javaLangStringAdapterToIntContinuousUseCountViewVisibleGone5);
        }
        // The labels and the description do not depend on the count, so they are written only on a
        // full rebind. In field order, mboundView1 is day 1, mboundView2 day 2, and mboundView21
        // to mboundView25 are days 3 to 7.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setCount("1");
            this.mboundView2.setCount("2");
            this.mboundView21.setCount("3");
            this.mboundView22.setCount("4");
            this.mboundView23.setCount("5");
            this.mboundView24.setCount("6");
            this.mboundView25.setCount("7");
            // getDailyFreeStampDescription takes no argument, so the text is computed once per
            // full rebind.
            TextViewBindingAdapter.setText(this.textviewEndDailyFreeStampDescription, EndItemUtils.getDailyFreeStampDescription());
        }
        // Running each child now applies the setSuccessed and setCount values in this same pass
        // rather than in the children's own scheduled passes; these calls run on every pass,
        // whatever the dirty bits.
        ViewDataBinding.executeBindingsOn(mboundView1);
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(mboundView21);
        ViewDataBinding.executeBindingsOn(mboundView22);
        ViewDataBinding.executeBindingsOn(mboundView23);
        ViewDataBinding.executeBindingsOn(mboundView24);
        ViewDataBinding.executeBindingsOn(mboundView25);
    }
}
