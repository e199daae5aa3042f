/*
 * Hooks TimeDealContentsFragment into Hilt's fragment component. On attach it builds a context
 * wrapper, then injects the fragment's fields once through the
 * TimeDealContentsFragment_GeneratedInjector entry point. The component manager is created lazily
 * and cached. getContext and layout inflation both expose Hilt-aware contexts. The cast in
 * injectMembers requires that only TimeDealContentsFragment extends this class.
 */
package com.naver.series.home.common.timedeal;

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

public abstract class Hilt_TimeDealContentsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Kept across attaches once built, so a later attach can be checked against the activity it
   * first resolved to.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured alongside the wrapper; controls whether getContext returns null after the host
   * context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so threads that skip the lock in componentManager still see a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so overlapping onAttach overloads on one attach inject just
   * once.
   */
  private boolean injected = false;

  Hilt_TimeDealContentsFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((TimeDealContentsFragment_GeneratedInjector)generatedComponent()).injectTimeDealContentsFragment(UnsafeCasts.<TimeDealContentsFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null, unless the flag is set; then the wrapper from an earlier
    // attach is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory becomes the delegate of Hilt's fragment factory, letting default ViewModel
    // lookups receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(/* fragment = */ this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Context wrapper before injection; on repeat attaches both calls do nothing because of their
    // null and flag checks.
    initContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater cloned over a Hilt wrapper so views inflated for this fragment get a fragment-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock after creation; the inner one keeps
    // racing threads from building two managers.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  // Also checks that the fragment is not re-attached to a different activity
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a re-attach, the stored wrapper must resolve to the same activity; a different activity
    // fails the check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }
}
