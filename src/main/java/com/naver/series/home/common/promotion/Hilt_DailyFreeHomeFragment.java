/*
 * Base fragment that handles Hilt injection for DailyFreeHomeFragment. On attach it builds a
 * context wrapper tied to this fragment and injects fields once through the fragment component,
 * which comes from a component manager created on first use. getContext returns that wrapper and
 * onGetLayoutInflater inflates through a wrapper too, so the whole view tree shares the component.
 * Each onAttach overload prepares the wrapper before calling inject.
 */
package com.naver.series.home.common.promotion;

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

public abstract class Hilt_DailyFreeHomeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach and is never replaced, so later attaches reuse the first
   * host's wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Decides whether getContext may still return the wrapper after the fragment has lost its own
   * context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile for the double-checked locking in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once inject has started, so neither overload of onAttach injects twice.
   */
  private boolean injected = false;

  Hilt_DailyFreeHomeFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Skipped when a wrapper already exists. For example, a second attach keeps the wrapper
      // built on the first.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector is called, so a failed injection is not attempted
      // again.
      injected = true;
      ((DailyFreeHomeFragment_GeneratedInjector) generatedComponent()).injectDailyFreeHomeFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For a detached fragment, super returns null. While the fix is enabled (flag false), this
    // returns null as well.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates over a wrapper, so the fragment's views can reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first, unlocked check avoids the lock after creation. The locked check prevents
    // duplicate managers under a race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails when a fragment whose wrapper points at one activity is attached to another, as
    // happens when a fragment outlives its activity.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
