// kotlin-reflect's SourceElement under the name the code calls: e = SourceElement.NO_SOURCE.
package t6;

public interface O_2 {
    P_2 e = P_2.INSTANCE;
}
