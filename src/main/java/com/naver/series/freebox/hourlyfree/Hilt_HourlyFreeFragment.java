/*
 * Base class that HourlyFreeFragment extends so Hilt can inject it. Either onAttach overload wraps
 * the host context once in a Hilt context wrapper and then injects through
 * HourlyFreeFragment_GeneratedInjector, guarded so injection happens only once. getContext and the
 * layout inflater both hand out that wrapper, so lookups reach the fragment's component. The
 * component manager is built lazily under a lock.
 */
package com.naver.series.freebox.hourlyfree;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HourlyFreeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept afterwards; the activity check in onAttach compares against
   * it.
   */
  private ContextWrapper contextWrapper;

  /**
   * When false, getContext returns null while the fragment has no host context instead of
   * returning the cached wrapper.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_HourlyFreeFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A repeat attach is accepted only to the same activity, because the wrapper and injected
    // objects belong to the first one.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once together with the wrapper, from the unwrapped context.
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public Context getContext() {
    // Example: before any attach, the flag is false and super.getContext() is null, so this
    // returns null. After detach with the fix disabled, the cached wrapper is returned instead.
    if (!fragmentGetContextFixDisabled && super.getContext() == null) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HourlyFreeFragment_GeneratedInjector) generatedComponent()).injectHourlyFreeFragment(UnsafeCasts.<HourlyFreeFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper so that views inflated by this fragment can reach
    // its component.
    LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return cloneInContext;
  }
}
