/*
 * Supplies local facts for the ure flow. It reads the phone number through TelephonyManager only
 * when the phone-number permission is granted, and reports whether an id is restorable. It also
 * keeps per-account consent values through NidAccountManager.
 */
package com.navercorp.nid.login.ure.data.local

import android.content.Context
import android.telephony.TelephonyManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.ure.domain.datasource.local.NidUreLocalDataSource
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.utils.AppUtil

internal class NidUreLocalDataSourceImpl : NidUreLocalDataSource {
    override fun getPhoneNumber(): String {
        NidAppContext.ctx.apply {
            return if (NidPermissionManager.isGrantedPermission(
                    this,
                    NidPermissionManager.PERMISSION_PHONE_NUMBER,
                )
            ) {
                with(getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager) {
                    // line1Number can be null. A null number and a missing permission both give an
                    // empty string, so callers cannot tell the two apart.
                    line1Number ?: ""
                }
            } else {
                ""
            }
        }
    }

    override fun isRestorable(id: String): Boolean {
        // The && skips the account check outside the search app.
        return AppUtil.isNaverSearchApp() &&
            NidAccountManager.isRestoredBST(id)
    }

    override fun setConsent(id: String, idNo: String, value: String) {
        // The key is idNo plus a fixed suffix: idNo "A1" gives "A1-consent_status". getConsent
        // builds the same key, so both must change together.
        NidAccountManager.setAgreedUreConsent(id, "$idNo-consent_status", value)
    }

    override fun getConsent(id: String, idNo: String): Boolean {
        return NidAccountManager.isAgreedUreConsent(id, "$idNo-consent_status")
    }
}
