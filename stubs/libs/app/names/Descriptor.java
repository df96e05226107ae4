// kotlin-reflect's name.Name under the name TaggedHolder's annotation-argument visitor reads (asString).
package app.names;

public interface Descriptor {
    String asString();
}
