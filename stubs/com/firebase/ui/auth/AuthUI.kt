// Stand-in for FirebaseUI Auth, which is not served here: sign-in opens KickoffActivity, and
// sign-out clears the stand-in FirebaseAuth session.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    class IdpConfig private constructor() {
        class GoogleBuilder {
            fun build() = IdpConfig()
        }
    }

    class SignInIntentBuilder {
        // KickoffActivity offers one sign-in whatever the providers are.
        fun setAvailableProviders(providers: List<IdpConfig>) = this

        fun build() = Intent(FirebaseApp.getInstance().applicationContext, KickoffActivity::class.java)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        fun getInstance() = AuthUI()
    }
}
