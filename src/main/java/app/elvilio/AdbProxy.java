package app.elvilio;

import app.log.Logger2;
import app.scope.AppCoroutineScope;
import app.dispatch.DispatchRunnable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import kotlin.jvm.internal.Intrinsics;

public final class AdbProxy {
    public static final Logger2 TAG = new Logger2("AdbProxy");
    public boolean running;
    public final SuspendFetcher binderClient;
    public final AppCoroutineScope sessionScope;
    public final ServerSocket serverSocket;
    public final Thread acceptThread;
    public final int localPort;
    /** Set by the session's close, which then closes socket and joins thread. */
    public boolean closed;
    /** serverSocket and acceptThread under the names the session's close uses. */
    public final ServerSocket socket;
    public final Thread thread;

    /**
     * Binds loopback port 55555 with a backlog of 50 and starts the accept thread inside the
     * constructor. An IOException is thrown if the port cannot be bound.
     */
    public AdbProxy(SuspendFetcher binderClient, AppCoroutineScope sessionScope) throws IOException {
        super();
        Intrinsics.checkNotNullParameter(binderClient, "binderClient");
        Intrinsics.checkNotNullParameter(sessionScope, "sessionScope");
        this.binderClient = binderClient;
        this.sessionScope = sessionScope;
        // Listens on a fixed loopback port; connections are handled on the accept thread.
        this.serverSocket = new ServerSocket(55555, 50, InetAddress.getLoopbackAddress());
        this.socket = this.serverSocket;
        DispatchRunnable acceptLoop = new DispatchRunnable(24, this);
        Thread acceptThread = new Thread(acceptLoop);
        this.acceptThread = acceptThread;
        this.thread = acceptThread;
        acceptThread.setName("AdbProxy");
        acceptThread.start();
        // The socket is already bound to a fixed port, so this value is 55555.
        this.localPort = this.serverSocket.getLocalPort();
    }


}
