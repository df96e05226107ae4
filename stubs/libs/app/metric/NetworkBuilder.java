// opentelemetry-android's CurrentNetwork.Builder under the name TaggedHolder uses (library not served; own copy):
// NetworkBuilder(transport), subtype(name).
package app.metric;

import app.net.Transport;

public final class NetworkBuilder {
    public final Transport transport;
    public String subtype;

    public NetworkBuilder(Transport transport) {
        this.transport = transport;
    }

    public NetworkBuilder subtype(String subtype) {
        this.subtype = subtype;
        return this;
    }
}
