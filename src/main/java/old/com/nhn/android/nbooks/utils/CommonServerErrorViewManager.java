/*
 * Keeps a view, but showError has an empty body, so errors passed to it produce no output.
 */
package old.com.nhn.android.nbooks.utils;

import android.view.View;

public class CommonServerErrorViewManager implements ErrorMessageManageable {

    private final View view;

    public CommonServerErrorViewManager(final View view) {
        this.view = view;
    }

    @Override
    public void showError(int code, String message) {
    }
}
