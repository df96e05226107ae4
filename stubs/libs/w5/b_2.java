// io.opentelemetry.sdk.metrics.export.CardinalityLimitSelector's default under the name the code
// calls.
package w5;

import io.opentelemetry.sdk.metrics.InstrumentType;
import io.opentelemetry.sdk.metrics.export.CardinalityLimitSelector;

public final class b_2 implements CardinalityLimitSelector {
    @Override
    public int getCardinalityLimit(InstrumentType instrumentType) {
        return CardinalityLimitSelector.defaultCardinalityLimitSelector().getCardinalityLimit(instrumentType);
    }
}
