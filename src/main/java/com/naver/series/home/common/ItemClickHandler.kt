/*
 * Builds click actions for contents items. A factory bound to a view's context creates a
 * ContentsClickBehaviors for a contents number. Callers chain withEvent to queue NDS log events,
 * and executeAll runs the queued events in order and then starts the contents home screen. Events
 * are stored as deferred lambdas, so nothing is logged until executeAll runs.
 */
package com.naver.series.home.common

import android.content.Context
import android.view.View
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.network.shared.contents.AbstractContentsResponse
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Deprecated("NdsEventLogger, Navigator 직접 사용하도록 변경")
@Singleton
class ItemClickHandler @Inject constructor(private val navigator: Navigator) {

    /**
     * Lets callers outside injection create the handler; it builds its own Navigator.
     */
    constructor() : this(Navigator())

    fun createClickEventFactory(view: View): ClickEventFactory {
        return ClickEventFactory(view.context, navigator)
    }

    class ClickEventFactory(private val context: Context, private val navigator: Navigator) {

        fun createForContents(contents: AbstractContentsResponse?): ContentsClickBehaviors {
            // A null contents object or a missing number falls back to contentsNo 0, which is
            // still passed on to the contents home intent.
            return createForContentsNo(contents?.contentsNo ?: 0)
        }

        fun createForContentsNo(contentsNo: Int): ContentsClickBehaviors {
            return ContentsClickBehaviors(context, navigator, contentsNo)
        }

    }

    abstract class ClickBehaviors {
        /**
         * Actions run in the order they were added; the list is never cleared, so calling
         * executeAll twice repeats every event.
         */
        private val behaviors = mutableListOf<() -> Unit>()

        fun addEvent(ndsAppEvent: NdsEventModel?) {
            // The null check happens at execution time: a null event is only written to the debug
            // log and skipped.
            behaviors += {
                if (ndsAppEvent == null) {
                    Timber.d("NdsEventModel is null. Please check your value. oAo ")
                } else {
                    NdsEventLogger.event(ndsAppEvent)
                }
            }
        }

        open fun executeAll() {
            behaviors.forEach { it() }
        }
    }

    class ContentsClickBehaviors(
        private val context: Context,
        private val navigator: Navigator,
        private val contentsNo: Int
    ) : ClickBehaviors() {

        fun withEvent(ndsAppEvent: NdsEventModel?) = this.apply {
            addEvent(ndsAppEvent)
        }

        /**
         * The same for the common.ndsapp model that the older data-bound layouts still pass.
         */
        fun withEvent(ndsAppEvent: com.naver.series.common.ndsapp.NdsEventModel?): ContentsClickBehaviors =
            withEvent(ndsAppEvent?.run { NdsEventModel(screenName, eventCategory, eventAction, eventValue) })

        override fun executeAll() {
            super.executeAll()
            // Queued events are logged before the contents home activity is started.
            openContentsHome(context, contentsNo)
        }

        private fun openContentsHome(context: Context, contentsNo: Int) {
            context.run {
                // The contents number travels in the extra named contentsNo.
                startActivity(
                    navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", contentsNo)
                )
            }
        }
    }
}
