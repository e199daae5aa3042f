/*
 * Supplies the trackers to fire when an impression is reported.
 */
package com.naver.gfpsdk.video

import com.naver.gfpsdk.internal.NonProgressEventTracker

interface ImpressionEventProvider {
    val impressionEventTrackers: List<NonProgressEventTracker>
}
