/*
 * Lets a screen expose its log name; a null name makes NdsEventLogger.site skip logging.
 */
package com.naver.series.core.nstat

interface ScreenNameAware {

    val screenName: String?
}
