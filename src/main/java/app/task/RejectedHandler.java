package app.task;

import java.util.concurrent.RejectedExecutionHandler;

/** java.util.concurrent.RejectedExecutionHandler under the name the thread-pool holder (app.qr.TaggedHolder) takes. */
public interface RejectedHandler extends RejectedExecutionHandler {
}
