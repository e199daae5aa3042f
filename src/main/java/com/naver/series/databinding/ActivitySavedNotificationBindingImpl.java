/*
 * Connects the saved-notification layout's views to the abstract binding and keeps its one
 * included layout, event_push_enable, in step with it. The static tables tell mapBindings where
 * each view lands in a 12-slot array: slot 0 is the root, slot 1 holds the include, slot 2 is the
 * included binding and slots 3 to 11 are the views with ids. The constructor hands those slots to
 * the superclass, registers the include, then calls invalidateAll so a first pass runs.
 * executeBindings clears the dirty bits and only forwards the pass to the include.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.my.setting.alarm.SettingAlarmViewModel;

public class ActivitySavedNotificationBindingImpl extends ActivitySavedNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The layout named event_push_enable sits inside view 1, and its binding goes to slot 2 of
        // the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"event_push_enable"},
            new int[] {2},
            new int[] {R.layout.event_push_enable});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_saved_notification, 3);
        sViewsWithIds.put(R.id.toolbar_saved_notification_title, 4);
        sViewsWithIds.put(R.id.recyclerview_saved_notification, 5);
        sViewsWithIds.put(R.id.layout_my_saved_notification_empty, 6);
        sViewsWithIds.put(R.id.imageview_my_saved_notification_empty, 7);
        sViewsWithIds.put(R.id.saved_notification_empty_title, 8);
        sViewsWithIds.put(R.id.saved_notification_empty_content, 9);
        sViewsWithIds.put(R.id.saved_notification_empty_button, 10);
        sViewsWithIds.put(R.id.saved_notification_empty_button_text, 11);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivitySavedNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and the included binding,
        // indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySavedNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding;
        // onFieldChange handles that slot.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (EventPushEnableBinding) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (RoundConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            );
        // Makes the include a child of this binding, so its changes reach onFieldChange and its
        // pending work is checked here.
        setContainedBinding(this.layoutEventPushEnable);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the include is invalidated as well, so both rebind
                // together.
                mDirtyFlags = 0x4L;
        }
        layoutEventPushEnable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEventPushEnable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 191 is accepted, and it routes to setSettingViewModel; any other id leaves
        // variableSet false so the caller knows it was not taken.
        if (191 == variableId) {
            setSettingViewModel((SettingAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable SettingAlarmViewModel SettingViewModel) {
        // Only stores the reference for getSettingViewModel; it sets no dirty bit and requests no
        // rebind.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEventPushEnable((EventPushEnableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEventPushEnable(EventPushEnableBinding LayoutEventPushEnable, int fieldId) {
        // Only field id 0 is acted on: it marks bit 0x1 and returns true, which makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes with the same lifecycle.
        layoutEventPushEnable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, then runs the included binding's pending work; this binding sets no
            // view values itself.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEventPushEnable);
    }
}
