// The event callback TaggedHolder implements (onEvent).
package app.event;

import app.qr.parse.ParseEvent;

public interface EventSink {
    void onEvent(ParseEvent event);
}
