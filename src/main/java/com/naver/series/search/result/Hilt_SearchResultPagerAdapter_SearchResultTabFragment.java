/*
 * Supplies the base class for SearchResultPagerAdapter.SearchResultTabFragment, hooking it into a
 * per-fragment Hilt component. On the first onAttach, it builds a context wrapper around the base
 * context and injects the fragment once through its injector interface. The component manager is
 * created lazily under a lock and reused afterwards. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return objects built on that wrapper or component.
 */
package com.naver.series.search.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.search.SearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchResultPagerAdapter_SearchResultTabFragment extends SearchFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that skips the lock in componentManager still sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that calling both onAttach overloads during one attach injects only once.
   */
  private boolean injected = false;

  /**
   * Kept after detach, which lets onAttach(Activity) compare a later activity against the first
   * one.
   */
  private ContextWrapper contextWrapper;

  /**
   * False by default, so before any attach getContext returns null instead of building a wrapper
   * from a null context.
   */
  private boolean contextFixDisabled;

  /**
   * Creates the Hilt context wrapper around the base context once.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Runs only inside componentManager's locked section, once per fragment, unless an override does
   * something else.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager for this fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // First check without the lock; the second check inside it stops two threads from each
    // creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment re-attached to another activity fails here with IllegalStateException,
    // because the old wrapper still names the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Inject the Fragment when either {@link #onAttach(Context)} or {@link #onAttach(Activity)}
   * is called for the first time.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // The component returned by componentManager must implement this injector interface, or a
      // ClassCastException is thrown.
      SearchResultPagerAdapter_SearchResultTabFragment_GeneratedInjector injector = ((SearchResultPagerAdapter_SearchResultTabFragment_GeneratedInjector) generatedComponent());
      // Holds only when the runtime object really is a
      // SearchResultPagerAdapter.SearchResultTabFragment.
      SearchResultPagerAdapter.SearchResultTabFragment searchResultTabFragment = (SearchResultPagerAdapter.SearchResultTabFragment) UnsafeCasts.unsafeCast(this);
      injector.injectSearchResultPagerAdapter_SearchResultTabFragment(searchResultTabFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns the Hilt context wrapper instead of the plain base context.
    if (super.getContext() == null && !contextFixDisabled) return null;
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper for this fragment, so inflated views see the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's factory as the delegate and lets Hilt create view models with this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
