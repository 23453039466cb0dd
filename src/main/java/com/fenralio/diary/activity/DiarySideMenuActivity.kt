/*
 * Side menu whose rows open the pro subscription, user data and support screens, sign the user
 * out, or close the menu. It also shows the saved profile picture as the background of its image
 * view.
 */
package com.fenralio.diary.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenralio.diary.R
import com.fenralio.diary.model.ImageSaver
import com.firebase.ui.auth.AuthUI

class DiarySideMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diary_side_menu)
        findViewById<LinearLayout>(R.id.sideMenu2).setOnClickListener {
            startActivity(Intent(this, DiaryProAccountActivity::class.java))
            // Each navigation row finishes the menu after starting its target, so pressing back
            // from the target does not return here.
            finish()
        }
        findViewById<LinearLayout>(R.id.sideMenu1).setOnClickListener {
            startActivity(Intent(this, DiaryUserDataActivity::class.java))
            finish()
        }
        findViewById<LinearLayout>(R.id.sideMenu5).setOnClickListener {
            startActivity(Intent(this, SupportActivity::class.java))
            finish()
        }
        findViewById<LinearLayout>(R.id.sideMenu6).setOnClickListener {
            // The completion listener runs whether sign-out succeeded or failed. It opens the
            // authorization screen, and finishAffinity removes the other activities of this task.
            AuthUI.getInstance()
                .signOut(this)
                .addOnCompleteListener {
                    startActivity(Intent(this, AuthorizationActivity::class.java))
                    finishAffinity()
                }
        }
        findViewById<LinearLayout>(R.id.sideMenuClose).setOnClickListener {
            finish()
        }

        // Loads with the same file name, flag and directory that DiaryUserDataActivity saves with.
        // A null result leaves the view's background unchanged.
        val loadedImage = ImageSaver(this)
            .setFileName("filename.jpg")
            .setExternal(false)
            .setDirectory("dir_name")
            .load()
        if (loadedImage != null) {
            findViewById<View>(R.id.imageView).background = BitmapDrawable(resources, loadedImage)
        }
    }
}
