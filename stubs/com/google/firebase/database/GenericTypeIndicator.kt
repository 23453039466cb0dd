// Stand-in for the Firebase Realtime Database, which is not served here: an anonymous subclass
// carries the type that DataSnapshot.getValue builds.
package com.google.firebase.database

abstract class GenericTypeIndicator<T>
