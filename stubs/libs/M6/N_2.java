// kotlin-reflect's ProtoBuf.Type.Argument.Projection under the name the code calls.
package M6;

public enum N_2 {
    IN,
    OUT,
    INV,
    STAR
}
