/*
 * Base activity that performs Hilt injection for BenefitListActivity. The constructor registers a
 * context-available listener, and that listener injects the activity through a component manager
 * created lazily once. onCreate takes a SavedStateHandleHolder from that manager after
 * super.onCreate, and onDestroy clears it. ViewModels come from a factory that wraps the
 * superclass default.
 */
package com.naver.series.benefitlist;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BenefitListActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() shows other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelLifecycle;

  /**
   * Makes inject() run once even if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_BenefitListActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initViewModelComponent() {
    // Skipped when the Application does not implement GeneratedComponentManager;
    // viewModelLifecycle then stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelLifecycle = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is still invalid.
      if (viewModelLifecycle.isInvalid()) {
        viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call to inject() does nothing.
      injected = true;
      ((BenefitListActivity_GeneratedInjector) generatedComponent()).injectBenefitListActivity(UnsafeCasts.<BenefitListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(viewModelLifecycle != null) {
      viewModelLifecycle.clear();
    }
  }
}
