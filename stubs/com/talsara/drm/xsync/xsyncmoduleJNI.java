/*
 * Stand-in for the xsync DRM native library (SWIG bindings), which the registry does not serve and
 * whose native code is absent: no native object is ever created (pointers are 0), every call that
 * reports a result answers ERROR_NOT_AVAILABLE or false, so no licence is ever granted.
 */
package com.talsara.drm.xsync;

/**
 * Each method ignores its arguments and returns a fixed value. Calls that report a status give
 * ERROR_NOT_AVAILABLE, and yes/no checks give false. Handles, sizes and counts give 0, BigInteger
 * sizes and times give BigInteger.ZERO, and strings give null. Void methods do nothing. In a
 * SWIG-generated JNI class these are native methods that hand the object handle in the first long
 * argument to the native library; here no method reads or keeps any state, so nothing set through
 * one call shows up in a later one.
 */
public class xsyncmoduleJNI {
    /** Result code of every call: the DRM library is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public static boolean CheckValidDomain(java.lang.String arg0) {
        return false;
    }

    public static String DRMArchiveEnum_GetName(long arg0, Object arg1) {
        return null;
    }

    public static boolean DRMArchiveEnum_Next(long arg0, Object arg1) {
        return false;
    }

    public static void DRMArchiveEnum_Reset(long arg0, Object arg1) {
    }

    public static int DRMArchive_Allocate(long arg0, Object arg1, java.lang.String arg2, long arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void DRMArchive_Close(long arg0, Object arg1) {
    }

    public static void DRMArchive_CloseList(long arg0, Object arg1, long arg2, Object arg3) {
    }

    public static long DRMArchive_CreateArchive__SWIG_0(java.lang.String arg0) {
        return 0;
    }

    public static long DRMArchive_CreateArchive__SWIG_1() {
        return 0;
    }

    public static int DRMArchive_Defrag(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMArchive_DefragMinimum(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static boolean DRMArchive_Delete(long arg0, Object arg1, java.lang.String arg2) {
        return false;
    }

    public static boolean DRMArchive_Exists(long arg0, Object arg1, java.lang.String arg2) {
        return false;
    }

    public static long DRMArchive_GetAllocatedSize(long arg0, Object arg1, java.lang.String arg2) {
        return 0;
    }

    public static int DRMArchive_GetCustomData(long arg0, Object arg1, java.lang.String arg2, byte[] arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static long DRMArchive_GetCustomDataLength(long arg0, Object arg1, java.lang.String arg2) {
        return 0;
    }

    public static String DRMArchive_GetCustomDataString(long arg0, Object arg1, java.lang.String arg2) {
        return null;
    }

    public static long DRMArchive_GetCustomMaxSize(long arg0, Object arg1) {
        return 0;
    }

    public static java.math.BigInteger DRMArchive_GetLastModifiedTimeStamp(long arg0, Object arg1, java.lang.String arg2) {
        return java.math.BigInteger.ZERO;
    }

    public static long DRMArchive_GetList(long arg0, Object arg1) {
        return 0;
    }

    public static java.math.BigInteger DRMArchive_GetMaxSize(long arg0, Object arg1) {
        return java.math.BigInteger.ZERO;
    }

    public static long DRMArchive_GetSize(long arg0, Object arg1, java.lang.String arg2) {
        return 0;
    }

    public static java.math.BigInteger DRMArchive_GetTotalAllocatedSize(long arg0, Object arg1) {
        return java.math.BigInteger.ZERO;
    }

    public static java.math.BigInteger DRMArchive_GetTotalSize(long arg0, Object arg1) {
        return java.math.BigInteger.ZERO;
    }

    public static boolean DRMArchive_IsIncompleted(long arg0, Object arg1, java.lang.String arg2) {
        return false;
    }

    public static boolean DRMArchive_IsOpened(long arg0, Object arg1) {
        return false;
    }

    public static int DRMArchive_New(long arg0, Object arg1, java.lang.String arg2, java.math.BigInteger arg3, java.lang.String arg4, java.math.BigInteger arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMArchive_Open__SWIG_0(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, boolean arg4) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMArchive_Open__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMArchive_SetCustomData(long arg0, Object arg1, java.lang.String arg2, byte[] arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMArchive_SetCustomDataString(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void DRMArchive_SetMaxSize(long arg0, Object arg1, java.math.BigInteger arg2) {
    }

    public static boolean DRMArchive_UpdateDate(long arg0, Object arg1, java.lang.String arg2) {
        return false;
    }

    public static int DRMFile_Close(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static long DRMFile_GetContentsLength(long arg0, Object arg1) {
        return 0;
    }

    public static int DRMFile_GetCustomData(long arg0, Object arg1, byte[] arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_GetCustomDataLength(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static String DRMFile_GetFilePath(long arg0, Object arg1) {
        return null;
    }

    public static long DRMFile_GetLength(long arg0, Object arg1) {
        return 0;
    }

    public static int DRMFile_GetLicense(long arg0, Object arg1, long arg2, Object arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_GetMetaData(long arg0, Object arg1, int arg2, java.lang.String arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_0(long arg0, Object arg1, long arg2, Object arg3, java.lang.String arg4) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_1(long arg0, Object arg1, long arg2, Object arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_2(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_3(long arg0, Object arg1, java.lang.String arg2, long arg3, Object arg4, java.lang.String arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_4(long arg0, Object arg1, java.lang.String arg2, long arg3, Object arg4) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_5(long arg0, Object arg1, java.lang.String arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMFile_InstallLicense__SWIG_6(long arg0, Object arg1, java.lang.String arg2, long arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static boolean DRMFile_IsDRMFile(long arg0, Object arg1) {
        return false;
    }

    public static int DRMFile_ReHeader(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static long DRMFile_Read__SWIG_0(long arg0, Object arg1, byte[] arg2) {
        return 0;
    }

    public static long DRMFile_Read__SWIG_1(long arg0, Object arg1, int arg2, byte[] arg3) {
        return 0;
    }

    /**
     * Gives 0 for any handle, where a SWIG upcast turns the derived-class handle into the
     * base-class one.
     */
    public static long DRMFile_SWIGUpcast(long arg0) {
        return 0;
    }

