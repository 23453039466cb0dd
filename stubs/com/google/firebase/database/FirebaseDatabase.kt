// Stand-in for the Firebase Realtime Database, which is not served here: one in-memory tree per
// process that keeps values under slash-separated paths and calls the listeners of every path a
// change touches.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Modifier

class FirebaseDatabase private constructor() {
    // A node is a Map<String, Any> of children or a String, Long, Double or Boolean leaf. Writes
    // copy the maps along the path, so a snapshot's node never changes.
    private var root: Any? = null
    private val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, split(path))

    @Synchronized
    internal fun set(path: List<String>, value: Any?) {
        root = put(root, path, toNode(value))
        for ((listened, listener) in listeners.toList()) {
            val size = minOf(path.size, listened.size)
            if (path.subList(0, size) == listened.subList(0, size)) deliver(listened, listener)
        }
    }

    @Synchronized
    internal fun listen(path: List<String>, listener: ValueEventListener) {
        listeners.add(path to listener)
        deliver(path, listener)
    }

    private fun deliver(path: List<String>, listener: ValueEventListener) {
        val snapshot = DataSnapshot(path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) })
        if (Looper.myLooper() == Looper.getMainLooper()) listener.onDataChange(snapshot)
        else Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }

    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val map = LinkedHashMap<String, Any>()
        (node as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v!! }
        val child = put(map[path[0]], path.subList(1, path.size), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        // As on the server, a node left without children is gone.
        return map.ifEmpty { null }
    }

    private fun toNode(value: Any?): Any? {
        val map = LinkedHashMap<String, Any>()
        when (value) {
            null, is String, is Boolean -> return value
            is Double, is Float -> return value.toDouble()
            is Number -> return value.toLong()
            is Map<*, *> -> value.forEach { (k, v) -> toNode(v)?.let { map[k.toString()] = it } }
            else -> for (getter in value.javaClass.methods) {
                if (getter.name.startsWith("get") && getter.name.length > 3 && getter.parameterCount == 0 &&
                    !Modifier.isStatic(getter.modifiers) && getter.declaringClass != Any::class.java) {
                    toNode(getter.invoke(value))?.let { map[propertyName(getter.name)] = it }
                }
            }
        }
        return map.ifEmpty { null }
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        // "getPositionInArray" and "setPositionInArray" both name the key "positionInArray".
        internal fun propertyName(accessor: String) = accessor.substring(3).replaceFirstChar { it.lowercase() }
    }
}
