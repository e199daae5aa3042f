/*
 * Gives EventPushDialogProcessFragment its Hilt setup. On attach it wraps the host context so that
 * lookups resolve through the fragment component, then injects the fragment once. The component
 * manager is built lazily and only once, even across threads. Layout inflation and the default
 * view-model factory are routed through the same component.
 */
package com.naver.series.home.content.event;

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

public abstract class Hilt_EventPushDialogProcessFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; the check in onAttach(Activity) enforces that
   * later attaches use the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; it decides what getContext returns while
   * the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures injection runs only once per fragment instance, even though both onAttach overloads
   * call injectIfNeeded.
   */
  private boolean injected = false;

  Hilt_EventPushDialogProcessFragment() {
  }

  private void initContextWrapper() {
    // Only the first call creates the wrapper, so later calls keep the context captured at first
    // attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, getContext returns null unless the fix flag is disabled, in which case the
    // wrapper saved earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt view models be created through the component and falls back to the fragment's own
    // factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must run first so that super.getContext() is set before the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context, so views inflated by this fragment resolve
    // dependencies through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips locking once the manager exists; the second check stops two threads
    // from each creating one.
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
   * Hilt fragments are injected if needed when attached to the Activity.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
    // different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a second call during the same attach returns at once; the
      // component is cast to the injector interface declared for this fragment.
      injected = true;
      ((EventPushDialogProcessFragment_GeneratedInjector) generatedComponent()).injectEventPushDialogProcessFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
