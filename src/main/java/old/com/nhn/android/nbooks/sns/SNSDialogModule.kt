/*
 * Hilt module installed in the activity component that answers SNSDialogBuilder injections with an
 * SNSDialogHelper.Builder made from the activity context. The method has no scope annotation, so
 * each injection gets a new builder.
 */
package old.com.nhn.android.nbooks.sns

import android.content.Context
import com.naver.series.sns.SNSDialogBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import old.com.nhn.android.nbooks.sns.view.SNSDialogHelper

@InstallIn(ActivityComponent::class)
@Module
class SNSDialogModule {
	@Provides
	fun provideSNSDialogBuilder(@ActivityContext context: Context): SNSDialogBuilder {
		return SNSDialogHelper.Builder(context)
	}
}
