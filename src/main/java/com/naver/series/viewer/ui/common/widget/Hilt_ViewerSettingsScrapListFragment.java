/*
 * Gives ViewerSettingsScrapListFragment its Hilt fragment component and field injection. Each
 * onAttach overload creates the context wrapper if needed and then injects once through the
 * component. That component comes from a manager built lazily and only once behind a lock.
 * getContext and inflated views use fragment-bound wrappers, and the default view model factory is
 * routed through Hilt.
 */
package com.naver.series.viewer.ui.common.widget;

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

public abstract class Hilt_ViewerSettingsScrapListFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * This flag is taken from the host context at the moment the wrapper is created. When it is
   * true, getContext still answers with the wrapper after the host context is gone.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Setting this first makes injection one-shot: later onAttach calls through either overload find
   * it true and do nothing.
   */
  private boolean injected = false;

  Hilt_ViewerSettingsScrapListFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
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
    // Case by case: a host context is present, so the wrapper is returned; there is no host but
    // the fix is disabled, so the wrapper is still returned; there is no host and the fix is on,
    // so null is returned.
    if (super.getContext() != null || contextFixDisabled) {
      ensureContextWrapper();
      return contextWrapper;
    } else {
      return null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ViewerSettingsScrapListFragment_GeneratedInjector) generatedComponent())
          .injectViewerSettingsScrapListFragment(UnsafeCasts.<ViewerSettingsScrapListFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock)  {
        // The second null check inside the lock ensures only one manager is built even when two
        // threads pass the first check together.
        if(componentManager == null) {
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
    ContextWrapper wrappedContext = contextWrapper;
    // Once a wrapper exists, its activity must equal the one being attached, or the state check
    // fails with the message shown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
