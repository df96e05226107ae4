// androidx.sqlite's SupportSQLiteStatement under the name the code calls: c = execute (Room is not
// a dependency here, so only the member the code calls stands).
package B0;

public abstract class m_2 {
    public abstract void c();
}
