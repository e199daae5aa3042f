/*
 * Fills the two injectable fields of a GnbFragment, a JobSequenceDispatcher and a
 * StringToServiceTypeMapper, from providers given to the constructor. injectMembers reads one
 * value from each provider and passes it to the matching static setter, which assigns the field
 * directly. Each setter can also be called alone to set a single field.
 */
package com.naver.series.common.ui.toolbar;

import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.navigator.JobSequenceDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GnbFragment_MembersInjector implements MembersInjector<GnbFragment> {
  private Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider;

  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  public GnbFragment_MembersInjector(
      Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider) {
    this.jobSequenceDispatcherProvider = jobSequenceDispatcherProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
  }

  @Override
  public void injectMembers(GnbFragment instance) {
    // The dispatcher is set before the mapper. Each provider is read once per call, so injecting
    // the same fragment twice overwrites both fields with whatever the providers return the second
    // time.
    injectJobSequenceDispatcher(instance, jobSequenceDispatcherProvider.get());
    injectStringToServiceTypeMapper(instance, stringToServiceTypeMapperProvider.get());
  }

  public static void injectJobSequenceDispatcher(GnbFragment instance,
      JobSequenceDispatcher jobSequenceDispatcher) {
    instance.jobSequenceDispatcher = jobSequenceDispatcher;
  }

  public static void injectStringToServiceTypeMapper(GnbFragment instance,
      StringToServiceTypeMapper stringToServiceTypeMapper) {
    instance.stringToServiceTypeMapper = stringToServiceTypeMapper;
  }
}
