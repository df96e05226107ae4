/*
 * Manages one USB-attached device session: the constructor wires an event queue and stats, a 0x0
 * screen-size state, a buffered frame channel, an optional telemetry span, a main-dispatcher
 * coroutine scope, a shared-folder provider and the USB transport and connection. The component
 * fields (dispatcher, reader, router, decoders, touch injector and the rest) start null and are
 * checked for null before each use. Touch input arrives as normalized coordinates that are queued,
 * under the injector's lock, as timed samples. Suspend entry points return COROUTINE_SUSPENDED or
 * Unit. close first calls releaseResourcesAndStop for media and touch, then tears down the rest,
 * cancels the scope, closes the USB transport and ends the telemetry span last.
 */
package app.usb3;

import app.client.DeviceConfigEntry;
import app.client.ServiceManagerContinuation;
import app.client.StateFlowStore;
import app.client.DeviceRepositoryKt;
import app.client.MainThreadExecutor;

import app.scope.AppCoroutineScope;
import app.scope.AppDispatchers;
import app.scope.ContextElement;

import app.core.Lazy;
import app.core.LazyThreadSafetyMode;
import kotlin.Unit;
import app.core.TimedSample;

import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;

import com.fennetix.elvilio.client.core.commands.SendKeyEventCommand;

import app.device.MultiKindAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.usb.FirstMatchingSessionJob;

import app.elvilio.ExceptionHandlerCoroutine;
import app.elvilio.ElviLioSuspendLambda;
import app.elvilio.UsbTransport;
import app.elvilio.ServiceLoopContinuation;
import app.elvilio.SendKeyEventContinuation;
import app.elvilio.ServiceCoroutine;
import app.elvilio.StreamStats;
import app.elvilio.ElviLioSessionCompanion;
import app.elvilio.AacDecodeTask;
import app.elvilio.ServiceManagerHolder;
import app.elvilio.SensorMonitor;
import app.elvilio.GnssService2;
import app.elvilio.CameraStreamer;
import app.elvilio.PayloadCodec;
import app.elvilio.NotificationServiceConnector;
import app.elvilio.MicrophoneCapture;
import app.elvilio.AdbProxy;
import app.elvilio.ClipboardSync;
import app.elvilio.VideoDecoder;
import app.elvilio.BinderDispatcher;
import app.elvilio.PeriodicTask;
import app.elvilio.CameraService;
import app.elvilio.Router;
import app.elvilio.ControlStreamer;
import app.elvilio.SamplePoint;
import app.elvilio.NotificationServiceImpl;
import app.elvilio.SessionStarter;
import app.elvilio.SessionStarter2;
import app.elvilio.SharedFolderProvider2;
import app.elvilio.ProviderState;
import app.elvilio.ResizeCoroutine;
import app.elvilio.ClipboardSyncJob;
import app.elvilio.TouchPhase;
import app.elvilio.ScopeJob;

import app.sessions.SessionEntry;
import app.sessions.SessionHandle;
import app.sessions.SessionRegistry;

import app.launch.DeferredCoroutine;
import app.launch.ExceptionHandlerHolder;
import app.launch.CoroutineNameElement;
import app.launch.CoroutineStartMode;
import app.launch.CoroutineLauncher;

import app.tracing.Telemetry;
import app.tracing.TelemetryProvider;
import app.tracing.TracerHolder;

import common.SurfaceController;
import app.util.LazyJVM;
import app.util.Logger2;

import app.scheduler.IoDispatcher;

import app.context.CoroutineContext;
import app.context.Resumable;

import app.ext.ContextOps;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.propagation.ContextBuilder;
import app.propagation.context.ContextWrapper;

import app.connection.UsbConnection;

import app.task.ReleaseTask;

import unnamed.LazyInit;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.ResultKt;

