/*
 * Hands the widget list host the single injected WidgetViewsFactory, whatever intent it binds
 * with.
 */
package com.naver.series.appwidget

import android.content.Intent
import android.widget.RemoteViewsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WidgetService : Hilt_WidgetService() {

    @Inject
    lateinit var factory: WidgetViewsFactory

    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        return factory
    }
}
