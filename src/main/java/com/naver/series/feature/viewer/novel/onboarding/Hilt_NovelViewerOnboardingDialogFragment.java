/*
 * Connects the onboarding dialog fragment to Hilt's fragment component. On attach it wraps the
 * host context once, lazily builds the component manager and injects the subclass's members a
 * single time. getContext and the layout inflater both hand out component-bound wrappers, so
 * lookups and inflated views inside the fragment go through the fragment's component. The default
 * ViewModel factory is routed through Hilt so Hilt-provided view models can be created. Injection
 * and context access depend on onAttach having run first.
 */
package com.naver.series.feature.viewer.novel.onboarding;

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

public abstract class Hilt_NovelViewerOnboardingDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; onAttach(Activity) compares its activity
   * against the one passed in to catch reattachment elsewhere.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. While false, getContext returns null
   * after detach instead of the old wrapper.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NovelViewerOnboardingDialogFragment() {

  }

  /**
   * Does nothing once the wrapper exists, so later attaches keep the first wrapper and the first
   * flag value.
   */
  private void initContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the FragmentComponentManager used by this. This will be called at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * This method will be called once when initializing dependencies. Subclasses can override this to inject into
   * fragment implementations.
   */
  protected void inject() {
    // Both onAttach overloads call inject, so this flag limits member injection to one pass per
    // instance.
    if (injected == false) {
      injected = true;
      ((NovelViewerOnboardingDialogFragment_GeneratedInjector) generatedComponent()).injectNovelViewerOnboardingDialogFragment((NovelViewerOnboardingDialogFragment) UnsafeCasts.<NovelViewerOnboardingDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With contextFixDisabled false this
    // returns null; with it true, the stored wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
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
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper tied to this fragment, so views it inflates get a context
    // that resolves through the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer null test skips the lock after the first creation, and the
    // inner test stops two racing threads from each building a manager.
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
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is still null. Attaching the same instance to a
    // different activity would leave the wrapper, and anything injected through it, tied to the
    // old one, so this throws instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
