package com.naver.series.extension.android.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.naver.series.extension.android.showToast
import kotlin.jvm.internal.Ref
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 프래그먼트의 view 가 destroy 되면 값을 클리어하는 위임 프로퍼티.
 */
fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {

        private var value: T? = null
            set(value) {
                field = value
            }

        // 다음 호출이 ON_START 에 대응되는 onStart() 메서드 내부에서 일어나도록 한다.
        init {
            // 필요할 때 한번만 addObserver 하기 위한 플래그.
            val fragmentViewObserverAdded = Ref.BooleanRef()

            // 프래그먼트 내 view 가 destroy 되면 value 를 클리어한다.
            val viewObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
                // Resets the flag so the next onStart registers on the new view's lifecycle owner,
                // then drops the value with the old view.
                override fun onDestroy(owner: LifecycleOwner) {
                    // 다시 실행할 때, 아래의 (fragmentViewObserverAdded.not()) 조건을 충족할 수 있도록 원상복구.
                    fragmentViewObserverAdded.apply {
                        element = false
                    }
                    value = null
                }
            }

            // onStart() 의 호출 시점에 LifecycleObserver(viewObserver)를 add 한다.
            val fragmentObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // onStart runs on every start. The flag keeps one observer per view lifecycle.
                    // viewLifecycleOwner throws when the fragment has no view.
                    if (fragmentViewObserverAdded.element.not()) {
                        this@autoCleared.viewLifecycleOwner.lifecycle.addObserver(viewObserver)
                        // viewObserver 가 추가되었지만, attach 되는 뷰가 여러번 변경될 수 있다.
                        // 따라서, fragmentViewObserverAdded 가 false 일 때만 addObserver 한다.
                        fragmentViewObserverAdded.apply { element = true }
                    }
                }
            }

            // This registers when the delegate is created, so every later start is observed.
            lifecycle.addObserver(fragmentObserver)
        }

        // Reading before the first set, or after the view is destroyed, throws.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            return value
                ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

fun FragmentManager.addFragmentIfAbsent(
    @IdRes id: Int,
    fragmentClass: Class<out Fragment>,
    args: Bundle? = null
) {
    // commit() is asynchronous, so a second call before it executes still finds the container
    // empty and adds again.
    if (findFragmentById(id) == null) {
        beginTransaction()
            .add(id, fragmentClass, args)
            .commit()
    }
}

/**
 * Function to add arguments to a Fragment by simply calling withArguments with a Pair list of the data.
 *
 * ```
 * return InputBirthDialogFragment()
 *  .withArguments(
 *      "title" to it.title,
 *      "message" to it.message,
 *      "min" to it.min,
 *      "max" to it.max
 *  )
 * ```
 * - To use Extension function, bundle of ```androidx.core:core-ktx``` should be included in ```build.gradle```.
 */
fun Fragment.withArguments(vararg params: Pair<String, Any?>) =
    apply { arguments = bundleOf(*params) }

/**
 * Tag 와 일치하는 Fragment 를 새로고침(detach/attach) 합니다.
 */
fun FragmentManager.refreshFragment(tag: String) {
    // Only an added fragment is refreshed. commitNow makes the detach finish before the attach,
    // which recreates its view.
    findFragmentByTag(tag)?.takeIf(Fragment::isAdded)?.let { fragment ->
        beginTransaction().detach(fragment).commitNow()
        beginTransaction().attach(fragment).commitNow()
    }
}


fun Fragment.showToast(@StringRes messageId: Int) {
    // Nothing is shown while the fragment has no context.
    context?.run {
        showToast(this@showToast.getString(messageId))
    }
}

fun Fragment.showToastText(message: String) {
    context?.run {
        showToast(message)
    }
}
