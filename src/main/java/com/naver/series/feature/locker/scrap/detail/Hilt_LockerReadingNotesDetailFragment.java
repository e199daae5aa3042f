/*
 * Connects LockerReadingNotesDetailFragment to a Hilt fragment component. On attach it wraps the
 * host context, then injects the fragment's fields once through a lazily created component
 * manager. getContext() and the layout inflater both hand out wrappers bound to this fragment, so
 * views and callers can reach the component. ViewModel lookup goes through a factory that checks
 * Hilt's bindings before the default one.
 */
package com.naver.series.feature.locker.scrap.detail;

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

public abstract class Hilt_LockerReadingNotesDetailFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext() keeps returning the stored wrapper after detach instead of null.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * The volatile field and the lock below give double-checked creation, so concurrent callers
   * share one manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against double injection when both onAttach overloads run for one attach, or when the
   * fragment attaches again.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check fails when an existing wrapper belongs to a different activity, since the stored
    // wrapper and component would still point at the old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  Hilt_LockerReadingNotesDetailFragment() {
  }

  private void initContextWrapper() {
    // The wrapper is built from the first base context seen and is never replaced afterwards.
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

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The cast relies on this object being a LockerReadingNotesDetailFragment and on the component
   * implementing the injector interface.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LockerReadingNotesDetailFragment_GeneratedInjector) generatedComponent()).injectLockerReadingNotesDetailFragment(((LockerReadingNotesDetailFragment) UnsafeCasts.<LockerReadingNotesDetailFragment>unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With a null base context and the flag unset this matches plain Fragment behaviour; with the
    // flag set it falls through and returns the stored wrapper.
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
    // Inflated views get a context bound to this fragment, so they can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
