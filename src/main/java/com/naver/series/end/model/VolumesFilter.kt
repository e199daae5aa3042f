/*
 * Declares four volume filter constants that @Keep shields from shrinking.
 */
package com.naver.series.end.model

import androidx.annotation.Keep

@Keep
enum class VolumesFilter {
   SERVICE,
   SERVICE_RIGHT,
   NONSERVICE_RIGHT,
   RIGHT
}
