package app.jvm

/**
 * Primitive classes map to their boxed wrappers, such as int to Integer. Other classes pass
 * through unchanged.
 */
@get:kotlin.jvm.JvmName("getJavaObjectType")
val <T : Any> kotlin.reflect.KClass<T>.javaObjectType: Class<T>
    get() = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass.let {
        // Primitive classes are named by lowercase keywords, so the name picks the wrapper.
        if (!it.isPrimitive) it
        else when (it.name) {
            "boolean" -> java.lang.Boolean::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> Character::class.java
            "short" -> java.lang.Short::class.java
            "int" -> Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> Void::class.java
            else -> it // should not happen
        }
    } as Class<T>
