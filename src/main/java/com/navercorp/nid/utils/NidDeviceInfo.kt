package com.navercorp.nid.utils

import android.content.res.Configuration
import com.navercorp.nid.NidAppContext

/** Facts about the device's input hardware. */
object NidDeviceInfo {

    /** True when a hardware keyboard is attached. */
    @JvmStatic
    fun hasExternalKeyboard(): Boolean =
        NidAppContext.getCtx().resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY
}
