// kotlin-reflect ClassData under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.resolve;

public final class ClassDataEntry {
}
