/*
 * Sets the remoteConfig field of a MyActivity. injectMembers takes one FirebaseRemoteConfig from
 * the stored provider and hands it to injectRemoteConfig, which writes it straight into the
 * activity's field.
 */
package com.naver.series.my;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public MyActivity_MembersInjector(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MyActivity> create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new MyActivity_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(MyActivity instance) {
    // The provider is queried once per injectMembers call, so injecting the same activity twice
    // fetches a config twice.
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  // Assigns the field directly, so remoteConfig must stay visible to this package. The annotation
  // records the full name of the field this method fills.
  @InjectedFieldSignature("com.naver.series.my.MyActivity.remoteConfig")
  public static void injectRemoteConfig(MyActivity instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