public final class ElviLioSession implements PayloadCodec, ElviLioSessionCalls {
   public final Context context;
   public final AppCoroutineScope scope;
   public final UsbConnection usbChannel;
   public final ProviderState eventQueue;
   public final StreamStats eventPump;
   public final SessionHandle deviceSession;
   public final MultiKindAdapter sessionConfig;
   public final SharedFolderProvider2 mediaController;
   /**
    * close and releaseResourcesAndStop shut down each of these fields except notificationSender
    * and then set it to null, so a repeated call skips the parts already released.
    */
   public ServiceManagerHolder dispatcher;
   public AdbProxy reader;
   public Router router;
   public SensorMonitor channel;
   public MicrophoneCapture streamer;
   public CameraService hidDevice;
   public GnssService2 inputChannel;
   public ClipboardSync plugMonitor;
   public NotificationServiceImpl notificationSender;
   public VideoDecoder videoDecoder;
   public ControlStreamer touchInjector;
   public CameraStreamer audioPlayer;
   /**
    * Read once from the connection in the constructor and fixed for the session's life.
    */
   public final int protocolVersion;
   public final MainThreadExecutor screenSize;
   public final DeviceConfigEntry screenSizeFlow;
   public final StateFlowStore frameChannel;
   public static final ElviLioSessionCompanion Companion = new ElviLioSessionCompanion();
   /**
    * A synchronized Lazy whose value name() returns as a String; it is computed on the first
    * name() call and cached after that.
    */
   public final Object deviceIdHolder;
   public static final Logger2 LOG;

