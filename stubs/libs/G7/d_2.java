// A kotlin Function1 lambda (an R8 lambda group of the serialization library) under the name the
// code casts to; invoke is the library's own.
package G7;

public interface d_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
