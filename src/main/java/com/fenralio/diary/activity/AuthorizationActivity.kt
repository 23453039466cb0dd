/*
 * Shows a Google sign-in button that launches the FirebaseUI sign-in flow through an activity
 * result launcher. On success it stores a flag in the app's private preferences, returns its own
 * result code to the caller and closes. On failure or cancellation it shows a short error toast
 * and stays open.
 */
package com.fenralio.diary.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenralio.diary.databinding.ActivityAuthorizationBinding
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

class AuthorizationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAuthorizationBinding
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val signInLauncher = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { res ->
        this.onSignInResult(res)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.logInWithGoogle.setOnClickListener {
            createSignInIntent()
        }
    }

    private fun createSignInIntent() {
        val providers = arrayListOf(
            AuthUI.IdpConfig.GoogleBuilder().build(),
        )
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .build()
        signInLauncher.launch(signInIntent)
    }

    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The flag goes into the package-named preferences file that other screens also read.
            getSharedPreferences(packageName, MODE_PRIVATE).edit()
                .putBoolean("isAuthorization", true).apply()
            // This sends the companion's RESULT_OK (10101), not Activity.RESULT_OK (-1), so a
            // caller must compare against AuthorizationActivity.RESULT_OK.
            setResult(AuthorizationActivity.RESULT_OK)
            finish()
        } else {
            Toast.makeText(applicationContext, "Auth Error", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val RESULT_OK = 10101
    }
}
