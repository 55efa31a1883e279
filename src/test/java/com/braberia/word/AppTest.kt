package com.braberia.word

import android.os.Looper
import com.braberia.word.tools.Quick
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    }

    val quick: Quick get() = GlobalContext.get().get()

    @Before
    fun pointAtServer() {
        server.port
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until background work has posted back, or the time runs out. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
