/*
 * Hooks PurchaseHistoryVolumesFragment into Hilt dependency injection through a base class it
 * extends. On attach, the host context is wrapped once. A FragmentComponentManager is built
 * lazily, and its component is cast to the injector interface to fill the subclass's members. The
 * same wrapped context is what getContext and the layout inflater hand out, so lookups and
 * inflated views see the fragment's component. A flag makes injection run only once per instance,
 * even though two attach callbacks may fire.
 */
package com.naver.series.my.purchase.volumes;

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

public abstract class Hilt_PurchaseHistoryVolumesFragment extends Fragment implements GeneratedComponentManagerHolder {
  // The lazy-initialized component manager instance.
  private volatile FragmentComponentManager componentManagerInstance;

  // Lock used in constructing the component instance.
  private final Object componentManagerLock = new Object();

  /**
   * Host context wrapped with this fragment's component. It is built on the first attach or
   * getContext call and reused afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper even while the framework context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Set before the injector runs, so a second attach callback does not inject twice.
   */
  private boolean injected = false;

  Hilt_PurchaseHistoryVolumesFragment() {}

  @Override
  public Context getContext() {
    // With no framework context, before attach or after detach, null is returned as the stock
    // Fragment does, unless the fix flag was read as disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the stock factory as the delegate for view models it does not supply itself.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach(Context) can itself call onAttach(Activity), so both overloads run the same
    // repeat-safe steps.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper so views inflated for this fragment get a context tied
    // to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the new activity must be the one it was built from. A reused
    // instance attached to a different activity fails this check instead of keeping a stale
    // wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
       "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper. It reads super.getContext, so it must run after
      // the framework has set the context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // The component is fetched through componentManager, which builds it on first use. The
      // unchecked cast assumes the only subclass is PurchaseHistoryVolumesFragment.
      injected = true;
      ((PurchaseHistoryVolumesFragment_GeneratedInjector) generatedComponent()).injectPurchaseHistoryVolumesFragment(UnsafeCasts.<PurchaseHistoryVolumesFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the internal component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check under the lock stops two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Overridable hook, called only under the lock inside componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
