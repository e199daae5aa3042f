/*
 * Sets up injection for the search result tab fragment, which extends this abstract class.
 * Attaching builds a context wrapper for this fragment and then injects its fields once via the
 * component's entry point. A component manager is made lazily with double-checked locking and
 * reused after that. getContext returns the wrapper while attached, and the layout inflater and
 * the view model factory are both routed through Hilt helpers.
 */
package com.naver.series.feature.search.result;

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

public abstract class Hilt_SearchResultTabFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext with a base context; never reset in this class.
   */
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  /**
   * Volatile because componentManager reads it outside the lock.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_SearchResultTabFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares any earlier wrapper's activity with the new one; attaching again to another
    // activity fails this check.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once together with the wrapper; getContext later uses it to decide whether to return
      // null while detached.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast unlocked check, then a locked recheck, so only one manager is ever created even under
    // concurrent calls.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if(cachedComponentManager == null) {
           cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Returns the Hilt-wrapped context; null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be built from the component, with the
    // default factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    if (!injected) {
      // Setting the flag first makes a repeated or nested attach skip injection.
      injected = true;
      ((SearchResultTabFragment_GeneratedInjector) generatedComponent()).injectSearchResultTabFragment(UnsafeCasts.<SearchResultTabFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
