/*
 * Links a dialog fragment to its component for field injection. Attaching wraps the host context
 * for this fragment and then injects once through a FragmentComponentManager that is built lazily
 * while holding a lock. The wrapper is returned by getContext and used by the layout inflater, and
 * DefaultViewModelFactories supplies the ViewModel factory.
 */
package com.naver.series.feature.viewer.novel.fragment;

import android.annotation.TargetApi;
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

public abstract class Hilt_NovelViewerOnboardingDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first use and then kept, so onAttach(Activity) requires any later attach to use the
     * same activity.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile so a thread seeing it non-null without the lock also sees the manager's completed
     * state.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both attach overloads invoke injectMembers; this flag ensures the injector runs just once.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectMembers();
    }

    @Override
    @CallSuper
    @TargetApi(23)
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a repeated attach whose activity differs from the one the existing wrapper
        // resolves to, failing with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectMembers();
    }

    Hilt_NovelViewerOnboardingDialogFragment() {
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Only the thread that holds the lock and still finds null builds the manager, so
        // concurrent first calls share one instance.
        if (this.fragmentComponentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }

        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before injecting so a nested call does nothing; the component must implement the
            // injector interface for the cast to work.
            this.injected = true;
            ((NovelViewerOnboardingDialogFragment_GeneratedInjector)this.generatedComponent()).injectNovelViewerOnboardingDialogFragment((NovelViewerOnboardingDialogFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Without a host context this yields null, unless the fix is disabled, in which case the
        // kept wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is bound to this fragment's wrapper, so views it inflates see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
