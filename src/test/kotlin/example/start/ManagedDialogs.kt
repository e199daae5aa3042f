// The device's managed dialogs (Activity.showDialog), for the start tests: Android creates a dialog (onCreateDialog,
// then the dialog's own onCreate, which makes its views) and then lets the screen prepare it (onPrepareDialog) at
// every show, so the text a screen sets there shows. Robolectric's ShadowActivity prepares a new dialog before it has
// its views, and a kept one not again; this shadow prepares the shown dialog once more, with its views.
package example.start

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
class ManagedDialogs : ShadowActivity() {

    @Implementation
    override fun showDialog(id: Int, args: Bundle?): Boolean {
        if (!super.showDialog(id, args)) return false
        Activity::class.java.getDeclaredMethod("onPrepareDialog", Int::class.javaPrimitiveType, Dialog::class.java, Bundle::class.java)
            .apply { isAccessible = true }
            .invoke(realActivity, id, getDialogById(id), args)
        return true
    }
}
