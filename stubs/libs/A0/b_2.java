// androidx.sqlite's SimpleSQLiteQuery under the name the code calls.
package A0;

public final class b_2 {
    public final String sql;

    public b_2(String sql) {
        this.sql = sql;
    }
}
