/*
 * Concrete binding for the special list layout. mapBindings fills six slots: four views found by
 * id through sViewsWithIds, plus the root and the bonus-expired text. The constructor hands these
 * to the base class and requests an initial bind. setPassValidPeriod stores the value and sets a
 * dirty bit. executeBindings then formats the period with the cookie_charge_period string and
 * writes it into textviewEventBonusExpired. Every access to mDirtyFlags is synchronized on this.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CookieChargeSpecialListBindingImpl extends CookieChargeSpecialListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 hold views that need only a reference. Slots 0 and 1 hold the root and the
        // bound text view, which gives the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_event_header, 2);
        sViewsWithIds.put(R.id.textview_event_package, 3);
        sViewsWithIds.put(R.id.layout_event_body, 4);
        sViewsWithIds.put(R.id.recyclerview_event_package, 5);
    }

    public CookieChargeSpecialListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CookieChargeSpecialListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the array's: layoutEventBody is
        // bindings[4], and layoutEventPackage, the root, is bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two views that were not mapped by id have their tags cleared.
        this.layoutEventPackage.setTag(null);
        this.textviewEventBonusExpired.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces pending bits with 0x2, which executeBindings' 0x3
                // mask still matches.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 211 matches the id passed to notifyPropertyChanged in the setter. The cast throws
        // ClassCastException if a value that is not an Integer arrives under this id.
        if (211 == variableId) {
            setPassValidPeriod((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassValidPeriod(Integer PassValidPeriod) {
        this.mPassValidPeriod = PassValidPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter call during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer passValidPeriod = mPassValidPeriod;
        java.lang.String javaLangStringTextviewEventBonusExpiredAndroidStringCookieChargePeriodPassValidPeriod = null;

        // Either dirty bit causes the text to be formatted. A null passValidPeriod is passed to
        // getString unchanged, and the resources are read from the target text view itself.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read textview_event_bonus_expired.getResources().getString(R.string.cookie_charge_period, passValidPeriod)
                    javaLangStringTextviewEventBonusExpiredAndroidStringCookieChargePeriodPassValidPeriod = textviewEventBonusExpired.getResources().getString(R.string.cookie_charge_period, passValidPeriod);
        }
        // Same mask as above, so the text is written on a full invalidate as well as after a
        // period change.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewEventBonusExpired, javaLangStringTextviewEventBonusExpiredAndroidStringCookieChargePeriodPassValidPeriod);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passValidPeriod
        flag 1 (0x2L): null
    flag mapping end*/
}
