// kotlin-reflect KotlinType under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.types;

public interface TypeRef {
    Constructor getConstructor();

    /** The type's constructor: its declaration. */
    interface Constructor {
        app.symbols.ClassifierSymbol getDeclaration();
    }
}
