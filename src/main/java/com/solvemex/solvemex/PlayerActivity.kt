package com.solvemex.solvemex

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/** Plays the stream at the extra "url" under the title in the extra "title". */
class PlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        title = intent.getStringExtra("title")

        val playerView = findViewById<VideoView>(R.id.playerView)
        playerView.setMediaController(MediaController(this))
        playerView.setVideoURI(Uri.parse(intent.getStringExtra("url")))
        playerView.start()
    }
}
