/*
 * Connects a Fragment to Hilt dependency injection. On attach it wraps the host context, then asks
 * a lazily created FragmentComponentManager for its component and injects the concrete
 * PurchaseHistoryVolumesFragment. The same wrapper is returned from getContext and used to clone
 * the layout inflater, so lookups made through them reach this fragment's component.
 * initializeContextWrapper must run before inject, and both are guarded so repeated attaches do no
 * extra work.
 */
package com.naver.series.feature.purchasehistory.volumes;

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

public abstract class Hilt_PurchaseHistoryVolumesFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the first context seen on attach, and then reused. It is null until that
   * first attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * This flag is set only together with the wrapper, so when it is true the wrapper already
   * exists.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so inject runs at most once even though both onAttach overloads
   * call it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails fast on a reattach to a different activity, because the cached wrapper was built on
    // the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContextWrapper();
    inject();
  }

  Hilt_PurchaseHistoryVolumesFragment() {
    super();
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a manager.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PurchaseHistoryVolumesFragment_GeneratedInjector) generatedComponent()).injectPurchaseHistoryVolumesFragment(UnsafeCasts.<PurchaseHistoryVolumesFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once the base context is gone this returns null, unless the fix is disabled. In that case
    // the cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory, so ViewModels that Hilt knows about are created through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a context tied to its component rather than the bare
    // activity context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
