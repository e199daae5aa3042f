package example.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.main.MainActivity
import com.navercorp.nid.login.normal.NidLoginActivity
import example.apiserver.ApiServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * Walks from the app's start by touch on a phone of 360 x 740 dp (sign-in, the main screen's popups, its toolbar and
 * tabs, a work's page, my page and settings) and checks on each screen that every control and text it shows is laid
 * out: not 0 px, not off the screen (unless in a list or scroll view), no text on another, and that the touches reach
 * their controls.
 * Each screen's views (size and place) and picture are written to target/phone-walk/.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"],
    qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest {

    private var shot = 0

    @Test
    fun everyScreenFromTheStartShowsItsControlsOnAPhone() {
        val api = ApiServerStandIn.start()
        var screen = laidOut(AppStarter.start())
        screen = laidOut(touch(screen) { it.findViewById(R.id.layout_login) })
        val agreement = (screen.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("SOCIAL_PRIVACY") as DialogFragment?
        if (agreement != null) screen = laidOut(touch(screen) { agreement.requireDialog().findViewById(R.id.btn_agreement) })
        assertTrue(screen.toString(), screen.activity is NidLoginActivity)
        screen.activity.findViewById<TextView>(R.id.idText)!!.text = api.store.userId
        screen.activity.findViewById<TextView>(R.id.passwordText)!!.text = api.store.password
        screen = laidOut(touch(screen) { it.findViewById(R.id.loginButton) })
        assertTrue(screen.toString(), screen.activity is MainActivity)

        // the home's popups, each closed by its button
        screen = laidOut(touch(screen) { AppStarter.popup(it, "event_push_dialog_fragment_tag")!!.requireDialog().findViewById(R.id.do_not_show_popup_for_date) })
        screen = laidOut(touch(screen) { AppStarter.popup(it, "pop_up_dialog_fragment_tag")!!.requireDialog().findViewById(R.id.close) })
        assertTrue(screen.toString(), AppStarter.popup(screen.activity, "pop_up_dialog_fragment_tag")?.dialog?.isShowing != true)

        // the toolbar's service type, then each bottom tab and the tabs of its page that show
        screen = laidOut(touch(screen) { it.findViewById(R.id.toolbar_novel) })
        assertEquals("HOMES_NOVEL", AppStarter.tab(screen))
        for ((menu, tab, pages) in listOf(Triple(R.id.menu_free_box, "FREE_BOX", listOf("Gift box", "Time deals")),
            Triple(R.id.menu_event, "EVENT_NOVEL", emptyList()), Triple(R.id.menu_search, "SEARCH", emptyList()),
            Triple(R.id.menu_locker, "LOCKER", listOf("Purchased", "Favorites")),
            Triple(R.id.menu_home, "HOMES_NOVEL", listOf("Ranking", "Top rated", "Charts", "For you")))) {
            screen = laidOut(touch(screen) { it.findViewById(menu) })
            assertTrue("$tab: ${AppStarter.tab(screen)}", AppStarter.tab(screen)!!.startsWith(tab))
            for (page in pages) {
                screen = laidOut(touch(screen, page))
                // the touched tab is the selected one
                assertTrue(page, shownViews(screen.activity.window.decorView).any { it is TextView && plain(it.text.toString()) == plain(page) && it.isSelected })
            }
        }

        // a work of the home opens its page; my page and its settings
        screen = laidOut(touch(screen, "The Lantern Keeper"))
        assertTrue(screen.toString(), "The Lantern Keeper" in screen.texts && screen.activity !is MainActivity)
        screen = AppStarter.after(screen) { it.finish() }
        screen = laidOut(touch(screen) { it.findViewById(R.id.btn_my) })
        assertEquals(screen.toString(), "MyActivity", screen.activity.javaClass.simpleName)
        screen = laidOut(touch(screen, screen.activity.getString(R.string.my_toolbar_setting)))
        assertEquals(screen.toString(), "SettingActivity", screen.activity.javaClass.simpleName)
    }

    /**
     * Touches the middle of the view [find] gives on the screen's windows, as a finger does (down, then up), then
     * follows the app. The view must show, have a size and lie on the screen.
     */
    private fun touch(screen: AppStarter.Screen, find: (android.app.Activity) -> View?): AppStarter.Screen = AppStarter.after(screen) { activity ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = find(activity) ?: throw AssertionError("nothing to touch on $screen")
        assertTrue("$view does not show", view.isShown && view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        press(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** Touches the middle of the text [text] (a View's or a Compose element's) on the screen's windows, then follows the app. */
    private fun touch(screen: AppStarter.Screen, text: String): AppStarter.Screen = AppStarter.after(screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val windows = AppStarter.windows()
        val view = windows.flatMap { shownViews(it) }.firstOrNull { it is TextView && plain(it.text.toString()) == plain(text) && it.width > 0 }
        if (view != null) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            press(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
        } else {
            val (root, node) = windows.flatMap { shownViews(it) }.filterIsInstance<RootForTest>().flatMap { root ->
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).map { root to it }
            }.firstOrNull { (_, node) -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { plain(it.text) == plain(text) } && node.size.width > 0 }
                ?: throw AssertionError("nothing shows \"$text\" on $screen")
            val bounds = node.boundsInWindow
            press((root as View).rootView, bounds.center.x, bounds.center.y)
        }
    }

    private fun plain(text: String) = text.replace(Regex("[\\s\\u00A0\\u200B]+"), "")

    /** A finger's touch at ([x], [y]) of the window [root]: down, then up. */
    private fun press(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50 * action, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Checks that the screen's windows lay out what they show, and writes their views and picture. */
    private fun laidOut(screen: AppStarter.Screen): AppStarter.Screen {
        val windows = AppStarter.windows()
        val metrics = screen.activity.resources.displayMetrics
        val display = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        val faults = mutableListOf<String>()
        val listing = StringBuilder()
        for (window in windows) for (view in shownViews(window)) {
            val place = IntArray(2).also { view.getLocationOnScreen(it) }
            val bounds = Rect(place[0], place[1], place[0] + view.width, place[1] + view.height)
            val name = describe(view)
            listing.append("${"  ".repeat(depth(view))}$name $bounds\n")
            val elements = (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
                .filter { SemanticsProperties.Text in it.config || SemanticsActions.OnClick in it.config }
            elements.forEach { listing.append("${"  ".repeat(depth(view) + 1)}compose ${it.config.getOrNull(SemanticsProperties.Text).orEmpty()} ${it.boundsInWindow}\n") }
            val shows = view.hasOnClickListeners() || (view is TextView && !view.text.isNullOrBlank()) || elements.isNotEmpty() ||
                (view is RecyclerView && (view.adapter?.itemCount ?: 0) > 0)
            if (!shows) continue
            if (view.width <= 0 || view.height <= 0) faults += "$name is 0 px"
            else if (!inScrolling(view) && (!view.getGlobalVisibleRect(Rect()) || !Rect.intersects(display, bounds))) faults += "$name is off the screen at $bounds"
        }
        // texts of one window that lie on top of each other
        for (window in windows) {
            val texts = shownViews(window).filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() && it.layout != null }.map { it to textBounds(it) }
            for ((i, first) in texts.withIndex()) for (second in texts.drop(i + 1)) {
                if (Rect.intersects(first.second, second.second)) faults += "${describe(first.first)} and ${describe(second.first)} lie on top of each other"
            }
        }
        write(screen, windows, listing)
        assertTrue("${screen.activity.javaClass.name}:\n" + faults.joinToString("\n"), faults.isEmpty())
        return screen
    }

    /** Where [view] draws its text on the screen: its lines' extent inside its paddings, as far as its parents show it. */
    private fun textBounds(view: TextView): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val layout = view.layout
        val left = (0 until layout.lineCount).minOf { layout.getLineLeft(it) }.toInt()
        val right = (0 until layout.lineCount).maxOf { layout.getLineRight(it) }.toInt()
        val x = at[0] + view.totalPaddingLeft - view.scrollX
        val y = at[1] + view.extendedPaddingTop - view.scrollY
        val shown = Rect().also { if (!view.getGlobalVisibleRect(it)) it.setEmpty() }
        return Rect(x + left, y, x + right, y + layout.height).apply { if (!intersect(shown)) setEmpty() }
    }

    private fun shownViews(view: View): List<View> = AppStarter.views(view).filter { it.isShown }

    private fun inScrolling(view: View) = generateSequence(view.parent) { it.parent }.any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager
    }

    private fun depth(view: View) = generateSequence(view.parent) { it.parent }.count()

    private fun describe(view: View): String {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        return view.javaClass.simpleName + (id?.let { "#$it" } ?: "") + text
    }

    /** Writes the screen's views with their size and place, and a picture of its windows. */
    private fun write(screen: AppStarter.Screen, windows: List<View>, listing: CharSequence) {
        val dir = File("target/phone-walk").apply { mkdirs() }
        val name = "%02d-%s".format(++shot, screen.activity.javaClass.simpleName)
        File(dir, "$name.txt").writeText(listing.toString())
        val metrics = screen.activity.resources.displayMetrics
        val picture = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        for (window in windows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File(dir, "$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
