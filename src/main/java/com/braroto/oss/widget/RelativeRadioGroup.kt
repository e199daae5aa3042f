package com.braroto.oss.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.annotation.IdRes

/**
 * A RelativeLayout that keeps at most one direct RadioButton child checked, as RadioGroup does,
 * while children are still laid out relative to each other.
 */
class RelativeRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
    }

    // holds the checked id; the selection is empty by default
    private var checkedId = -1
    // tracks children radio buttons checked state
    private val checkedStateTracker: CompoundButton.OnCheckedChangeListener = CheckedStateTracker()
    // listener to check for radio state change
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    // when true, checkedStateTracker discards events
    private var updatingChecked = false
    // wires child radio buttons to the tracker and forwards hierarchy events
    private val passThroughListener = PassThroughHierarchyChangeListener()

    init {
        // Calls super on purpose: the override below only stores a delegate, so this makes the
        // pass-through listener the real hierarchy listener.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(context, attrs)
    }

    /**
     * Ids that are not found, or that belong to a view other than a RadioButton, are ignored
     * without error.
     */
    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is RadioButton) {
            checkedView.isChecked = checked
        }
    }

    /**
     * The listener is notified on every call, even when the id is unchanged.
     */
    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
        onCheckedChangeListener?.onCheckedChanged(this, checkedId)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // If a RadioButton was added with its checked property true
        // and there is already a RadioButton checked, we uncheck
        // the previously checked RadioButton before adding the new one
        if (child is RadioButton) {
            val button = child
            if (button.isChecked) {
                // Set so the tracker on the previously checked button ignores the uncheck event
                // caused below.
                updatingChecked = true
                if (checkedId != -1) {
                    setCheckedStateForView(checkedId, false)
                }
                updatingChecked = false
                setCheckedId(button.id)
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Only RelativeLayout params are accepted, so children keep their relative layout rules.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is RelativeLayout.LayoutParams
    }

    /**
     * Children added without params fill the group in both dimensions.
     */
    override fun generateDefaultLayoutParams(): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Reports itself as a RadioGroup so accessibility services present it like the platform radio
     * group.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return RadioGroup::class.java.name
    }

    /**
     * Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.
     *
     * @return the unique id of the selected radio button in this group
     */
    @IdRes
    fun getCheckedRadioButtonId(): Int {
        return checkedId
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            updatingChecked = true
            setCheckedStateForView(checkedId, true)
            updatingChecked = false
            setCheckedId(checkedId)
        }
    }

    /**
     * Register a callback to be invoked when the checked radio button
     * changes in this group.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.setDelegate(listener)
    }

    /**
     * <p>This listener broadcast state change events from its registered child
     * radio buttons.</p>
     */
    private inner class CheckedStateTracker : CompoundButton.OnCheckedChangeListener {
        /**
         * Fires for both check and uncheck events from child buttons. Events caused by the group's
         * own state changes arrive while updatingChecked is true and are dropped.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (updatingChecked) {
                return
            }
            if (!isChecked) {
                if (buttonView.id == checkedId) setCheckedId(-1)
                return
            }
            updatingChecked = true
            if (getCheckedRadioButtonId() != -1) {
                setCheckedStateForView(getCheckedRadioButtonId(), false)
            }
            updatingChecked = false
            setCheckedId(buttonView.id)
        }
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.
     */
    interface OnCheckedChangeListener {
        /**
         * Called when the checked radio button has changed.
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedChanged(group: RelativeRadioGroup?, @IdRes checkedId: Int)
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the radio group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private inner class PassThroughHierarchyChangeListener : OnHierarchyChangeListener {
        private var delegate: OnHierarchyChangeListener? = null

        /**
         * {@inheritDoc}
         */
        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct RadioButton children are tracked; nested buttons keep working on their
            // own.
            if (parent == this@RelativeRadioGroup && child is RadioButton) {
                var id = child.id
                // generates an id if it's missing
                if (id == NO_ID) {
                    // Selection is tracked by id, so each button needs one; generateViewId gives
                    // an id that does not clash with generated ones.
                    id = generateViewId()
                    child.id = id
                }
                // Replaces any checked-change listener the button already had.
                child.setOnCheckedChangeListener(checkedStateTracker)
            }
            // Every child is forwarded, RadioButton or not.
            if (delegate != null) {
                delegate!!.onChildViewAdded(parent, child)
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun onChildViewRemoved(parent: View, child: View?) {
            if (parent == this@RelativeRadioGroup && child is RadioButton) {
                // Detached so a removed button no longer changes the group's selection.
                child.setOnCheckedChangeListener(null)
            }
            if (delegate != null) {
                delegate!!.onChildViewRemoved(parent, child)
            }
        }

        /**
         * Register another listener to be invoked when the children are added
         * or removed.
         *
         * @param delegate the listener to notify of changes
         */
        fun setDelegate(delegate: OnHierarchyChangeListener) {
            this.delegate = delegate
        }
    }
}
