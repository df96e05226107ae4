package app.request;

import app.elvilio.LocationEvent;

/**
 * Play services' ListenerHolder.Notifier under the name TaggedHolder implements: onLocationEvent
 * hands the held location result to the event's listener (notifyListener), reset is called when
 * that fails (onNotifyListenerFailed).
 */
public interface RequestHandler {
    void onLocationEvent(LocationEvent event);

    void reset();
}
