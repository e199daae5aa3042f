/*
 * Converts a DRM type name into a DrmType and a DrmType into the DRMService that handles it.
 * parseDrmType falls back to NONE with a logged warning whenever valueOf throws, such as for an
 * unknown name or null. createService returns an adapter around the DalriNex singleton for
 * DALRINEX and the TalsaRa singleton for TALSARA. For any other type it returns a new
 * DefaultDRMService and logs a DRMLicenseException carrying the login user id through NeloLog.
 */
package old.com.nhn.android.nbooks.drm;

import com.naver.series.common.drm.DRMService;
import com.naver.series.domain.model.download.DrmType;
import com.nhncorp.nelo2.android.NeloLog;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class DRMServiceFactory {

    /**
     * Exception type for DRM license problems; createService builds one only to log it, not to
     * throw it.
     */
    public static class DRMLicenseException extends Exception {
        public DRMLicenseException() {

        }

        public DRMLicenseException(String detailsMessage) {
            super(detailsMessage);
        }

        public DRMLicenseException(Exception e) {
            super(e);
        }

    }

    public static DrmType parseDrmType(String type) {
        DrmType drmType = DrmType.NONE;
        try {
            drmType = DrmType.valueOf(type);
        } catch (Exception e) {
            DebugLogger.warning("DRMServiceFactory", e.getMessage());
        }
        return drmType;
    }

    public static DRMService createService(DrmType type) {
        if (DrmType.DALRINEX == type) {
            return new DalrinexDRMServiceAdapter(DalriNexDRMSequences.getInstance());
        }
        if (DrmType.TALSARA == type) {
            return TalsaRaDRMSequences.getInstance();
        }
        DefaultDRMService drmService = new DefaultDRMService();
        NeloLog.j(new DRMLicenseException("NONE DRM TYPE"), "", "LoginId : " + LogInHelper.getInstance().getLoginUserId());
        return drmService;
    }
}
