/*
 * Binds the cookie-policy screen's views and switches them between two modes using one
 * CookiePolicyType variable. The public constructor collects views into a 13-slot array. The
 * private constructor hands them to the parent, keeps the root and the slot-4 text view, then
 * calls invalidateAll. setType and setVariable store the type, set dirty bit 0x1 and request a
 * rebind. executeBindings then takes and clears the bits, and when 0x1 or 0x2 is set it compares
 * the type with AGREEMENT to toggle the agree, deny and subtitle views and to choose the slot-4
 * text.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.vellezo.R;

import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class CookiePolicyAgreeActivityBindingImpl extends CookiePolicyAgreeActivityBinding {

    /**
     * Null means mapBindings has no included layouts to resolve for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. The toolbar id comes from co.vellezo.R
        // and the rest from com.naver.series.R. Slot numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(com.naver.series.R.id.logo_webtoon, 6);
        sViewsWithIds.put(com.naver.series.R.id.layout_content, 7);
        sViewsWithIds.put(com.naver.series.R.id.layout_scroll_content, 8);
        sViewsWithIds.put(com.naver.series.R.id.agree_content_text, 9);
        sViewsWithIds.put(com.naver.series.R.id.gradient_content, 10);
        sViewsWithIds.put(com.naver.series.R.id.copy_right_notice, 11);
        sViewsWithIds.put(com.naver.series.R.id.agree_error_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CookiePolicyAgreeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 entries so the highest slot, 12, fits; a new view needs both a larger
        // count here and its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CookiePolicyAgreeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which agrees with onFieldChange returning
        // false. The casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Tags are cleared only on the views that executeBindings writes to and on the root
        // layout.
        this.buttonAgree.setTag(null);
        this.buttonDeny.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect a mode even if setType is never called; a
        // null type then takes the non-agreement branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone is enough: executeBindings tests
                // mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 212 is accepted, and setType notifies the same id, so the two must stay
            // equal. Any other id returns false and leaves mType unchanged.
            if (212 == variableId) {
                setType((com.naver.series.navigator.CookiePolicyType) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setType(@Nullable com.naver.series.navigator.CookiePolicyType Type) {
        this.mType = Type;
        synchronized(this) {
            // Marks the type dirty; the rebind request that follows lets executeBindings pick it
            // up on a later pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setType that lands after the snapshot sets
        // its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mType is read once into a local so every use below sees the same value.
        com.naver.series.navigator.CookiePolicyType type = mType;
        boolean typeInt0 = false;
        java.lang.String typeInt1 = null;

        // Example: invalidateAll leaves 0x2, and setType adds 0x1; either gives a nonzero result
        // with 0x3, so both values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read type == com.naver.series.navigator.CookiePolicyType.AGREEMENT
                typeInt0 = ((type) == (com.naver.series.navigator.CookiePolicyType.AGREEMENT)) ? true : false;
                if((dirtyFlags & 0x3L) != 0) {
                    if(typeInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read @string/agree_term_of_using_cookie_content_title : @string/appinfo_terms_cookie
                typeInt1 = ((typeInt0) ? (mboundView4.getResources().getString(com.naver.series.R.string.agree_term_of_using_cookie_content_title)) : (mboundView4.getResources().getString(com.naver.series.R.string.appinfo_terms_cookie)));
        }
        // Same mask as above, so views are touched only when the values were recomputed. AGREEMENT
        // passes true to all three showHideDeprecated calls and selects the cookie content title.
        // Any other type, null included, passes false and selects the terms-of-cookie string.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapterKt.showHideDeprecated(this.buttonAgree, typeInt0);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonDeny, typeInt0);
            TextBindingAdapterKt.setTextHtmlIfNull(this.mboundView4, typeInt1, null);
            ViewBindingAdapterKt.showHideDeprecated(this.subtitle, typeInt0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
        flag 2 (0x4L): type == AGREEMENT ? ... : @string/appinfo_terms_cookie
        flag 3 (0x8L): type == AGREEMENT ? @string/agree_term_of_using_cookie_content_title : ...
    flag mapping end*/
}
