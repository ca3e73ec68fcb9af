/*
 * Maps a KClass to its boxed JVM class. The Java class is read from the class-based container, and
 * primitive classes are swapped for their wrapper classes by primitive name, so callers always get
 * a class fit for object values.
 */
package app.jvm

import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Short as JavaShort
import java.lang.Float as JavaFloat
import java.lang.Long as JavaLong
import java.lang.Double as JavaDouble

@get:kotlin.jvm.JvmName("getJavaObjectType")
val <T : Any> kotlin.reflect.KClass<T>.javaObjectType: Class<T>
    get() = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass.let {
        // Non-primitive classes pass through unchanged, while primitives are matched by name; for
        // example the int primitive class becomes Integer and void becomes Void.
        if (!it.isPrimitive) it
        else when (it.name) {
            "boolean" -> JavaBoolean::class.java
            "byte" -> JavaByte::class.java
            "char" -> Character::class.java
            "short" -> JavaShort::class.java
            "int" -> Integer::class.java
            "float" -> JavaFloat::class.java
            "long" -> JavaLong::class.java
            "double" -> JavaDouble::class.java
            "void" -> Void::class.java
            else -> it // should not happen
        }
    } as Class<T>
