/*
 * Acts as a Fragment base class that wires DailyFreeParticipationListFragment into Hilt. On attach
 * it wraps the host context, then asks a lazily created FragmentComponentManager for the fragment
 * component and casts it to DailyFreeParticipationListFragment_GeneratedInjector to inject fields,
 * at most once. getContext and onGetLayoutInflater return wrapped contexts tied to that component.
 * The default view model factory is also routed through Hilt.
 */
package com.naver.series.my.dailyfree;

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

public abstract class Hilt_DailyFreeParticipationListFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked read in componentManager() sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null until the first attach or context request, then is kept for the fragment's
   * lifetime.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Once set it is never reset, so a later detach and re-attach does not inject again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_DailyFreeParticipationListFragment() {
  }

  /**
   * Runs its body only while the wrapper is null, so repeated attaches keep the first wrapper and
   * the first reading of the fix flag.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The component managing Hilt injection for this object.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a second onAttach during the same attach finds the flag already
      // true and skips.
      injected = true;
      ((DailyFreeParticipationListFragment_GeneratedInjector) generatedComponent()).injectDailyFreeParticipationListFragment(UnsafeCasts.<DailyFreeParticipationListFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and this returns null. If the fix is disabled, it
    // falls through and can return the earlier wrapper even when the fragment has no host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the fallback, so Hilt can create view models through the
    // fragment's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // In an activity host, the androidx Fragment's onAttach(Context) calls onAttach(Activity),
    // which already sets up the wrapper and injects. The next two calls then do nothing.
    super.onAttach(context);
    initializeContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapper tied to this fragment, so views inflated through
    // it see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, it must belong to the same activity. Attaching to a different
    // activity, as a retained fragment would, throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectFragment();
  }
}
