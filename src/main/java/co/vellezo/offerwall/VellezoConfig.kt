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
            VellezoInternal.shared?.pubAppModule?.title?.let {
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

    var optionEnabled: Boolean = false

    /** Dark status bar icons, for light toolbars. */
    var isLightStatusBar: Boolean = true

    /** Hides the reward total that the list shows when it first opens. */
    var isRewardHidden: Boolean = false

    /** Pauses web page timers while a web screen is in the background. */
    var shouldPauseWebViewTimers: Boolean = false

    /** The intro animation shown while the list loads; none by default. */
    var prepareDrawable: Drawable? = null

    /**
     * Apps that must open links of a scheme, by scheme; links of other schemes go to any app.
     */
    var schemePackageMap: Map<String, String>? = null
}
