/*
 * Hilt base class for LockerFragment. It wraps the fragment's context in a component-aware
 * ContextWrapper and runs member injection when the fragment attaches. Both onAttach overloads
 * build the wrapper once and then inject, and the injected flag keeps injection to a single run.
 * getContext and the layout inflater hand out the wrapped context, so callers and inflated views
 * see the Hilt component.
 */
package com.naver.series.locker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.naver.series.common.ui.toolbar.GnbFragment;
import com.naver.series.common.ui.toolbar.ToolbarType;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LockerFragment extends GnbFragment {
    /**
     * Built on first attach or on the first getContext call, then reused.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built from, because the wrapper and injected members belong to the first activity.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    Hilt_LockerFragment(int topMenuTitle, int bottomMenuTitle, ToolbarType toolbarType) {
        super(topMenuTitle, bottomMenuTitle, toolbarType);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so repeated onAttach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            ((LockerFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectLockerFragment(UnsafeCasts.<LockerFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, this returns null like a plain fragment, unless the flag
        // read from the context disabled that, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
