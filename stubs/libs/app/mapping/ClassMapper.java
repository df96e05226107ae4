// kotlin-reflect class-descriptor mapping function under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.mapping;

public interface ClassMapper {
    app.symbols.ClassSymbol map(app.symbols.ClassSymbol classSymbol);
}
