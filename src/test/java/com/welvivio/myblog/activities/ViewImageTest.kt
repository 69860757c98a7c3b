/*
 * Checks that the image viewer loads a picture from a file path passed as the "image" extra, and
 * that its back view closes the screen. The image is the real placeholder PNG from the source
 * tree. A screenshot is recorded once the picture has loaded.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.widget.ImageView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes Robolectric decode real bitmaps, so the ImageView gets a real
 * drawable and the screenshot shows the image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewImageTest : AppTest() {

    @Test
    fun showsTheImageOfItsExtraAndGoesBack() {
        // The relative path is resolved against the working directory, so the test has to run from
        // the module folder that holds src/main.
        val image = File("src/main/res/drawable/blog_placeholder.png").absolutePath
        val screen = Robolectric.buildActivity(ViewImage::class.java, Intent(app, ViewImage::class.java).putExtra("image", image)).setup().get()
        // The image loads asynchronously. The screenshot waits until the ImageView actually holds
        // a drawable.
        idleUntil { screen.findViewById<ImageView>(R.id.viewImage).drawable != null }
        screenshot(screen, "viewimage")
        screen.findViewById<ImageView>(R.id.userProfileBackView).performClick()
        assertTrue(screen.isFinishing)
    }
}
