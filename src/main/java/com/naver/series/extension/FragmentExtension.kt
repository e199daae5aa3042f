/*
 * Extension helpers for fragments: a property delegate that holds a value only while a view
 * exists, a replace transaction that runs only when the container is empty, argument bundling, and
 * toasts. The delegate hooks into the fragment lifecycle once, then into each new view lifecycle.
 * That view lifecycle clears the value on destroy, so the value must be set again after every view
 * creation. withArguments builds its bundle through toBundle.
 */
package com.naver.series.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> {
    return object : ReadWriteProperty<Fragment, T> {
        private var _value: T? = null

        /**
         * Guards against adding viewObserver more than once to the same view lifecycle when the
         * LiveData emits again.
         */
        private var registered = false

        // Clears the held value once the fragment's view is destroyed
        private val viewObserver = object: DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Reset so that the next view creation adds the observer again for the new view
                // lifecycle.
                registered = false
                _value = null
            }
        }

        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Observed with the fragment itself as owner, so one observation spans every
                    // view the fragment creates; null emissions between views are ignored.
                    viewLifecycleOwnerLiveData.observe(this@autoCleared) { viewOwner ->
                        if (!registered && viewOwner != null) {
                            viewOwner.lifecycle.addObserver(viewObserver)
                            registered = true
                        }
                    }
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Throws both before the first set and after the view is destroyed.
            return if (_value != null) _value!!
            else throw java.lang.IllegalStateException("should never call auto-cleared-value get when it might not be available")
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            _value = value
        }
    }
}

inline fun <reified T : Fragment> FragmentManager.replaceFragmentIfAbsent(containerId: Int, fragmentClass: Class<out T>, bundle: Bundle?) {
    // If the container already holds a fragment, for example one the manager restored after
    // recreation, nothing is committed, so it is not replaced by a new instance.
    if (findFragmentById(containerId) == null) {
        commit {
            replace(containerId, fragmentClass, bundle)
        }
    }
}

inline fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T = apply {
    // Replaces any bundle already set.
    arguments = toBundle(*params)
}

fun toBundle(vararg params: Pair<String, Any?>): Bundle {
    val bundle= Bundle()
    // Values of any other type, null included, are dropped without error. String, Int and Boolean
    // are matched before Serializable, and Parcelable before Serializable. A repeated key keeps
    // the last value.
    params.forEach { (key, value) ->
        when(value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }

    return bundle
}

fun Fragment.showToast(@StringRes messageRes: Int) {
    // Does nothing while the fragment has no context.
    context?.run {
        toast(this@showToast.getString(messageRes))
    }
}

fun Fragment.showToastMessage(message: String) {
    context?.run {
        toast(message)
    }
}
