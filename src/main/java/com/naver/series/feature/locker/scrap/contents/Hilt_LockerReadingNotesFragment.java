/*
 * Connects LockerReadingNotesFragment to a Hilt fragment component. On attach it wraps the host
 * context, then fills the fragment's fields once through a component that componentManager()
 * creates lazily. getContext() returns that same wrapper, and inflated views get one too, so they
 * can reach the component. ViewModels come from a factory that checks Hilt's bindings before it
 * falls back to the default one.
 */
package com.naver.series.feature.locker.scrap.contents;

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

public abstract class Hilt_LockerReadingNotesFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper. When true, getContext() keeps returning the old wrapper after
   * the host is gone, instead of null.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * The volatile field and the lock below give double-checked creation, so concurrent callers of
   * componentManager() share one manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a repeated attach, or both onAttach overloads running for one
   * attach, injects only once.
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
    // A retained fragment reattached to another activity would keep a wrapper and component tied
    // to the old one. This check fails when an existing wrapper's activity differs from the new
    // one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  Hilt_LockerReadingNotesFragment() {
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper; later calls keep it even if the host context has
    // changed.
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
   * The cast assumes this object is a LockerReadingNotesFragment and that the component implements
   * the injector interface.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LockerReadingNotesFragment_GeneratedInjector) generatedComponent()).injectLockerReadingNotesFragment(((LockerReadingNotesFragment) UnsafeCasts.<LockerReadingNotesFragment>unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach the base context is null; unless the flag is set, this then returns null just
    // as a plain Fragment would.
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
    // The clone carries a wrapper bound to this fragment, so views inflated through it resolve the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
