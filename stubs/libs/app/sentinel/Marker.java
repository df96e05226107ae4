// kotlinx.coroutines.internal.Symbol under the name TaggedHolder types its null sentinel with.
package app.sentinel;

public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
