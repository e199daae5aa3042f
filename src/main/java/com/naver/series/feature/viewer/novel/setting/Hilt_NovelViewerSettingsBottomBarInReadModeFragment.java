/*
 * Connects the read-mode settings bottom-bar fragment to Hilt's fragment component. On attach the
 * host context is wrapped once, the component manager is created lazily, and the subclass's
 * members are injected exactly one time. getContext and the layout inflater both return
 * component-bound wrappers, and the default ViewModel factory goes through Hilt. Injection and
 * context access rely on onAttach running first.
 */
package com.naver.series.feature.viewer.novel.setting;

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

public abstract class Hilt_NovelViewerSettingsBottomBarInReadModeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and reused afterwards; its activity is checked in onAttach(Activity)
   * to reject reattachment to another activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper. While false, a detached fragment's getContext gives null instead of
   * the stale wrapper.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so other threads see a fully built manager after the double-checked lock publishes
   * it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NovelViewerSettingsBottomBarInReadModeFragment() {

  }

  /**
   * Does nothing once the wrapper exists, so repeated attaches keep the first wrapper and flag.
   */
  private void initContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the FragmentComponentManager used by this. This will be called at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * This method will be called once when initializing dependencies. Subclasses can override this to inject into
   * fragment implementations.
   */
  protected void inject() {
    // Both onAttach overloads reach here, and the flag keeps the fields from being injected twice.
    if (injected == false) {
      injected = true;
      ((NovelViewerSettingsBottomBarInReadModeFragment_GeneratedInjector) generatedComponent()).injectNovelViewerSettingsBottomBarInReadModeFragment((NovelViewerSettingsBottomBarInReadModeFragment) UnsafeCasts.<NovelViewerSettingsBottomBarInReadModeFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. If contextFixDisabled is false the
    // result is null; if true, the kept wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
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
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so views inflated here resolve
    // dependencies through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking on every call. The inner check stops two threads that both
    // saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, while the wrapper is null. A retained instance attached to a new
    // activity would keep a wrapper for the old one, so this fails fast.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
