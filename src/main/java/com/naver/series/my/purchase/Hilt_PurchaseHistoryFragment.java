/*
 * Connects a Fragment to Hilt injection and is the base for PurchaseHistoryFragment. On attach,
 * control runs through initializeContextWrapper and then injectFragment, which casts the lazily
 * built component to PurchaseHistoryFragment_GeneratedInjector and injects the subclass once. The
 * stored context wrapper and the injected flag persist across attaches. The same wrapping is
 * applied to the layout inflater so inflated views reach the fragment's component. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package com.naver.series.my.purchase;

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

public abstract class Hilt_PurchaseHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or non-null getContext, then reused for the rest of the fragment's
   * life.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext skips its null check and returns whatever wrapper is stored.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets both onAttach overloads, and any repeated attach, inject only once.
   */
  private boolean injected = false;

  Hilt_PurchaseHistoryFragment() {
    super();
  }

  private void initializeContextWrapper() {
    // Later calls keep the first wrapper even if the base context has changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this; it is called at most once, under componentManagerLock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // double-checked locking
    if (componentManager == null) {
      // The second check inside the lock stops two threads that both saw null from each creating a
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, so null is returned unless the fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper outlives detach, so reattaching to a different activity would leave it wrapping
    // the old one; this check fails fast instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context, so views inflated with it can resolve this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injector call, so injection is not attempted again even if that
      // call throws.
      injected = true;
      ((PurchaseHistoryFragment_GeneratedInjector) generatedComponent()).injectPurchaseHistoryFragment(UnsafeCasts.<PurchaseHistoryFragment>unsafeCast(this));
    }
  }
}
