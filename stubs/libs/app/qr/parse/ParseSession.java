// The session TaggedHolder's EventSink role reads: owner.monitor (refreshed on each event), flusher (flushed
// before the event is posted), handler (where the event is posted) and listener (who gets it then).
package app.qr.parse;

import android.os.Handler;
import app.event.EventSink;
import app.io.Flusher;

public final class ParseSession {
    public final Owner owner;
    public final Flusher flusher;
    public final Handler handler;
    public EventSink listener;

    public ParseSession(Owner owner, Flusher flusher, Handler handler) {
        this.owner = owner;
        this.flusher = flusher;
        this.handler = handler;
    }

    public interface Monitor {
        void refresh();
    }

    public static final class Owner {
        public final Monitor monitor;

        public Owner(Monitor monitor) {
            this.monitor = monitor;
        }
    }
}
