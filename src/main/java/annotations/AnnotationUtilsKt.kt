/*
 * Top-level helpers used with annotation conversion. They create a channel from a capacity and
 * overflow policy, wrap a value list as an array value, compute a class id with an array dimension
 * for a Java class, replay a runtime annotation's arguments into a visitor, and decode message
 * attribute lists into typed key/value arguments. visitAnnotationArguments relies on classIdOf for
 * Class-valued arguments and recurses into nested annotations. AnnotationConverter's companion
 * uses toAnnotationArguments to decode messages.
 */
package annotations

import J4.d_2
import K6.s_2
import K6.t_2
import Q5.k
import Q7.A_2
import W6.f_2
import e8.n_2
import java.lang.annotation.Annotation
import q6.m_2
import q6.r_2
import z7.e_2
import z7.h_2
import z7.p_2

/**
 * Capacity -2 takes the default buffer size and -1 keeps only the latest element.
 */
fun <E> createChannel(capacity: Int = 0, onBufferOverflow: z7.a = z7.a.SUSPEND): e_2<E> = when (capacity) {
    -2 -> {
        // With a non-suspending policy, the default size is not used; the result is p_2 with
        // capacity 1 and that policy.
        if (onBufferOverflow == z7.a.SUSPEND) {
            e_2(h_2.b)
        } else {
            p_2(1, onBufferOverflow)
        }
    }
    -1 -> {
        // Any other policy fails with IllegalArgumentException from require.
        require(onBufferOverflow == z7.a.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        p_2(1, z7.a.DROP_OLDEST)
    }
    0 -> {
        // A rendezvous capacity with a non-suspending policy also becomes p_2 with capacity 1.
        if (onBufferOverflow == z7.a.SUSPEND) {
            e_2(0)
        } else {
            p_2(1, onBufferOverflow)
        }
    }
    // onBufferOverflow is ignored for this capacity.
    Int.MAX_VALUE -> e_2(Int.MAX_VALUE)
    else -> {
        // Example: capacity 10 with DROP_OLDEST gives p_2(10, DROP_OLDEST). Negative values other
        // than -1 and -2 also reach this branch.
        if (onBufferOverflow == z7.a.SUSPEND) {
            e_2(capacity)
        } else {
            p_2(capacity, onBufferOverflow)
        }
    }
}

fun arrayValue(list: ArrayList<J4.b_2>): J4.b_2 {
    val empty = n_2.k_2
    l5.a.T()
    l5.a.h(list)
    val array = d_2(list, empty)
    return J4.b_2(null, null, null, null, array, null, null, empty)
}

fun classIdOf(javaClass: Class<*>): f_2 {
    var klass = javaClass

    var arrayDim = 0
    // Strips array levels so the remaining code sees the element class. Example: int[][] leaves
    // int with arrayDim 2.
    while (klass.isArray) {
        arrayDim++
        klass = klass.componentType
    }

    if (klass.isPrimitive) {
        // Reflection reports void as primitive, so it is handled before the primitive-name lookup.
        if (klass == Void.TYPE) {
            return f_2(R6.d_2.Companion.b(r_2.d.g()), arrayDim)
        }

        val primitiveType: m_2 = Z6.b_2.b(klass.name).d()
        // For a primitive array, the first dimension is absorbed into the value read from k_2, so
        // the count passed on is one less. Example: int[][] yields dimension 1.
        return if (arrayDim > 0) {
            val firstDim = (primitiveType.k_2 as P5.h_2<*>).value as R6.f_2
            f_2(R6.d_2.Companion.b(firstDim), arrayDim - 1)
        } else {
            val value = (primitiveType.j as P5.h_2<*>).value as R6.f_2
            f_2(R6.d_2.Companion.b(value), arrayDim)
        }
    }

    val classId = z6.c_2.a(klass)
    val fqName = classId.a()
    // A hit in s6.f_2.h replaces the class's own id; either way the array dimension is kept.
    val mapped = s6.f_2.h[fqName.a] as R6.d_2?
    return f_2(mapped ?: classId, arrayDim)
}

fun s_2.visitAnnotationArguments(annotation: Annotation, annotationClass: Class<*>) {
    // Reflection returns declared methods in no guaranteed order, so arguments reach the visitor
    // in an unspecified order.
    for (method in annotationClass.declaredMethods) {
        val value = try {
            // Inaccessible elements are skipped. A null result throws a NullPointerException, and
            // exceptions thrown by the element propagate.
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            continue
        }

        val name = R6.i_2.e(method.name)

        fun visit(value: Any) {
            val clazz: Class<*> = value::class.java
            when {
                clazz == java.lang.Class::class.java -> o(name, classIdOf(value as Class<*>))
                clazz in y6.c_2.a -> s(name, value)
                Enum::class.java.isAssignableFrom(clazz) -> {
                    // Enum constants with bodies are anonymous subclasses whose isEnum is false,
                    // so the enclosing class supplies the enum type.
                    val ownerClass = if (clazz.isEnum) clazz else clazz.enclosingClass!!
                    p(name, z6.c_2.a(ownerClass), R6.i_2.e((value as Enum<*>).name))
                }
                Annotation::class.java.isAssignableFrom(clazz) -> {
                    // Runtime annotation objects are proxies, so the annotation type must be taken
                    // from the proxy's interfaces rather than from clazz itself.
                    val superclass = k.H0(clazz.interfaces) as Class<*>
                    // The return leaves only the local visit, so a null visitor skips this
                    // argument and the loop moves on to the next method.
                    val visitor = q(z6.c_2.a(superclass), name) ?: return
                    visitor.visitAnnotationArguments(value as Annotation, superclass)
                }
                clazz.isArray -> {
                    val visitor: t_2 = n(name) ?: return
                    val elementType = clazz.componentType
                    when {
                        elementType.isEnum -> {
                            val elementClassId = z6.c_2.a(elementType)
                            for (enumEntry in value as Array<*>) {
                                visitor.A(elementClassId, R6.i_2.e((enumEntry as Enum<*>).name))
                            }
                        }
                        elementType == java.lang.Class::class.java -> {
                            for (arrayElement in value as Array<*>) {
                                visitor.o0(classIdOf(arrayElement as Class<*>))
                            }
                        }
                        Annotation::class.java.isAssignableFrom(elementType) -> {
                            for (arrayElement in value as Array<*>) {
                                // For annotation arrays the component type is already the
                                // annotation interface, so no proxy lookup is needed.
                                visitor.y0(z6.c_2.a(elementType))?.visitAnnotationArguments(
                                        arrayElement as Annotation, elementType
                                )
                            }
                        }
                        else -> {
                            for (arrayElement in value as Array<*>) {
                                visitor.B0(arrayElement)
                            }
                        }
                    }
                    // Ends the array visitor after its elements, including when the array is
                    // empty.
                    visitor.m()
                }
                else -> throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $value")
            }
        }

        visit(value)
    }
    // Called once after all arguments. Each recursive call ends its own nested visitor the same
    // way.
    m()
}

/**
 * Each element's value is stored under a key typed by the first field that is set; arrays take the type of their first element.
 */
fun List<J4.h_2>.toAnnotationArguments(): g4.c_2 {
    val builder = A_2(3, false)
    for (element in this) {
        val name = element.k
        val value = element.l
        // Fields are checked in a fixed precedence (string, boolean, long, double, then array), so
        // only the first non-null field is used.
        val stringValue = value.k
        if (stringValue != null) {
            builder.b(j4.f_2.a(g4.b_2.STRING, name), stringValue)
            continue
        }
        val booleanValue = value.l
        if (booleanValue != null) {
            builder.b(j4.f_2.a(g4.b_2.BOOLEAN, name), booleanValue)
            continue
        }
        val longValue = value.m
        if (longValue != null) {
            builder.b(j4.f_2.a(g4.b_2.LONG, name), longValue)
            continue
        }
        val doubleValue = value.n
        if (doubleValue != null) {
            builder.b(j4.f_2.a(g4.b_2.DOUBLE, name), doubleValue)
            continue
        }
        // An element with none of the fields set throws.
        val array = value.o ?: throw UnsupportedOperationException()
        val arrayList = array.k
        // The array type comes from the first element, so an empty array throws
        // IndexOutOfBoundsException.
        val first = arrayList[0]
        if (first.k != null) {
            // Later elements are read from the same field. Example: ["a", true] becomes
            // STRING_ARRAY ["a", null].
            builder.b(j4.f_2.a(g4.b_2.STRING_ARRAY, name), List(arrayList.size) { j -> arrayList[j].k })
            continue
        }
        if (first.l != null) {
            builder.b(j4.f_2.a(g4.b_2.BOOLEAN_ARRAY, name), List(arrayList.size) { j -> arrayList[j].l })
            continue
        }
        if (first.m != null) {
            builder.b(j4.f_2.a(g4.b_2.LONG_ARRAY, name), List(arrayList.size) { j -> arrayList[j].m })
            continue
        }
        // A first element with no supported field set throws.
        if (first.n == null) {
            throw UnsupportedOperationException()
        }
        builder.b(j4.f_2.a(g4.b_2.DOUBLE_ARRAY, name), List(arrayList.size) { j -> arrayList[j].n })
    }

    return builder.h()
}
