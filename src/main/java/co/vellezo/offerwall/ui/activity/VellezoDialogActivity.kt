/*
 * Shows a single error dialog whose message comes from the launching intent. The activity closes
 * itself immediately when the message is missing or blank, and otherwise when the dialog's submit
 * button is pressed. createIntent is the only way to set the message key from outside, because the
 * key is private. Both paths end in the overridden finish, which suppresses the closing
 * transition.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.vellezo.offerwall.ui.VellezoDialog

internal class VellezoDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showErrorDialog()
    }

    private fun showErrorDialog() {
        val message = intent.getStringExtra(ERROR_MESSAGE_KEY)

        // With no usable message, the activity ends without showing anything.
        if (message.isNullOrBlank()) {
            finish()
        } else {
            // Only the submit button's handler finishes the activity in this branch.
            VellezoDialog.Builder(this)
                .setMessage(message)
                .setSubmitButton("확인") { _: DialogInterface, _: Int ->
                    finish()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    override fun finish() {
        super.finish()
        // The zero transition applies to both exit paths, the blank-message one and the button
        // one.
        overridePendingTransition(0, 0)
    }

    companion object {
        fun createIntent(context: Context, message: String): Intent {
            return Intent(context, VellezoDialogActivity::class.java).apply {
                putExtra(ERROR_MESSAGE_KEY, message)
            }
        }

        private const val ERROR_MESSAGE_KEY = "ERROR_MESSAGE"
    }
}
