/*
 * Injects a dialog fragment's fields from its component. On attach, the host context is wrapped in
 * a wrapper bound to this fragment, and then fields are injected once through a
 * FragmentComponentManager built lazily under a lock. That wrapper is what getContext and the
 * layout inflater return, while the ViewModel factory goes through DefaultViewModelFactories.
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

public abstract class Hilt_LegacyViewerEndRecommendDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once from the host context and not cleared here; onAttach(Activity) therefore rejects a
     * later attach to a different activity.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile so a reader passing the unlocked null check sees a completely constructed manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both attach paths reach injectMembers; after the first injection this flag makes further
     * calls return immediately.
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
        // Allows a new attach only when no wrapper exists yet or the existing one belongs to this
        // activity; otherwise the check fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectMembers();
    }

    Hilt_LegacyViewerEndRecommendDialogFragment() {
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // If two threads race here while the field is null, the second null check under the lock
        // ensures only one manager is created.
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
            // Marking before injecting keeps a re-entered call from injecting twice; the cast
            // needs the component to implement the injector interface.
            this.injected = true;
            ((LegacyViewerEndRecommendDialogFragment_GeneratedInjector)this.generatedComponent()).injectLegacyViewerEndRecommendDialogFragment((LegacyViewerEndRecommendDialogFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Once detached, this returns null unless the fix is disabled, in which case the kept
        // wrapper is handed back.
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
        // Re-creates the inflater on a wrapper bound to this fragment so inflated views see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
