package u1;

/** app.crypto.PasswordStore under the name PrepareAuthFlow calls. */
public class PasswordStore extends app.crypto.PasswordStore {
    public PasswordStore(String serialNumber, String directory) {
        super(serialNumber, directory);
    }
}
