// kotlin-reflect's constants.ClassLiteralValue under the name TaggedHolder's annotation-argument visitor takes (no member is read).
package app.literal;

public interface ResolverSchema {
}
