// kotlin-reflect's name.ClassId under the name TaggedHolder's annotation-argument visitor takes (no member is read).
package app.names;

public interface Output {
}
