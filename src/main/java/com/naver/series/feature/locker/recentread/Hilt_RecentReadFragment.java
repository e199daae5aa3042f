/*
 * Injects RecentReadFragment through Hilt when it attaches, and hands out a context that can reach
 * the fragment component. Both onAttach overloads build the context wrapper once and run a
 * one-time injection. getContext() and the layout inflater then return that wrapped context.
 * ViewModels go through Hilt's fragment factory. The component manager is created lazily under a
 * lock and shared by injection and generatedComponent().
 */
package com.naver.series.feature.locker.recentread;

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

public abstract class Hilt_RecentReadFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context so that getContext() and inflated views reach this fragment's
   * component. It is built once, on the first attach or on the first getContext() call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read at the same moment the wrapper is built. It decides whether getContext() returns null or
   * the kept wrapper once the fragment has no host context.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RecentReadFragment() {
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper, so every later attach reuses the first host's
      // context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a re-attach to a different activity, since the wrapper from the first attach would
    // still point at the old one. The first attach, with a null wrapper, always passes.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not "
            + "be retained.");
    initContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: an unlocked read handles the common case, and a re-check under the
    // lock ensures only one manager is created.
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

  /**
   * Injects this fragment's members; runs only once.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting because both onAttach overloads can run for a single attach, and the
      // second must not inject again.
      injected = true;
      RecentReadFragment_GeneratedInjector injector = (RecentReadFragment_GeneratedInjector) generatedComponent();
      RecentReadFragment unsafeFragment = UnsafeCasts.unsafeCast(this);
      // Inject RecentReadFragment
      injector.injectRecentReadFragment(unsafeFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When there is no host context and the fix is enabled, this returns null like a plain
    // Fragment. With the fix disabled it falls through and returns the wrapper kept from the last
    // attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views this fragment inflates can reach the
    // fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
