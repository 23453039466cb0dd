// Stand-in for the Firebase Realtime Database, which is not served here: the value at a path,
// read back as new objects of the type a GenericTypeIndicator names.
package com.google.firebase.database

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class DataSnapshot internal constructor(private val node: Any?) {
    fun exists() = node != null

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? {
        val type = (indicator.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return convert(node, type) as T?
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(node: Any?, declared: Type): Any? {
        if (node == null) return null
        // Kotlin declares Map<String, Map<..>> values as "? extends Map<..>".
        val type = if (declared is WildcardType) declared.upperBounds[0] else declared
        if (type is ParameterizedType) {
            // A Map<String, X>: HashMap for the interface, else the named map class.
            val raw = type.rawType as Class<*>
            val map = (if (raw.isInterface) HashMap<String, Any?>() else raw.getDeclaredConstructor().newInstance())
                as MutableMap<String, Any?>
            (node as Map<*, *>).forEach { (k, v) -> map[k as String] = convert(v, type.actualTypeArguments[1]) }
            return map
        }
        return when (type) {
            Int::class.java, Int::class.javaObjectType -> (node as Number).toInt()
            Long::class.java, Long::class.javaObjectType -> (node as Number).toLong()
            Double::class.java, Double::class.javaObjectType -> (node as Number).toDouble()
            Float::class.java, Float::class.javaObjectType -> (node as Number).toFloat()
            String::class.java, Boolean::class.java, Boolean::class.javaObjectType -> node
            else -> {
                // A bean: its empty constructor, then a setter for each stored property.
                val bean = (type as Class<*>).getDeclaredConstructor().newInstance()
                for (setter in type.methods) {
                    if (setter.name.startsWith("set") && setter.parameterCount == 1 && !Modifier.isStatic(setter.modifiers)) {
                        val value = (node as Map<*, *>)[FirebaseDatabase.propertyName(setter.name)] ?: continue
                        setter.invoke(bean, convert(value, setter.genericParameterTypes[0]))
                    }
                }
                bean
            }
        }
    }
}
