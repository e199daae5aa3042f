/*
 * Injection base for the fortune-cookie dialog fragment. On attach it wraps the host context for
 * Hilt, then injects the concrete RewardFortuneCookiePopup once through the fragment component.
 * The component manager is built lazily and shared by injection and generatedComponent().
 * getContext(), the layout inflater and the default ViewModel factory all route through Hilt, so
 * views and ViewModels reach the same component. Injection casts this to RewardFortuneCookiePopup,
 * so that class must be the subclass.
 */
package com.naver.series.common.ui.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RewardFortuneCookiePopup extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached wrapper built on the first attach and reused afterwards, so getContext() keeps
     * returning one stable object.
     */
    private ContextWrapper contextWrapper;
    private boolean disabledFragmentGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so the fragment is injected at most once, even when both onAttach
     * overloads run for one attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is already set when the wrapper is built
        // around it.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; a fragment
        // reattached to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    Hilt_RewardFortuneCookiePopup() {}

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disabledFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking on the volatile field creates the manager at most once, even
            // when several threads call this together.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call made during injection does
            // not inject a second time.
            this.injected = true;
            ((RewardFortuneCookiePopup_GeneratedInjector) generatedComponent()).injectRewardFortuneCookiePopup((RewardFortuneCookiePopup) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the super context is null, and null is returned then unless the fix is
        // disabled, in which case the cached wrapper is still returned.
        if (super.getContext() == null && !this.disabledFragmentGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that also carries the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
