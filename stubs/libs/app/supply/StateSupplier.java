// java.util.function.Supplier (of the meter state) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.supply;

public interface StateSupplier extends java.util.function.Supplier<Object> {
}
