/*
 * Connects NovelViewerSettingsInReadModeFragment to a Hilt fragment component. On attach it wraps
 * the host context once, then uses the lazily created FragmentComponentManager's component to
 * inject the subclass at most once per instance. The overridden getContext and onGetLayoutInflater
 * hand out wrapped contexts tied to this fragment, and the default ViewModel factory goes through
 * Hilt's fragment factory. Each onAttach calls super first, then builds the wrapper, then injects.
 */
package com.naver.series.viewer.ui.novel.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NovelViewerSettingsInReadModeFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context. It is built on the first initializeComponentContext call
     * and returned by getContext from then on.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper. When false, getContext yields null whenever the fragment
     * has lost its host context.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the lock-guarded lazy creation in componentManager is safely visible to
     * threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops the second onAttach overload, and any later attach, from injecting fields again.
     */
    private boolean injected = false;

    Hilt_NovelViewerSettingsInReadModeFragment() {
    }

    private void initializeComponentContext() {
        // Builds the wrapper only once. It reads super.getContext because this class's getContext
        // calls back into this method.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Marked before the component call, so a nested injectFragment during injection does
            // nothing.
            this.injected = true;
            ((NovelViewerSettingsInReadModeFragment_GeneratedInjector) generatedComponent()).injectNovelViewerSettingsInReadModeFragment(
                    (NovelViewerSettingsInReadModeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: after detach the host context is null. If the fix flag is false this returns
        // null; if it is true the kept wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's fragment factory this fragment and the default factory, and returns
        // whatever factory that builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext already holds the host context when
        // the wrapper is made.
        initializeComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context that wraps it and this fragment, so the views this
        // fragment inflates get that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without the lock. The repeated null check inside the lock ensures only one
        // manager is ever assigned even if two threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @CallSuper
    @MainThread
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists from an earlier attach, the activity it wraps must be the
        // one now passed in. Otherwise the state check fails instead of keeping a wrapper and
        // injected fields bound to the old activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
