/*
 * Base fragment for TicketDetailPageFragment that injects dependencies when the fragment is
 * attached. Both onAttach overloads build a context wrapper once and then call inject(). inject()
 * runs member injection through the component of the lazily created, lock-guarded
 * FragmentComponentManager. getContext() and the layout inflater hand out Hilt context wrappers
 * around the host context instead of the raw one. The wrapper is cached for the fragment's
 * lifetime, so any later attach must come from the same activity.
 */
package com.naver.series.feature.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TicketDetailPageFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_TicketDetailPageFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The host is checked only on a reattach, when a wrapper already exists. A different activity
    // fails checkState with the message below.
    if (contextWrapper != null) {
      // do not allow the host activity to change while attached
      Preconditions.checkState(FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
        "retained.");
    }
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // The wrapper is built only the first time. The flag read alongside it decides what getContext
    // returns once the fragment has no base context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TicketDetailPageFragment_GeneratedInjector) generatedComponent()).injectTicketDetailPageFragment(UnsafeCasts.<TicketDetailPageFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context and the flag clear, this returns null instead of the cached wrapper.
    // With the flag set, it still initializes and returns the wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clone the inflater with a Hilt context wrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a new wrapper built from itself, so views inflated through it
    // see the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
