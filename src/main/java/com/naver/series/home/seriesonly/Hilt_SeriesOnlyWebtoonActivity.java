/*
 * Base class that wires SeriesOnlyWebtoonActivity into Hilt's activity component. The constructor
 * registers a listener so that injection runs once a context becomes available. The component
 * manager is created lazily on first use and shared by generatedComponent and inject. inject casts
 * the component to SeriesOnlyWebtoonActivity_GeneratedInjector to fill the activity's fields, and
 * the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.naver.series.home.seriesonly;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SeriesOnlyWebtoonActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile works with the lock below as double-checked locking, so a thread that reads a
   * non-null value sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so any later inject call on the same activity does nothing.
   */
  private boolean injected = false;

  Hilt_SeriesOnlyWebtoonActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context callback because no context exists yet in the constructor.
    // Fields are then set during the activity's creation.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips synchronization once the manager exists. The second check inside
    // the lock stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The superclass factory is passed along, so Hilt's factory can build view models alongside
    // it.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        defaultFactory);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SeriesOnlyWebtoonActivity_GeneratedInjector) generatedComponent()).injectSeriesOnlyWebtoonActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