   /**
    * Order matters here: eventQueue must exist before eventPump wraps it, and the same eventPump
    * is handed to both the transport and the connection built on it.
    */
   public ElviLioSession(Context context, UsbDevice device, MultiKindAdapter sessionConfig) {
      this.context = context;
      this.sessionConfig = sessionConfig;
      this.eventQueue = new ProviderState();
      this.eventPump = new StreamStats(this.eventQueue);
      // The screen size starts at 0x0; screenSizeFlow wraps this same state rather than a copy of
      // its value.
      this.screenSize = DeviceRepositoryKt.stateOf(new Size(0, 0));
      this.screenSizeFlow = new DeviceConfigEntry(this.screenSize);
      this.frameChannel = DeviceRepositoryKt.buffered(7);
      Telemetry telemetry = TelemetryProvider.get();
      SessionRegistry registry;
      SessionEntry entry;
      SessionHandle handle;
      // If any link in this chain is null, handle stays null; then the scope below gets no trace
      // context and close skips ending the span.
      if (telemetry != null && (registry = telemetry.tracer) != null && (entry = registry.get("device.session")) != null) {
         handle = entry.begin();
      } else {
         handle = null;
      }
      this.deviceSession = handle;
      // The same handler instance is appended to the scope context in both branches below.
      ExceptionHandlerCoroutine exceptionHandler = new ExceptionHandlerCoroutine(ExceptionHandlerHolder.KEY, 1);
      AppCoroutineScope sessionScope;
      // With telemetry present and a device session begun, the scope also carries the device
      // session's trace context.
      if (TelemetryProvider.get() == null || this.deviceSession == null) {
         // A fresh job under the main dispatcher; cancelling this.scope in close cancels that job
         // and everything launched in it.
         sessionScope = CoroutineLauncher.scopeOf(ContextOps.plus(AppDispatchers.main, CoroutineLauncher.newJob()).plus(exceptionHandler));
      } else {
         CoroutineContext baseContext = ContextOps.plus(AppDispatchers.main, CoroutineLauncher.newJob());
         ContextElement traceKey = TracerHolder.contextKey;
         Intrinsics.checkNotNull(this.deviceSession);
         // Carry the device session's trace context into every coroutine of this session
         ContextBuilder traceContext = ContextBuilder.current().with(traceKey, this.deviceSession);
         sessionScope = CoroutineLauncher.scopeOf(baseContext.plus(new ContextWrapper(traceContext)).plus(exceptionHandler));
      }

      this.scope = sessionScope;
      FirstMatchingSessionJob sessionJob = new FirstMatchingSessionJob(sessionConfig, null);
      ServiceManagerContinuation sessionFlow = new ServiceManagerContinuation(sessionJob);
      // The provider gets the session scope, so its coroutines share the session's job and
      // dispatcher.
      this.mediaController = new SharedFolderProvider2(context, this.scope, sessionFlow);
      UsbTransport transport = new UsbTransport(context, device, this.eventPump);
      this.usbChannel = new UsbConnection(transport, this.eventPump);
      // protocolVersion is assigned here, after usbChannel exists, because it is queried from that
      // connection.
      this.protocolVersion = this.usbChannel.getMaxVersion();
      this.deviceIdHolder = LazyJVM.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInit(14, this));
   }

   @Override
   public final String name() {
      // The first call runs the lazy initializer under a lock; later calls return the cached
      // string.
      return (String) ((Lazy) this.deviceIdHolder).getValue();
   }

   @Override
   public final byte[] transform(byte[] bytes) {
      // Meets the synchronous codec contract by blocking the calling thread until the suspend
      // lambda returns the result bytes.
      return (byte[]) CoroutineLauncher.runBlocking(new ElviLioSuspendLambda(this, bytes, null, 15));
   }

   public final void close() {
      try {
         // Media output and touch injection stop first, before the binder dispatcher, router and
         // USB transport are torn down below.
         this.releaseResourcesAndStop();
         ServiceManagerHolder holder = this.dispatcher;
         if (holder != null) {
            BinderDispatcher binderDispatcher = holder.dispatcher;
            ReentrantLock lock = binderDispatcher.lock;
            lock.lock();
            try {
               // closed is set under the same lock that guards pending and callbacks, so other
               // lock holders see the flag and the cleared maps together.
               binderDispatcher.closed = true;
               // Fail every pending call with a cancellation
               for (Map.Entry entry : (Set<Map.Entry>) binderDispatcher.pending.entrySet()) {
                  ((Resumable) ((TimedSample) entry.getValue()).callback)
                        .resumeWith(ResultKt.createFailure(new CancellationException()));
               }
               // Cleared only after each pending callback has been failed, so none of them is left
               // waiting and none is resumed twice.
               binderDispatcher.pending.clear();
               binderDispatcher.callbacks.clear();
               CoroutineLauncher.cancel(binderDispatcher.scope);
               // shutdown only stops new work; the wait for termination happens after the lock is
               // released.
               binderDispatcher.executor.shutdown();
            } finally {
               lock.unlock();
            }
            // Waits with no overall timeout, in 1-second steps, until the executor has fully
            // terminated; the lock is released first, as a receiver on the executor may be
            // waiting for it to hand over a response.
            while (!binderDispatcher.executor.awaitTermination(1L, TimeUnit.SECONDS)) {}
         }

         // With dispatcher null, a later pollCommand fails its checkNotNull with a
         // NullPointerException.
         this.dispatcher = null;
         AdbProxy reader = this.reader;
         if (reader != null) {
            // The closed flag, checked inside the monitor, makes this teardown run at most once;
            // join keeps close from going on until the reader thread has exited.
            synchronized (reader) {
               if (!reader.closed) {
                  reader.closed = true;
                  reader.socket.close();
                  reader.thread.interrupt();
                  reader.thread.join();
               }
            }
         }

         this.reader = null;
         Router router = this.router;
         if (router != null) {
            synchronized (router) {
               if (!router.closed) {
                  // The identity hash in the log line tells router instances apart.
                  Logger2.log(Router.LOG, System.identityHashCode(router) + " router close");
                  router.closed = true;
                  CoroutineLauncher.cancel(router.scope);
                  router.channels.closeAll();
                  // thread may be null if the router never started one, so each use checks it;
                  // join follows interrupt so the connection is closed only after the thread has
                  // ended.
                  Thread routerThread = router.thread;
                  if (routerThread != null) {
                     routerThread.interrupt();
                  }
                  Thread joinedThread = router.thread;
                  if (joinedThread != null) {
                     joinedThread.join();
                  }
                  router.connection.close();
               }
            }
         }

         this.router = null;
         SensorMonitor channel = this.channel;
         if (channel != null) {
            channel.close();
         }

         this.channel = null;
         MicrophoneCapture streamer = this.streamer;
         if (streamer != null) {
            streamer.close();
         }

         this.streamer = null;
         GnssService2 inputChannel = this.inputChannel;
         if (inputChannel != null) {
            inputChannel.close();
         }

         this.inputChannel = null;
         CameraService hidDevice = this.hidDevice;
         if (hidDevice != null) {
            hidDevice.close();
         }

         this.hidDevice = null;
         ClipboardSync plugMonitor = this.plugMonitor;
         if (plugMonitor != null) {
            // Clipboard sync is only flagged to stop; nothing here waits for it.
            plugMonitor.running = false;
         }

         this.plugMonitor = null;
         // Cancelled only after every component above has been shut down.
         CoroutineLauncher.cancel(this.scope);
         UsbTransport transport = (UsbTransport) this.usbChannel.transport;
         // The closed flag guards the transport steps: the interface is released and the
         // connection closed, then the pump stops and the read thread is interrupted and joined.
         if (!transport.closed) {
            transport.closed = true;
            transport.connection.releaseInterface(transport.usbInterface);
            transport.connection.close();
            transport.pump.stop();
            transport.readThread.interrupt();
            transport.readThread.join();
            // Launched on a new main-dispatcher scope because this.scope was just cancelled and
            // would not start new work.
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(AppDispatchers.main), null, null, new ServiceCoroutine(transport, null, 4), 3);
         }
         (new Thread(new ReleaseTask(3, this))).start();
         // Ending the span last lets the trace cover the whole teardown.
         SessionHandle session = this.deviceSession;
         if (session != null) {
            session.end();
         }

      } catch (Throwable thrown) {
         // Lets checked exceptions from join or awaitTermination, such as InterruptedException,
         // leave close unchanged.
         throw rethrow(thrown);
      }
   }

   public final Object pollCommand(Continuation continuation) {
      // Precondition: dispatcher must be set; after close it is null and this call throws a
      // NullPointerException.
      ServiceManagerHolder holder = this.dispatcher;
      Intrinsics.checkNotNull(holder);
      return holder.getServiceManager(continuation);
   }

   public final Object init(Continuation continuation) {
      // The starter runs on the IO dispatcher as a coroutine named "Init", with a context derived
      // from the session scope, so cancelling that scope in close also affects init.
      CoroutineContext initContext = ContextOps.plus(IoDispatcher.INSTANCE, new CoroutineNameElement("Init"));
      SessionStarter block = new SessionStarter(this, null);
      CoroutineContext context = CoroutineLauncher.newContext(this.scope, initContext);
      DeferredCoroutine job = new DeferredCoroutine(context, true, 0);
      job.start(CoroutineStartMode.DEFAULT, job, block);
      // await suspends the caller until the starter ends; a failure in the starter is rethrown
      // here.
      Object result = job.await(continuation);
      // Passes COROUTINE_SUSPENDED through; otherwise the starter's result is dropped and Unit
      // returned.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /**
    * Each task below starts only if its component exists and reports connected, and it runs on
    * that component's own scope, not this.scope.
    */
   public final void onPlugOsExit() {
      Logger2.log(LOG, "onPlugOSExit");
      ClipboardSync clipboardSync = this.plugMonitor;
      if (clipboardSync != null && clipboardSync.connected) {
         ClipboardSyncJob job = new ClipboardSyncJob(clipboardSync, null, 3);
         CoroutineLauncher.launch(clipboardSync.sessionScope, IoDispatcher.INSTANCE, null, job, 2);
      }

      NotificationServiceImpl notifications = this.notificationSender;
      if (notifications != null && notifications.connected) {
         Logger2.log(NotificationServiceImpl.LOG, "startNotification");
         // notifying is set on the calling thread before the connector coroutine is launched.
         notifications.notifying = true;
         NotificationServiceConnector connector = new NotificationServiceConnector(notifications, null, 1);
         CoroutineLauncher.launch(notifications.sessionScope, IoDispatcher.INSTANCE, null, connector, 2);
      }

   }

   // Actions use MotionEvent codes: 0/5 down, 2 move, 1/6 up
   public final void onTouch(float x, float y, int pointerId, int action) {
      ControlStreamer injector = this.touchInjector;
      if (injector != null) {
         synchronized (injector) {
            // On protocol 2 or later any pointer is accepted; below that, a pointer passes only if
            // none is active or it is the active one, e.g. with pointer 0 down, a down for pointer
            // 1 is dropped.
            if (injector.connection.getProtocolVersion() >= 2 || injector.activePointers.isEmpty() || injector.activePointers.contains(pointerId)) {
               handled: {
                  // In bounds means 0 <= x < 1 and 0 <= y < 1; an edge value of exactly 1.0 takes
                  // the out-of-bounds branch.
                  if (!(x < 0.0F) && !(x >= 1.0F) && !(y < 0.0F) && !(y >= 1.0F)) {
                     down: {
                        if (action != 0) {
                           int began = 1;
                           if (action != 1) {
                              // A move for a pointer not yet active is queued as BEGIN and the
                              // pointer is added; only in that case is a flush posted, with kind
                              // 0.
                              if (action == 2) {
                                 ReentrantLock lock = injector.lock;
                                 lock.lock();
                                 try {
                                    if (!injector.activePointers.contains(pointerId)) {
                                       injector.events.add(new SamplePoint(SystemClock.uptimeMillis(), x, y, TouchPhase.BEGIN,
                                             pointerId));
                                       injector.activePointers.add(pointerId);
                                    } else {
                                       // A move of an active pointer only queues a sample; began
                                       // becomes 0 so no flush is posted.
                                       injector.events.add(new SamplePoint(SystemClock.uptimeMillis(), x, y, TouchPhase.MOVE, pointerId));
                                       began = 0;
                                    }
                                 } finally {
                                    lock.unlock();
                                 }
                                 if (began != 0) {
                                    Handler handler = injector.handler;
                                    // Removing pending flushTask callbacks first keeps only the
                                    // newly posted task queued.
                                    handler.removeCallbacks(injector.flushTask);
                                    handler.post(new PeriodicTask(injector, 0));
                                 }
                                 break handled;
                              }
                              // Action 5 joins the down path, actions 1 and 6 fall through to the
                              // up path, and any other action is ignored.
                              if (action == 5) {
                                 break down;
                              }
                              if (action != 6) {
                                 break handled;
                              }
                           }
                           ReentrantLock lock = injector.lock;
                           lock.lock();
                           try {
                              // The END sample is queued even if the pointer was not active; the
                              // kind-1 flush is posted only once no pointer remains active.
                              injector.activePointers.remove(pointerId);
                              injector.events.add(new SamplePoint(SystemClock.uptimeMillis(), x, y, TouchPhase.END, pointerId));
                              if (injector.activePointers.isEmpty()) {
                                 Handler handler = injector.handler;
                                 handler.removeCallbacks(injector.flushTask);
                                 handler.post(new PeriodicTask(injector, 1));
                              }
                           } finally {
                              lock.unlock();
                           }
                           break handled;
                        }
                     }
                     ReentrantLock lock = injector.lock;
                     lock.lock();
                     try {
                        // Down queues BEGIN and marks the pointer active; the flush is posted
                        // after the lock is released.
                        injector.events.add(new SamplePoint(SystemClock.uptimeMillis(), x, y, TouchPhase.BEGIN, pointerId));
                        injector.activePointers.add(pointerId);
                     } finally {
                        lock.unlock();
                     }
                     Handler handler = injector.handler;
                     handler.removeCallbacks(injector.flushTask);
                     handler.post(new PeriodicTask(injector, 0));
                  } else {
                     // Out of bounds: end the pointer at the clamped position
                     ReentrantLock lock = injector.lock;
                     lock.lock();
                     try {
                        if (injector.activePointers.contains(pointerId)) {
                           // Example: x = 1.3, y = 0.5 ends the pointer at (1.0, 0.5); a pointer
                           // that is not active is dropped with no sample.
                           float clampedX = x < 0.0F ? 0.0F : x > 1.0F ? 1.0F : x;
                           float clampedY = y < 0.0F ? 0.0F : y > 1.0F ? 1.0F : y;
                           injector.activePointers.remove(pointerId);
                           injector.events.add(new SamplePoint(SystemClock.uptimeMillis(), clampedX, clampedY, TouchPhase.END, pointerId));
                           if (injector.activePointers.isEmpty()) {
                              Handler handler = injector.handler;
                              handler.removeCallbacks(injector.flushTask);
                              handler.post(new PeriodicTask(injector, 1));
                           }
                        }
                     } finally {
                        lock.unlock();
                     }
                  }
               }
            }
         }
      }

   }

   public final Object resize(int width, int height, Continuation continuation) {
      // coroutineScope suspends until the resize coroutine and any children finish; a failure in
      // them is rethrown here.
      Object result = CoroutineLauncher.coroutineScope(new ResizeCoroutine(this, width, height, null), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final Object sendKeyEvent(SendKeyEventCommand.Event event, Continuation continuation) {
      // Same pattern as resize: the caller suspends until the key-event coroutine completes.
      Object result = CoroutineLauncher.coroutineScope(new SendKeyEventContinuation(this, event, null, 1), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final Object sendCommand(SurfaceController command, Continuation continuation) {
      // Same pattern again, for a surface command carried out by a ScopeJob.
      Object result = CoroutineLauncher.coroutineScope(new ScopeJob(this, command, null), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final void releaseResourcesAndStop() {
      try {
         // The decoder's monitor keeps two teardowns from overlapping; stopped is set under its
         // own lock before the scope is cancelled.
         VideoDecoder decoder = this.videoDecoder;
         if (decoder != null) {
            synchronized (decoder) {
               Log.d("VideoDecoder", "close: stopping decoder");
               ReentrantLock lock = decoder.lock;
               lock.lock();
               try {
                  decoder.stopped = true;
               } finally {
                  lock.unlock();
               }
               CoroutineLauncher.cancel(decoder.scope);
               Thread decodingThread = decoder.decodingThread;
               if (decodingThread != null) {
                  Log.d("VideoDecoder", "close: interrupting decodingThread");
                  decodingThread.interrupt();
                  // The decoding thread is joined before the codec is released, so the codec is
                  // freed only after that thread has exited.
                  decodingThread.join();
                  decoder.decodingThread = null;
               }
               MediaCodec codec = decoder.codec;
               if (codec != null) {
                  codec.release();
               }
               decoder.codec = null;
               Log.d("VideoDecoder", "close: decoder stopped and resources released");
            }
         }

         this.videoDecoder = null;
         CameraStreamer player = this.audioPlayer;
         // closed is checked and set without a lock here, so this block assumes teardown calls are
         // not concurrent.
         if (player != null && !player.closed) {
            player.closed = true;
            CoroutineLauncher.cancel((AppCoroutineScope) player.scope);
            // The decoder is stopped before the player thread is interrupted and joined, and
            // released only after the join.
            player.decoder.stop();
            Thread playerThread = player.thread;
            if (playerThread != null) {
               playerThread.interrupt();
            }
            Thread joinedThread = player.thread;
            if (joinedThread != null) {
               joinedThread.join();
            }
            player.decoder.release();
            // The track is stopped, released and nulled under the player's lock, so holders of
            // that lock never see a released track.
            ReentrantLock trackLock = player.lock;
            trackLock.lock();
            try {
               AudioTrack track = (AudioTrack) player.audioTrack;
               if (track != null) {
                  track.stop();
               }
               AudioTrack releasedTrack = (AudioTrack) player.audioTrack;
               if (releasedTrack != null) {
                  releasedTrack.release();
               }
               player.audioTrack = null;
            } finally {
               trackLock.unlock();
            }
            // The final task is posted to the main looper and is not awaited.
            new Handler(Looper.getMainLooper()).post(new AacDecodeTask(player, 1));
         }

         this.audioPlayer = null;
         ControlStreamer injector = this.touchInjector;
         if (injector != null) {
            injector.close();
         }

         this.touchInjector = null;

         try {
            // Stopping screen streaming runs to completion on this thread; an exception is logged
            // as a warning, not rethrown, so close still goes on with its later steps.
            CoroutineLauncher.runBlocking(new ServiceLoopContinuation(this, null, 0));
         } catch (Exception e) {
            Log.w("ElviLioSession", "stop screen streaming fail", e);
         }

      } catch (Throwable thrown) {
         // Lets InterruptedException from the joins leave this method unchanged.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as InterruptedException) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is thrown as is; the return
      // type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   static {
      // One logger shared by all sessions; onPlugOsExit writes through it.
      LOG = new Logger2("ElviLioSession");
   }
}
