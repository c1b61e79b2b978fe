/*
 * Memoizes each KClass's Java class name in a shared concurrent map, computing java.name only on a
 * miss.
 */
package reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache
        = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getJavaClassName(): String {
    var name = classNameCache[this]
    if (name == null) {
        name = java.name
        classNameCache[this] = name
    }
    return name
}
