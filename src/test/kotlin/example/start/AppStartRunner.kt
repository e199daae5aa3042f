// Runs the start tests as Android starts an app: the content providers of the manifest are installed
// before Application.onCreate, so androidx.startup's InitializationProvider runs the App Startup
// initializers its meta-data names. Robolectric leaves providers out unless its test environment is told
// (AndroidTestEnvironment.setInstallContentProviders, read when the application is set up); the flag is
// put back after each test, so other tests in the same sandbox go on without providers. As on a device,
// Retrofit runs the app's call callbacks on the main thread.
package example.start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private var sandbox: Sandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        installContentProviders(sandbox, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        runCallbacksOnMainThread(sandbox)
    }

    /**
     * As on a device, Retrofit hands a call's answer to the main thread: it chooses its callback executor once, by
     * the VM's name, which on the JVM is not Android's, so the callbacks of the app's enqueued calls ran on OkHttp's
     * threads (a dialog shown from one throws). The sandbox's Retrofit is initialized seeing Android's VM name.
     */
    private fun runCallbacksOnMainThread(sandbox: Sandbox) {
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            sandbox?.let { installContentProviders(it, false) }
            sandbox = null
        }
    }

    private fun installContentProviders(sandbox: Sandbox, install: Boolean) {
        // the environment is loaded by the sandbox's class loader: reached by name
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, install)
    }
}
