// Runs the start tests as Android starts an app: the content providers of the manifest are installed
// before Application.onCreate, so androidx.startup's InitializationProvider runs the App Startup
// initializers its meta-data names. Robolectric leaves providers out unless its test environment is told
// (AndroidTestEnvironment.setInstallContentProviders, read when the application is set up); the flag is
// put back after each test, so other tests in the same sandbox go on without providers.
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
