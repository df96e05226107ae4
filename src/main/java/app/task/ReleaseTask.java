package app.task;

import app.usb3.ElviLioSession;

/**
 * The step ElviLioSession.close runs on its own thread after the USB transport (kind 3). close()
 * closes and nulls each service field in turn but leaves the notification service, so this drops
 * the session's reference to it; its sync loop already ended with the cancelled session scope.
 */
public final class ReleaseTask implements Runnable {
    public final int kind;
    public final Object owner;

    public ReleaseTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ElviLioSession session = (ElviLioSession) this.owner;
        session.notificationSender = null;
    }
}
