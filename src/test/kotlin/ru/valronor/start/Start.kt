package ru.valronor.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.valronor.testing.ProgramTest

/**
 * The README's start: starts the stand-in backend and the program (the Application and MainActivity) under
 * Robolectric, optionally with a deep link (`-Dvalronor.start.url=...`), waits until the screen has settled, prints
 * the texts it shows and writes a PNG of it (`target/screen.png`).
 */
fun main() {
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class StartScreen : ProgramTest() {

    @Test
    fun start() {
        println("Backend stand-in at ${backend.baseUrl}")
        val url = System.getProperty("valronor.start.url")
        launch(url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        // Lets the screen's requests come back and the lists fill.
        var last = emptyList<String>()
        var stable = 0
        idleUntil(30_000) {
            val now = visibleTexts()
            stable = if (now == last) stable + 1 else 0
            last = now
            stable >= 25
        }
        println("The screen shows:")
        last.forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }
}
