/*
 * Injects RecommendHomeActivity through Hilt. The constructor registers a context-available
 * listener; once the activity's context exists, the listener calls inject. inject casts the
 * activity component to RecommendHomeActivity_GeneratedInjector and injects this activity. The
 * component manager behind it is created lazily, and the default view model factory is routed
 * through Hilt.
 */
package com.naver.series.recommend;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendHomeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, together with the lock in componentManager, so a single manager is created and
   * safely seen by all threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RecommendHomeActivity() {
    super();
    addContextListener();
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback or a direct call from a subclass does
      // nothing.
      injected = true;
      ((RecommendHomeActivity_GeneratedInjector) generatedComponent()).injectRecommendHomeActivity(UnsafeCasts.<RecommendHomeActivity>unsafeCast(this));
    }
  }
}
