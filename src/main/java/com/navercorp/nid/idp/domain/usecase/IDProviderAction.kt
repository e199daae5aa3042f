/*
 * Contract for an identity provider: set-up, describing itself as an NidIDP, starting login
 * through an Intent, and turning an activity result into an Intent.
 */
package com.navercorp.nid.idp.domain.usecase

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.navercorp.nid.idp.domain.vo.NidIDP

@Keep
interface IDProviderAction {
    fun init()
    fun idpInfo(): NidIDP
    fun login(context: Context): Intent?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Intent?
}
