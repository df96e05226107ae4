// kotlin-reflect's ClassifierDescriptor under the name the code calls: G = getTypeConstructor.
package t6;

public interface h_2 extends k {
    app.types.S_2 G();
}
