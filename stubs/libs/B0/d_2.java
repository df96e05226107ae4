// androidx.sqlite's SupportSQLiteDatabase under the name the code calls: h = beginTransaction,
// y = setTransactionSuccessful, k = endTransaction, t = inTransaction.
package B0;

public abstract class d_2 {
    public abstract void h();

    public abstract void y();

    public abstract void k();

    public abstract boolean t();
}
