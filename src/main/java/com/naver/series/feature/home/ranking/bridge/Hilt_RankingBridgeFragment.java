/*
 * Serves as the base class RankingBridgeFragment extends, injecting the fragment's fields from its
 * dependency component at attach time. Either onAttach overload creates a context wrapper once and
 * then injects once; injection fetches the component through componentManager, which is built
 * lazily under a lock, and casts it to RankingBridgeFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater expose wrapped contexts, and the default ViewModel factory is routed through
 * Hilt so view models bound for this fragment can be created.
 */
package com.naver.series.feature.home.ranking.bridge;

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

public abstract class Hilt_RankingBridgeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and kept; onAttach(Activity) compares its activity with
   * the one being attached.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * volatile so that a thread passing the unlocked null check in componentManager sees a manager
   * that is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectMembers run its body only on the first call, even if both onAttach overloads fire
   * or the fragment attaches again.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached to an activity other than the one its existing wrapper
    // resolves to; the first attach passes because contextWrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  Hilt_RankingBridgeFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Captured alongside the wrapper from the raw context; getContext consults it once the
      // fragment loses its host.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((RankingBridgeFragment_GeneratedInjector) generatedComponent()).injectRankingBridgeFragment(UnsafeCasts.<RankingBridgeFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment is detached and the fix flag is off, matching plain Fragment
    // behavior instead of returning the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this,
			super.getDefaultViewModelProviderFactory());
	}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapped context so that views inflated for this fragment see
    // the wrapper rather than the raw activity context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
