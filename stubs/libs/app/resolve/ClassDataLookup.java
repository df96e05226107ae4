// kotlin-reflect ClassDataFinder under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.resolve;

public interface ClassDataLookup {
    ClassDataEntry resolveClass(app.names.QualifiedClassId classId);
}
