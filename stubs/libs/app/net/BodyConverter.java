// retrofit2.Converter under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.net;

public interface BodyConverter {
    Object lookupOptional(Object value);
}
