package app.collections

/**
 * The map behind emptyMap(): immutable, empty, serializable, and equal to any empty map.
 */
internal val EmptyMap: Map<Any?, Nothing> = java.util.Collections.emptyMap()
