/*
 * Drives the comment SDK's list screen under Robolectric without Hilt code generation. A host
 * application registers a network manager with the SDK, and a host activity sets Compose content
 * from the SDK builder. Both hand Hilt a reflective component built by Bindings, which resolves
 * each type from the listed modules' provider and bind methods or from a constructor, and keeps
 * one instance per class. Bindings also answers Hilt's view-model factory lookups through dynamic
 * proxies and Lookup maps. The single test pumps the main looper and forces Compose layout until
 * every comment body the server's store holds for contents 1001 appears in the view tree and its
 * semantics nodes, or twenty seconds pass.
 */
package com.naver.webtoon.comment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import com.naver.webtoon.comment.data.di.RepositoryModule
import com.naver.webtoon.comment.data.local.di.LocalDataSourceModule
import com.naver.webtoon.comment.data.network.di.GsonProvider
import com.naver.webtoon.comment.data.network.di.NetworkProvider
import com.naver.webtoon.comment.data.remote.di.RemoteDataSourceProvider
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.model.CommentSdkService
import com.naver.webtoon.comment.sdk.CommentSdk
import com.naver.webtoon.comment.sdk.composable.CommentsEntryPoint
import com.naver.webtoon.comment.state.CommentStateProvider
import com.naver.webtoon.comment.state.CoreActionState
import com.naver.webtoon.comment.state.CoreState
import com.naver.webtoon.comment.state.LoginState
import dagger.Binds
import dagger.Provides
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import example.apiserver.ApiServerStandIn
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Inject

