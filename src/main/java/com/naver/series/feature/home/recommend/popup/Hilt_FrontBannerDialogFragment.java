/*
 * Base class for FrontBannerDialogFragment that ties Hilt injection to the fragment lifecycle. On
 * attach it wraps the host context and then asks the lazily built fragment component, once only,
 * to inject the subclass. getContext and the layout inflater hand out the wrapped context, so
 * lookups and inflated views reach this fragment's component. The default ViewModel factory is
 * routed through Hilt as well.
 */
package com.naver.series.feature.home.recommend.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FrontBannerDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, created on first attach and kept afterwards; the Activity
   * overload of onAttach compares against it to detect a different host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once together with the wrapper; it decides what getContext returns when the fragment has
   * no host context.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Built lazily by componentManager(); it is volatile so the unlocked first read sees a fully
   * published manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectIfNecessary run the injector at most once per instance, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects re-attachment to another activity: once a wrapper exists, the activity it resolves
    // to must be the one attaching now, otherwise checkState throws with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  /**
   * Passes the layout resource id up to DialogFragment as its content layout.
   */
  Hilt_FrontBannerDialogFragment(int layoutId) {
    super(layoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() for the raw host context, because this class's getContext calls
      // ensureContextWrapper and would recurse while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast path skips the lock once the manager is set, and the second
    // check inside the lock stops two racing threads from each creating a manager.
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
   *  Override-able interface for implementing how to create the {@link FragmentComponentManager}
   *  without synchronization.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injector runs, so any later onAttach skips injection for this
      // instance.
      injected = true;
      ((FrontBannerDialogFragment_GeneratedInjector) generatedComponent()).injectFrontBannerDialogFragment(UnsafeCasts.<FrontBannerDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context (before attach or after detach) this returns null. If the flag captured
    // at attach says the fix is disabled, it falls through and returns the wrapper built earlier.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels that Hilt knows about are created by Hilt, while
    // other ViewModels still go through the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper bound to this fragment, so views inflated through it
    // resolve the fragment's component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }
}
