// opentelemetry-android's network state (NetworkState: transport) under the name TaggedHolder uses; the library
// (io.opentelemetry.android) is not served, so this is its small own copy: the transports the reader reports.
package app.net;

public enum Transport {
    TRANSPORT_CELLULAR("cell"),
    TRANSPORT_WIFI("wifi"),
    TRANSPORT_VPN("vpn"),
    TRANSPORT_WIRED("wired"),
    NO_NETWORK("unavailable"),
    TRANSPORT_UNKNOWN("unknown");

    public final String humanName;

    Transport(String humanName) {
        this.humanName = humanName;
    }
}
