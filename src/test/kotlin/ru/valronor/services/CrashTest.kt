package ru.valronor.services

import java.net.UnknownHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.ok.tracer.crash.report.TracerCrashReport
import ru.valronor.app.CrashActivity
import ru.valronor.testing.ProgramTest

/** An uncaught error reaches the program's crash handler, which opens the crash screen and hands it on. */
@LazyApplication(LazyLoad.ON)
class CrashTest : ProgramTest() {

    private val handedOn = mutableListOf<Throwable>()
    private val outside = Thread.getDefaultUncaughtExceptionHandler()

    /** The handler that was in place before the program started (on a device, the one that ends the process). */
    @Before
    fun recordTheHandlerBefore() = Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }

    @After
    fun restoreTheHandler() = Thread.setDefaultUncaughtExceptionHandler(outside)

    private fun crashOnAThread(error: Throwable) = Thread { throw error }.run { start(); join() }

    private fun startedScreens() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    @Test
    fun anUncaughtErrorOpensTheCrashScreenAndReachesThePreviousHandler() {
        launch()
        val error = IllegalStateException("broken")
        crashOnAThread(error)
        idleUntil { handedOn.isNotEmpty() }

        assertSame(error, handedOn.single())
        assertEquals(listOf(CrashActivity::class.java.name), startedScreens())
    }

    @Test
    fun theTracerFailingToReachItsHostIsNoCrash() {
        launch()
        val error = RuntimeException(UnknownHostException("Unable to resolve host \"sdk-api.apptracer.ru\""))
        crashOnAThread(error)
        idleUntil { true } // lets the main looper run what a crash would post

        assertEquals(emptyList<Throwable>(), handedOn)
        assertEquals(false, error in TracerCrashReport.reports)
        assertEquals(emptyList<String>(), startedScreens())
    }
}
