/*
 * Keeps one process-wide facade whose private constructor stores the DalriNex and TalsaRa handler
 * singletons in static fields, so both are fetched when getInstance first builds it. Each public
 * method switches on DRM_TYPE, forwards to one handler and reports results as the integer codes
 * declared here. NONE matches no case, so it yields the method's starting default or does nothing.
 * Asynchronous certificate and license requests report back through IDownloadRequestListener,
 * adapted from the common DRM listener by toRequestListener.
 */
package com.nhn.android.nbooks.drm;

import old.com.nhn.android.nbooks.drm.DalriNexDRMSequences;
import old.com.nhn.android.nbooks.drm.TalsaRaDRMSequences;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Date;

/**
 * A facade that routes each call to the DalriNex or TalsaRa handler by DRM_TYPE. A null type throws
 * in every switch except hasLicense and getLicenseExpiredDate.
 */
public class DRMSequences {
    /**
     * hasLicense falls back to LICENSEMGR_HAS_NOT_LICENSE (-22) whenever it does not ask a
     * handler.
     */
    public static final int LICENSEMGR_HAS_INVALID_LICENSE = -21;
    public static final int LICENSEMGR_HAS_NOT_LICENSE = -22;
    public static final int LICENSEMGR_NOT_DRM_FORMAT = -23;
    public static final int LICENSEMGR_HAS_VALID_LICENSE = 2;

    /**
     * init and hasKeyStore start from BOOTSTRAP_HAS_NOT_KEY_STORE (-11) and keep it for NONE;
     * other values come from the handlers, except TalsaRa's init, which yields 1 or -11.
     */
    public static final int BOOTSTRAP_HAS_INVALID_KEY_STORE = -2;
    public static final int BOOTSTRAP_HAS_NOT_KEY_STORE = -11;
    public static final int BOOTSTRAP_HAS_KEY_STORE = 1;
    public static final int BOOTSTRAP_MALFORMED_CONFIGURATION_URL = -10;
    
    public static final int DOWNLOAD_SUCCESS = 0;
    public static final int DOWNLOAD_FAILED = -1;
    public static final int DOWNLOAD_INVALID = -9;
    
    public enum REQUEST_TYPE {
        BOOTSTRAP, LICENSE,
    }
    
    public enum DRM_TYPE {
        NONE, DALRINEX, TALSARA,
    }
    
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static DRMSequences instance;
    
    private static DalriNexDRMSequences dalrinexDrm;
    private static TalsaRaDRMSequences talsaraDrm;
    
    /**
     * The int named ver receives the content id from the handler's report, and result receives its
     * event code.
     */
    public interface IDownloadRequestListener {
        public void onProgressEvent(DRM_TYPE drmType, int ver, int result, REQUEST_TYPE requestType);
    }
    
    /**
     * The old/ DRM handlers report through the common DRM listener (DrmType, content id, event,
     * RequestType); this hands each report on to the caller's listener in this facade's terms. A
     * null listener stays null.
     */
    private static com.naver.series.common.drm.IDownloadRequestListener toRequestListener(final IDownloadRequestListener listener) {
        if (listener == null) {
            return null;
        }
        // A new wrapper is made per request, so each request reports only to the listener it was
        // given.
        return new com.naver.series.common.drm.IDownloadRequestListener() {
            @Override
            public void onDrmRequest(com.naver.series.domain.model.download.DrmType drmType, int contentId, int event,
                                     com.naver.series.common.drm.RequestType type) {
                // Both enums are matched by constant name, e.g. DrmType.DALRINEX becomes
                // DRM_TYPE.DALRINEX; a name with no match here makes valueOf throw
                // IllegalArgumentException inside the callback.
                listener.onProgressEvent(DRM_TYPE.valueOf(drmType.name()), contentId, event,
                        REQUEST_TYPE.valueOf(type.name()));
            }
        };
    }

    private DRMSequences() {    
        talsaraDrm = TalsaRaDRMSequences.getInstance();
        dalrinexDrm = DalriNexDRMSequences.getInstance();
    }

    /**
     * Being synchronized, concurrent first calls still build only one instance, so the static
     * handler fields are assigned once.
     */
    public synchronized static DRMSequences getInstance() {
        if (null == instance) {
            instance = new DRMSequences();
        }

        return instance;
    }
    
    public int init(DRM_TYPE drmType, String userId, String deviceId) {
        // The deviceId argument is passed on as the token, with no TelephonyManager.
        return init(null, drmType, userId, deviceId);
    }
    
