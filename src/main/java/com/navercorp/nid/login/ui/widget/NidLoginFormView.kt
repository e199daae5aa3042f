/*
 * Login form with an id field and a password field, each with a delete button, plus a button that
 * shows or hides the password. Text watchers and focus listeners on both fields feed updateIdState
 * and updatePasswordState, which refresh accessibility descriptions, padding and button
 * visibility. After each edit the form reports through a single StatusCallback whether both fields
 * are filled, but only once setCallback has been called. Public methods let the host read and set
 * the text, move focus, and switch autofill and accessibility on or off.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLoginFormViewBinding
import com.navercorp.nid.login.ext.requestFocusTextView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * - 로그인 창의 id/pw 1차 3구역
 */
class NidLoginFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Receives the form's events: onInputComplete or onInputIncomplete after each text change in
     * either field, onFocusChanged whenever the id field gains or loses focus, and
     * onEditTextFocused when a field gains focus or a focus request is made for it.
     */
    interface StatusCallback {
        fun onInputComplete()

        fun onInputIncomplete()

        fun onFocusChanged(hasFocus: Boolean)

        fun onEditTextFocused(editText: View)
    }

    /**
     * Null until setCallback is called; every use is a safe call, so events before then are
     * dropped.
     */
    private var statusCallback: StatusCallback? = null
    private val binding = NidLoginFormViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        NidSystemInfo.isDarkMode(context)
        NidSystemInfo.isDarkMode(context)
    }

    /**
     * Codes passed to NidNClicks.send when the id or password row is tapped; setNClickCodes
     * replaces both.
     */
    private var idNClickCode = "modallog.inputID"
    private var passwordNClickCode = "modallog.inputPW"

    /**
     * Runs after binding and the click codes are initialized, because Kotlin runs property
     * initializers and init blocks in declaration order. The state updates set the first
     * descriptions and hide the empty-field buttons; before layout both views have a top of 0, so
     * the computed padding is 0 here.
     */
    init {
        initView()

        updateIdState()
        updatePasswordState()
    }

    private fun initView() {
        binding.idLayout.setOnClickListener { onIdLayoutClick(it) }
        // After each id edit the id row is refreshed first, then both current texts are checked so
        // the callback hears whether the form is now complete.
        binding.idText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateIdState()

                notifyInputChanged(
                    binding.idText.text.toString(),
                    binding.passwordText.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.idText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onIdFocusChange(view, hasFocus)
        }
        // Focus alone does not raise the soft keyboard on this field.
        binding.idText.showSoftInputOnFocus = false
        binding.idText.setOnClickListener { onIdTextClick(it) }
        binding.deleteId.setOnClickListener { onIdDeleteClick(it) }
        // One instance is shared by the field and the visibility toggle, so hiding the password
        // again restores this same method.
        val passwordTransformationMethod = PasswordTransformationMethod()
        binding.passwordLayout.setOnClickListener { onPasswordLayoutClick(it) }
        binding.passwordText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updatePasswordState()

                notifyInputChanged(
                    binding.idText.text.toString(),
                    binding.passwordText.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.passwordText.showSoftInputOnFocus = false
        binding.passwordText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onPasswordFocusChange(view, hasFocus)
        }
        binding.passwordText.transformationMethod = passwordTransformationMethod
        binding.passwordText.setOnClickListener { onPasswordTextClick(it) }
        binding.deletePassword.setOnClickListener { onPasswordDeleteClick(it) }
        val visibilityView = binding.visiblePassword
        visibilityView.setAccessibilityButtonInfo()
        visibilityView.setOnClickListener {
            onPasswordVisibilityClick(
                passwordTransformationMethod,
                visibilityView,
                it
            )
        }
    }

    /**
     * Tapping anywhere on the id row sends the row's click code, then moves focus to the id field.
     */
    private fun onIdLayoutClick(view: View) {
        NidNClicks.send(idNClickCode)

        requestFocusOn(binding.idText)
    }

    /**
     * Gaining focus swaps in the pressed background, shows the cursor and hides the divider;
     * losing it clears the background and shows the divider again. updateIdState runs in both
     * cases because its padding depends on focus.
     */
    private fun onIdFocusChange(view: View, hasFocus: Boolean) {
        statusCallback?.onFocusChanged(hasFocus)

        if (hasFocus) {
            binding.idLayout.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.nid_edit_text_view_id_press_background
                )
            binding.idText.isCursorVisible = true
            binding.divider.visibility = INVISIBLE
            statusCallback?.onEditTextFocused(binding.idText)
        } else {
            binding.idLayout.background = null
            binding.divider.visibility = VISIBLE
        }

        updateIdState()
    }

    private fun onIdTextClick(view: View) {
        requestFocusOn(binding.idText)
    }

    /**
     * setText fires the id watcher, so the delete button is hidden and onInputIncomplete is sent
     * before focus returns to the field.
     */
    private fun onIdDeleteClick(view: View) {
        binding.idText.setText("")

        requestFocusOn(binding.idText)
    }

    /**
     * A non-empty id is read out as itself, an empty one as a fixed prompt. The delete button is
     * shown only when there is text, and its description has the id formatted into it.
     */
    private fun updateIdState() {
        val idText = binding.idText.text.toString()
        if (binding.idText.text.toString().isNotEmpty()) {
            binding.idText.contentDescription = idText
        } else {
            binding.idText.contentDescription =
                context.getString(R.string.nid_login_form_view_accessibility_empty_id)
        }

        // An empty, unfocused field drops its top padding, and the gap between the two views' tops
        // becomes bottom padding on the input layout; for example, tops of 40 and 16 give 24
        // pixels. Otherwise the hint is enabled and the field gets 2 dp of top padding.
        if (idText.isEmpty() && !binding.idText.hasFocus()) {
            val padding = binding.idInputLayout.top - binding.idText.top
            binding.idInputLayout.setPadding(0, 0, 0, padding)
            binding.idText.setPadding(0, 0, 0, 0)
        } else {
            binding.idInputLayout.isHintEnabled = true
            binding.idInputLayout.setPadding(0, 0, 0, 0)
            binding.idText.setPadding(0, DimensionUtil.dpToPx(2f), 0, 0)
        }

        binding.deleteId.contentDescription = String.format(
            context.getString(R.string.nid_login_form_view_accessibility_delete_id),
            idText
        )

        binding.deleteId.visibility =
            if (binding.idText.text.toString().isNotEmpty()) VISIBLE else GONE
    }

    private fun onPasswordLayoutClick(view: View) {
        NidNClicks.send(passwordNClickCode)

        requestFocusOn(binding.passwordText)
    }

    /**
     * Same handling as the id field's focus change, but onFocusChanged is not sent for the
     * password field.
     */
    private fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.passwordLayout.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.nid_edit_text_view_pw_press_background
                )
            binding.passwordText.isCursorVisible = true
            binding.divider.visibility = INVISIBLE
            statusCallback?.onEditTextFocused(binding.passwordText)
        } else {
            binding.passwordLayout.background = null
            binding.divider.visibility = VISIBLE
        }
        updatePasswordState()
    }

    private fun onPasswordTextClick(view: View) {
        requestFocusOn(binding.passwordText)
    }

    /**
     * Mirrors updateIdState, except the description never contains the password itself, and the
     * visibility toggle is shown and hidden together with the delete button.
     */
    private fun updatePasswordState() {
        val passwordText = binding.passwordText
        if (passwordText.text.toString().isNotEmpty()) {
            passwordText.contentDescription =
                context.getString(R.string.nid_login_form_view_accessibility_full_password)
        } else {
            passwordText.contentDescription =
                context.getString(R.string.nid_login_form_view_accessibility_empty_password)
        }

        // Same padding rule as the id field: empty and unfocused moves the gap into the layout's
        // bottom padding, otherwise the field gets 2 dp of top padding.
        if (passwordText.text.isEmpty() && !passwordText.hasFocus()) {
            val padding = binding.passwordInputLayout.top - passwordText.top
            binding.passwordInputLayout.setPadding(0, 0, 0, padding)
            passwordText.setPadding(0, 0, 0, 0)
        } else {
            binding.passwordInputLayout.isHintEnabled = true
            binding.passwordInputLayout.setPadding(0, 0, 0, 0)
            passwordText.setPadding(0, DimensionUtil.dpToPx(2f), 0, 0)
        }

        // Delete password icon
        binding.deletePassword.contentDescription =
            context.getString(R.string.nid_login_form_view_accessibility_delete_password)
        binding.deletePassword.visibility =
            if (passwordText.text.toString().isNotEmpty()) VISIBLE else GONE

        // Visible password icon
        binding.visiblePassword.visibility =
            if (passwordText.text.toString().isNotEmpty()) VISIBLE else GONE
    }

    /**
     * Clearing fires the password watcher, which hides both buttons and reports the form
     * incomplete.
     */
    private fun onPasswordDeleteClick(view: View) {
        binding.passwordText.setText("")

        requestFocusOn(binding.passwordText)
    }

    /**
     * A null transformation method means the password is currently shown, so the shared masking
     * method is put back and the icon becomes icon_invisible; otherwise masking is removed and
     * icon_visible is used. Each description names the action the next tap would take.
     */
    private fun onPasswordVisibilityClick(
        passwordTransformationMethod: PasswordTransformationMethod,
        visibilityView: AppCompatImageView,
        view: View
    ) {
        if (binding.passwordText.transformationMethod == null) {
            binding.passwordText.transformationMethod = passwordTransformationMethod
            binding.visiblePassword.background =
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.icon_invisible
                )
            binding.visiblePassword.contentDescription =
                visibilityView.context.getString(R.string.nid_login_form_view_accessibility_show_password)
        } else {
            binding.passwordText.transformationMethod = null
            binding.visiblePassword.background =
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.icon_visible
                )
            binding.visiblePassword.contentDescription =
                visibilityView.context.getString(R.string.nid_login_form_view_accessibility_hide_password)
        }
        // Puts the cursor at the end of the text after the swap.
        binding.passwordText.setSelection(binding.passwordText.text.length)
    }

    fun getIdText(): String {
        return binding.idText.text.toString()
    }

    fun getPasswordText(): String {
        return binding.passwordText.text.toString()
    }

    /**
     * Goes through the password watcher like any edit, so the callback is told the form is
     * incomplete.
     */
    fun clearPassword() {
        binding.passwordText.setText("")
    }

    /**
     * Also fires the id watcher, so the id row and the completeness report follow the new id.
     */
    fun setId(id: String) {
        binding.idText.setText(id)
    }

    /**
     * Provide IME options, TextView.OnEditorActionListener
     * @param listener the listener will be called on editor event(ime option)
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.passwordText.setOnEditorActionListener(listener)
    }

    fun requestFocusIdLayout() {
        NidLog.d("NidLoginFormView", "requestFocusIdLayout()")

        requestFocusOn(binding.idText)
    }

    fun requestFocusPasswordLayout() {
        NidLog.d("NidLoginFormView", "requestFocusPasswordLayout()")

        requestFocusOn(binding.passwordText)
    }

    /**
     * Calling setAutofillHints with no arguments leaves both fields with no hints, and both are
     * marked not important for autofill.
     */
    fun disableAutofill() {
        binding.idText.setAutofillHints()
        binding.idText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO

        binding.passwordText.setAutofillHints()
        binding.passwordText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
    }

    /**
     * Turns off touch-mode focus of the id/password fields on Android 8.1 and below.
     */
    fun fixFocusForLegacyDevices() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            binding.idText.isFocusableInTouchMode = false
            binding.passwordText.isFocusableInTouchMode = false
        }
    }

    /**
     * Marks the fields as username and password for autofill services, the reverse of
     * disableAutofill.
     */
    fun enableAutofill() {
        binding.idText.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
        binding.idText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES

        binding.passwordText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        binding.passwordText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }

    fun setNClickCodes(idNClicks: String, passwordNClicks: String) {
        idNClickCode = idNClicks
        passwordNClickCode = passwordNClicks
    }

    /**
     * Sends onEditTextFocused after the request as well, so the callback hears of the target even
     * if it already had focus and no focus change fires; when focus does change, the field's focus
     * listener sends it too.
     */
    private fun requestFocusOn(target: AutoCompleteTextView) {
        target.requestFocusTextView()

        statusCallback?.onEditTextFocused(target)
    }

    /**
     * Complete only when both strings are non-empty: id "a" with password "" gives
     * onInputIncomplete, id "a" with password "b" gives onInputComplete. Whitespace counts as
     * input.
     */
    private fun notifyInputChanged(id: String, password: String) {
        if (id.isNotEmpty() && password.isNotEmpty()) {
            statusCallback?.onInputComplete()
        } else {
            statusCallback?.onInputIncomplete()
        }
    }

    /**
     * Makes the two rows, their fields and their delete buttons reachable by accessibility
     * services again; the password visibility toggle is not changed here.
     */
    fun enableAccessibilityFocus() {
        binding.idLayout.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        binding.idText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.deleteId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.passwordLayout.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.passwordText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.deletePassword.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Prevent the accessibility focus from being on the login view.
     */
    fun disableAccessibilityFocus() {
        binding.idLayout.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        binding.idText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.deleteId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.passwordLayout.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.passwordText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.deletePassword.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Sets the view after which passwordText is visited in accessibility traversal.
     * @param id id of the view that passwordText follows
     */
    fun setAccessibilityTraversalAfterPassword(id: Int) {
        binding.passwordText.accessibilityTraversalAfter = id
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun setCallback(callback: StatusCallback) {
        this@NidLoginFormView.statusCallback = callback
    }

    companion object
}
