/*
 * Connects ViewerStarterFragment to Hilt. On attach it wraps the host context and then injects the
 * fragment's fields through the fragment component, at most once. The component manager is built
 * lazily under a lock. Its component is cast to ViewerStarterFragment_GeneratedInjector to perform
 * the injection. getContext, the layout inflater and the default ViewModel factory all route
 * through the wrapper or the component, so views and view models created by the fragment resolve
 * against the injected graph.
 */
package com.naver.series.common.ui.viewer.starter;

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

public abstract class Hilt_ViewerStarterFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that both onAttach overloads firing, or a repeated attach, does not inject
   * the fields a second time.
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
    // Rejects reattachment to a different activity: once contextWrapper exists, its activity must
    // be the new one, otherwise checkState fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // Built only on the first call; later calls keep the existing wrapper and the flag read
    // alongside it.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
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
    // Double-checked locking: the volatile field allows a lock-free read once set, and the second
    // null check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  Hilt_ViewerStarterFragment() {
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix flag is disabled; otherwise it ensures the
    // wrapper exists and returns it instead of the raw context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so inflated views see the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ViewerStarterFragment_GeneratedInjector) generatedComponent()).injectViewerStarterFragment(UnsafeCasts.<ViewerStarterFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
