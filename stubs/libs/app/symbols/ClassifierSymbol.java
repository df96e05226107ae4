// kotlin-reflect ClassifierDescriptor under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.symbols;

public interface ClassifierSymbol {
    ClassifierSymbol getOriginal();
}
