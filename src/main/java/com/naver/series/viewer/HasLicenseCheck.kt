/*
 * Wraps a license check for one path as a no-argument Boolean function, and asks the view model's
 * repository again on each call.
 */
package com.naver.series.viewer

internal class HasLicenseCheck(
    private val viewModel: ViewerViewModel,
    private val path: String
): () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.licenseRepository.hasLicense(path)
    }
}
