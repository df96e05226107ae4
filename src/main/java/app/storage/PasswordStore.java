package app.storage;

/** app.crypto.PasswordStore under the name SerialStorage calls. */
public class PasswordStore extends app.crypto.PasswordStore {
    public PasswordStore(String serialNumber, String directory) {
        super(serialNumber, directory);
    }
}
