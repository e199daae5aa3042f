/*
 * Hosts the cookie list screen by inflating the layout, installing its toolbar as the action bar,
 * and adding a CookieListFragment into the fragment container.
 */
package com.naver.series.my.cookie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.nhn.android.nbooks.R
import cookiehistory.CookieListFragment
import databinding.ActivityCookieHistoryBinding
import javax.inject.Inject

class CookieHistoryActivity @Inject constructor(): Hilt_CookieHistoryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCookieHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment = CookieListFragment()
            fragmentTransaction.add(R.id.fragment_container, fragment)
            fragmentTransaction.commit()
        }
    }

}
