/*
 * Opens the private "config" SharedPreferences through the app instance and keeps the address of
 * the drink examine page.
 */
package configs

import android.content.Context
import android.content.SharedPreferences
import com.zm.common.Kue

/**
 * The app's own settings file.
 */
fun Kue.getSp(): SharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE)

object H5 {
    const val DRINK_EXAMINE = "https://h5.example/drink/examine"
}
