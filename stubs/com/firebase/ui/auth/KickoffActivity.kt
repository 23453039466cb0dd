// Stand-in for FirebaseUI Auth's sign-in screen, which is not served here: one button signs a new
// user in and returns RESULT_OK; Back returns RESULT_CANCELED.
package com.firebase.ui.auth

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import com.google.firebase.auth.FirebaseAuth

class KickoffActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signIn = Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                FirebaseAuth.getInstance().signIn()
                setResult(RESULT_OK)
                finish()
            }
        }
        setContentView(FrameLayout(this).apply {
            addView(signIn, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
    }
}
