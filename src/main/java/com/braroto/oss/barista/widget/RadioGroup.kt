package com.braroto.oss.barista.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.annotation.IdRes
import co.vellezo.offerwall.R

/**
 * Groups [RadioButton]s so that only one of them can be checked at a time.
 *
 * ```
 * <RadioGroup
 *   android:layout_width="match_parent"
 *   android:layout_height="wrap_content">
 *
 *  <RadioButton
 *      android:id="@+id/radio_button1"
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      android:text="android"/>
 *  <RadioButton
 *      android:id="@+id/radio_button2"
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      android:text="BARISTA"/>
 *  <RadioButton
 *      android:id="@+id/radio_button3"
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      android:enabled="false"
 *      android:text="no body"/>
 *
 * </RadioGroup>
 * ```
 *
 */
class RadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 ) :
    FrameLayout(context, attrs, defStyleAttr) {

    // holds the checked id; the selection is empty by default
    private var checkedId: Int = NO_ID
    // tracks children radio buttons checked state
    private var checkedStateTracker: CompoundButton.OnCheckedChangeListener = CheckedStateTracker()
    private var checkedChangeListener: OnCheckedChangeListener? = null

    private var passThroughListener: PassThroughHierarchyChangeListener = PassThroughHierarchyChangeListener()
    /**
     * Raised while the group itself changes a button's state, so CheckedStateTracker ignores the
     * callback that change produces.
     */
    private var checkingInternally: Boolean = false

    init {
        // hierarchy changes always go through the pass-through listener
        super.setOnHierarchyChangeListener(passThroughListener)
        setBackgroundColor(Color.GREEN)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The hierarchy listener is installed above before this addView, so the inflated child is
        // reported to it like any later child.
        val view = inflater.inflate(R.layout.baristar_radio_group, this, false)
        view.setBackgroundColor(Color.RED)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams =
        LayoutParams(context, attrs)

    private fun setButtonChecked(viewId: Int, state: Boolean) {
        // findViewById searches all descendants, not only direct children. viewId must resolve to
        // a view; when none is found the call does nothing.
        val child: View? = findViewById(viewId)
        if (child is RadioButton) {
            child.isChecked = state
        }
    }

    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
        // Fires on every call, even when the id equals the one already recorded.
        checkedChangeListener?.onCheckedChanged2(this, checkedId)
    }

    /**
     * Only FrameLayout params are accepted as they are. ViewGroup.addView converts any other kind
     * through generateLayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean = p is LayoutParams

    override fun getAccessibilityClassName(): CharSequence = RadioGroup::class.java.name

    /**
     * Returns the identifier of the checked radio button, or [View.NO_ID] when none is checked.
     *
     * @return the checked radio button's identifier
     *
     * @see .setOnCheckedChangeListener
     */
    @get:IdRes
    val checkedRadioButtonId: Int get() = checkedId

    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the radio button whose id is already recorded
        if (checkedId != NO_ID) {
            // The flag is raised around the programmatic check so the tracker does not treat it as
            // a new selection. The listener is then told once, explicitly.
            checkingInternally = true
            setButtonChecked(checkedId, true)
            checkingInternally = false
            setCheckedId(checkedId)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Interface definition for a callback to be invoked when the checked radio button changed in this
     * group.
     */
    fun interface OnCheckedChangeListener {
        /**
         * Called when the checked radio button has changed.
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedChanged2(group: RadioGroup, @IdRes checkedId: Int)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.setDelegate(listener)
    }

    private inner class CheckedStateTracker : CompoundButton.OnCheckedChangeListener {
        /**
         * A check the group did not make itself records this button's id; unchecking the recorded
         * button clears the selection.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (checkingInternally) return
            if (!isChecked) {
                if (buttonView.id == checkedId) setCheckedId(NO_ID)
                return
            }
            checkingInternally = true
            // unchecks the currently checked button
            if (checkedRadioButtonId != -1) {
                setButtonChecked(checkedRadioButtonId, false)
            }
            checkingInternally = false

            // get the id of the new checked button
            val id: Int = buttonView.id
            // The previous button is cleared before the new id is stored, so the listener never
            // sees two checked ids.
            setCheckedId(id)
        }
    }

    /**
     * Pass-through listener.
     *
     * listen to the ids push down to the children and propagate them up to a user listener through
     * his own OnHierarchyChangeListener
     */
    private inner class PassThroughHierarchyChangeListener : OnHierarchyChangeListener {
        private var delegate: OnHierarchyChangeListener? = null

            fun setDelegate(listener: OnHierarchyChangeListener) {
            delegate = listener
        }

        override fun onChildViewAdded(parent: View, child: View) {
            // checks whether the new child is added to this radioGroup and if it is radioButton
            if (parent === this@RadioGroup && child is RadioButton) {
                // generate an ID for this button if it does not have one
                if (child.getId() == NO_ID) {
                    // A real id is needed because the tracker records buttonView.id and later
                    // finds the button by it.
                    child.setId(generateViewId())
                }

                // we register the onCheckedChangeListener to our private onCheckedChangeListener to handle
                // a single-selection
                child.setOnCheckedChangeListener(checkedStateTracker)
            }
            // Internal handling runs first; the delegate then sees every child, radio button or
            // not.
            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View?) {
            // checks whether the removed child belongs to this radioGroup and if it is radioButton
            if (parent === this@RadioGroup && child is RadioButton) {
                // removes listeners
                child.setOnCheckedChangeListener(null)
            }
            delegate?.onChildViewRemoved(parent, child)
        }
    }

    companion object
}
