package app.dispatch;

import app.qr.TaggedHolder;
import app.qr.parse.ParseEvent;
import app.qr.parse.ParseSession;

/**
 * The posted half of TaggedHolder.onEvent (kind 3): on the session's handler it hands the event to
 * the session's listener, if one is set.
 */
public final class EventTask implements Runnable {
    public final TaggedHolder holder;
    public final int kind;
    public final ParseEvent event;

    public EventTask(TaggedHolder holder, int kind, ParseEvent event) {
        this.holder = holder;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        ParseSession session = (ParseSession) holder.value;
        if (session.listener != null) {
            session.listener.onEvent(event);
        }
    }
}
