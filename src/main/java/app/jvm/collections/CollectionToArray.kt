/*
 * Copies a collection's elements into an array, trusting the iterator rather than the reported
 * size when the two disagree. The first function allocates a new array. The second reuses the
 * caller's array when it fits, or else makes one of the same component type. Both grow or trim the
 * array to the count actually iterated.
 */
@file:JvmName("CollectionToArray")

package app.jvm.collections

import java.util.Arrays

/**
 * Returned for every empty collection, so no array is allocated for that case.
 */
private val EMPTY: Array<Any?> = emptyArray()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // The size can claim elements the iterator does not yield, so an immediately empty iterator
    // also returns EMPTY.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1).ushr(1)
            // ushr reads a wrapped product as unsigned; for i=10 it gives 15, but when the result
            // does not exceed i the size jumps to the cap, or throws if already there.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ran out before the array filled, so the array is trimmed to the i
            // elements read.
            return Arrays.copyOf(result, i)
        }
    }
}

/**
 * Follows the Collection.toArray(T[]) contract: a null array throws, and a null is written after
 * the last element when the given array has room.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var i = 0
    // Reflection keeps the caller's runtime component type when a larger array is needed.
    @Suppress("UNCHECKED_CAST")
    var elementData: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType,
        size
    ) as Array<Any?>
    while (true) {
        elementData[i++] = iterator.next()
        if (i >= elementData.size) {
            if (!iterator.hasNext()) return elementData
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            elementData = Arrays.copyOf(elementData, newSize)
        } else if (!iterator.hasNext()) {
            // When the caller's own array was only partly filled, a null after the last element
            // marks the end instead of copying.
            if (elementData === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(elementData, i)
        }
    }
}
