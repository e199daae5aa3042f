/*
 * Terms types a request can name, limited to PASS and NPAY.
 */
package com.naver.series.data.model.network.cookie

import androidx.annotation.Keep

@Keep
enum class TermsTypeRequest {
    PASS, NPAY;
}
