/*
 * Full-screen image viewer. onCreate inflates the view binding, reads the "image" string extra
 * from the launching intent and has the Hilt-injected Glide request manager load it into the image
 * view. The back view behaves like the system back action.
 */
package com.welvivio.myblog.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.RequestManager
import com.welvivio.myblog.databinding.ActivityViewImageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class ViewImage : Hilt_ViewImage() {
    private lateinit var binding: ActivityViewImageBinding

    /**
     * Filled in by Hilt during super.onCreate, so it must not be touched before that call; the
     * qualifier selects the postGlide binding.
     */
    @Inject
    @Named("postGlide")
    lateinit var glide: RequestManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val image = intent.getStringExtra("image")
        glide.load(image).into(binding.viewImage)
        binding.userProfileBackView.setOnClickListener { onBackPressed() }
    }

}
