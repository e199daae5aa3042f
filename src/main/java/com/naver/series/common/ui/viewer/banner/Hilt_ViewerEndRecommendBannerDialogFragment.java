/*
 * Gives a dialog fragment Hilt injection. Attaching wraps the host context, then injects the
 * concrete subclass once through the fragment component, which componentManager creates lazily.
 * getContext returns that wrapper afterwards. The inflater and default ViewModel factory also go
 * through Hilt, so views and Hilt ViewModels reach the same component. Each onAttach must call
 * super.onAttach, initContextWrapper and injectFragment in that order, because the wrapper needs
 * the host context and injection needs the wrapper.
 */
package com.naver.series.common.ui.viewer.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewerEndRecommendBannerDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once, on first need after attach, and reused by getContext from then on.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with componentContext. If true, getContext still returns the cached
     * wrapper after the host context has gone.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager cachedComponentManager = null;

    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // super.onAttach must come first, or super.getContext() would still be null when the
        // wrapper is built.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // If a wrapper already exists, its activity must be the one now attaching. A different
        // activity fails the check below instead of reusing the old component.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * The int is handed unchanged to DialogFragment, whose androidx constructor treats it as a
     * content layout resource id.
     */
    Hilt_ViewerEndRecommendBannerDialogFragment(int i) {
        super(i);
    }

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation of the component manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Hook for the manager cached by componentManager. It is only called inside the lock while the
     * cache is empty.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Marked before the injector call, so any later onAttach does not inject again.
            this.injected = true;
            ((ViewerEndRecommendBannerDialogFragment_GeneratedInjector) generatedComponent()).injectViewerEndRecommendBannerDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public Context getContext() {
        // Once detached super.getContext() is null and this returns null, unless the fix is
        // disabled; then the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds ViewModels found in its map and hands the rest to the wrapped
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
