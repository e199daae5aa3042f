/*
 * Base fragment for GenreCollectionPageFragment that wires it into the dependency graph. Both
 * onAttach overloads wrap the host context in a component-aware ContextWrapper and then call
 * inject. inject runs once and fills the subclass's fields through the lazily created fragment
 * component. getContext and onGetLayoutInflater hand out that wrapped context, and
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models can come from the
 * graph.
 */
package com.naver.series.feature.collection.genre;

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

public abstract class Hilt_GenreCollectionPageFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and reused afterwards; getContext returns it instead of the raw
   * host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper after the fragment is detached.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach to a different activity fails here, because the existing wrapper belongs to
    // the first activity. Reattaching to the same activity passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  Hilt_GenreCollectionPageFragment() {
    super();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used rather than the override, because the override itself calls this
      // method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext is null, so this returns null unless the fix flag is
    // disabled. In that case the wrapper built earlier is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Uses the same double-checked locking as the activity base: a volatile field, with a second
    // test under the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Both onAttach overloads call this, and the flag limits the injection to a single run per
    // instance.
    if (!injected) {
      injected = true;
      ((GenreCollectionPageFragment_GeneratedInjector)generatedComponent()).injectGenreCollectionPageFragment(UnsafeCasts.<GenreCollectionPageFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory, which is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a component-aware wrapper, so views inflated for this fragment get
    // the fragment's wrapped context rather than only the activity's.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
  }
}