    public int init(TelephonyManager manager, DRM_TYPE drmType, String userId, String token) {
        // NONE reaches no case, so this starting -11 is returned without calling either handler.
        int result = DRMSequences.BOOTSTRAP_HAS_NOT_KEY_STORE;

        switch (drmType) {
            case DALRINEX:
                result = dalrinexDrm.initialize(userId, token);
                break;
                
            case TALSARA:
                // TalsaRa reports a boolean, which is mapped onto the bootstrap codes.
                boolean b = talsaraDrm.configureSession(userId);
                if (b) {
                    result = DRMSequences.BOOTSTRAP_HAS_KEY_STORE;
                } else {
                    result = DRMSequences.BOOTSTRAP_HAS_NOT_KEY_STORE;
                }
                break;
        }

        return result;
    }
    
    /**
     * Only DALRINEX downloads a certificate. For TALSARA and NONE nothing happens and the listener is
     * never called.
     */
    public void requestDownloadCerticate(DRM_TYPE drmType, IDownloadRequestListener listener) {        
        switch (drmType) {
            case DALRINEX:
                dalrinexDrm.startDrmInitAsync(toRequestListener(listener));
                break;
                
            case TALSARA:
                break;
        }
    }
    
    /**
     * contentId is used only by TalsaRa.
     */
    public void requestDownloadLicense(DRM_TYPE drmType, int ver, String filePath, String contentId, IDownloadRequestListener listener) {
        switch (drmType) {
            case DALRINEX:
                dalrinexDrm.requestLicenseAsync(ver, filePath, toRequestListener(listener));
                break;
                
            case TALSARA:
                talsaraDrm.requestLicenseAsync(ver, filePath, contentId, toRequestListener(listener));
                break;
        }
    }
    
    /**
     * For NONE no license is deleted.
     */
    public void deleteLicense(DRM_TYPE drmType, String filePath) {        
        switch (drmType) {
            case DALRINEX:
                dalrinexDrm.deleteLicense2(filePath);
                break;
                
            case TALSARA:
                talsaraDrm.deleteLicense(filePath);
                break;
        }
    }
    
    /**
     * The result type depends on drmType. DALRINEX returns its DCF manager and ignores filePath,
     * TALSARA returns a per-file object, and NONE returns null. Callers cast by type.
     */
    public Object getDRMManager(DRM_TYPE drmType, String filePath) {
        Object result = null;
        
        switch (drmType) {
            case DALRINEX:
                result = dalrinexDrm.createDcfManager();
                break;
                
            case TALSARA:
                result = talsaraDrm.openLicensedFile(filePath);
                break;
        }
        
        return result;
    }
    
    public int hasKeyStore(DRMSequences.DRM_TYPE drmType) {
        // NONE keeps this default, so it reports no key store.
        int result = BOOTSTRAP_HAS_NOT_KEY_STORE;
        
        switch (drmType) {
            case DALRINEX:
                result = dalrinexDrm.hasKeyStore2();
                break;

            case TALSARA:
                result = talsaraDrm.hasKeyStore();
                break;
        }        
        return result;        
    }

    public int hasLicense(DRMSequences.DRM_TYPE drmType, String filePath) {
        int result = LICENSEMGR_HAS_NOT_LICENSE;

        // A null type or a null or empty path returns -22 without asking either handler; this
        // guard is what keeps a null type from throwing here.
        if (drmType != null && !TextUtils.isEmpty(filePath)) {
            switch (drmType) {
                case DALRINEX:
                    result = dalrinexDrm.checkLicenseStatus(filePath);
                    break;
                    
                case TALSARA:
                    result = talsaraDrm.checkLicenseStatus(filePath);
                    break;
            }
        }
        
        return result;
    }
    
    public Date getLicenseExpiredDate(DRMSequences.DRM_TYPE drmType, String filePath) {
        Date date = null;
        // Same guard as hasLicense; the result stays null when the guard fails or for NONE, and
        // otherwise is whatever the handler returns.
        if (drmType != null && !TextUtils.isEmpty(filePath)) {
            switch (drmType) {
            case DALRINEX:
                date = dalrinexDrm.getLicenseExpiredDate(filePath);
                break;

            case TALSARA:
                date = talsaraDrm.getLicenseExpiredDate(filePath);
                break;
            }
        }
        return date;
    }
    
    /**
     * Only DALRINEX takes ext data. The other types ignore it.
     */
    public void setExtData(DRMSequences.DRM_TYPE drmType, String[] extData) {
        switch (drmType) {
            case DALRINEX:
                dalrinexDrm.setExtraParams(extData);
                break;

            case TALSARA:
                break;
        }
    }
    
}
