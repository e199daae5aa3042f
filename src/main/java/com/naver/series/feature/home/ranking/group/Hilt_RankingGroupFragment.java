/*
 * Wraps the host context in a fragment-scoped ContextWrapper when RankingGroupFragment attaches,
 * lazily builds a FragmentComponentManager, and injects the fragment through
 * RankingGroupFragment_GeneratedInjector. Attachment drives the flow: onAttach creates the
 * wrapper, then inject asks the manager for the component and casts it to the injector. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so code and views below the fragment resolve
 * dependencies from the same component. The default ViewModel factory is replaced so that
 * ViewModels bound in the component are built through it.
 */
package com.naver.series.feature.home.ranking.group;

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

public abstract class Hilt_RankingGroupFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContextWrapper;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Set before the injector runs, so injection happens at most once per instance even though
     * both onAttach overloads call inject, and a throwing injection is not retried on a later
     * attach.
     */
    private boolean injected = false;
    /**
     * Read only once, when the wrapper is first created; it decides whether getContext keeps
     * returning the wrapper after the fragment's own context is gone.
     */
    private boolean contextFixDisabled;

    @Override
    public void onAttach(android.content.Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // the overload below usually wraps and injects first and the two calls that follow become
        // no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Passes on first attach, when there is no wrapper yet, or on re-attach to the same
        // activity; ensureContextWrapper never replaces an existing wrapper, so attaching to
        // another activity fails here rather than keeping the old activity's context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    Hilt_RankingGroupFragment() {
    }

    private void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock stops two threads from each creating a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the component manager. This can be overridden to return a different component manager
     * if needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast holds because the fragment component implements this injector interface;
            // the argument cast throws ClassCastException if anything other than a
            // RankingGroupFragment extends this class.
            RankingGroupFragment_GeneratedInjector injector = (RankingGroupFragment_GeneratedInjector) generatedComponent();
            injector.injectRankingGroupFragment(UnsafeCasts.<RankingGroupFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // Once detached, the fragment's own context is null and null is returned, unless the fix
        // is disabled, in which case the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels the component does not bind fall back to the fragment's usual factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterImpl = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call instead of reusing componentContextWrapper, so
        // views inflated through this inflater see this fragment's component.
        return inflaterImpl.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflaterImpl, this));
    }
}
