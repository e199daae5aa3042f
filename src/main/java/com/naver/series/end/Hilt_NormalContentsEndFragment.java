/*
 * Base class for a fragment that gets NormalContentsEndFragment's fields from a fragment-scoped
 * component. The attach callbacks first wrap the host context, then call inject. inject obtains
 * the component through componentManager, which builds it once behind a lock, and casts it to the
 * NormalContentsEndFragment injector. The wrapped context is served from getContext, and a wrapped
 * inflater from onGetLayoutInflater. Two constructors let the subclass start with no layout or
 * with a layout resource id.
 */
package com.naver.series.end;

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

public abstract class Hilt_NormalContentsEndFragment extends Fragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean injected = false;

    private boolean fragmentGetContextFixDisabled;

    private void initContextWrapper() {
        // Only the first call builds the wrapper; contextWrapper is never cleared, so a later
        // attach reuses the wrapper made for the first host.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // injected is set before the component is cast, so the fields are written at most once; if
        // the component does not implement the injector interface, the cast throws
        // ClassCastException and the flag stays true.
        if (!injected) {
            injected = true;
            ((NormalContentsEndFragment_GeneratedInjector) generatedComponent()).injectNormalContentsEndFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // In AndroidX, super.onAttach(Context) itself calls onAttach(Activity) when the host has
        // an activity, so the wrapper and the injection are usually done by then and these two
        // calls do nothing.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    Hilt_NormalContentsEndFragment() {
        super();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Passes a layout resource id up to Fragment, which then inflates that layout as the
     * fragment's default view.
     */
    Hilt_NormalContentsEndFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
