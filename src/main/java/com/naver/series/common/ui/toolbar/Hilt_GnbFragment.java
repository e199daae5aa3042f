/*
 * Base class for GnbFragment, the type inject() casts it to, and it does the Hilt setup during
 * attach. On attach it wraps the host context once, records whether the get-context fix is
 * disabled, and then injects fields through the fragment component, which componentManager creates
 * lazily and at most once. Afterwards getContext returns the wrapper, inflaters are cloned onto a
 * fragment-aware wrapper, and view models come from Hilt's fragment factory.
 */
package com.naver.series.common.ui.toolbar;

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

public abstract class Hilt_GnbFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps field injection to a single run when either or both onAttach overloads call inject().
   */
  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails here, because the wrapper and the fields
    // injected on the first attach would still refer to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  Hilt_GnbFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is set only here, so it stays false until the first attach; getContext depends on
      // that to return null before then.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check stops two threads from each creating a manager.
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
      ((GnbFragment_GeneratedInjector) this.generatedComponent()).injectGnbFragment(UnsafeCasts.<GnbFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean fragmentGetContextFixDisabled;

  @Override
  public Context getContext() {
    // Not attached yet: return null unless the get-context fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    // When the fix is disabled and the fragment is detached, this returns the wrapper kept from
    // the last attach instead of null.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
   ) {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
