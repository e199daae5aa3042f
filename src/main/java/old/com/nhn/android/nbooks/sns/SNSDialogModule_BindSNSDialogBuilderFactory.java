/*
 * Dagger factory that supplies an SNSDialogBuilder by calling
 * SNSDialogModule.provideSNSDialogBuilder with a Context tagged by the activity-context qualifier.
 * Each get fetches the Context from the stored provider and passes it to the static
 * bindSNSDialogBuilder. The empty scope metadata means nothing is cached, so every get calls the
 * module again.
 */
package old.com.nhn.android.nbooks.sns;

import android.content.Context;

import com.naver.series.sns.SNSDialogBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SNSDialogModule_BindSNSDialogBuilderFactory implements Factory<SNSDialogBuilder> {
  private SNSDialogModule module;

  private Provider<Context> contextProvider;

  public SNSDialogModule_BindSNSDialogBuilderFactory(SNSDialogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SNSDialogBuilder get() {
    return bindSNSDialogBuilder(module, contextProvider.get());
  }

  public static SNSDialogBuilder bindSNSDialogBuilder(SNSDialogModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields null.
    return (SNSDialogBuilder) Preconditions.checkNotNullFromProvides(instance.provideSNSDialogBuilder(context));
  }
}
