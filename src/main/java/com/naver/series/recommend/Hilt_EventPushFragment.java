/*
 * Connects EventPushFragment, which this abstract class casts itself to, with Hilt. On attach it
 * builds a context wrapper from the host context, then injects the fragment's members through the
 * fragment component, which the component manager creates lazily. getContext hands out that
 * wrapper, onGetLayoutInflater gives inflated views a wrapper of their own, and the default view
 * model factory is routed through Hilt. The injected flag limits injection to one run per
 * instance.
 */
package com.naver.series.recommend;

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

public abstract class Hilt_EventPushFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EventPushFragment() {
  }

  private void ensureContextWrapper() {
    // The first wrapper is kept for the fragment's lifetime, which is why onAttach(Activity)
    // checks that a later attach uses the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment =*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      // Before the first attach, contextFixDisabled is still false, so a fragment with no host
      // context returns null here. Only when the fix is disabled does it fall through to the
      // wrapper kept from an earlier attach.
      return null;
    }
    ensureContextWrapper();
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
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets a new wrapper built from it and this fragment, so views inflated here see
    // a context tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing context wrapper must belong to the same activity; retained fragments are not supported.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  protected void injectMembers() {
    if (!injected) {
      // Set before the injector is fetched, so a failing cast or injection is not retried by the
      // other onAttach overload or by a later attach.
      injected = true;
      EventPushFragment_GeneratedInjector generatedInjector = ((EventPushFragment_GeneratedInjector) generatedComponent());

      EventPushFragment eventPushFragment = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectEventPushFragment(eventPushFragment);
    }
  }
}
