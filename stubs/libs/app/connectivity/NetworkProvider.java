// opentelemetry-android's network detector (NetworkDetector.detectCurrentNetwork) under the name TaggedHolder implements (library not served).
package app.connectivity;

import app.net.NetworkInfoData;

public interface NetworkProvider {
    NetworkInfoData currentNetwork();
}
