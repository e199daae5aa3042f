/*
 * Reports server errors and network errors as short toasts. A code of 200 shows the "need login"
 * resource string. Other codes show the message with the code in brackets, for example "Server
 * busy[503]".
 */
package old.com.nhn.android.nbooks.utils;

import android.content.Context;
import android.widget.Toast;

import com.naver.epub.R;
import com.naver.series.extension.android.ContextExtensionKt;

public class CommonServerErrorToastManager implements ErrorMessageManageable {

    private final Context context;

    public CommonServerErrorToastManager(final Context context) {
        this.context = context;
    }

    @Override
    public void showError(int code, String message) {
        if (code == 200) {
            ContextExtensionKt.showToastRes(context, R.string.dialog_msg_need_login, Toast.LENGTH_SHORT);
        } else {
            ContextExtensionKt.showToast(context, message + "[" +code+"]", Toast.LENGTH_SHORT);
        }
    }

    /**
     * When NetworkStater.isMobileConnected2() returns true the server-busy text is shown,
     * otherwise the disconnected-network text.
     */
    public void showNetworkError() {
        NetworkStater network = NetworkStater.getInstance();
        if (network.isMobileConnected2()) {
            ContextExtensionKt.showToastRes(context, R.string.dlgmsg_server_busy_try_again, Toast.LENGTH_SHORT);
        } else {
            ContextExtensionKt.showToastRes(context, R.string.disconnected_network_msg, Toast.LENGTH_SHORT);
        }
    }
}
