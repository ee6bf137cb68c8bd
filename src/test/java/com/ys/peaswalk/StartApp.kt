/*
 * Builds the launcher activity, lays out its window at the display size, draws it into a bitmap
 * and saves that bitmap as a PNG.
 */
package com.ys.peaswalk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app (README: the start command): runs the launcher activity under Robolectric and
 * writes a picture of its first screen to target/first-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val screen = Pages().activity.window.decorView
        val size = screen.resources.displayMetrics
        // EXACTLY specs at the display size give the whole view tree fixed bounds before drawing.
        screen.measure(MeasureSpec.makeMeasureSpec(size.widthPixels, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size.heightPixels, MeasureSpec.EXACTLY))
        screen.layout(0, 0, size.widthPixels, size.heightPixels)
        // NATIVE graphics mode lets Canvas draw real pixels into this bitmap.
        val picture = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        // PNG ignores the quality of 100; the target folder must exist, or the stream throws
        // FileNotFoundException.
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
