/*
 * Hooks RankingFragment into Hilt's fragment component. On attach it wraps the host context, then
 * injects RankingFragment's fields once through the RankingFragment_GeneratedInjector entry point.
 * The component manager is built lazily and cached. The wrapper is what getContext returns, and
 * layout inflation uses a Hilt-aware context. injectMembers casts this to RankingFragment, so only
 * that subclass may extend this class.
 */
package com.naver.series.home.common.ranking;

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

public abstract class Hilt_RankingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept for later ones, so a re-attach can be checked against the
   * activity it was first tied to.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; decides what getContext returns after
   * the fragment loses its host.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so the double-checked lock in componentManager publishes a fully built manager to
   * threads that skip the lock.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so both onAttach overloads firing on one attach inject only
   * once.
   */
  private boolean injected = false;

  Hilt_RankingFragment() {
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
      ((RankingFragment_GeneratedInjector)generatedComponent()).injectRankingFragment(UnsafeCasts.<RankingFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the base context is null (the fragment is detached) this returns null, as a plain
    // Fragment would, unless the flag is set; then the wrapper from an earlier attach is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base factory to Hilt's fragment factory as its delegate, so ViewModels created by
    // default lookups can receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(/* fragment = */ this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection; on later attaches both calls do nothing because of their null
    // and flag checks.
    initContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the base inflater with a Hilt wrapper so that views inflated for this fragment see a
    // fragment-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second, inside the lock, stops
    // two threads from each building one.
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
    // On a re-attach the earlier wrapper must resolve to this same activity; attaching to a
    // different one fails the check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }
}
