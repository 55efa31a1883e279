package com.braberia.word

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.pay.api.UserApi
import com.braberia.word.tools.Quick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import payment.PaymentApp
import standin.StandInServer

/**
 * Base of the app's tests: the server stand-in runs for the whole test JVM and the app is pointed
 * at it before anything builds a Retrofit service; Koin, which MyApplication starts, stops after
 * each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StandInServer by lazy {
            StandInServer().start().also {
                System.setProperty("sub.url", it.subUrl)
                System.setProperty("app.url", it.appUrl)
            }
        }
        private var phones = 13800000000L
    }

    val quick: Quick get() = GlobalContext.get().get()

    /** What reached the main thread's handler for uncaught exceptions: on a device, a crash. */
    private var crash: Throwable? = null

    @Before
    fun pointAtServer() {
        server.port
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        // As on a device: mounted, with the public folders (Documents) under the storage root.
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).parentFile!!
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun stopApp() {
        stopKoin()
        PaymentApp.paid = false
        // A new process starts with no permission request pending in assent's singleton.
        ReflectionHelpers.setStaticField(Class.forName("com.afollestad.assent.internal.Assent"), "instance", null)
        Thread.currentThread().uncaughtExceptionHandler = null
        crash?.let { throw it }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until background work has posted back, or the time runs out. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        idle()
    }

    /** Answers the activity's last permission request as a user tapping Allow. */
    fun allow(activity: Activity) {
        idle()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val request = shadowOf(activity).lastRequestedPermission ?: return
        // What the system's dispatchRequestPermissionsResult does before handing the result on.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
    }

    /** MainActivity as the launcher opens it after the guide, consent and storage already given. */
    fun launchMain(): MainActivity {
        quick.encode("dialog_flag", false)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { allow(it) }
    }

    val MainActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment of the current destination. */
    val MainActivity.page: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The page MainFragment's pager shows at a position (FragmentStateAdapter tags them f<position>). */
    fun MainActivity.tab(position: Int): Fragment =
        page.childFragmentManager.findFragmentByTag("f$position")!!

    fun MainActivity.open(destination: Int, vararg args: Pair<String, Any?>): Fragment {
        nav.navigate(destination, androidx.core.os.bundleOf(*args))
        idle()
        return page
    }

    fun RecyclerView.clickItem(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** A new account on the stand-in, password "secret"; the app is not signed in. */
    fun register(vip: Boolean = false): String = runBlocking {
        val phone = (phones++).toString()
        GlobalContext.get().get<UserApi>()
            .signUp(user_name = phone, phone = phone, confirm_phone = phone, password = "secret", confirm_password = "secret")
        if (vip) server.makeVip(phone)
        phone
    }

    /** Signs a new account up and in on the stand-in and stores it as the app does. */
    fun signIn(vip: Boolean = false): String = runBlocking {
        val phone = register(vip)
        val result = GlobalContext.get().get<UserApi>().signIn(phone, "secret")
        quick.encode("token", result.data.token)
        quick.encode("user_info", result.data.userInfo)
        phone
    }
}
