// Stand-in for the Firebase Realtime Database, which is not served here: a path in the in-memory
// FirebaseDatabase.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>) {

    fun child(path: String) = DatabaseReference(database, this.path + FirebaseDatabase.split(path))

    fun setValue(value: Any?) {
        database.set(path, value)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }
}
