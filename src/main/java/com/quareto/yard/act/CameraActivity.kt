/*
 * Opens the system camera for a preview photo as soon as the screen opens, and puts the returned
 * bitmap into the image view.
 */
package com.quareto.yard.act

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R

/**
 * Takes a photo through the system camera (MediaStore.ACTION_IMAGE_CAPTURE) and shows it.
 */
class CameraActivity : AppCompatActivity() {

    /**
     * This is registered as a field so that it exists before the activity starts; on a cancelled
     * capture the callback receives null.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_camera)
        // Launching only on a fresh start stops a recreation, such as a rotation, from opening the
        // camera again.
        if (savedInstanceState == null) takePhoto.launch(null)
    }
}
