package app.theme

import device.Phone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.BackendTestBase
import java.io.File
import javax.imageio.ImageIO

/**
 * The saved theme mode as the app's start applies it: MainActivity reads it, and the root chain
 * (theme → reduced motion → surface → navigation) draws the first screen in that theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h740dp-xhdpi")
class ThemeModeTest : BackendTestBase() {
    @Test
    fun aSavedDarkModeDrawsTheStartOnTheDarkTheme() {
        RuntimeEnvironment.getApplication().getSharedPreferences("beltedex_theme", 0).edit()
            .putString("theme_mode", "dark").commit()
        // The start reads the stored mode only while no earlier start in this process has loaded it.
        AppPrefs.preferences = null
        val phone = Phone.start()
        try {
            assertTrue(phone.texts().contains("Welcome back"))
            val file = File.createTempFile("theme", ".png")
            phone.shot(file)
            val image = ImageIO.read(file)
            file.delete()
            // Below the sign-in form only the surface shows.
            val rgb = image.getRGB(image.width / 2, image.height - 20)
            val luminance = (0.2126 * (rgb shr 16 and 0xFF) + 0.7152 * (rgb shr 8 and 0xFF) + 0.0722 * (rgb and 0xFF)) / 255
            assertTrue("background luminance $luminance", luminance < 0.25)
        } finally {
            phone.close()
        }
    }
}
