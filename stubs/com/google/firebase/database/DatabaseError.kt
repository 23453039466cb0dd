// Stand-in for the Firebase Realtime Database, which is not served here: the in-memory database
// never cancels a listener, so no error is ever made.
package com.google.firebase.database

class DatabaseError private constructor()
