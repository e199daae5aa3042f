/*
 * Base activity that fills LegendActivity's injected fields through Hilt as soon as the activity
 * has a context. The constructor registers a context-available listener that calls injectActivity.
 * injectActivity gets the activity component from componentManager, casts it to
 * LegendActivity_GeneratedInjector and injects the subclass. componentManager creates the
 * ActivityComponentManager lazily, and getDefaultViewModelProviderFactory wraps the superclass
 * factory with Hilt's activity factory.
 */
package com.naver.series.home.novel.legend;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LegendActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager once
   * another thread has set it.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so that a second context-available callback does not inject the fields
   * again.
   */
  private boolean injected = false;

  Hilt_LegendActivity() {
    // Registered in the constructor, so injection is triggered by the context becoming available
    // and does not rely on any subclass call.
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Inject once a context is available to the activity.
        injectActivity();
      }
    });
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the injector call, so any re-entrant call during injection returns
      // at once.
      injected = true;
      ((LegendActivity_GeneratedInjector) generatedComponent()).injectLegendActivity(UnsafeCasts.<LegendActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the common path reads the volatile field without locking, and only
    // the first callers contend for componentLock, so exactly one manager is created.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }
}
