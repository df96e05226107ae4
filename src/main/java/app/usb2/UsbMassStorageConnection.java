/*
 * Bundles several unrelated roles in one class, chosen by the constructor and recorded in kind,
 * with the same untyped fields reused differently by each role. Under the UsbDevice constructor it
 * finds and claims a mass-storage interface, then drives bulk-only transfers: sendCbw writes a
 * command block, data is read from outEndpoint, and readCsw checks the status reply, with
 * resetDevice and clearEndpointHalt recovering from stalls and errors. Under the Y2.a constructor,
 * convertType and findTypeParameter turn serialized type protos into types, resolving classifiers,
 * arguments, flexible bounds, aliases and abbreviations. The callbacks o, p, s, n and q fill an
 * argument map that m turns into one annotation, while getOrCompute and applyAndTrack act as a
 * keyed concurrent cache and result tracker.
 */
package app.usb2;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import kotlin.collections.CollectionsKt;

public final class UsbMassStorageConnection implements K6.s_2, o5.TrackingFactory {
    /**
     * Which object each field holds depends on the constructor; for example transport is the
     * g1.f_2 bulk transport under the UsbDevice constructor, the type-parameter map under the Y2.a
     * constructor and the factory function under the Function constructor, so every use casts it
     * to the type its role expects.
     */
    public final Object transport;
    public Object connection;
    public Object manager;
    public Object busInterface;
    public Object inEndpoint;
    public Object outEndpoint;
    public final Object device;
    /**
     * Records which constructor built the instance; toString reads it to choose the debug-name
     * form for 9, and every other value falls back to Object's toString.
     */
    public final int kind;

