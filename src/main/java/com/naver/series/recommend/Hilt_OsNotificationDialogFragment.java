/*
 * Sets up Hilt injection for OsNotificationDialogFragment, a SuspendableConfirmDialogFragment.
 * When either onAttach overload runs, ensureContextWrapper wraps the host context once.
 * injectMembers then casts the fragment component to
 * OsNotificationDialogFragment_GeneratedInjector and injects this fragment. The component manager
 * behind that component is created on first request. getContext returns the stored wrapper, and
 * inflated views and view models go through Hilt-aware wrappers.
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

public abstract class Hilt_OsNotificationDialogFragment extends SuspendableConfirmDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked creation in componentManager is visible across threads;
   * reads after creation take no lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    // Only the first call creates a wrapper, so a later attach keeps the original;
    // onAttach(Activity) rejects a different activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment =*/ this);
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
    // Only a missing host context with the fix enabled returns null. The flag is false before any
    // attach, so an unattached fragment always gets null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory and falls back to it for view models it does not create.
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
    // The flag is set before the component is fetched, so a failure during injection is not
    // retried on a later attach.
    if (!injected) {
      injected = true;
      OsNotificationDialogFragment_GeneratedInjector generatedInjector = ((OsNotificationDialogFragment_GeneratedInjector) generatedComponent());

      OsNotificationDialogFragment osNotificationDialogFragment = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectOsNotificationDialogFragment(osNotificationDialogFragment);
    }
  }
}
