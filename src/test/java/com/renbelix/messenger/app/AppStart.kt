package com.renbelix.messenger.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.renbelix.messenger.app.ui.splash.view.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: SplashActivity as the launcher starts it, under Robolectric as the host, then every
 * screen the app moves on to. Prints each screen with its texts and saves the last as a PNG.
 * Run by `mvn test -Dtest=AppStart` (README); -Dbundle=key=value,... passes Splash's "bundle",
 * -Ddevice=... the device's ANDROID_ID (a device the server doesn't know by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, System.getProperty("device", "5e1f00d2c0ffee01"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("bundle")?.takeIf { it.isNotBlank() }?.let { spec ->
            val bundle = Bundle()
            spec.split(",").map { it.split("=", limit = 2) }.forEach { (k, v) ->
                if (v == "true" || v == "false") bundle.putBoolean(k, v.toBoolean()) else bundle.putString(k, v)
            }
            intent.putExtra("bundle", bundle)
        }
        val millis = System.getProperty("millis", "10000").toLong()
        var shown: Any? = null
        val last = AppHost.launch(intent, millis) {
            if (it !== shown) {
                shown = it
                println("SHOWING ${it.javaClass.name}: ${AppHost.visibleTexts(it.window.decorView)}")
            }
            false
        }
        val root = last.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshot", "start-screen.png")).absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SHOWING ${last.javaClass.name}: ${AppHost.visibleTexts(root)}")
        println("SCREENSHOT $png")
    }
}
