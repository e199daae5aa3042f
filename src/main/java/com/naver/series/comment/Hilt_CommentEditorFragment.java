/*
 * Base class through which CommentEditorFragment receives Hilt injection. Attaching builds a
 * context wrapper tied to the fragment's component and injects members once; getContext and the
 * layout inflater expose that wrapper. A FragmentComponentManager, made lazily under a lock,
 * provides the component, and the default view-model factory comes from Hilt's
 * DefaultViewModelFactories. Only a no-argument constructor exists, so no layout id is passed to
 * Fragment.
 */
package com.naver.series.comment;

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

public abstract class Hilt_CommentEditorFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set only together with the wrapper; it is false until then, so getContext yields null before
   * any attach.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CommentEditorFragment() {
  }

  /**
   * Creates the wrapper on the first call and keeps it for the fragment's life, which is what the
   * activity check in onAttach(Activity) protects.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext avoids re-entering the overridden getContext, which would loop back here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      // The fragment component implements this entry point, so the cast reaches
      // injectCommentEditorFragment.
      CommentEditorFragment_GeneratedInjector _injector = (CommentEditorFragment_GeneratedInjector) generatedComponent();
      CommentEditorFragment _innerFragment = UnsafeCasts.unsafeCast(this);
      _injector.injectCommentEditorFragment(_innerFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Super runs first so super.getContext is set before the wrapper is built.
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a retained fragment is reattached to another activity, since its cached wrapper
    // still belongs to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      // Double-checked locking: the volatile read skips the lock once the manager is set, and the
      // inner check stops two threads from each creating one.
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }
}
