// The README's start command: mvn test -Dtest=AppStart [-Dstart.uri=naverbooks://...] starts the app as
// Android does from the home screen, or from the given link, and prints the screen it reached.
package example.start

import com.naver.series.SeriesApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

// The application is created by AppStarter, after the server stand-ins have started.
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class AppStart {
    @Test
    fun start() {
        println(AppStarter.start(System.getProperty("start.uri")))
    }
}
