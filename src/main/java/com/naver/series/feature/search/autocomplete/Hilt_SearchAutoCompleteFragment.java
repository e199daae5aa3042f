/*
 * Attaches SearchAutoCompleteFragment to its dependency component. On attach it wraps the host
 * context once and then injects the fragment's members at most once, through the component that
 * componentManager() builds lazily under a lock. getContext, the default view-model factory and
 * the layout inflater then hand out component-aware versions of the plain ones. A subclass must be
 * a SearchAutoCompleteFragment, because injection casts this to that type.
 */
package com.naver.series.feature.search.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchAutoCompleteFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first initContext and kept from then on; the Activity overload of onAttach
     * compares it with each new host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read once, together with the wrapper, from the context seen at the first attach.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager.
     */
    @Nullable
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes injectFragment a no-op after its first run, so repeated onAttach calls do not inject
     * again.
     */
    private boolean injected = false;

    Hilt_SearchAutoCompleteFragment() {}

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is attached to a different activity than the one its cached
        // wrapper was made for; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager; the result is cached by {@link #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((SearchAutoCompleteFragment_GeneratedInjector) generatedComponent()).injectSearchAutoCompleteFragment(
                    UnsafeCasts.<SearchAutoCompleteFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Nullable
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Otherwise the wrapper is created on demand and returned in place of the host context, so
        // callers get the component-aware one.
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows and falls back to the fragment's own
        // default factory, passed as the second argument.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper around it, so views inflated for this fragment reach
        // the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
