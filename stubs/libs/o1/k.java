// A Play services internal under the name the code calls (only the type is used).
package o1;

public abstract class k {
}
