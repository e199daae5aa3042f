/*
 * Binds the ticket detail list footer layout: eight included guide-message bindings each receive a
 * fixed message string from resources, and the footer title view is exposed by its id. The
 * constructor maps the inflated view tree into an eleven-slot array, hands the slots to the parent
 * class, registers the eight nested bindings and calls invalidateAll so that the first pass fills
 * them. State is shared through the mDirtyFlags bit mask. invalidateAll sets bit 8, and change
 * callbacks from nested bindings set bits 0 to 7. executeBindings takes and clears the mask, loads
 * messages only when bit 8 is set, and then runs every nested binding.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class MyTicketDetailListFooterItemBindingImpl extends MyTicketDetailListFooterItemBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so those slots are filled with nested
     * bindings rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 11 matches the slot count later passed to mapBindings, indices 0 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All eight includes sit under the view in slot 1 and take slots 2 to 9 in order, so guide
        // 1 is slot 2 and guide 8 is slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message, com.naver.series.R.layout.binding_guide_message});
        sViewsWithIds = new android.util.SparseIntArray();
        // The footer title has no binding expression, so it is found by its id and placed in slot
        // 10, the last slot.
        sViewsWithIds.put(com.naver.series.R.id.textview_my_ticket_footer_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root view once and returns the 11-slot array, which the private
     * constructor unpacks.
     */
    public MyTicketDetailListFooterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyTicketDetailListFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the parent is the number of local fields it tracks, one per nested guide
        // binding; these ids 0 to 7 are what onFieldChange later receives. Slot 0 is the root
        // layout, kept as mboundView1, while slot 1 becomes layoutMyTicketFooterCharge, the parent
        // of the included layouts.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[2]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[3]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[4]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[5]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[6]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[7]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[8]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.layoutMyTicketFooterCharge.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        // Each nested binding is registered as contained in this one; executeBindings later drives
        // them through executeBindingsOn.
        setContainedBinding(this.sectionMyTicketChargeGuide1);
        setContainedBinding(this.sectionMyTicketChargeGuide2);
        setContainedBinding(this.sectionMyTicketChargeGuide3);
        setContainedBinding(this.sectionMyTicketChargeGuide4);
        setContainedBinding(this.sectionMyTicketChargeGuide5);
        setContainedBinding(this.sectionMyTicketChargeGuide6);
        setContainedBinding(this.sectionMyTicketChargeGuide7);
        setContainedBinding(this.sectionMyTicketChargeGuide8);
        setRootTag(root);
        // Runs last, after every nested field is assigned, because it calls into all eight nested
        // bindings. It also replaces the all-ones starting mask with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any child bits 0 to 7 already set are
                // dropped; bit 8 alone makes the next pass reload all eight messages.
                mDirtyFlags = 0x100L;
        }
        // Nested bindings are invalidated too, so their own views refresh and not only the
        // messages pushed into them.
        sectionMyTicketChargeGuide1.invalidateAll();
        sectionMyTicketChargeGuide2.invalidateAll();
        sectionMyTicketChargeGuide3.invalidateAll();
        sectionMyTicketChargeGuide4.invalidateAll();
        sectionMyTicketChargeGuide5.invalidateAll();
        sectionMyTicketChargeGuide6.invalidateAll();
        sectionMyTicketChargeGuide7.invalidateAll();
        sectionMyTicketChargeGuide8.invalidateAll();
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is checked under the lock, and the nested bindings are then asked one by
        // one outside it. The first one with pending work ends the scan with true, so false means
        // the mask is zero and all eight report nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionMyTicketChargeGuide1.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide2.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide3.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide4.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide5.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide6.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide7.hasPendingBindings()) {
            return true;
        }
        if (sectionMyTicketChargeGuide8.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide1.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide2.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide3.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide4.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide5.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide6.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide7.setLifecycleOwner(lifecycleOwner);
        sectionMyTicketChargeGuide8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index set up by the count of 8 in the constructor: guide 1 is
        // at 0 and guide 8 at 7. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onSectionMyTicketChargeGuide1Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 1 :
                return onSectionMyTicketChargeGuide2Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 2 :
                return onSectionMyTicketChargeGuide3Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 3 :
                return onSectionMyTicketChargeGuide4Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 4 :
                return onSectionMyTicketChargeGuide5Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 5 :
                return onSectionMyTicketChargeGuide6Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 6 :
                return onSectionMyTicketChargeGuide7Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
            case 7 :
                return onSectionMyTicketChargeGuide8Changed((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide1Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide1, int fieldId) {
        // Only field id 0 from the nested binding counts as a change. It sets this guide's bit and
        // returns true to ask for a rebind, while any other field id returns false. The same
        // pattern repeats below, with the bit doubling per guide from 0x1 up to 0x80.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide2Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide3Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide4Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide5Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide6Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMyTicketChargeGuide7Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide7, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Last of the eight handlers; guide 8 owns the highest child bit, 0x80, just below the
     * invalidate bit 0x100.
     */
    private boolean onSectionMyTicketChargeGuide8Changed(com.naver.series.databinding.BindingGuideMessageBinding SectionMyTicketChargeGuide8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while this pass runs sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionMyTicketChargeGuide1Message = null;
        java.lang.String sectionMyTicketChargeGuide2Message = null;
        java.lang.String sectionMyTicketChargeGuide4Message = null;
        java.lang.String sectionMyTicketChargeGuide5Message = null;
        java.lang.String sectionMyTicketChargeGuide6Message = null;
        java.lang.String sectionMyTicketChargeGuide7Message = null;
        java.lang.String sectionMyTicketChargeGuide8Message = null;
        java.lang.String sectionMyTicketChargeGuide3Message = null;

        // Strings are read only on a full invalidation. For example, the first pass after
        // construction sees 0x100 and loads all eight. If later only guide 3 reports a change, the
        // mask is 0x4, and 0x4 & 0x100 is 0, so no strings are read or set.
        if ((dirtyFlags & 0x100L) != 0) {
            sectionMyTicketChargeGuide1Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_1);
            sectionMyTicketChargeGuide2Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_2);
            sectionMyTicketChargeGuide3Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_3);
            sectionMyTicketChargeGuide4Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_4);
            sectionMyTicketChargeGuide5Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_5);
            sectionMyTicketChargeGuide6Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_6);
            sectionMyTicketChargeGuide7Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_7);
            sectionMyTicketChargeGuide8Message = getRoot().getResources().getString(R.string.ticket_detail_charging_info_message_8);
        }
        // This is the same test as above, so setMessage is only reached after the strings were
        // loaded, never with the null defaults.
        if ((dirtyFlags & 0x100L) != 0) {

            this.sectionMyTicketChargeGuide1.setMessage(sectionMyTicketChargeGuide1Message);
            this.sectionMyTicketChargeGuide2.setMessage(sectionMyTicketChargeGuide2Message);
            this.sectionMyTicketChargeGuide3.setMessage(sectionMyTicketChargeGuide3Message);
            this.sectionMyTicketChargeGuide4.setMessage(sectionMyTicketChargeGuide4Message);
            this.sectionMyTicketChargeGuide5.setMessage(sectionMyTicketChargeGuide5Message);
            this.sectionMyTicketChargeGuide6.setMessage(sectionMyTicketChargeGuide6Message);
            this.sectionMyTicketChargeGuide7.setMessage(sectionMyTicketChargeGuide7Message);
            this.sectionMyTicketChargeGuide8.setMessage(sectionMyTicketChargeGuide8Message);
        }
        // Nested bindings run on every pass, whatever bits were set, so a change reported by one
        // guide still reaches its own views.
        executeBindingsOn(sectionMyTicketChargeGuide1);
        executeBindingsOn(sectionMyTicketChargeGuide2);
        executeBindingsOn(sectionMyTicketChargeGuide3);
        executeBindingsOn(sectionMyTicketChargeGuide4);
        executeBindingsOn(sectionMyTicketChargeGuide5);
        executeBindingsOn(sectionMyTicketChargeGuide6);
        executeBindingsOn(sectionMyTicketChargeGuide7);
        executeBindingsOn(sectionMyTicketChargeGuide8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionMyTicketChargeGuide1
        flag 1 (0x2L): sectionMyTicketChargeGuide2
        flag 2 (0x4L): sectionMyTicketChargeGuide3
        flag 3 (0x8L): sectionMyTicketChargeGuide4
        flag 4 (0x10L): sectionMyTicketChargeGuide5
        flag 5 (0x20L): sectionMyTicketChargeGuide6
        flag 6 (0x40L): sectionMyTicketChargeGuide7
        flag 7 (0x80L): sectionMyTicketChargeGuide8
        flag 8 (0x100L): null
    flag mapping end*/
}
