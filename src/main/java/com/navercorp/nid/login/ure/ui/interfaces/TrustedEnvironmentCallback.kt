/*
 * Receives a function name and a trusted-environment response; @Keep stops shrinking from removing
 * or renaming it.
 */
package com.navercorp.nid.login.ure.ui.interfaces

import androidx.annotation.Keep
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse

@Keep
interface TrustedEnvironmentCallback {

    fun call(
        function: String,
        response: NidTrustedEnvironmentResponse,
    )
}
