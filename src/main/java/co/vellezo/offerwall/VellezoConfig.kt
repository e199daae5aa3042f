package co.vellezo.offerwall

import android.graphics.drawable.Drawable
import co.vellezo.offerwall.ui.DefaultPrepareView

open class VellezoConfig {
    var actionBarBackButton: Drawable? = null
        private set

    var orientationMode: OrientationMode = OrientationMode.RotationNotAllowed

    /**
     * The getter runs on every read, so a publisher module title overrides this value as soon as
     * the module is set.
     */
    var title: String = "오퍼월"
        get() {
            // a title supplied by the publisher module takes precedence
            VellezoInternal.instance?.pubAppModule?.title?.let {
                return it
            }
            return field
        }

    var useContactAlter: Boolean = true

    /**
     * The preparation view defaults to DefaultPrepareView.
     */
    private var prepareViewClass: Class<*> = DefaultPrepareView::class.java

    var supportDescription: String = ""

    var contactLabel: String? = "이용문의"
        private set
    var extraParams: Map<String, String>? = null
        private set

    var useSystemDialog: Boolean = false
        private set

    var optionEnabled: Boolean = false
}
