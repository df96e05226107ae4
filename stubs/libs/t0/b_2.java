// An unidentified library callback under the name the code calls (j(index, value), handed on by a
// posted runnable).
package t0;

public interface b_2 {
    void j(int index, Object value);
}
