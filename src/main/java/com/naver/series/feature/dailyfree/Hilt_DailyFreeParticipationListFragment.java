/*
 * Connects DailyFreeParticipationListFragment to Hilt. Either onAttach overload builds a
 * ContextWrapper tied to the fragment and then injects fields once. getContext and the layout
 * inflater hand out that wrapper, so lookups go through the fragment component. Hilt's view model
 * factory wraps the default one.
 */
package com.naver.series.feature.dailyfree;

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

public abstract class Hilt_DailyFreeParticipationListFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused afterwards; getContext returns it rather than the host
   * context.
   */
  private ContextWrapper contextWrapper;

  private boolean isGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  Hilt_DailyFreeParticipationListFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;

    // Reattaching is allowed only to the same activity. A fragment moved to a new activity would
    // keep a wrapper bound to the old one, so the check throws.
    Preconditions.checkState(
        wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both overloads can run for a single attach, so injectMembers relies on its flag to inject
    // only once.
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment resolve
    // through its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext is null. With the fix enabled this returns null;
    // with the fix disabled, the old wrapper is returned.
    if (super.getContext() == null && !isGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((DailyFreeParticipationListFragment_GeneratedInjector) generatedComponent()).injectDailyFreeParticipationListFragment(UnsafeCasts.<DailyFreeParticipationListFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
