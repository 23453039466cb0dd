// Stand-in for FirebaseUI Auth, which is not served here: starts the sign-in Intent and wraps its
// result code.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

class FirebaseAuthUIActivityResultContract :
    ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {

    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        FirebaseAuthUIAuthenticationResult(resultCode)
}
