/*
 * Turns on continue-viewing mode by handing the configuration a supplier that always returns true;
 * no other setting is touched.
 */
package com.naver.series.viewer.ui.novel

import viewerconfig.ContinueViewingModeConfiguration

internal object NovelViewerActivityContinueViewingConfigurer : (ContinueViewingModeConfiguration) -> Unit {
    override fun invoke(continueViewingModeConfiguration: ContinueViewingModeConfiguration) {
        continueViewingModeConfiguration.enabled(ContinueViewingTrue)
    }
}
