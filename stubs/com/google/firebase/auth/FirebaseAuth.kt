// Stand-in for Firebase Auth, which is not served here: the signed-in user's id is a local UUID
// kept in this stand-in's SharedPreferences, so the session outlives the process.
package com.google.firebase.auth

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseAuth private constructor(private val prefs: SharedPreferences) {
    val uid: String?
        get() = prefs.getString(KEY_UID, null)

    fun signIn() {
        prefs.edit().putString(KEY_UID, UUID.randomUUID().toString()).apply()
    }

    fun signOut() {
        prefs.edit().remove(KEY_UID).apply()
    }

    companion object {
        private const val KEY_UID = "uid"

        @JvmStatic
        fun getInstance() = FirebaseAuth(FirebaseApp.getInstance().applicationContext
            .getSharedPreferences("firebase_auth", Context.MODE_PRIVATE))
    }
}
