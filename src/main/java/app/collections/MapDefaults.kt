/*
 * Hands out EmptyMap, cast unchecked to whatever key and value types the caller asks for.
 */
package app.collections

@Suppress("UNCHECKED_CAST")
fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>
