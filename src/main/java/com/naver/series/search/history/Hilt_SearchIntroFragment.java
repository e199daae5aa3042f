/*
 * Supplies the base class for SearchIntroFragment that wires it into a per-fragment Hilt
 * component. The first onAttach builds a context wrapper tied to this fragment and then injects
 * the fragment once through the SearchIntroFragment_GeneratedInjector entry point. The component
 * manager is created lazily and reused. getContext, the layout inflater and the default view model
 * factory all hand out objects built around that wrapper or component, so views and view models
 * created from them can reach the same bindings.
 */
package com.naver.series.search.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.search.SearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchIntroFragment extends SearchFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager never sees a half-built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs first injects and any later attach
     * call skips it.
     */
    private boolean injected = false;

    /**
     * Never cleared on detach, so it keeps pointing at the first activity; onAttach(Activity)
     * relies on this to detect a re-attach to a different one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stays false until initContextWrapper runs, so getContext returns null before the first
     * attach.
     */
    private boolean contextFixDisabled;

    // Creates the Hilt context wrapper around the base context once.
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called only from componentManager while holding the lock, so an override runs at most once
     * per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The returned object must implement SearchIntroFragment_GeneratedInjector, or the cast in
        // inject fails.
        return this.componentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked inside the lock because two threads may both have seen null at the
                // outer check.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be this one; attaching to a second
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * Inject the Fragment when either {@link #onAttach(Context)} or {@link #onAttach(Activity)}
     * is called for the first time.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // Goes through componentManager, so the component is created here on the first attach
            // if nothing asked for it earlier.
            SearchIntroFragment_GeneratedInjector injector = (SearchIntroFragment_GeneratedInjector) this.generatedComponent();
            // The cast holds only when the runtime class is SearchIntroFragment or a subclass of
            // it.
            SearchIntroFragment searchIntroFragment = (SearchIntroFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSearchIntroFragment(searchIntroFragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns the Hilt context wrapper instead of the plain base context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every view inflated through this inflater gets a context linked to this fragment's
        // component, not the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the delegate, and Hilt builds view models with
        // this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
