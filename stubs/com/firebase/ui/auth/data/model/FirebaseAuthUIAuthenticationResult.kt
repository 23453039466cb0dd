// Stand-in for FirebaseUI Auth, which is not served here: the sign-in screen's result.
package com.firebase.ui.auth.data.model

class FirebaseAuthUIAuthenticationResult(val resultCode: Int)
