package G6;

/**
 * A kotlin-reflect lambda (not identified) as EventHandler's default kind calls it: a() gives its
 * value. Nothing in the tree makes one; only the member called is here.
 */
public interface A_2 {
    Object a();
}
