/*
 * Hosts MyCommentFragment under a toolbar. The activity inflates its binding, turns on
 * edge-to-edge drawing with dark bars and coloured edge strips, and sets the toolbar as the action
 * bar. It adds the fragment once the activity is resumed, and each start logs a "my_comment" site
 * event.
 */
package com.naver.series.feature.comment.my

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.edgetoedge.darkBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.feature.comment.R
import com.naver.series.feature.comment.databinding.MyCommentActivityBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCommentActivity : Hilt_MyCommentActivity() {

    lateinit var binding: MyCommentActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyCommentActivityBinding.inflate(layoutInflater)
        // Edge-to-edge is enabled before setContentView, and the insets are set up on the root
        // afterwards, including the IME inset.
        enableEdgeToEdgeWithStyle(darkBarStyle)
        setContentView(binding.root)
        setupEdgeToEdgeInsets(rootView = binding.root, applyImeInset = true)
        binding.root.addEdgeStripsWithColor(
            ResourcesCompat.getColor(resources, R.color.b09, theme)
        )
        setSupportActionBar(binding.toolbar)
        lifecycleScope.launch {
            // Waiting until the activity is resumed keeps the commit from running after its state
            // is saved. The tag check skips adding a second fragment when one was restored after
            // recreation.
            lifecycle.withResumed {
                if (supportFragmentManager.findFragmentByTag("my_comment_fragment") == null) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(
                        R.id.constraint_layout_comment,
                        MyCommentFragment(),
                        "my_comment_fragment"
                    )
                    fragmentTransaction.commit()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("my_comment")
    }

    companion object {
    }
}
