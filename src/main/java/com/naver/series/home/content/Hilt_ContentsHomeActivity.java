/*
 * Base class for ContentsHomeActivity that connects it to Hilt. The constructor registers a
 * context listener that triggers inject. inject obtains the activity component through a lazily
 * created ActivityComponentManager and hands the activity to
 * ContentsHomeActivity_GeneratedInjector. View model lookups go through Hilt's activity factory.
 */
package com.naver.series.home.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContentsHomeActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ContentsHomeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor makes injection run when the activity first gets a context,
    // without the subclass having to call inject.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field ensures that concurrent first callers create
    // only one component manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory through Hilt's DefaultViewModelFactories instead of
    // replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so later calls do nothing even if this injection threw.
    if (!injected) {
      injected = true;
      ContentsHomeActivity_GeneratedInjector injector = (ContentsHomeActivity_GeneratedInjector) generatedComponent();
      ContentsHomeActivity UNSAFE = UnsafeCasts.unsafeCast(this);
      injector.injectContentsHomeActivity(UNSAFE);
    }
  }
}
