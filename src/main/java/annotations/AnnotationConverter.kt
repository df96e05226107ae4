/*
 * Converts annotation data between several representations. Subclasses supply accessors for a
 * container's annotations, descriptors, class ids and nested values, and the concrete methods here
 * combine them into a flat entry list or a map-built result. The companion object holds standalone
 * helpers: a suspending wait on a producer scope, mappings of items and groups to and from message
 * objects (decoded through toAnnotationArguments), thin wrappers around those mappings, and class
 * loading by name.
 */
package annotations

import F5.k
import Q7.A_2
import messages.RequestContext as j
import W0.f_2
import e8.n_2
import java.util.HashMap
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import x7.g_2
import z7.r_2
import z7.s_2

/**
 * The only accessors buildFromList calls are the abstract methods below, so changing traversal
 * order or nesting means changing only that method.
 */
abstract class AnnotationConverter {

    abstract fun getAnnotationList(container: j): List<*>

    abstract fun getDescriptor(annotation: Any?): summaries.SummaryData

    abstract fun getSourceDescriptor(annotation: Any?): summaries.SummaryData

    /**
     * buildFromList passes each value argument here, not the annotation itself.
     */
    abstract fun getAnnotationClassId(annotation: Any?): streams.DataPointStream

    abstract fun getAnnotationSourceId(annotation: Any?): streams.DataPointStream

    abstract fun getValueArguments(annotation: Any?): List<*>

    /**
     * Also receives a value argument from buildFromList; each element it returns becomes one
     * entry.
     */
    abstract fun getNestedValues(annotation: Any?): List<*>

    abstract fun transformValue(value: Any?): Any

    /**
     * Receives an innermost value, the descriptor of its outer annotation and the class id of its
     * middle-level value.
     */
    abstract fun createAnnotationEntry(value: Any?, desc: summaries.SummaryData, clazz: streams.DataPointStream): Any

    abstract fun buildFromMap(map: HashMap<Any?, Any?>): Any

    /**
     * Walks the container's three nesting levels and creates one entry per innermost value.
     */
    fun buildFromList(container: j): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (annotation in getAnnotationList(container)) {
            // Computed once per annotation and shared by every entry created beneath it.
            val descriptor = getDescriptor(annotation)
            for (value in getValueArguments(annotation)) {
                val clazz = getAnnotationClassId(value)
                // Example: two annotations, each with one value argument holding three nested
                // values, give six entries in container order; an empty container gives an empty
                // list.
                getNestedValues(value).forEach { v ->
                    list.add(createAnnotationEntry(v, descriptor, clazz))
                }
            }
        }

        return list
    }

    fun buildFromCollection(collection: Collection<*>): Any {
        // The map is filled only by the per-element action built around this converter, so on an
        // empty collection buildFromMap receives an empty map.
        val map = HashMap<Any?, Any?>()
        collection.forEach(K3.b_2(this, 2, map))
        return buildFromMap(map)
    }

    companion object {

        /**
         * Suspends until the producer channel is closed, then runs [block]; [block] also runs on failure.
         */
        @JvmStatic
        suspend fun awaitClose(scope: s_2, block: () -> Unit) {
            // The context element is compared by identity with scope. This check sits outside the
            // try, so a call from another coroutine throws without running block.
            if (coroutineContext[x7.s_2.i] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The lambda's return value decides whether the call suspends or returns at once,
                // so it must end with the result of cancellable.v().
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = g_2(1, f_2.t(continuation))
                    cancellable.w()
                    (scope as r_2).i0(C6.f_2(27, cancellable))
                    cancellable.v()
                }
            } finally {
                // Runs on normal resumption, cancellation or any exception from the suspension.
                block()
            }
        }

        @JvmStatic
        fun itemToMessage(item: m5.a): J4.f_2 {
            val empty = n_2.k_2
            val attributes = U2.b_2<J4.h_2>()
            val id = item.a_2
            // A null label becomes an empty string, and itemFromMessage maps an empty label back
            // to null. A round trip therefore keeps null, but also turns a genuine empty label
            // into null.
            val label = item.b ?: ""
            val entries = ArrayList<J4.h_2>()
            item.d.forEach(k(12, entries))
            attributes.addAll(entries)
            return J4.f_2(id, label, attributes, 0, empty)
        }

        @JvmStatic
        fun itemFromMessage(message: J4.f_2, source: String?): m5.a {
            val id = message.k
            val arguments = message.m.toAnnotationArguments()
            val label = message.l
            return m5.a.a(id, if (label.isEmpty()) null else label, source, arguments)
        }

        @JvmStatic
        fun groupFromMessage(message: M4.b_2, name: String): H5.a {
            // An empty name maps to null, so the group name cannot be the empty string.
            val groupName = if (name.isEmpty()) null else name
            val builder = A_2(3, false)
            builder.i(message.k.toAnnotationArguments())
            return H5.a.a(builder.h(), groupName)
        }

        @JvmStatic
        fun groupToMessage(group: H5.a): M4.b_2 {
            val empty = n_2.k_2
            l5.a.T()
            val attributes = group.b
            val entries = ArrayList<J4.h_2>()
            attributes.forEach(k(12, entries))
            l5.a.h(entries)
            return M4.b_2(entries, 0, empty)
        }

        // The same four mappings under the names the Java mappers call, on their resource and
        // scope types (summaries.SummaryData, streams.DataPointStream, resources.ResourceMessage,
        // scopes.ScopeMessage).
        @JvmStatic
        fun toProtoMessage(summary: summaries.SummaryData): resources.ResourceMessage {
            val message = groupToMessage(summary.resource)
            // unknownFields are carried over unchanged, so data without a named field is not lost.
            return resources.ResourceMessage(message.k, message.l, message.unknownFields)
        }

        @JvmStatic
        fun toProtoAnnotation(stream: streams.DataPointStream): scopes.ScopeMessage {
            val message = itemToMessage(stream.scope)
            return scopes.ScopeMessage(message.k, message.l, message.m, message.n, message.unknownFields)
        }

        @JvmStatic
        fun fromProtoAnnotation(message: J4.f_2, source: String?): streams.DataPointStream =
                streams.DataPointStream(itemFromMessage(message, source))

        @JvmStatic
        fun toAnnotationDescriptor(message: M4.b_2, name: String): summaries.SummaryData =
                summaries.SummaryData(groupFromMessage(message, name))

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? =
                try {
                    // Passing false skips static initialisers, and a null loader means the
                    // bootstrap loader. Only ClassNotFoundException becomes null; linkage errors
                    // still propagate.
                    Class.forName(fqName, false, loader)
                } catch (e: ClassNotFoundException) {
                    null
                }
    }
}
