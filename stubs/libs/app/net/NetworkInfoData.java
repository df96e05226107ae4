// opentelemetry-android's CurrentNetwork under the name TaggedHolder returns (library not served; own copy):
// the transport and, from the legacy path, the subtype name.
package app.net;

import app.metric.NetworkBuilder;

public final class NetworkInfoData {
    public final Transport transport;
    public final String subtype;

    public NetworkInfoData(NetworkBuilder builder) {
        this.transport = builder.transport;
        this.subtype = builder.subtype;
    }

    @Override
    public String toString() {
        return "CurrentNetwork{state=" + transport.humanName + ", subType='" + subtype + "'}";
    }
}