    public static long DRMFile_Seek(long arg0, Object arg1, long arg2) {
        return 0;
    }

    public static long DRMFile_Tell(long arg0, Object arg1) {
        return 0;
    }

    public static long DRMFile_Write(long arg0, Object arg1, byte[] arg2) {
        return 0;
    }

    public static int DRMFile_getDrmType(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static boolean DRMServer_ChangeDeviceTime(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return false;
    }

    public static void DRMServer_CloseFile(long arg0, Object arg1, long arg2, Object arg3) {
    }

    public static void DRMServer_CloseSession(long arg0, Object arg1, long arg2, Object arg3) {
    }

    public static boolean DRMServer_DBRenewal(long arg0, Object arg1) {
        return false;
    }

    public static int DRMServer_DeleteExpiredLicenseAll(long arg0, Object arg1, int arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicenseByPath__SWIG_0(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicenseByPath__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicenseByPath__SWIG_2(long arg0, Object arg1, java.lang.String arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicenseByType__SWIG_0(long arg0, Object arg1, long arg2, Object arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicenseByType__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, int arg6) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicenseByType__SWIG_2(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicense__SWIG_0(long arg0, Object arg1, long arg2, Object arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicense__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_DeleteLicense__SWIG_2(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_GetEncDeviceKey(long arg0, Object arg1, java.lang.String arg2, long arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_GetEncTimeValue(long arg0, Object arg1, java.lang.String arg2, long arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_GetLastErrorCode(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static String DRMServer_GetLastErrorString(long arg0, Object arg1) {
        return null;
    }

    public static int DRMServer_GetLicense__SWIG_0(long arg0, Object arg1, java.lang.String arg2, long arg3, Object arg4) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_GetLicense__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, long arg4, Object arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static boolean DRMServer_GetSecureTimeFromHidden(long arg0, Object arg1, boolean arg2, int arg3) {
        return false;
    }

    public static int DRMServer_GetState(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_InstallLicense__SWIG_0(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, long arg5, Object arg6, java.lang.String arg7) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_InstallLicense__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, long arg5, Object arg6) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_InstallLicense__SWIG_2(long arg0, Object arg1, java.lang.String arg2, long arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_InstallLicense__SWIG_3(long arg0, Object arg1, java.lang.String arg2, long arg3, long arg4, Object arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_InstallLicense__SWIG_4(long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5, java.lang.String arg6) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMServer_InstallLicense__SWIG_5(long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static long DRMServer_OpenFile__SWIG_0(long arg0, Object arg1, java.lang.String arg2) {
        return 0;
    }

    public static long DRMServer_OpenFile__SWIG_1(long arg0, Object arg1, long arg2, Object arg3, java.lang.String arg4) {
        return 0;
    }

    public static long DRMServer_OpenFile__SWIG_2(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return 0;
    }

    public static long DRMServer_OpenSession__SWIG_0(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
        return 0;
    }

    public static long DRMServer_OpenSession__SWIG_1(long arg0, Object arg1, long arg2, Object arg3, java.lang.String arg4, java.lang.String arg5) {
        return 0;
    }

    public static long DRMServer_SWIGUpcast(long arg0) {
        return 0;
    }

    public static void DRMServer_SetDeviceKey(long arg0, Object arg1, java.lang.String arg2) {
    }

    public static void DRMServer_SetMimeType(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3) {
    }

    public static boolean DRMServer_SetSecureTimeToHidden(long arg0, Object arg1, long arg2) {
        return false;
    }

    public static void DRMServer_SetTimeOut(long arg0, Object arg1, int arg2, int arg3) {
    }

    public static boolean DRMServer_SetTimeServer(long arg0, Object arg1, java.lang.String arg2) {
        return false;
    }

    public static void DRMServer_SetUserID(long arg0, Object arg1, java.lang.String arg2) {
    }

    public static boolean DRMServer_Start__SWIG_0(long arg0, Object arg1, int arg2) {
        return false;
    }

    public static boolean DRMServer_Start__SWIG_1(long arg0, Object arg1) {
        return false;
    }

    public static boolean DRMServer_Start__SWIG_2(long arg0, Object arg1, int arg2, int arg3) {
        return false;
    }

    public static boolean DRMServer_Stop(long arg0, Object arg1) {
        return false;
    }

    public static boolean DRMServer_UpdateSecureTime(long arg0, Object arg1) {
        return false;
    }

    public static boolean DRMServer_UpdateTime__SWIG_0(long arg0, Object arg1) {
        return false;
    }

    public static boolean DRMServer_UpdateTime__SWIG_1(long arg0, Object arg1, java.lang.String arg2) {
        return false;
    }

    public static long DRMServer_getUserCypherModule(long arg0, Object arg1) {
        return 0;
    }

    public static void DRMServer_setUserCypherModule(long arg0, Object arg1, long arg2, Object arg3) {
    }

    public static boolean DRMSessionCallBack_OnError(long arg0, Object arg1, int arg2, java.lang.String arg3) {
        return false;
    }

    public static boolean DRMSessionCallBack_OnLicenseRequired(long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5, java.lang.String arg6, java.lang.String arg7, java.lang.String arg8) {
        return false;
    }

    public static boolean DRMSessionCallBack_OnLicenseRequiredSwigExplicitDRMSessionCallBack(long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5, java.lang.String arg6, java.lang.String arg7, java.lang.String arg8) {
        return false;
    }

    public static boolean DRMSessionCallBack_OnNewConnection(long arg0, Object arg1, long arg2, Object arg3) {
        return false;
    }

    public static boolean DRMSessionCallBack_OnTimeUpdateRequired(long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5) {
        return false;
    }

    public static boolean DRMSessionCallBack_OnTimeUpdateRequiredSwigExplicitDRMSessionCallBack(long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5) {
        return false;
    }

    public static void DRMSessionCallBack_change_ownership(Object arg0, long arg1, boolean arg2) {
    }

    /**
     * Connects nothing, so no native event ever calls into a Java subclass of DRMSessionCallBack,
     * as a SWIG director connection would allow.
     */
    public static void DRMSessionCallBack_director_connect(Object arg0, long arg1, boolean arg2, boolean arg3) {
    }

    public static long DRMSession_GetCallBack(long arg0, Object arg1) {
        return 0;
    }

    public static int DRMSession_GetCustomData(long arg0, Object arg1, byte[] arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMSession_GetCustomDataLength(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMSession_GetLicense(long arg0, Object arg1, long arg2, Object arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static String DRMSession_GetSourceUrl(long arg0, Object arg1) {
        return null;
    }

    public static String DRMSession_GetUrl(long arg0, Object arg1) {
        return null;
    }

    public static int DRMSession_InstallLicense__SWIG_0(long arg0, Object arg1, long arg2, Object arg3, java.lang.String arg4) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMSession_InstallLicense__SWIG_1(long arg0, Object arg1, long arg2, Object arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMSession_InstallLicense__SWIG_2(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMSession_InstallLicense__SWIG_3(long arg0, Object arg1, java.lang.String arg2, long arg3, Object arg4, java.lang.String arg5) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int DRMSession_InstallLicense__SWIG_4(long arg0, Object arg1, java.lang.String arg2, long arg3) {
        return ERROR_NOT_AVAILABLE;
    }

    public static boolean DRMSession_IsDRMFile(long arg0, Object arg1) {
        return false;
    }

    public static boolean DRMSession_IsLocalFile(long arg0, Object arg1) {
        return false;
    }

    public static long DRMSession_SWIGUpcast(long arg0) {
        return 0;
    }

    public static void DRMSession_SetCallBack(long arg0, Object arg1, long arg2, Object arg3) {
    }

    public static void DRMSession_StartBackgroundThread(long arg0, Object arg1) {
    }

    public static boolean DRMSession_isOpened(long arg0, Object arg1) {
        return false;
    }

    public static void DownloadCallBack_OnBegin(long arg0, Object arg1, long arg2, Object arg3, long arg4) {
    }

    public static void DownloadCallBack_OnEnd(long arg0, Object arg1, long arg2, Object arg3, long arg4) {
    }

    public static boolean DownloadCallBack_OnError(long arg0, Object arg1, long arg2, Object arg3, long arg4, int arg5, java.lang.String arg6) {
        return false;
    }

    public static boolean DownloadCallBack_OnReceive(long arg0, Object arg1, long arg2, Object arg3, long arg4, int arg5, int arg6) {
        return false;
    }

    public static void DownloadCallBack_change_ownership(Object arg0, long arg1, boolean arg2) {
    }

    /**
     * Same as the session callback: a Java DownloadCallBack subclass never receives OnBegin,
     * OnReceive, OnError or OnEnd from this stub.
     */
    public static void DownloadCallBack_director_connect(Object arg0, long arg1, boolean arg2, boolean arg3) {
    }

    public static long DownloadInfo_GetArchive(long arg0, Object arg1) {
        return 0;
    }

    public static String DownloadInfo_GetConnectionType(long arg0, Object arg1) {
        return null;
    }

    public static long DownloadInfo_GetContentSize(long arg0, Object arg1) {
        return 0;
    }

    public static long DownloadInfo_GetDownloadedSize(long arg0, Object arg1) {
        return 0;
    }

    public static long DownloadInfo_GetID(long arg0, Object arg1) {
        return 0;
    }

    public static String DownloadInfo_GetPostData(long arg0, Object arg1) {
        return null;
    }

    public static String DownloadInfo_GetSavePath(long arg0, Object arg1) {
        return null;
    }

    public static String DownloadInfo_GetUrl(long arg0, Object arg1) {
        return null;
    }

    public static boolean DownloadInfo_IsCanceled(long arg0, Object arg1) {
        return false;
    }

    public static boolean DownloadInfo_IsEnded(long arg0, Object arg1) {
        return false;
    }

    public static long Downloader_AddDownloadFirst__SWIG_0(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, long arg5, Object arg6) {
        return 0;
    }

    public static long Downloader_AddDownloadFirst__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, long arg4, Object arg5, java.lang.String arg6, long arg7, Object arg8) {
        return 0;
    }

    public static long Downloader_AddDownload__SWIG_0(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, long arg5, Object arg6) {
        return 0;
    }

    public static long Downloader_AddDownload__SWIG_1(long arg0, Object arg1, java.lang.String arg2, java.lang.String arg3, long arg4, Object arg5, java.lang.String arg6, long arg7, Object arg8) {
        return 0;
    }

    public static void Downloader_CancelRequest(long arg0, Object arg1, long arg2) {
    }

    public static void Downloader_Clear(long arg0, Object arg1) {
    }

    public static void Downloader_Close(long arg0, Object arg1) {
    }

    public static void Downloader_CloseDownloader(long arg0, Object arg1) {
    }

    /**
     * Returns the null handle 0 instead of a new native downloader, so a proxy built from it wraps
     * no object.
     */
    public static long Downloader_CreateDownloader__SWIG_0(long arg0) {
        return 0;
    }

    public static long Downloader_CreateDownloader__SWIG_1(long arg0, java.lang.String arg1) {
        return 0;
    }

    public static long Downloader_GetCurrentRequestID(long arg0, Object arg1) {
        return 0;
    }

    public static long Downloader_GetDownloadInfo(long arg0, Object arg1, long arg2) {
        return 0;
    }

    public static long Downloader_SWIGUpcast(long arg0) {
        return 0;
    }

    public static void Downloader_SetTimeOut(long arg0, Object arg1, int arg2, int arg3) {
    }

    public static int GetCustomData(java.lang.String arg0, byte[] arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int GetCustomDataLength(java.lang.String arg0) {
        return ERROR_NOT_AVAILABLE;
    }

    public static String GetXSyncRevision() {
        return null;
    }

    public static String GetXSyncVersion() {
        return null;
    }

    public static long InvalidRequestID_get() {
        return 0;
    }

    public static long InvalidTime_get() {
        return 0;
    }

    public static void InvalidTime_set(long arg0, Object arg1) {
    }

    public static String LicenseData_ArtistURL_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_CID_get(long arg0, Object arg1) {
        return null;
    }

    public static int LicenseData_Count_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static String LicenseData_Creation_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_Description_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_DeviceKey_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_Domain_get(long arg0, Object arg1) {
        return null;
    }

    public static boolean LicenseData_Encrypted_get(long arg0, Object arg1) {
        return false;
    }

    public static String LicenseData_EndDate_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_LAURL_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_LID_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_LastModified_get(long arg0, Object arg1) {
        return null;
    }

    public static int LicenseData_LicenseType_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static String LicenseData_Publisher_get(long arg0, Object arg1) {
        return null;
    }

    public static boolean LicenseData_Readable_get(long arg0, Object arg1) {
        return false;
    }

    public static String LicenseData_Release_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_StartDate_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_Title_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_UID_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseData_Version_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseResult_Description_get(long arg0, Object arg1) {
        return null;
    }

    public static String LicenseResult_Result_get(long arg0, Object arg1) {
        return null;
    }

    public static int LicenseResult_errCode_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int OMAFileHeaderCheck__SWIG_0(java.lang.String arg0) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int OMAFileHeaderCheck__SWIG_1(long arg0, Object arg1, java.lang.String arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int Time_day_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    /**
     * The Time setters store nothing, so each Time getter gives -1 after any set, unlike a SWIG
     * member setter and getter pair, which reads back the written value.
     */
    public static void Time_day_set(long arg0, Object arg1, int arg2) {
    }

    public static int Time_hour_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void Time_hour_set(long arg0, Object arg1, int arg2) {
    }

    public static int Time_minute_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void Time_minute_set(long arg0, Object arg1, int arg2) {
    }

    public static int Time_month_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void Time_month_set(long arg0, Object arg1, int arg2) {
    }

    public static int Time_sec_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void Time_sec_set(long arg0, Object arg1, int arg2) {
    }

    public static int Time_year_get(long arg0, Object arg1) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void Time_year_set(long arg0, Object arg1, int arg2) {
    }

    public static String UserCypherModuleCallBack_DecString(long arg0, Object arg1, java.lang.String arg2) {
        return null;
    }

    public static String UserCypherModuleCallBack_EncString(long arg0, Object arg1, java.lang.String arg2) {
        return null;
    }

    public static String UserCypherModuleCallBack_GetEncDeviceKey(long arg0, Object arg1, java.lang.String arg2) {
        return null;
    }

    public static String UserCypherModuleCallBack_GetEncTimeValue(long arg0, Object arg1, java.lang.String arg2) {
        return null;
    }

    public static void UserCypherModuleCallBack_change_ownership(Object arg0, long arg1, boolean arg2) {
    }

    public static void UserCypherModuleCallBack_director_connect(Object arg0, long arg1, boolean arg2, boolean arg3) {
    }

    public static int XSyncFileHeaderCheck__SWIG_0(java.lang.String arg0) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int XSyncFileHeaderCheck__SWIG_1(long arg0, Object arg1, java.lang.String arg2) {
        return ERROR_NOT_AVAILABLE;
    }

    public static long copy_intp(int arg0) {
        return 0;
    }

    /**
     * The delete_ methods free nothing. With SWIG they release the native object behind the
     * handle, but every handle this stub hands out is 0.
     */
    public static void delete_DRMArchive(long arg0) {
    }

    public static void delete_DRMArchiveEnum(long arg0) {
    }

    public static void delete_DRMFile(long arg0) {
    }

    public static void delete_DRMServer(long arg0) {
    }

    public static void delete_DRMSession(long arg0) {
    }

    public static void delete_DRMSessionCallBack(long arg0) {
    }

    public static void delete_DownloadCallBack(long arg0) {
    }

    public static void delete_DownloadInfo(long arg0) {
    }

    public static void delete_Downloader(long arg0) {
    }

    public static void delete_LicenseData(long arg0) {
    }

    public static void delete_LicenseResult(long arg0) {
    }

    public static void delete_NonCopyable(long arg0) {
    }

    public static void delete_Time(long arg0) {
    }

    public static void delete_UserCypherModuleCallBack(long arg0) {
    }

    public static void delete_intp(long arg0) {
    }

    /**
     * Stores nothing. intp_value therefore gives -1 whatever was assigned, unlike SWIG pointer
     * helpers, which write and read one native int.
     */
    public static void intp_assign(long arg0, int arg1) {
    }

    public static int intp_value(long arg0) {
        return ERROR_NOT_AVAILABLE;
    }

    /**
     * Returns 0 instead of creating a native server object, so a proxy built from it wraps no
     * object.
     */
    public static long new_DRMServer__SWIG_0(java.lang.String arg0, java.lang.String arg1) {
        return 0;
    }

    public static long new_DRMServer__SWIG_1(java.lang.String arg0) {
        return 0;
    }

    public static long new_DRMSessionCallBack() {
        return 0;
    }

    public static long new_DownloadCallBack() {
        return 0;
    }

    public static long new_LicenseData() {
        return 0;
    }

    public static long new_LicenseResult() {
        return 0;
    }

    public static long new_Time() {
        return 0;
    }

    public static long new_UserCypherModuleCallBack() {
        return 0;
    }

    public static long new_intp() {
        return 0;
    }
}
