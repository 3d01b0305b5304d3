package ru.valronor.services

import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.ok.tracer.crash.report.TracerCrashReport
import ru.valronor.feature.home_page.presentation.HomeFragment
import ru.valronor.testing.ProgramTest

/** AppMetrica is activated at the start, and the crash reports go to the tracer. */
@LazyApplication(LazyLoad.ON)
class AnalyticsTest : ProgramTest() {

    @Test
    fun appMetricaIsActivatedAndCrashesGoToTheTracer() {
        val outside = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try {
            launch()
            assertTrue(currentFragment() is HomeFragment)
            // AppMetrica refuses a key that is not in UUID form by throwing from onCreate; activated, it runs.
            assertNotNull(AppMetrica.getUuid(activity))

            val error = IllegalStateException("broken")
            Thread { throw error }.run { start(); join() }
            assertTrue(error in TracerCrashReport.reports)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(outside)
        }
    }
}
