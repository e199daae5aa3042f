package com.naver.series.recommend

import android.net.Uri
import androidx.fragment.app.Fragment
import com.naver.series.common.ui.extension.startUriActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the top-level Fragment.startUriActivity extension.
internal class RecommendFeedFragmentCreateAdapter2(targetFragment: Fragment) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ targetFragment,
        // File facade class of the extension, not addressable by name from Kotlin
        /* owner = */ Class.forName("com.naver.series.common.ui.extension.FragmentExtensionKt"),
        /* name = */ "startUriActivity",
        /* signature = */ "startUriActivity(Landroidx/fragment/app/Fragment;Landroid/net/Uri;)V",
        /* flags = */ 1
    ),
    Function1<Uri, Unit> {

    /**
     * Flags 1 marks a top-level callable, and the descriptor lists the Fragment as an explicit
     * first parameter because the extension receiver is one on the JVM.
     */
    override fun invoke(p1: Uri) {
        (receiver as Fragment).startUriActivity(p1)
    }
}
