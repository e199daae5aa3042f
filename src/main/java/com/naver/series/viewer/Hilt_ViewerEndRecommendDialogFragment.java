/*
 * Adds dependency injection to a DialogFragment subclass. Each onAttach overload wraps the host
 * context in a component-aware ContextWrapper and then injects the
 * ViewerEndRecommendDialogFragment members once, through a FragmentComponentManager created on
 * first use. getContext(), onGetLayoutInflater() and the default ViewModel factory hand out
 * objects tied to that component. The manager, the wrapper and the injected flag are each set at
 * most once for the fragment's lifetime.
 */
package com.naver.series.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewerEndRecommendDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so that the lock-free read in componentManager() never observes a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the one-time creation of the manager.
   */
  private final Object componentManagerLock = new Object();

  private boolean fragmentGetContextFixDisabled;

  private boolean injected = false;

  /**
   * Package-private constructor: subclasses must live in the same package.
   */
  Hilt_ViewerEndRecommendDialogFragment() {}

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager whose component is used by {@link 
   * #inject()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members once.
   */
  protected void inject() {
    // Marking the flag before the injector call keeps later onAttach calls from injecting a second
    // time.
    if (!injected) {
      injected = true;
      ((ViewerEndRecommendDialogFragment_GeneratedInjector) generatedComponent()).injectViewerEndRecommendDialogFragment((ViewerEndRecommendDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the manager is built on demand even if no attach has
    // happened yet.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With a null host context and the fix flag still false (its value before any attach), the
    // caller gets null instead of a wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested with the default factory are resolved through this fragment's
    // component, with the plain factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation for this dialog uses a clone bound to a component-aware wrapper around the
    // original inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking on every call; the inner check, under the lock, makes sure
    // createComponentManager() runs only once even when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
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

    final ContextWrapper wrappedActivity = this.componentContext;
    // A wrapper left from an earlier attach must point to this same activity, otherwise checkState
    // throws with the given message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
