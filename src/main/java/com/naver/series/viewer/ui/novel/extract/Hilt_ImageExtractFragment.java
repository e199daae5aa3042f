/*
 * Connects ImageExtractFragment to a Hilt fragment component. On attach it wraps the host context,
 * gets the component through a lazily created FragmentComponentManager, and injects the subclass
 * at most once per instance. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * lookups made through them reach this fragment's component. The default ViewModel factory is
 * routed through Hilt's fragment factory. super.onAttach must run before the wrapper is built,
 * because building it reads the host context.
 */
package com.naver.series.viewer.ui.novel.extract;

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

public abstract class Hilt_ImageExtractFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Host context wrapped for this fragment. The first initializeComponentContext call builds it
     * and it is then kept, so every later getContext returns the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built. While it is false, getContext returns
     * null once the fragment has no host, instead of handing back the kept wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in componentManager lets other threads see a
     * fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag turns the second and any later
     * call into a no-op.
     */
    private boolean injected = false;

    Hilt_ImageExtractFragment() {
    }

    Hilt_ImageExtractFragment(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        // Only the first call builds anything. super.getContext is used here because this class's
        // getContext override calls back into this method and would recurse.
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
            // The flag is set before injecting, so a call that re-enters while injection runs
            // returns without injecting a second time.
            this.injected = true;
            ((ImageExtractFragment_GeneratedInjector) generatedComponent()).injectImageExtractFragment(
                    (ImageExtractFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach, super.getContext is null. With the flag false this returns null; with it
        // true the code falls through and returns the wrapper kept from attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory, so view models requested from this fragment go
        // through Hilt's fragment factory, which is handed the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already run, so super.getContext is non-null when the wrapper is
        // built here.
        initializeComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context wraps the original inflater and this
        // fragment, so views inflated for the fragment carry that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The unlocked read skips the lock once the manager is set, and
        // the second read inside stops two threads that both saw null from building two managers.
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
        // A wrapper left from an earlier attach must resolve to this same activity. If the
        // fragment is attached to a different activity, the check below fails rather than reusing
        // the old wrapper and the already injected members.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
