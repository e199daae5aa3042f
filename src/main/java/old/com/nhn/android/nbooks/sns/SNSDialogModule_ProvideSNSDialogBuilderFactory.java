package old.com.nhn.android.nbooks.sns;

import android.content.Context;
import com.naver.series.sns.SNSDialogBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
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
public final class SNSDialogModule_ProvideSNSDialogBuilderFactory implements Factory<SNSDialogBuilder> {
  private final SNSDialogModule module;

  private final Provider<Context> contextProvider;

  public SNSDialogModule_ProvideSNSDialogBuilderFactory(SNSDialogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SNSDialogBuilder get() {
    return provideSNSDialogBuilder(module, contextProvider.get());
  }

  public static SNSDialogModule_ProvideSNSDialogBuilderFactory create(SNSDialogModule module,
      Provider<Context> contextProvider) {
    return new SNSDialogModule_ProvideSNSDialogBuilderFactory(module, contextProvider);
  }

  public static SNSDialogBuilder provideSNSDialogBuilder(SNSDialogModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSNSDialogBuilder(context));
  }
}
