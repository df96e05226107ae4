// kotlin-reflect ClassDescriptor under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.symbols;

public interface ClassSymbol extends ClassifierSymbol {
    TypeConstructor getTypeConstructor();

    /** The class's type constructor: its supertypes. */
    interface TypeConstructor {
        Iterable<?> getSupertypes();
    }
}
