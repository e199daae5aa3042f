/*
 * Fills the five use-case fields of an existing SLoginUseCases object for Dagger, instead of
 * passing them to a constructor. The constructor stores one provider per field. injectMembers asks
 * each provider for one value and hands it to the matching static inject method, which assigns one
 * field directly. The static methods also work on their own, so a caller that already holds a use
 * case can set a field without a provider. Nothing is cached here, so each injectMembers call
 * pulls new values from the providers, whatever scoping those providers apply.
 */
package com.naver.series.auth;

import com.naver.series.domain.alarm.GetUserPushInfoUseCase;
import com.naver.series.domain.member.CleanRejoinUserDataUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementUseCase;
import com.naver.series.domain.push.RegisterPushTokenUseCase;
import com.naver.series.domain.push.UnregisterPushTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SLoginUseCases_MembersInjector implements MembersInjector<SLoginUseCases> {
  /**
   * One provider per injected field; the fields are not final, but only the constructor assigns
   * them.
   */
  private Provider<CleanRejoinUserDataUseCase> cleanRejoinUserDataUseCaseProvider;

  private Provider<GetUserTermsAgreementUseCase> getUserTermsAgreementUseCaseProvider;

  private Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider;

  private Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider;

  private Provider<UnregisterPushTokenUseCase> unregisterPushTokenUseCaseProvider;

  public SLoginUseCases_MembersInjector(
      Provider<CleanRejoinUserDataUseCase> cleanRejoinUserDataUseCaseProvider,
      Provider<GetUserTermsAgreementUseCase> getUserTermsAgreementUseCaseProvider,
      Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider,
      Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider,
      Provider<UnregisterPushTokenUseCase> unregisterPushTokenUseCaseProvider) {
    this.cleanRejoinUserDataUseCaseProvider = cleanRejoinUserDataUseCaseProvider;
    this.getUserTermsAgreementUseCaseProvider = getUserTermsAgreementUseCaseProvider;
    this.getUserPushInfoUseCaseProvider = getUserPushInfoUseCaseProvider;
    this.registerPushTokenUseCaseProvider = registerPushTokenUseCaseProvider;
    this.unregisterPushTokenUseCaseProvider = unregisterPushTokenUseCaseProvider;
  }

  /**
   * Static factory that only passes its five providers on to the constructor, in the same order.
   */
  public static MembersInjector<SLoginUseCases> create(
      Provider<CleanRejoinUserDataUseCase> cleanRejoinUserDataUseCaseProvider,
      Provider<GetUserTermsAgreementUseCase> getUserTermsAgreementUseCaseProvider,
      Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider,
      Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider,
      Provider<UnregisterPushTokenUseCase> unregisterPushTokenUseCaseProvider) {
    return new SLoginUseCases_MembersInjector(cleanRejoinUserDataUseCaseProvider,
        getUserTermsAgreementUseCaseProvider, getUserPushInfoUseCaseProvider,
        registerPushTokenUseCaseProvider, unregisterPushTokenUseCaseProvider);
  }

  /**
   * Sets the fields in a fixed order with one provider.get() each; if a get() throws, the fields
   * already set keep their new values and the later ones stay unset.
   */
  @Override
  public void injectMembers(SLoginUseCases instance) {
    injectCleanRejoinUserDataUseCase(instance, cleanRejoinUserDataUseCaseProvider.get());
    injectTermsAgreementUseCase(instance, getUserTermsAgreementUseCaseProvider.get());
    injectUserPushInfoUseCase(instance, getUserPushInfoUseCaseProvider.get());
    injectRegisterPushTokenUseCase(instance, registerPushTokenUseCaseProvider.get());
    injectUnregisterPushTokenUseCase(instance, unregisterPushTokenUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which works because SLoginUseCases sits in this same package; a
   * null argument is stored as given.
   */
  public static void injectCleanRejoinUserDataUseCase(SLoginUseCases instance,
      CleanRejoinUserDataUseCase cleanRejoinUserDataUseCase) {
    instance.cleanRejoinUserDataUseCase = cleanRejoinUserDataUseCase;
  }

  /**
   * The method name has no Get prefix because it follows the field name termsAgreementUseCase, not
   * the provider's type.
   */
  public static void injectTermsAgreementUseCase(SLoginUseCases instance,
      GetUserTermsAgreementUseCase termsAgreementUseCase) {
    instance.termsAgreementUseCase = termsAgreementUseCase;
  }

  public static void injectUserPushInfoUseCase(SLoginUseCases instance,
      GetUserPushInfoUseCase userPushInfoUseCase) {
    instance.userPushInfoUseCase = userPushInfoUseCase;
  }

  public static void injectRegisterPushTokenUseCase(SLoginUseCases instance,
      RegisterPushTokenUseCase registerPushTokenUseCase) {
    instance.registerPushTokenUseCase = registerPushTokenUseCase;
  }

  public static void injectUnregisterPushTokenUseCase(SLoginUseCases instance,
      UnregisterPushTokenUseCase unregisterPushTokenUseCase) {
    instance.unregisterPushTokenUseCase = unregisterPushTokenUseCase;
  }
}
