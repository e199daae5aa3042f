/*
 * Connects a fragment to Hilt. A FragmentComponentManager is created lazily and used in onAttach
 * to inject CommentsFragment's fields once. The host context is wrapped, so lookups through
 * getContext and the layout inflater resolve against the fragment's component. ViewModels come
 * from Hilt's fragment factory, which wraps the default factory. The concrete subclass must be
 * CommentsFragment, because injectMembers casts this to that type.
 */
package com.naver.webtoon.comment.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentsFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Read once, when the wrapper is first built; when true, getContext keeps returning the
     * wrapper even after the fragment loses its host context.
     */
    private boolean fragmentGetContextFixDisabled;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when onAttach runs again on the same instance.
     */
    private boolean injected = false;

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before injecting, so an injection that throws is not retried on a later attach.
            this.injected = true;
            ((CommentsFragment_GeneratedInjector) generatedComponent()).injectCommentsFragment((CommentsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read lets callers skip the lock once the manager exists, and the second
        // check under the lock ensures only one manager is ever created.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    Hilt_CommentsFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects attaching to a different activity once a wrapper exists, since the wrapper built
        // on first attach stays tied to that first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only on the first call; later attaches reuse this wrapper and the flag read
            // alongside it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null like a detached fragment normally does, unless the fix flag is disabled, in
        // which case the wrapper is returned.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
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
        // Clones the inflater with a wrapped context so views inflated for this fragment can reach
        // its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
