package com.solvemex.solvemex

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: run only when named (mvn -B test -Dtest=AppLauncher). Starts MainActivity as Android
 * would, against the API at solvemex.api.url (default: the stand-in in stubs/ on 127.0.0.1:8080),
 * and prints the loaded screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.tvStatus)
        awaitLoaded(status)
        println("Status: ${status.text}")
        println("Countries: ${activity.findViewById<RecyclerView>(R.id.rvCountries).texts(R.id.txtRow)}")
        println("Categories: ${activity.findViewById<RecyclerView>(R.id.rvCategories).texts(R.id.txtRow)}")
        println("Channels: ${activity.findViewById<RecyclerView>(R.id.rvChannels).texts(R.id.txtName)}")
    }
}
