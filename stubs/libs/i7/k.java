// kotlin-reflect's TypeAttributeTranslator under the name the code calls.
package i7;

public interface k {
}