/** The comment list of a work, opened through the SDK's entry as the app's comment screen opens it, shows the stand-in's comments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommentListScreenTest.HostApp::class, qualifiers = "w400dp-h1600dp")
class CommentListScreenTest {

    /**
     * Runs after each test, whether it passed or failed, so the server started inside the test is
     * always shut down.
     */
    @After
    fun stop() = ApiServerStandIn.shutdown()

    @Test
    fun theCommentListShowsTheCommentsOfTheWork() {
        val api = ApiServerStandIn.start()
        // The expected bodies come from the server's own store, filtered to contents number 1001,
        // the same number as the page group the activity opens. The final assertion also requires
        // this list to be non-empty, so an empty store fails the test instead of passing
        // vacuously.
        val expected = api.store.comments.filter { it.contentsNo == 1001 }.map { it.body }
        // setup() drives the activity through create, start and resume, so onCreate has already
        // set the Compose content when the loop begins.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var shown = emptyList<String>()
        // The loop ends once every expected body is shown or this wall-clock point passes, and the
        // assertion below reports what was shown either way.
        val deadline = System.currentTimeMillis() + 20_000
        while (!shown.containsAll(expected) && System.currentTimeMillis() < deadline) {
            // Runs the main-looper tasks due within the next 100 ms of simulated time, so posted
            // work such as recompositions can proceed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // a frame: Robolectric draws none, and Compose lays out changed content when a frame is drawn
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            // idleFor advances only simulated time, so this real sleep gives work running off the
            // main looper wall-clock time to progress between passes.
            Thread.sleep(50)
            // Texts are collected afresh on each pass, so a body counts only if it is present in
            // the current tree.
            shown = texts(activity.window.decorView)
        }
        // Both the texts shown and the requests the server recorded go into the failure message.
        assertTrue("shown: $shown, requests: ${api.requests}", expected.isNotEmpty() && shown.containsAll(expected))
    }

    /**
     * Walks the view tree depth first. A view that is a RootForTest is still searched as a
     * ViewGroup, so Compose roots nested inside it are found too.
     */
    private fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /**
     * Takes text from three sources for each view: the semantics tree of a Compose root, the text
     * of a classic TextView, and, recursively, each child of a ViewGroup.
     */
    private fun texts(view: View): List<String> =
        (if (view is RootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    /**
     * Reads the unmerged tree, so each node's own Text strings are listed one by one before its
     * children's; a node without a Text property adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The host app: it gives the SDK its network manager and holds the component Hilt would build. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Created once with the application. The activity reaches this same object through its
         * application, so both share one instance cache.
         */
        val bindings = Bindings(this)
        /**
         * Hilt's entry-point lookups cast this object to the interface they need, so the proxy
         * must implement each of them.
         */
        override fun generatedComponent(): Any = bindings.component
        override fun onCreate() {
            super.onCreate()
            // Set in the application's onCreate, before any activity exists; Bindings builds
            // instances only when first asked, so the network providers run after this call.
            CommentSdk.setNetworkManager(object : CommentNetworkManager {
                override val userAgent = "series-test"
                override val appVersion = "3.21.0"
                override val serviceType = "SERIES"
                override suspend fun getCookie(): String? = null
                // Proceeds with each request unchanged.
                override val gatewayAuthInterceptor = Interceptor { it.proceed(it.request()) }
            })
        }
    }

    /** The host's comment screen (as CommentActivity): the comments of the novel 1001 as one page group. */
    class HostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        /**
         * Returns the application's component, so the activity's view models draw on the
         * application's instances.
         */
        override fun generatedComponent(): Any = (application as HostApp).bindings.component
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val stateProvider = CommentStateProvider(
                coreState = CoreState(serviceTicketId = "series_novel", pageId = null, pageGroupId = "novel_1001"),
                loginState = LoginState(isLogin = true, onRequestLogin = { _, _, _ -> }),
                coreActionState = CoreActionState({ _, _ -> }, { _, _, _, _ -> }, { _, _, _, _, _ -> }, { _, _, _ -> }, { _, _, _, _ -> }, { _, _, _ -> }),
            )
            // The SDK builds its route from the state provider and the SERIES service; navigating
            // back finishes the activity.
            setContent {
                CommentSdk.newBuilder(stateProvider, CommentSdkService.SERIES).build().CommentRoute(onNavBack = { finish() })
            }
        }
    }

    /**
     * What Hilt generates for the host, built at run time: the SDK's bindings from its own modules and
     * constructors, one instance each, and the Hilt view models the SDK's screens ask for.
     */
    class Bindings(private val app: Application) {
        /**
         * Kotlin objects are passed as their instances, LocalDataSourceModule is constructed, and
         * RepositoryModule is passed as a Class whose own declared methods are read. Order
         * matters, because get takes the first method whose return type matches.
         */
        private val modules = listOf(NetworkProvider, GsonProvider, RemoteDataSourceProvider, LocalDataSourceModule(), RepositoryModule::class.java)
        /**
         * One instance per requested class, filled by get, so each binding is built at most once
         * per Bindings.
         */
        private val instances = mutableMapOf<Class<*>, Any>()

        private val bound = modules.flatMap { m -> (m as? Class<*> ?: m.javaClass).declaredMethods.map { m to it } }
            .filter { (_, method) -> method.isAnnotationPresent(Provides::class.java) || method.isAnnotationPresent(Binds::class.java) }

        fun get(type: Class<*>): Any = if (type.isInstance(app)) app else instances[type] ?: run {
            val (module, method) = bound.firstOrNull { it.second.returnType == type } ?: (null to null)
            when {
                method == null -> create(type, emptyList())
                method.isAnnotationPresent(Binds::class.java) -> get(method.parameterTypes[0])
                else -> method.invoke(module, *method.parameterTypes.map(::get).toTypedArray())
            }.also { instances[type] = it }
        }

        fun create(type: Class<*>, given: List<Any?>): Any {
            val constructor = type.constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
                ?: type.constructors.single { !it.isSynthetic }
            return constructor.newInstance(*constructor.parameterTypes.map { p -> given.firstOrNull { p.isInstance(it) } ?: get(p) }.toTypedArray())
        }

        /**
         * Makes one object that implements GeneratedComponent plus the given interfaces. Methods
         * declared by Object are run on this Bindings. Any other call goes to answer, and a null
         * answer returns the proxy itself, which lets builder steps chain.
         */
        private fun proxy(vararg types: Class<*>, answer: (String, Array<out Any?>) -> Any?): Any =
            Proxy.newProxyInstance(types[0].classLoader, arrayOf(GeneratedComponent::class.java, *types)) { self, m, args ->
                if (m.declaringClass == Any::class.java) m.invoke(this, *args.orEmpty()) else answer(m.name, args.orEmpty()) ?: self
            }

        /**
         * A view model counts as assisted when it declares a nested interface named Factory.
         */
        private fun assistedFactory(type: Class<*>) = type.declaredClasses.firstOrNull { it.isInterface && it.simpleName == "Factory" }

        /**
         * Answers the view-model component's entry point. getHiltViewModelMap gives providers only
         * for view models without a Factory, building them with the saved-state handle. Any other
         * method gives, for a view model with a Factory, a proxy factory whose calls each build
         * the view model from that call's arguments.
         */
        private fun viewModelComponent(handle: Any?) = proxy(ViewModelComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) { name, _ ->
            when (name) {
                "getHiltViewModelMap" -> Lookup { type -> javax.inject.Provider { create(type, listOf(handle)) as ViewModel }.takeIf { assistedFactory(type) == null } }
                else -> Lookup { type -> assistedFactory(type)?.let { factory -> proxy(factory) { _, args -> create(type, args.toList()) } } }
            }
        }

        /**
         * The object handed to Hilt. The view-model key lookup answers true only for ViewModel
         * subclasses under com.naver.webtoon.comment, and null otherwise, so containsKey is false
         * for those. Any other method name is resolved through get by the return type of the
         * same-named CommentsEntryPoint method. The activity entry point is loaded by name at run
         * time.
         */
        val component: Any = proxy(CommentsEntryPoint::class.java, Class.forName("dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ActivityCreatorEntryPoint")) { name, _ ->
            when (name) {
                "getViewModelKeys" -> Lookup { type -> true.takeIf { ViewModel::class.java.isAssignableFrom(type) && type.name.startsWith("com.naver.webtoon.comment.") } }
                "getViewModelComponentBuilder" -> {
                    // Each builder keeps its own handle, recorded at the savedStateHandle step and
                    // read at build.
                    var handle: Any? = null
                    proxy(ViewModelComponentBuilder::class.java) { step, args ->
                        if (step == "savedStateHandle") handle = args[0]
                        // build makes a view-model component carrying the handle; other steps
                        // return null, which the proxy turns into itself.
                        if (step == "build") viewModelComponent(handle) else null
                    }
                }
                else -> get(CommentsEntryPoint::class.java.getMethod(name).returnType)
            }
        }
    }

    /**
     * A read-only map that computes its values on demand: get and containsKey call find, while
     * entries is empty, so iteration, size and keys see nothing.
     */
    private class Lookup<V : Any>(val find: (Class<*>) -> V?) : AbstractMap<Class<*>, V>() {
        override val entries: Set<Map.Entry<Class<*>, V>> get() = emptySet()
        override fun get(key: Class<*>): V? = find(key)
        override fun containsKey(key: Class<*>): Boolean = find(key) != null
    }
}
