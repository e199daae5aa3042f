/*
 * Declares a single suspending call that returns a non-null AutoPassBanner.
 */
package com.naver.series.domain.repository.my

import com.naver.series.domain.model.my.AutoPassBanner
interface MyAutoPassRepository {
    suspend fun getAutoPassBanner(): AutoPassBanner
}
