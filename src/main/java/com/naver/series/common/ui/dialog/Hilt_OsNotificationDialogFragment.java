/*
 * Adds Hilt injection to a SuspendableConfirmDialogFragment subclass. The first onAttach wraps the
 * host context, then pulls the fragment component from a lazily built FragmentComponentManager and
 * injects OsNotificationDialogFragment through its entry point. getContext and the layout inflater
 * expose the wrapped context so that lookups and inflated views reach that component. The default
 * ViewModel factory is swapped for Hilt's. A flag keeps injection to one run per instance.
 */
package com.naver.series.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.dialog.SuspendableConfirmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OsNotificationDialogFragment extends SuspendableConfirmDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Created on first use by double-checked locking; volatile makes the finished manager visible to
   * threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Guards against re-attaching to a different activity, which would leave the wrapper and the
    // component tied to the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Only the first attach builds the wrapper and reads the fix flag; later calls keep both.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injection so that both onAttach overloads together still trigger exactly one
      // injection.
      injected = true;
      ((OsNotificationDialogFragment_GeneratedInjector) generatedComponent()).injectOsNotificationDialogFragment(UnsafeCasts.<OsNotificationDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null after detach unless the FragmentGetContextFix flag is disabled; in that case
    // the earlier wrapper is returned even though super has no context.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a fragment-bound wrapper so inflated views resolve against the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }
}
