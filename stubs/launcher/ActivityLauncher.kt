// Stand-in for the IDP module's launcher (launcher.ActivityLauncher), which the registry does not serve: the
// host screen hands one to NidSocialLoginContainer to start a provider's sign-in screen. Here it is
// only the call the container makes; the host decides what launching (or a null intent) does.
package launcher

import android.content.Intent

fun interface ActivityLauncher {
    fun launch(intent: Intent?)
}
