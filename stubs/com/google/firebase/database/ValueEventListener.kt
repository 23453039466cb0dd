// Stand-in for the Firebase Realtime Database, which is not served here: a listener of one path.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