    // Rethrows checked exceptions from methods that do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original checked exception propagates
        // unchanged; callers write "throw sneakyThrow(...)" only so the compiler sees the path
        // end.
        throw (T) thrown;
    }

    /**
     * Cache role: device, manager, busInterface and inEndpoint are the four concurrent maps
     * getOrCompute picks between, outEndpoint is the plain lock object applyAndTrack synchronizes
     * on, and connection is an identity-based set, so results that are equal by equals() but are
     * distinct objects are all kept.
     */
    public UsbMassStorageConnection(Function factory) {
        this.kind = 11;
        this.device = new ConcurrentHashMap();
        this.manager = new ConcurrentHashMap();
        this.busInterface = new ConcurrentHashMap();
        this.inEndpoint = new ConcurrentHashMap();
        this.outEndpoint = new Object();
        this.connection = Collections.newSetFromMap(new IdentityHashMap());
        this.transport = factory;
    }

    /**
     * Annotation-visitor role: manager starts as an empty argument map filled by o, p and s; the
     * loader is stored in busInterface, where m tests it, and in device, where q, n and s call it;
     * result is the list m appends the finished annotation to.
     */
    public UsbMassStorageConnection(K6.f_2 loader, t6.e_2 annotationClass, R6.d_2 classId, List result, t6.O_2 source) {
        this.kind = 1;
        this.busInterface = loader;
        this.inEndpoint = annotationClass;
        this.outEndpoint = classId;
        this.connection = result;
        this.transport = source;
        this.device = loader;
        this.manager = new HashMap();
    }

    public UsbMassStorageConnection(Context context, N0.b_2 configuration, Y4.c_2 taskExecutor, O0.e_2 processor, WorkDatabase workDatabase, W0.o_2 workSpec, ArrayList tags) {
        this.kind = 2;
        this.manager = configuration;
        this.busInterface = taskExecutor;
        this.inEndpoint = processor;
        this.outEndpoint = workDatabase;
        this.connection = workSpec;
        this.transport = tags;
        Context applicationContext = context.getApplicationContext();
        this.device = applicationContext;
        new N0.o_2();
    }

    public UsbMassStorageConnection(T7.e_2 taskRunner) {
        this.kind = 3;
        this.device = taskRunner;
        this.connection = X7.l_2.a;
        this.transport = X7.G_2.d;
    }

    /**
     * root is not stored; only the nested layouts, image, text and the extra view are kept.
     */
    public UsbMassStorageConnection(ConstraintLayout root, ConstraintLayout layout, ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layout4, ImageView imageView, AppCompatTextView textView, View view) {
        this.kind = 4;
        this.device = layout;
        this.busInterface = layout2;
        this.inEndpoint = layout3;
        this.outEndpoint = layout4;
        this.connection = imageView;
        this.transport = textView;
        this.manager = view;
    }

    /**
     * Fails with IllegalArgumentException when no interface matches, IOException when the device
     * cannot be opened or the setup request is refused, and otherwise with the last reset or TEST
     * UNIT READY failure.
     */
    public UsbMassStorageConnection(Context context, UsbDevice usbDevice) {
        // Any failure below falls to the outer catch, which releases the interface and closes the
        // connection if one was opened before rethrowing; when no matching interface exists,
        // connection is still unset and nothing is closed.
        try {
            this.kind = 10;
            this.device = usbDevice;
            this.manager = (UsbManager) context.getSystemService(UsbManager.class);
            Iterator it = b.a.w0(0, usbDevice.getInterfaceCount()).iterator();
            UsbInterface usbInterface;
            // Scans interfaces in index order and keeps the first match; the loop ends either on a
            // match or when the iterator runs out, leaving usbInterface null.
            do {
                boolean hasNext = ((j6.c_2) it).j;
                usbInterface = null;
                if (!hasNext) {
                    break;
                }
                int interfaceNum = ((Q5.A_2) it).a();
                UsbInterface candidate = ((UsbDevice) this.device).getInterface(interfaceNum);
                // mass storage class, SCSI transparent subclass, one bulk endpoint each way
                if (candidate.getInterfaceClass() == 8 && candidate.getInterfaceSubclass() == 6 && candidate.getEndpointCount() == 2) {
                    usbInterface = candidate;
                }
            } while (usbInterface == null);
            if (usbInterface == null) {
                throw new IllegalArgumentException("Not ELVILIO device");
            }
            this.busInterface = usbInterface;
            // Endpoint 0 goes to inEndpoint and endpoint 1 to outEndpoint; sendCbw writes through
            // inEndpoint's address and every read uses outEndpoint's, so the device's endpoint
            // order must match that use.
            this.inEndpoint = usbInterface.getEndpoint(0);
            this.outEndpoint = usbInterface.getEndpoint(1);
            UsbDeviceConnection openDevice = ((UsbManager) this.manager).openDevice((UsbDevice) this.device);
            if (openDevice == null) {
                throw new IOException("Could not open device");
            }
            this.connection = openDevice;
            Log.d("UdiskConnection", "Request stop mass storage session");
            // A control request with no data stage, addressed to the interface id, with a
            // one-second timeout; any non-zero return aborts setup with that value in the message.
            int controlTransfer = openDevice.controlTransfer(65, 254, 0, usbInterface.getId(), null, 0, 1000);
            if (controlTransfer != 0) {
                throw new IOException(g4.n_2.c(controlTransfer, "reset fail "));
            }
            // Waits two seconds after that request before claiming; claimInterface is called with
            // force true, so a kernel driver bound to the interface is detached first.
            Thread.sleep(2000L);
            Log.d("UdiskConnection", "Claim interface");
            openDevice.claimInterface(usbInterface, true);
            this.transport = new g1.f_2(openDevice, usbInterface);
            // Up to three rounds: each resets, then tries TEST UNIT READY up to three times and
            // returns on the first success. A failed reset in rounds 0 and 1 is only logged and
            // the tests still run; an exception escapes only from the round-2 reset or from round
            // 2's third test.
            int resetTry = 0;
            while (resetTry < 3) {
                Log.i("UdiskConnection", "Do reset " + resetTry);
                try {
                    resetDevice();
                } catch (Exception e) {
                    Log.w("UdiskConnection", resetTry + " reset try failed", e);
                    if (resetTry == 2) {
                        throw e;
                    }
                }
                for (int testTry = 0; testTry < 3; testTry++) {
                    try {
                        testUnitReady();
                        return;
                    } catch (Exception e) {
                        Log.w("UdiskConnection", resetTry + ":" + testTry + " test try failed", e);
                        if (resetTry == 2 && testTry == 2) {
                            throw e;
                        }
                    }
                }
                resetTry++;
            }
        } catch (Throwable th) {
            if (this.connection instanceof UsbDeviceConnection) {
                if (this.busInterface instanceof UsbInterface) {
                    ((UsbDeviceConnection) this.connection).releaseInterface((UsbInterface) this.busInterface);
                }
                ((UsbDeviceConnection) this.connection).close();
            }
            throw sneakyThrow(th);
        }
    }

    /**
     * Type-deserializer role: manager is the enclosing deserializer that findTypeParameter falls
     * back to, busInterface the debug name used by toString, inEndpoint the text put into errors
     * for unknown type-parameter ids, and outEndpoint and connection are lookups built through
     * components.a.c that convertType queries with class ids and type-alias ids.
     */
    public UsbMassStorageConnection(Y2.a context, UsbMassStorageConnection parent, List typeParameterProtos, String debugName, String containerPresentation) {
        this.kind = 9;
        this.device = context;
        this.manager = parent;
        this.busInterface = debugName;
        this.inEndpoint = containerPresentation;
        e7.k components = (e7.k) context.c;
        this.outEndpoint = components.a.c(new e7.A_2(this, 0));
        this.connection = components.a.c(new e7.A_2(this, 1));
        Map typeParameters;
        // An empty list shares Q5.w_2.h instead of a new map; otherwise a LinkedHashMap keyed by
        // each proto's k keeps declaration order, which the by-name scan in convertType follows,
        // and the running index gives each parameter its position, so the third proto gets index
        // 2. A repeated key replaces the earlier entry.
        if (typeParameterProtos.isEmpty()) {
            typeParameters = Q5.w_2.h;
        } else {
            typeParameters = new LinkedHashMap<>();
            Iterator iterator = typeParameterProtos.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                M6.W_2 typeParameterProto = (M6.W_2) iterator.next();
                typeParameters.put(typeParameterProto.k, new g7.u_2((Y2.a) this.device, typeParameterProto, index));
                index++;
            }
        }
        this.transport = typeParameters;
    }

    public UsbMassStorageConnection(ConstraintLayout root, AppCompatButton button, AppCompatButton button2, AppCompatButton button3, AppCompatEditText editText, TextView textView, TextView textView2) {
        this.kind = 6;
        this.device = root;
        this.manager = button;
        this.inEndpoint = button2;
        this.outEndpoint = button3;
        this.connection = editText;
        this.busInterface = textView;
        this.transport = textView2;
    }

    /**
     * Unlike the other constructors, kind comes from the caller here; root is not stored.
     */
    public UsbMassStorageConnection(ConstraintLayout root, View view, ConstraintLayout layout, ConstraintLayout layout2, View view2, View view3, View view4, View view5, int kind) {
        this.kind = kind;
        this.device = view;
        this.manager = layout;
        this.busInterface = layout2;
        this.inEndpoint = view2;
        this.outEndpoint = view3;
        this.connection = view4;
        this.transport = view5;
    }

    public UsbMassStorageConnection(ConstraintLayout root, AppCompatButton button, ConstraintLayout layout, ConstraintLayout layout2, ConstraintLayout layout3, TabLayout tabLayout, WebView webView) {
        this.kind = 8;
        this.device = root;
        this.manager = button;
        this.busInterface = layout;
        this.inEndpoint = layout2;
        this.outEndpoint = layout3;
        this.connection = tabLayout;
        this.transport = webView;
    }

    /**
     * Builds wrap-content window parameters titled with this class's simple name and inflates the
     * layout without a parent; the view goes in manager, one TextView from it in busInterface, the
     * parameters in inEndpoint, and a Rect plus two int[2] arrays are allocated once here.
     */
    public UsbMassStorageConnection(Context context) {
        this.kind = 0;
        this.device = context;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.setTitle(UsbMassStorageConnection.class.getSimpleName());
        layoutParams.packageName = context.getPackageName();
        layoutParams.type = 1002;
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = 2132017159;
        layoutParams.flags = 24;
        View inflate = LayoutInflater.from(context).inflate(2131492891, null);
        this.manager = inflate;
        this.busInterface = (TextView) inflate.findViewById(2131296756);
        this.inEndpoint = layoutParams;
        this.outEndpoint = new Rect();
        this.connection = new int[2];
        this.transport = new int[2];
    }

    /**
     * Rebuilds functionType from its own builtins, annotations, receiver and context receivers,
     * taking every value argument except the last as a parameter and returnType as the result; c0
     * gets true as its final flag, and P0_3 reapplies the original's J0() value. For three value
     * arguments (A, B, C), the parameters become A and B.
     */
    public static app.types.B_2 createSuspendFunctionType(app.types.B_2 functionType, i7.x_2 returnType) {
        q6.j builtIns = android.support.v4.media.session.b_2.o0(functionType);
        u6.h_2 annotations = functionType.f();
        i7.x_2 receiverType = android.support.v4.media.session.b_2.t0(functionType);
        List contextReceivers = android.support.v4.media.session.b_2.q0(functionType);
        Iterable valueArguments = CollectionsKt.dropLast(android.support.v4.media.session.b_2.w0(functionType), 1);
        ArrayList parameterTypes = new ArrayList<>(Q5.p_2.j0(valueArguments, 10));
        for (app.types.Y_2 argument : (Iterable<app.types.Y_2>) valueArguments) {
            parameterTypes.add(argument.b());
        }
        return android.support.v4.media.session.b_2.c0(builtIns, annotations, receiverType, contextReceivers, parameterTypes, returnType, true).P0_3(functionType.J0());
    }

    /**
     * Returns this proto's own arguments followed by those of the type n2.l_2.H finds for it
     * through the type table, recursively, so a chain of three levels lists the first proto's
     * arguments first and the last level's at the end; when H returns null the recursion stops
     * with the shared empty list.
     */
    public static final ArrayList collectArguments(M6.Q_2 proto, UsbMassStorageConnection deserializer) {
        List arguments = proto.k;
        M6.Q_2 outerType = n2.l_2.H(proto, (O6.h_2) ((Y2.a) deserializer.device).d);
        Iterable outerArguments;
        if (outerType != null) {
            outerArguments = collectArguments(outerType, deserializer);
        } else {
            outerArguments = null;
        }
        return Q5.n_2.J0(arguments, outerArguments == null ? Q5.v_2.h : outerArguments);
    }

    /**
     * Each extension yields either the shared empty attributes, when annotations is empty, or
     * attributes built from the annotations; all lists are then flattened into one before a single
     * M.a call. With an empty extensions list the result is built from an empty list.
     */
    public static app.types.N_2 toAttributes(List extensions, u6.h_2 annotations, app.types.S_2 constructor, t6.k containingDeclaration) {
        ArrayList attributeLists = new ArrayList<>(Q5.p_2.j0(extensions, 10));
        Iterator iterator = extensions.iterator();
        while (iterator.hasNext()) {
            ((i7.k) iterator.next()).getClass();
            app.types.N_2 attributes;
            if (annotations.isEmpty()) {
                attributes = app.types.N_2.i;
            } else {
                List annotationAttributes = n2.l_2.E(new i7.g_2(annotations));
                attributes = app.types.M.a(annotationAttributes);
            }
            attributeLists.add(attributes);
        }
        ArrayList merged = new ArrayList<>();
        for (Iterable iterable : (ArrayList<Iterable>) attributeLists) {
            Q5.t_2.l0(merged, iterable);
        }
        return app.types.M.a(merged);
    }

    /**
     * Builds a placeholder class through components.l, passing one argument count per level of the
     * proto chain and then padding with zeros until the list is as long as the class id's nesting
     * depth; for counts [1] and depth 3 the list sent is [1, 0, 0]. Counts already longer than the
     * depth are kept as they are.
     */
    public static final t6.e_2 notFoundClass(UsbMassStorageConnection deserializer, M6.Q_2 proto, int classNameId) {
        R6.d_2 classId = android.support.v4.media.session.b_2.p0((O6.g_2) ((Y2.a) deserializer.device).a, classNameId);
        t7.o_2 argumentCounts = t7.k.J0(t7.k.H0(proto, new e7.A_2(deserializer, 2)), e7.B_2.h);
        ArrayList counts = new ArrayList<>();
        for (Iterator iterator = argumentCounts.a.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            counts.add(argumentCounts.b.n(next));
        }
        int nestingLevel = t7.k.D0(t7.k.H0(classId, e7.C_2.o));
        while (counts.size() < nestingLevel) {
            counts.add(Integer.valueOf(0));
        }
        return ((e7.k) ((Y2.a) deserializer.device).c).l.c(classId, counts);
    }

    /**
     * Reads one command status reply from outEndpoint and returns its residue, the number of
     * expected bytes not transferred; tag must equal the tag sent in the matching sendCbw. Only
     * thrown exceptions other than a stall advance the attempt count, and the third is rethrown.
     */
    public int readCsw(int tag, int timeout) throws ErrnoException, IOException {
        UsbEndpoint endpoint = (UsbEndpoint) this.outEndpoint;
        byte[] cswBuffer = new byte[512];
        ByteBuffer byteBuffer = null;
        int attempt = 0;
        while (attempt < 3) {
            try {
                int received;
                try {
                    // the transfer may throw ErrnoException without declaring it
                    if (false) {
                        throw (ErrnoException) null;
                    }
                    received = ((g1.f_2) this.transport).b(endpoint.getAddress(), 512, timeout, cswBuffer);
                } catch (ErrnoException e) {
                    // A stall shows up as EPIPE; both endpoints get their halt cleared and the
                    // read is retried, while any other errno goes to the outer catch and counts as
                    // a failed attempt.
                    if (e.errno != OsConstants.EPIPE) {
                        throw e;
                    }
                    Log.w("UdiskConnection", "endpoint stall", e);
                    clearEndpointHalt(endpoint);
                    clearEndpointHalt((UsbEndpoint) this.inEndpoint);
                    continue;
                }
                // A status reply is exactly 13 bytes: signature, tag and residue as 32-bit
                // little-endian ints, then one status byte, read in that order below; a reply of
                // any other length is logged and the read repeats.
                if (received != 13) {
                    Log.w("UdiskConnection", "Bad CSW length " + received);
                    continue;
                }
                byteBuffer = ByteBuffer.wrap(cswBuffer).order(ByteOrder.LITTLE_ENDIAN);
                if (byteBuffer.getInt() != 1396855637) {
                    Log.w("UdiskConnection", "Not valid CSW");
                    continue;
                }
                int cswTag = byteBuffer.getInt();
                // A reply for a different tag, such as one left over from an earlier command, is
                // skipped and the next one is read.
                if (cswTag != tag) {
                    Log.w("UdiskConnection", "Not expected CSW, " + cswTag + " vs " + tag);
                    continue;
                }
            } catch (Exception e) {
                attempt++;
                Log.w("UdiskConnection", "Receive CSW fail", e);
                if (attempt == 3) {
                    throw e;
                }
                continue;
            }
            break;
        }
        if (byteBuffer == null) {
            throw new RuntimeException();
        }
        // Status 0 returns the residue, 1 throws without a reset, and 2 or any other value resets
        // the device before throwing, so a later command starts from cleared endpoints.
        int residue = byteBuffer.getInt();
        byte status = byteBuffer.get();
        if (status == 0) {
            return residue;
        }
        if (status != 1) {
            if (status != 2) {
                resetDevice();
                throw new IOException("Unknown csw status");
            }
            resetDevice();
            throw new IOException("Phase error");
        }
        throw new IOException("Command failed");

    }

    /**
     * Stores a class value as a W6.w_2 wrapping a W6.u_2, the same shape m unwraps from the
     * "value" argument to decide whether to skip the annotation.
     */
    @Override
    public void o(R6.i_2 name, W6.f_2 value) {
        ((HashMap) this.manager).put(name, new W6.w_2(new W6.u_2(value)));
    }

    /**
     * Builds the 31-byte little-endian command block: signature, tag, expected data length, a
     * direction byte (0 when isOut, 0x80 otherwise), LUN 0, command length and the command bytes,
     * with the rest left zero. The header takes 15 bytes, so a command longer than 16 bytes makes
     * put throw BufferOverflowException.
     */
    public void sendCbw(int tag, int transferLength, boolean isOut, byte[] command) throws IOException {
        ByteBuffer order = ByteBuffer.allocate(31).order(ByteOrder.LITTLE_ENDIAN);
        order.putInt(1128420181).putInt(tag).putInt(transferLength).put(isOut ? (byte) 0 : Byte.MIN_VALUE).put((byte) 0).put((byte) command.length).put(command);
        g1.f_2 usbTransport = (g1.f_2) this.transport;
        int address = ((UsbEndpoint) this.inEndpoint).getAddress();
        byte[] array = order.array();
        // Written from offset 0 with a 100 ms timeout; a short write or negative return throws
        // with the count in the message.
        int sent = usbTransport.a(address, 0, 31, 100, array);
        if (sent != 31) {
            throw new IOException(g4.n_2.c(sent, "Send CBW fail "));
        }
    }

    /**
     * Sends the standard CLEAR FEATURE request to the endpoint, indexed by its address, with a 100
     * ms timeout, so a stalled endpoint accepts transfers again; a non-zero result throws with
     * that value in the message.
     */
    public void clearEndpointHalt(UsbEndpoint usbEndpoint) throws IOException {
        int address = usbEndpoint.getAddress();
        UsbDeviceConnection usbDeviceConnection = (UsbDeviceConnection) this.connection;
        int controlTransfer = usbDeviceConnection.controlTransfer(2, 1, 0, address, null, 0, 100);
        if (controlTransfer != 0) {
            throw new IOException(g4.n_2.c(controlTransfer, "CLEAR FEATURE fail "));
        }

    }

    /**
     * Synchronized with resetDevice and testUnitReady, so one command's block, data and status
     * from this object are not interleaved with another's. A null pageCode fails on intValue and
     * is rethrown.
     */
    public synchronized byte[] inquiry(Integer pageCode) {
        try {
            int tag = h6.d_2.h.a();
            Log.d("UdiskConnection", "INQUIRY (" + tag + ")");
            // Requests 128 bytes; the second command byte set to 1 with pageCode in the third asks
            // for a vital product data page, and 128 in the fifth is the allocation length
            // matching the transfer length.
            sendCbw(tag, 128, false, new byte[]{18, 1, (byte) pageCode.intValue(), (byte) 0, (byte) 128, 0});
            byte[] response = new byte[128];
            int received = ((g1.f_2) this.transport).b(((UsbEndpoint) this.outEndpoint).getAddress(), 128, 1000, response);
            if (received < 0) {
                throw new IOException("Receive data fail " + received);
            }
            // A short read ends the data phase early, so halt is cleared on the data endpoint
            // before the status is read and the buffer is cut to what arrived.
            if (received != 128) {
                clearEndpointHalt((UsbEndpoint) this.outEndpoint);
                response = Arrays.copyOf(response, received);
            }
            // The residue shortens the meaningful length: with residue 28, expectedLength is 100,
            // so a 100-byte or longer response is trimmed to 100 bytes, while 90 received bytes
            // throws.
            int residue = readCsw(tag, 100);
            int length = response.length;
            int expectedLength = 128 - residue;
            if (length < expectedLength) {
                throw new IOException("Not meaningful");
            }
            return Arrays.copyOf(response, expectedLength);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The factory runs outside the lock so a slow apply does not block other callers; only the
     * insertion into the identity set is guarded by the outEndpoint lock.
     */
    public Object applyAndTrack(m5.a source) {
        Object result = ((Function) this.transport).apply(source);
        synchronized (this.outEndpoint) {
            ((Set) this.connection).add(result);
            return result;
        }
    }

    /**
     * Sends a reset request to the interface, clears halt on both endpoints, then reads leftover
     * data from outEndpoint. It runs when readCsw sees a phase error or unknown status, when
     * testUnitReady gets a non-zero residue, and in each round of the constructor's retry loop.
     */
    public synchronized void resetDevice() {
        try {
            UsbDeviceConnection usbDeviceConnection = (UsbDeviceConnection) this.connection;
            int controlTransfer = usbDeviceConnection.controlTransfer(33, 255, 0, ((UsbInterface) this.busInterface).getId(), null, 0, 1000);
            if (controlTransfer != 0) {
                throw new IOException("reset fail " + controlTransfer);
            }
            clearEndpointHalt((UsbEndpoint) this.outEndpoint);
            clearEndpointHalt((UsbEndpoint) this.inEndpoint);
            byte[] drainBuffer = new byte[512];
            int failures = 0;
            // drain pending data until the read fails, three times
            while (failures < 3) {
                try {
                    // A read that returns normally, whatever its count, loops again; only a thrown
                    // exception counts, so the drain ends at the third throw.
                    while (true) {
                        ((g1.f_2) this.transport).b(((UsbEndpoint) this.outEndpoint).getAddress(), 512, 100, drainBuffer);
                    }
                } catch (Exception e) {
                    failures++;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sends a six-zero-byte command with no data phase; a non-zero residue is treated as a
     * failure, resetting the device before throwing.
     */
    public synchronized void testUnitReady() {
        try {
            int tag = h6.d_2.h.a();
            Log.d("UdiskConnection", "TEST UNIT READY (" + tag + ")");
            sendCbw(tag, 0, false, new byte[]{0, 0, 0, 0, 0, 0});
            if (readCsw(tag, 100) != 0) {
                resetDevice();
                throw new IOException("Not meaningful");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Picks the cache by which qualifiers are non-null: both go through inEndpoint nested key,
     * then first, then second; first only through manager; second only through busInterface;
     * neither through device keyed by key alone. The outer ConcurrentHashMap.computeIfAbsent calls
     * its function only when the key is absent, and the creator runs inside the function given for
     * the last level.
     */
    public Object getOrCompute(String key, String firstQualifier, String secondQualifier, g4.c_2 creator) {
        if (firstQualifier != null && secondQualifier != null) {
            return ((Map) ((Map) ((ConcurrentHashMap) this.inEndpoint).computeIfAbsent(key, new g4.i_2(3)))
                    .computeIfAbsent(firstQualifier, new g4.i_2(4))).computeIfAbsent(secondQualifier, new F3.j(this, key, firstQualifier, creator, 1));
        }
        if (firstQualifier != null) {
            return ((Map) ((ConcurrentHashMap) this.manager).computeIfAbsent(key, new g4.i_2(5)))
                    .computeIfAbsent(firstQualifier, new o5.c_2(this, key, creator, 0));
        }
        if (secondQualifier != null) {
            return ((Map) ((ConcurrentHashMap) this.busInterface).computeIfAbsent(key, new g4.i_2(6)))
                    .computeIfAbsent(secondQualifier, new o5.c_2(this, key, creator, 1));
        }
        return ((ConcurrentHashMap) this.device).computeIfAbsent(key, new o5.d_2(this, 0, creator));
    }

    /**
     * Looks up the id in this deserializer's own map, then walks the parent chain through manager;
     * returns null when no level has it, and the nearest level wins when several do.
     */
    public t6.T_2 findTypeParameter(int id) {
        t6.T_2 typeParameter = (t6.T_2) ((Map) this.transport).get(id);
        if (typeParameter == null) {
            UsbMassStorageConnection parent = (UsbMassStorageConnection) this.manager;
            if (parent != null) {
                typeParameter = parent.findTypeParameter(id);
            } else {
                typeParameter = null;
            }
        }
        return typeParameter;
    }

    /**
     * Asks the loader in device for a nested visitor that fills a fresh list, then wraps the
     * visitor, this visitor, the argument name and that list in a D4.a for the nested annotation
     * argument.
     */
    @Override
    public K6.s_2 q(R6.d_2 classId, R6.i_2 name) {
        ArrayList list = new ArrayList<>();
        t6.P_2 source = t6.O_2.e;
        UsbMassStorageConnection visitor = ((K6.f_2) this.device).l(classId, source, list);
        return new D4.a(visitor, this, name, list);
    }

    /**
     * When flag bit 2 is set, the proto itself gives the lower bound and the upper comes from the
     * inline field (bit 4) or the type table (bit 8); if neither is present requireNonNull throws
     * NullPointerException. Both bounds are converted with alias expansion and combined by
     * components.j_2 with the id string read from the name table.
     */
    public i7.x_2 convertTypeProjection(M6.Q_2 proto) {
        if ((proto.j & 2) == 2) {
            Y2.a context = (Y2.a) this.device;
            String id = ((O6.g_2) context.a).j(proto.m);
            app.types.B_2 lowerBound = convertType(proto, true);
            O6.h_2 typeTable = (O6.h_2) context.d;
            int flags = proto.j;
            M6.Q_2 upperProto;
            if ((flags & 4) == 4) {
                upperProto = proto.n;
            } else if ((flags & 8) == 8) {
                upperProto = typeTable.a(proto.o);
            } else {
                upperProto = null;
            }
            Objects.requireNonNull(upperProto);
            app.types.B_2 upperBound = convertType(upperProto, true);
            return ((e7.k) context.c).j_2.a(proto, id, lowerBound, upperBound);
        }
        return convertType(proto, true);
    }

    /**
     * Resolves the classifier, builds attributes and arguments, then picks the result shape:
     * expanded alias, function-flagged type, definitely-not-null type or plain type, with an
     * abbreviation attached last if the proto records one. The first checks below only call
     * getClass on components.g.
     */
    public app.types.B_2 convertType(M6.Q_2 proto, boolean expandTypeAliases) {
        boolean hasClassName = proto.q();
        Y2.a context = (Y2.a) this.device;
        if (hasClassName) {
            int className = proto.p;
            if (android.support.v4.media.session.b_2.p0((O6.g_2) context.a, className).c) {
                ((e7.k) context.c).g.getClass();
            }
        } else if ((proto.j & 0x80) == 128) {
            int typeAliasName = proto.s;
            if (android.support.v4.media.session.b_2.p0((O6.g_2) context.a, typeAliasName).c) {
                ((e7.k) context.c).g.getClass();
            }
        }
        t6.h_2 classifier;
        app.types.S_2 constructor;
        // A class id is looked up through outEndpoint, and a miss becomes a placeholder from
        // notFoundClass instead of an error type.
        if (proto.q()) {
            classifier = (t6.h_2) ((h7.k) this.outEndpoint).n(proto.p);
            if (classifier == null) {
                classifier = notFoundClass(this, proto, proto.p);
            }
            constructor = classifier.G();
        } else {
            int flags = proto.j;
            if ((flags & 0x20) == 32) {
                // Type parameters by id search this deserializer and its parents; a miss yields an
                // error constructor naming the id and the debug text in inEndpoint.
                classifier = findTypeParameter(proto.q);
                if (classifier == null) {
                    constructor = k7.l_2.d(k7.k.CANNOT_LOAD_DESERIALIZE_TYPE_PARAMETER, String.valueOf(proto.q), (String) this.inEndpoint);
                } else {
                    constructor = classifier.G();
                }
            } else if ((flags & 0x40) == 64) {
                // By-name lookup takes the first parameter of this deserializer's own map, in
                // declaration order, whose name matches; parents are not searched.
                String name = ((O6.g_2) context.a).j(proto.r);
                Iterator iterator = CollectionsKt.toList(((Map) this.transport).values()).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Objects.equals(((t6.T_2) candidate).getName().b(), name));
                classifier = (t6.T_2) candidate;
                if (classifier == null) {
                    constructor = k7.l_2.d(k7.k.CANNOT_LOAD_DESERIALIZE_TYPE_PARAMETER_BY_NAME, name, ((t6.k) context.b).toString());
                } else {
                    constructor = classifier.G();
                }
            } else if ((flags & 0x80) != 128) {
                constructor = k7.l_2.d(k7.k.UNKNOWN_TYPE);
            } else {
                classifier = (t6.h_2) ((h7.k) this.connection).n(proto.s);
                if (classifier == null) {
                    classifier = notFoundClass(this, proto, proto.s);
                }
                constructor = classifier.G();
            }
        }
        // An error-typed declaration returns an error type at once, with no arguments, annotations
        // or abbreviation.
        if (k7.l_2.f(constructor.t())) {
            String[] formatParams = {constructor.toString()};
            return k7.l_2.e(k7.k.TYPE_FOR_ERROR_TYPE_CONSTRUCTOR, Q5.v_2.h, constructor, Arrays.copyOf(formatParams, 1));
        }
        // Annotations are passed as a D6.b_2 over this proto, handed to g7.a along with
        // components.a rather than built here.
        g7.a annotations = new g7.a(((e7.k) context.c).a, new D6.b_2(this, 7, proto));
        e7.k components = (e7.k) context.c;
        List extensions = components.r;
        t6.k containingDeclaration = (t6.k) context.b;
        app.types.N_2 attributes = toAttributes(extensions, annotations, constructor, containingDeclaration);
        ArrayList allArguments = collectArguments(proto, this);
        ArrayList arguments = new ArrayList<>(Q5.p_2.j0(allArguments, 10));
        Iterator iterator = allArguments.iterator();
        int index = 0;
        O6.h_2 typeTable;
        while (true) {
            boolean hasNext = iterator.hasNext();
            typeTable = (O6.h_2) context.d;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                Q5.o_2.i0();
                throw null;
            }
            M6.O_2 argument = (M6.O_2) next;
            List parameters = constructor.r();
            t6.T_2 parameter = (t6.T_2) CollectionsKt.getOrNull(parameters, index);
            M6.N_2 projection = argument.j;
            app.types.Y_2 typeProjection;
            // A star argument becomes a G_2 over the matching declared parameter, or, when the
            // constructor has fewer parameters than arguments, an F_2 over components.b.p().
            if (projection == M6.N_2.STAR) {
                typeProjection = parameter == null ? new app.types.F_2(components.b.p()) : new app.types.G_2(parameter);
            } else {
                // Ordinals 0, 1 and 2 map to in, out and invariant; ordinal 3 throws
                // IllegalArgumentException and anything else throws D0.c_2.
                int ordinal = projection.ordinal();
                i7.j0_2 variance;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new D0.c_2(0);
                            }
                            throw new IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: "
                                    + projection);
                        }
                        variance = i7.j0_2.INVARIANT;
                    } else {
                        variance = i7.j0_2.OUT_VARIANCE;
                    }
                } else {
                    variance = i7.j0_2.IN_VARIANCE;
                }
                int argumentFlags = argument.i;
                M6.Q_2 argumentType;
                // The argument type is inline (bit 2) or a type-table index (bit 4); with neither,
                // the argument becomes an error type naming it instead of failing the whole
                // conversion.
                if ((argumentFlags & 2) == 2) {
                    argumentType = argument.k;
                } else if ((argumentFlags & 4) == 4) {
                    argumentType = typeTable.a(argument.l);
                } else {
                    argumentType = null;
                }
                typeProjection = argumentType == null
                        ? new app.types.G_2(k7.l_2.c(k7.k.NO_RECORDED_TYPE, argument.toString()))
                        : new app.types.G_2(convertTypeProjection(argumentType), variance);
            }
            arguments.add(typeProjection);
            index = nextIndex;
        }
        List argumentList = CollectionsKt.toList(arguments);
        t6.h_2 declaration = constructor.t();
        app.types.B_2 simpleType;
        // Alias expansion merges this proto's annotations with the expanded type's and keeps the
        // result nullable if either the expansion or the proto is.
        if (expandTypeAliases && declaration instanceof t6.S_2) {
            t6.S_2 typeAlias = (t6.S_2) declaration;
            app.types.J_2 expander = new app.types.J_2();
            app.types.L expansion = app.types.K_2.a(null, typeAlias, argumentList);
            app.types.N_2 emptyAttributes = app.types.N_2.i;
            app.types.B_2 expandedType = expander.b(expansion, emptyAttributes, false, 0, true);
            List expandedExtensions = components.r;
            ArrayList mergedAnnotations = Q5.n_2.H0(annotations, expandedType.f());
            app.types.N_2 expandedAttributes = toAttributes(expandedExtensions, u6.g_2.a(mergedAnnotations), constructor, containingDeclaration);
            simpleType = expandedType.P0_3(i7.g0_2.e(expandedType) || proto.l).Q0_3(expandedAttributes);
        } else {
            app.types.B_2 candidateType;
            if (O6.f_2.a.g(proto.x)) {
                boolean nullable = proto.l;
                // The constructor's parameter count may exceed the argument count by one; then,
                // with at least one argument, the type is rebuilt on the constructor of builtins
                // function v(lastIndex). Example: 3 parameters and 2 arguments give lastIndex 1.
                // Any other non-zero difference yields null, which becomes an inconsistency error.
                int missingArguments = constructor.r().size() - argumentList.size();
                if (missingArguments != 0) {
                    int lastIndex;
                    if (missingArguments == 1 && (lastIndex = argumentList.size() - 1) >= 0) {
                        app.types.S_2 functionConstructor = constructor.p().v(lastIndex).G();
                        candidateType = O0.y_2.m0(attributes, functionConstructor, argumentList, nullable);
                    } else {
                        candidateType = null;
                    }
                } else {
                    // With matching counts, the function form is produced only if the classifier's
                    // r0 equals r6.i_2.c and the last argument is a one-argument type named
                    // q6.s_2.g or e7.D_2.a; that argument becomes the new result. The outer
                    // condition failing gives null and the error below; the inner one failing
                    // keeps the plain type.
                    candidateType = O0.y_2.m0(attributes, constructor, argumentList, nullable);
                    t6.h_2 functionClassifier = candidateType.I0().t();
                    app.types.Y_2 lastArgument;
                    i7.x_2 continuationType;
                    if (Objects.equals(functionClassifier != null ? android.support.v4.media.session.b_2.r0(functionClassifier) : null, r6.i_2.c)
                            && (lastArgument = (app.types.Y_2) CollectionsKt.lastOrNull(android.support.v4.media.session.b_2.w0(candidateType))) != null
                            && (continuationType = lastArgument.b()) != null) {
                        t6.h_2 continuationClassifier = continuationType.I0().t();
                        R6.f_2 continuationName;
                        if (continuationClassifier != null) {
                            continuationName = Y6.e_2.g(continuationClassifier);
                        } else {
                            continuationName = null;
                        }
                        if (continuationType.B0().size() == 1
                                && (Objects.equals(continuationName, q6.s_2.g) || Objects.equals(continuationName, e7.D_2.a))) {
                            i7.x_2 suspendReturnType = ((app.types.Y_2) CollectionsKt.single(continuationType.B0())).b();
                            t6.b_2 callable;
                            if (containingDeclaration instanceof t6.b_2) {
                                callable = (t6.b_2) containingDeclaration;
                            } else {
                                callable = null;
                            }
                            if (Objects.equals(callable != null ? Y6.e_2.c(callable) : null, e7.z_2.a)) {
                                candidateType = createSuspendFunctionType(candidateType, suspendReturnType);
                            } else {
                                candidateType = createSuspendFunctionType(candidateType, suspendReturnType);
                            }
                        }
                    } else {
                        candidateType = null;
                    }
                }
                if (candidateType == null) {
                    simpleType = k7.l_2.e(k7.k.INCONSISTENT_SUSPEND_FUNCTION, argumentList, constructor);
                } else {
                    simpleType = candidateType;
                }
            } else {
                simpleType = O0.y_2.m0(attributes, constructor, argumentList, proto.l);
                // This flag wraps the plain type through i7.l_2.a; a null result throws
                // IllegalStateException naming the type.
                if (O6.f_2.b.g(proto.x)) {
                    candidateType = i7.l_2.a(i7.m_2.Companion, simpleType, true);
                    if (candidateType == null) {
                        throw new IllegalStateException(("null DefinitelyNotNullType for '" + simpleType + "'").toString());
                    }
                    simpleType = candidateType;
                }
            }
        }
        // The abbreviation comes inline (bit 0x400) or from the type table (bit 0x800) and is
        // converted with expandTypeAliases false, so the alias itself is kept to pair with the
        // expanded type through Y0.
        int typeFlags = proto.j;
        M6.Q_2 abbreviation;
        if ((typeFlags & 0x400) == 1024) {
            abbreviation = proto.v;
        } else if ((typeFlags & 0x800) == 2048) {
            abbreviation = typeTable.a(proto.w);
        } else {
            abbreviation = null;
        }
        return abbreviation != null ? android.support.v4.media.session.b_2.Y0(simpleType, convertType(abbreviation, false)) : simpleType;
    }

    /**
     * Must run after all arguments are visited, since it reads the finished map. For the
     * repeatable-container class id, a single class value under "value" that the loader's j
     * accepts drops the annotation; otherwise the annotation is dropped when j accepts the class
     * id itself. Any other annotation is built from the map and source and added to the result
     * list.
     */
    @Override
    public void m() {
        HashMap map = (HashMap) this.manager;
        K6.d_2 loader = (K6.f_2) this.busInterface;
        R6.d_2 classId = (R6.d_2) this.outEndpoint;
        boolean isRepeatableContainer = classId.equals(p6.a.b);
        boolean skip = false;
        if (isRepeatableContainer) {
            Object value = map.get(R6.i_2.e("value"));
            W6.u_2 classValue = null;
            W6.g_2 arrayValue = value instanceof W6.w_2 ? (W6.w_2) value : null;
            if (arrayValue != null) {
                Object element = arrayValue.a;
                if (element instanceof W6.u_2) {
                    classValue = (W6.u_2) element;
                }
                if (classValue != null) {
                    skip = loader.j(classValue.a.a);
                }
            }
        }
        if (skip) {
            return;
        }
        if (loader.j(classId)) {
            return;
        }
        u6.c_2 annotation = new u6.c_2(((t6.e_2) this.inEndpoint).n(), map, (t6.O_2) this.transport);
        ((List) this.connection).add(annotation);
    }

    /**
     * Returns a W0.i_2 built from the loader, the argument name and this visitor.
     */
    @Override
    public K6.t_2 n(R6.i_2 name) {
        return new W0.i_2((K6.f_2) this.device, name, this);
    }

    /**
     * An enum entry is stored under its argument name; a repeated name overwrites the earlier
     * value, as in o and s.
     */
    @Override
    public void p(R6.i_2 name, R6.d_2 enumClassId, R6.i_2 entryName) {
        W6.i_2 enumValue = new W6.i_2(enumClassId, entryName);
        ((HashMap) this.manager).put(name, enumValue);
    }

    /**
     * K6.f_2.s turns the raw value into the stored constant.
     */
    @Override
    public void s(R6.i_2 name, Object value) {
        W6.g_2 constant = K6.f_2.s((K6.f_2) this.device, name, value);
        ((HashMap) this.manager).put(name, constant);
    }

    /**
     * For kind 9 the debug name is followed by the parent's, giving "inner. Child of outer" for
     * debug names inner and outer, or just the name when there is no parent.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 9:
                {
                    StringBuilder builder = new StringBuilder().append((String) this.busInterface);
                    UsbMassStorageConnection parent = (UsbMassStorageConnection) this.manager;
                    return builder.append(parent == null ? "" : ". Child of " + (String) parent.busInterface).toString();
                }
            default:
                return super.toString();
        }
    }
}
