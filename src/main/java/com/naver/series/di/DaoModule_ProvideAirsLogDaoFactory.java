/*
 * Gives out the AirsLogDao made by the module's no-argument provideAirsLogDao method, after
 * checking that the result is not null.
 */
package com.naver.series.di;

import com.naver.series.core.database.airs.AirsLogDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This binding is unscoped, so every get call asks the module for a DAO again.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DaoModule_ProvideAirsLogDaoFactory implements Factory<AirsLogDao> {
  private final DaoModule module;

  public DaoModule_ProvideAirsLogDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public AirsLogDao get() {
    return provideAirsLogDao(module);
  }

  public static DaoModule_ProvideAirsLogDaoFactory create(DaoModule module) {
    return new DaoModule_ProvideAirsLogDaoFactory(module);
  }

  public static AirsLogDao provideAirsLogDao(DaoModule instance) {
    // A null DAO from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAirsLogDao());
  }
}
