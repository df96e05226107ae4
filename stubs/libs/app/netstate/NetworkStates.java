// opentelemetry-android's CurrentNetworkProvider constants under the name TaggedHolder reads (library not served):
// NO_NETWORK, UNKNOWN_NETWORK.
package app.netstate;

import app.metric.NetworkBuilder;
import app.net.NetworkInfoData;
import app.net.Transport;

public final class NetworkStates {
    public static final NetworkInfoData NO_NETWORK = new NetworkInfoData(new NetworkBuilder(Transport.NO_NETWORK));
    public static final NetworkInfoData UNKNOWN_NETWORK = new NetworkInfoData(new NetworkBuilder(Transport.TRANSPORT_UNKNOWN));

    private NetworkStates() {
    }
}
