/*
 * Supplies the find-ID modal flag: true only when AppUtil.isNaverApp and NidSystemInfo.hasSim()
 * both hold.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo

internal object NidLoginModalViewFindIdModalFlag : () -> Boolean {
    override fun invoke(): Boolean {
        return AppUtil.isNaverApp && NidSystemInfo.hasSim()
    }
}
