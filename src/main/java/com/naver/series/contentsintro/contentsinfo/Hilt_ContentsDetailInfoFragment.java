/*
 * Base fragment that connects ContentsDetailInfoFragment to Hilt. Attaching builds one context
 * wrapper around the host and injects the fragment a single time through a
 * FragmentComponentManager created on demand. getContext and the layout inflater both go through
 * that wrapper, so views and view models created here use the fragment's component. A lock guards
 * the manager's creation, and the injected flag makes any later inject calls do nothing.
 */
package com.naver.series.contentsintro.contentsinfo;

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

public abstract class Hilt_ContentsDetailInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured from the host context together with the wrapper. It decides whether getContext
   * returns null after the host context is gone.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that a thread skipping the lock never sees a partly constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so reattaching or calling inject again never repeats injection, even
   * after a failed first attempt.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedActivity = contextWrapper;
    // If a wrapper already exists, it must wrap the same activity now attaching. Reusing the
    // fragment with a different activity fails this check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  Hilt_ContentsDetailInfoFragment() {
  }

  private void initContextWrapper() {
    // Only the first attach builds the wrapper and reads the fix flag; later calls reuse both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

  // Injects this fragment once through the generated component.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContentsDetailInfoFragment_GeneratedInjector) generatedComponent()).injectContentsDetailInfoFragment(UnsafeCasts.<ContentsDetailInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when the underlying context is gone and the fix is active. With the fix
    // disabled, it returns the existing wrapper instead.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view-model creation through Hilt's fragment factory, which keeps the
    // superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper that knows about the component, letting views inflated in
    // this fragment receive injection.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
