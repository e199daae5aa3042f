/*
 * Adds Hilt member injection to EventPushPromotionDialogFragment on top of
 * SuspendableConfirmDialogFragment. Each onAttach overload wraps the host context once in
 * ensureContextWrapper and then calls injectMembers. That method fetches the fragment component
 * from the lazily created component manager and injects the fragment. getContext returns the
 * stored wrapper, while inflaters and the default view model factory are wrapped for Hilt
 * separately.
 */
package com.naver.series.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.common.ui.SuspendableConfirmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventPushPromotionDialogFragment extends SuspendableConfirmDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully built manager
   * and creates at most one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment =*/ this);
      // Read from the same base context as the wrapper, so both reflect the first attach and are
      // not updated by later ones.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Returns null while no host context exists, unless the context fix is disabled; in that case
    // the wrapper kept from the earlier attach is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the standard factory to Hilt as the fallback for view models Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // An existing context wrapper must belong to the same activity; retained fragments are not supported.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so whichever onAttach overload runs second finds the flag set and
      // skips.
      injected = true;
      EventPushPromotionDialogFragment_GeneratedInjector generatedInjector = ((EventPushPromotionDialogFragment_GeneratedInjector) generatedComponent());

      // Unchecked cast; this object must really be an EventPushPromotionDialogFragment for the
      // injector call to succeed.
      EventPushPromotionDialogFragment eventPushPromotionDialogFragment = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectEventPushPromotionDialogFragment(eventPushPromotionDialogFragment);
    }
  }
}
