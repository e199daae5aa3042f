package com.naver.series.di;

import com.naver.series.common.ui.DeprecatedAlertDialogHelperImpl;
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UtilityActivityModule_BindDeprecatedAlertDialogHelperFactory implements Factory<DeprecatedAlertDialogHelper> {
  private final UtilityActivityModule module;

  private final Provider<DeprecatedAlertDialogHelperImpl> implProvider;

  public UtilityActivityModule_BindDeprecatedAlertDialogHelperFactory(UtilityActivityModule module,
      Provider<DeprecatedAlertDialogHelperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeprecatedAlertDialogHelper get() {
    return bindDeprecatedAlertDialogHelper(module, implProvider.get());
  }

  public static UtilityActivityModule_BindDeprecatedAlertDialogHelperFactory create(
      UtilityActivityModule module, Provider<DeprecatedAlertDialogHelperImpl> implProvider) {
    return new UtilityActivityModule_BindDeprecatedAlertDialogHelperFactory(module, implProvider);
  }

  public static DeprecatedAlertDialogHelper bindDeprecatedAlertDialogHelper(
      UtilityActivityModule instance, DeprecatedAlertDialogHelperImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeprecatedAlertDialogHelper(impl));
  }
}
