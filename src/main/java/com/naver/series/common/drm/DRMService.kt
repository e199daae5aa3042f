package com.naver.series.common.drm

/**
 * DRM operations on downloaded content files; di/DrmModule provides the DALRINEX implementation
 * (old DalrinexDRMServiceAdapter). Int results are the DRM engine's status codes.
 */
interface DRMService {
    fun checkLicenseStatus(filePath: String?): Int
    fun requestLicense(filePath: String, requestNo: Int, extra: String?): Int
    fun deleteLicense(filePath: String)
    fun downloadCertificate(): Int
    fun startDrmInit(listener: IDownloadRequestListener)
    fun requestLicenseAsync(requestNo: Int, filePath: String, url: String?, listener: IDownloadRequestListener)
    fun createDcfManager(filePath: String): Any
    fun initialize(uid: String, token: String): Int
    fun hasKeyStore(): Int
    fun setExtraParams(extras: Array<String>)
}
