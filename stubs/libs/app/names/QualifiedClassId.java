// kotlin-reflect ClassId under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.names;

public final class QualifiedClassId {
    public final Object packageName;

    public QualifiedClassId(Object packageName) {
        this.packageName = packageName;
    }
}
