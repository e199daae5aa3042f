/*
 * Holds an immutable pair of a license result code and an optional error reason. The factory
 * methods normalize the reason, so blank text is stored as null.
 */
package old.com.nhn.android.nbooks.drm;

public class LicenseDownloadResult {
    private final int resultCode;
    private final String errorReason;

    private LicenseDownloadResult(final int resultCode, final String errorReason) {
        this.resultCode = resultCode;
        this.errorReason = errorReason;
    }

    /**
     * Trims the reason, so "  expired " becomes "expired", while an all-space string or null
     * becomes null.
     */
    public static String normalizeReason(final String errorReason) {
        if (errorReason == null) {
            return null;
        }

        final String trimmed = errorReason.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static LicenseDownloadResult ofCode(final int resultCode) {
        return new LicenseDownloadResult(resultCode, null);
    }

    public static LicenseDownloadResult ofCodeAndReason(final int resultCode, final String errorReason) {
        // Normalizes again, so a reason that is passed in raw is still stored trimmed or as null.
        return new LicenseDownloadResult(resultCode, normalizeReason(errorReason));
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
