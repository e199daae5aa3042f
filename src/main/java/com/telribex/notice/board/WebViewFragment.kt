/*
 * Hosts a web view screen and hands its work to one lazily built WebViewFragmentImpl that every
 * method here shares. On view creation, a web view client is wired to that impl first. The root
 * layout is then built and populated, and loadContent supplies the returned view. Inside
 * NoticeBoardActivity, the activity shows the header and provides the client; otherwise the
 * fragment adds the header itself. Activity results and resume are forwarded to the impl.
 */
package com.telribex.notice.board

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.telribex.notice.NoticeBoardActivity

class WebViewFragment : Fragment() {
    private val implLazy = lazy { WebViewFragmentImpl(this) }

    fun getImpl(): WebViewFragmentImpl = implLazy.value

    private fun createWebViewClient() =
        NoticeWebViewClient().apply { setImpl(getImpl()) }

    private fun createContentLayout(): LinearLayout {
        val root = getImpl().createRootView()
        when (val parentActivity = activity) {
            is NoticeBoardActivity -> parentActivity.showHeader(root, getImpl().getHeaderTitle(requireContext()))
            else -> attachToParent(root)
        }

        getImpl().populateRootView()
        return root
    }

    private fun configureClient() {
        when (val parentActivity = activity) {
            is NoticeBoardActivity -> {
                // 액티비티가 가진 클라이언트를 재사용
                val client = parentActivity.createWebViewClient()
                client.setImpl(getImpl())
                getImpl().setWebViewClient(client)
            }
            else -> getImpl().setWebViewClient(createWebViewClient())
        }
    }

    fun attachToParent(parentLayout: LinearLayout) {
        getImpl().addHeader(parentLayout)
    }

    fun isLoaded(): Boolean = getImpl().handleBackPress()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs first so the impl already has its client before content is built and loaded.
        configureClient()
        createContentLayout()
        return getImpl().loadContent()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        getImpl().handleActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        getImpl().resumeWebView()
    }
}
