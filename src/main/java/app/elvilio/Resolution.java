/*
 * Value type for a width and height pair, with equality, hashing and text all built from both
 * fields.
 */
package app.elvilio;

public final class Resolution {
    public final int height;
    public final int width;

    /**
     * Takes width first, although height is declared first.
     */
    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Resolution)) {
            return false;
        }
        if(this.width != ((Resolution)other).width) {
            return false;
        }
        if(this.height != ((Resolution)other).height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int widthHash = Integer.hashCode(this.width);
        // Example: 1920 by 1080 hashes to 1080 + 1920 * 31 = 60600.
        return Integer.hashCode(this.height) + widthHash * 0x1F;
    }

    @Override
    public final String toString() {
        // Example output: Resolution(width=1920, height=1080).
        StringBuilder builder = new StringBuilder("Resolution(width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(')');
        return builder.toString();
    }
}
