/*
 * Holds one value of varying type tagged with an integer kind, and each method casts that value to
 * the type its role needs, so an instance works only through the interfaces that match the kind it
 * was built with. Constructors pick the kind and build the value, such as a thread pool, a
 * main-thread handler, a UI-state holder or a Reed-Solomon decoder. The largest part decodes a QR
 * symbol: decodeMatrix checks the size and calls decodeBits, and on failure retries once with the
 * matrix transposed. decodeBits unmasks the matrix, reads and de-interleaves the codewords,
 * corrects each block with the decoder held in value, and parses the segments into text. The
 * remaining methods delegate to the value for navigation, networking, content, location and parse
 * events.
 */
package app.qr;

import app.access.StateListener;
import app.adapter.IntEntitySimpleAdapter;
import app.client.DeviceRepositoryKt;
import app.client.MutableState;
import app.clip.ClipboardPayload;
import app.compat.ViewCallback;
import app.connectivity.NetworkProvider;
import app.content.ContentSource;
import app.dispatch.EventTask;
import app.errors.UnexpectedStateException;
import app.event.EventSink;
import app.flow.NullSentinel;
import app.handler.HandlerFactory;
import app.io.Flusher;
import app.legacy.CompatPayload;
import app.literal.ResolverSchema;
import app.menu.Menu;
import app.menu.MenuListener;
import app.metric.MetricTypeSwitch;
import app.metric.NetworkBuilder;
import app.names.Descriptor;
import app.names.Output;
import app.net.NetworkInfoData;
import app.net.Transport;
import app.netstate.NetworkStates;
import app.observe.ObservableHolder;
import app.qr.codec.FormatInfo;
import app.qr.codec.MaskPattern;
import app.qr.codec.Mode;
import app.qr.codec.ModeDecoder;
import app.qr.codec.ResultExtras;
import app.qr.codec.Version;
import app.qr.ecc.DataBlock;
import app.qr.ecc.ECBlock;
import app.qr.ecc.ResultPair;
import app.qr.error.ChecksumException;
import app.qr.error.FormatException;
import app.qr.lib.GaloisField;
import app.qr.lib.ReedSolomonException;
import app.qr.matrix.BitMatrix;
import app.qr.matrix.CharacterSetEci;
import app.qr.matrix.DecodedResult;
import app.qr.parse.BitSource;
import app.qr.parse.ParseEvent;
import app.qr.parse.ParseSession;
import app.qr.parse.TempFileProvider;
import app.request.RequestHandler;
import app.route.RouteResolver;
import app.route.RouteTarget;
import app.route.impl.RouteTargetImpl;
import app.sample.Sample;
import app.sample.SampleSource;
import app.sched.Scheduler;
import app.search.Searches;
import app.sentinel.Marker;
import app.state.ActiveState;
import app.state.EmptyState;
import app.state.IdleState;
import app.state.LoadingState;
import app.state.UiState;
import app.task.RejectedHandler;
import app.telemetry.http.HttpExporter;
import app.ui.NavigationListener;
import app.ui2.MainNavigationListener;
import app.ui3.MainBinding;
import app.elvilio.GnssService2;
import app.elvilio.LocationEvent;
import app.util.Gate;

import android.content.ClipData;
import android.content.ClipDescription;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.LocationResult;
import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ClientApplication;
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wrong pairing of kind and method fails only at run time, with a ClassCastException from the
 * cast of value.
 */
public final class TaggedHolder implements RequestHandler, SampleSource, StateListener, RouteResolver, EventSink, ViewCallback, TempFileProvider, NetworkProvider, ContentSource, MenuListener {
   /**
    * Chooses the branch in canScroll and toString, and fixes which type value is expected to hold;
    * it cannot change after construction.
    */
   public final int kind;
   /**
    * Public and mutable, so code outside this class can replace it; every method reads it again on
    * each call instead of caching it.
    */
   public Object value;


/**
 * Stores both arguments unchecked; factories such as collectionItem use this to wrap a value of
 * their own.
 */
public TaggedHolder(int kind, Object value) {
    super();
    this.kind = kind;
    this.value = value;
}


/**
 * Only the layout is kept, as kind 25; the button argument is not stored.
 */
public TaggedHolder(ConstraintLayout layout, FloatingButton button) {
    super();
    this.kind = 25;
    this.value = layout;
}


/**
 * The list is turned into a double array once here, and both indexOf overloads search that array.
 */
public TaggedHolder(List list) {
    super();
    this.kind = 2;
    this.value = Searches.toDoubleArray(list);
}


public TaggedHolder(ClientApplication application) {
    super();
    this.kind = 20;
    // Throws if application is null, so a kind-20 holder always has a non-null value.
    Intrinsics.checkNotNullParameter(application, "application");
    this.value = application;
}


public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
    super();
    this.kind = 18;
    Object obj;
    // From API 25 on the platform-backed ClipboardPayload is used; older releases get
    // CompatPayload with the same three arguments.
    if (Build.VERSION.SDK_INT >= 25) {
        obj = new ClipboardPayload(uri, clipDescription, uri2);
    } else {
        obj = new CompatPayload(uri, clipDescription, uri2, 7);
    }
    this.value = obj;
}


public TaggedHolder(RejectedHandler rejectedHandler) {
    super();
    this.kind = 19;
    // With zero core threads, no upper thread limit and a SynchronousQueue, each task is handed
    // straight to a thread: an idle thread if one exists, otherwise a new one; idle threads end
    // after 60 seconds. The rejectedHandler is passed as the executor's rejection policy.
    Object tPE = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), rejectedHandler);
    this.value = tPE;
}


/**
 * Builds the value from the kind alone; kinds without a case end with value null.
 */
public TaggedHolder(int i) {
    super();
    this.kind = i;
    switch (i) {
        // Leaves value at its default of null.
        case 3: {

            return;
        }
        case 4: {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Object obj = linkedHashMap;
            this.value = obj;
            return;
        }
        case 10: {
            Scheduler scheduler = Scheduler.DEFAULT;
            this.value = new ObservableHolder(scheduler);
            return;
        }
        case 11: {
            Looper looper = Looper.getMainLooper();
            Handler handler;
            // On API 28 and above HandlerFactory creates the asynchronous main-thread handler
            // directly.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerFactory.createAsync(looper);
            } else {
                // Reach the hidden async Handler constructor on older releases
                try {
                    // The boolean true passed with these parameter types asks for an asynchronous
                    // handler, whose messages are not held back by synchronization barriers.
                    Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                    handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                            .newInstance(looper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If the constructor cannot be reached, a plain synchronous handler on the
                    // same looper is used, so callers still get a working Handler.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(looper);
                } catch (InvocationTargetException e) {
                    // The constructor itself threw: its own RuntimeException or Error is rethrown
                    // as is, and any checked cause is wrapped, so the reflection wrapper never
                    // reaches the caller.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.value = handler;
            return;
        }
        case 12: {
            // Starts with room for 16 entries and is safe for concurrent use without outside
            // locking.
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(16);
            Object obj = concurrentHashMap;
            this.value = obj;
            return;
        }
        case 13: {
            // This decoder is what decodeBits casts value to for its error-correction step, so QR
            // decoding needs a kind-13 holder.
            this.value = new IntEntitySimpleAdapter(27, GaloisField.QR_CODE_FIELD);
            return;
        }
        case 24: {
            // Starts in EmptyState, which updateState always lets the first new state replace.
            this.value = DeviceRepositoryKt.stateOf(EmptyState.INSTANCE);
            return;
        }
        case 27: {
            // Starts as false.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            Object obj = atomicBoolean;
            this.value = obj;
            return;
        }
        default: {
            this.value = null;
            return;
        }
    }
}


/**
 * Kind 14 wraps a platform ContentInfo; the getters below and toString delegate to it.
 */
public TaggedHolder(ContentInfo contentInfo) {
    super();
    this.kind = 14;
    this.value = (ContentInfo) contentInfo;
}


/**
 * Builds the item info with row index i, row span i2, column index i3, column span i4, not marked
 * as a heading, and selected set from z, then wraps it as kind 17.
 */
public static TaggedHolder collectionItem(boolean z, int i, int i2, int i3, int i4) {
    AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z);
    return new TaggedHolder(17, collectionItemInfo);
}


@Override
public boolean canScroll(View view) {
    // Kind 6 slides a swipe-dismissable view out of sight; every other kind pages a ViewPager2
    // back by one.
    switch (kind) {
        case 6:
            SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
            // Nothing is moved when the behavior refuses the view, and that refusal is returned as
            // false.
            boolean z16 = behavior.canSwipeDismissView(view);
            if (z16) {
                int layoutDirection;
                // A layout direction of 1 is right-to-left; it decides which way "start" and "end"
                // point.
                if (view.getLayoutDirection() == 1) {
                    layoutDirection = 1;
                } else {
                    layoutDirection = 0;
                }
                // Swipe direction 0 moves the view one full width toward the end side: right in
                // left-to-right layouts, left in right-to-left ones.
                if (SwipeDismissAccess.swipeDirection(behavior) == 0) {
                    if (layoutDirection != 0) {
                        view.offsetLeftAndRight(-view.getWidth());
                    } else {
                        view.offsetLeftAndRight(view.getWidth());
                    }
                } else {
                    // Swipe direction 1 is the mirror case, moving toward the start side.
                    if (SwipeDismissAccess.swipeDirection(behavior) == 1) {
                        if (layoutDirection == 0) {
                            view.offsetLeftAndRight(-view.getWidth());
                        } else {
                            view.offsetLeftAndRight(view.getWidth());
                        }
                    } else {
                        // Any other swipe direction always moves right, whatever the layout
                        // direction.
                        view.offsetLeftAndRight(view.getWidth());
                    }
                }
                // Hiding the view as well as moving it keeps it invisible even if part of it stays
                // inside the parent.
                view.setAlpha(0.0F);
            }
            return z16;
        default:
            // The target index comes from the view passed in, but the page change is applied to
            // the pager held by the HttpExporter in value; from item 3 it asks for item 2.
            int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
            HttpExporter httpExporter = (HttpExporter) this.value;
            ViewPager2 viewPager = (ViewPager2) httpExporter.view;
            // When the user has disabled input on the pager the page is left as it is.
            if (viewPager.isUserInputEnabled()) {
                viewPager.setCurrentItem(previousItem, true);
            }
            // Always reports true for these kinds, even when the page did not change.
            return true;
    }
}


@Override
public NetworkInfoData currentNetwork() {
    NetworkInfoData questionMark;
    Transport transport = Transport.TRANSPORT_CELLULAR;
    Transport transport2 = Transport.TRANSPORT_WIFI;
    Transport transport3 = Transport.TRANSPORT_VPN;
    Transport transport4 = Transport.TRANSPORT_WIRED;
    ConnectivityManager connectivityManager = (ConnectivityManager) this.value;
    // On API 29 and above only the transport type is recorded; no subtype name is attached.
    if (Build.VERSION.SDK_INT >= 29) {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            questionMark = NetworkStates.NO_NETWORK;
            Intrinsics.checkNotNullExpressionValue(questionMark, "NO_NETWORK");
        } else {
            // Transports are tested in a fixed order: cellular (0), Wi-Fi (1), VPN (4), then
            // Ethernet (3). A network that reports both cellular and VPN therefore comes out as
            // cellular, so reordering these tests changes the result.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                // A network that is active but has no capabilities available is reported as
                // unknown, not as absent.
                questionMark = NetworkStates.UNKNOWN_NETWORK;
                Intrinsics.checkNotNullExpressionValue(questionMark, "UNKNOWN_NETWORK");
            } else {
                // The transport was tested with hasCapability (MMS, SUPL, IMS, DUN): it is hasTransport.
                if (networkCapabilities.hasTransport(0)) {
                    NetworkBuilder networkBuilder4 = new NetworkBuilder(transport);
                    questionMark = new NetworkInfoData(networkBuilder4);
                } else {
                    if (networkCapabilities.hasTransport(1)) {
                        questionMark = new NetworkInfoData(new NetworkBuilder(transport2));
                    } else {
                        if (networkCapabilities.hasTransport(4)) {
                            questionMark = new NetworkInfoData(new NetworkBuilder(transport3));
                        } else {
                            if (networkCapabilities.hasTransport(3)) {
                                questionMark = new NetworkInfoData(new NetworkBuilder(transport4));
                            } else {
                                questionMark = NetworkStates.UNKNOWN_NETWORK;
                                Intrinsics.checkNotNullExpressionValue(questionMark, "UNKNOWN_NETWORK");
                            }
                        }
                    }
                }
            }
        }
    } else {
        // Before API 29 the result also carries the network subtype name.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            questionMark = NetworkStates.NO_NETWORK;
            Intrinsics.checkNotNullExpressionValue(questionMark, "NO_NETWORK");
        } else {
            String subtypeName = activeNetworkInfo.getSubtypeName();
            // Type 0 is mobile and type 1 Wi-Fi; the nested switch adds Ethernet (9) and VPN (17),
            // and any other type is unknown.
            switch (activeNetworkInfo.getType()) {
                case 0:
                    questionMark = new NetworkInfoData(new NetworkBuilder(transport).subtype(subtypeName));
                    break;
                case 1:
                    questionMark = new NetworkInfoData(new NetworkBuilder(transport2).subtype(subtypeName));
                    break;
                default:
                    switch (activeNetworkInfo.getType()) {
                        case 9:
                            questionMark = new NetworkInfoData(new NetworkBuilder(transport4).subtype(subtypeName));
                            break;
                        case 17:
                            questionMark = new NetworkInfoData(new NetworkBuilder(transport3).subtype(subtypeName));
                            break;
                        default:
                            questionMark = NetworkStates.UNKNOWN_NETWORK;
                            Intrinsics.checkNotNullExpressionValue(questionMark, "UNKNOWN_NETWORK");
                            break;
                    }
            }
        }
    }
    return questionMark;
}


/**
 * Turns a sampled QR module matrix, held in gate.lock and changed in place, into text plus the
 * corrected data bytes. It needs gate to yield the version and format info, and value to hold the
 * Reed-Solomon decoder. Bad layout or segments raise FormatException, and uncorrectable blocks
 * raise ChecksumException.
 */
public DecodedResult decodeBits(Gate gate, EnumMap enumMap5) throws FormatException, ChecksumException {
    Version version = gate.readVersion();
    int ecLevel = gate.readFormatInfo().ecLevel;
    FormatInfo formatInfo = gate.readFormatInfo();
    Version symbolVersion = gate.readVersion();
    // The format info's data-mask number picks one of the eight mask patterns; isMasked then
    // decides per module whether it was inverted when the symbol was made.
    int mask = MetricTypeSwitch.valuesOf(8)[formatInfo.dataMask];
    BitMatrix matrix = (BitMatrix) gate.lock;

    // Undo the data mask
    int dimension = matrix.height;
    // Flipping every masked module restores the true bits; run twice it would mask the matrix
    // again, so this must happen exactly once per matrix.
    for (int row = 0; row < dimension; row++) {
        for (int col = 0; col < dimension; col++) {
            if (MaskPattern.isMasked(mask, row, col)) {
                matrix.flip(col, row);
            }
        }
    }

    // Mark the modules that belong to function patterns
    int versionSize = symbolVersion.number * 4;
    // The symbol side is four modules per version plus 17, so version 1 gives 21 and version 7
    // gives 45.
    int size = versionSize + 17;
    BitMatrix functionPattern = new BitMatrix(size, size);
    // Top-left finder pattern with its separator and format bits, 9 by 9; the next two regions
    // cover the other two finder corners.
    functionPattern.setRegion(0, 0, 9, 9);
    // farEdge is size minus 8, the first module of the far finder zones: 13 for a 21-module
    // symbol.
    int farEdge = versionSize + 9;
    functionPattern.setRegion(farEdge, 0, 8, 9);
    functionPattern.setRegion(0, farEdge, 9, 8);
    // Every pair of alignment centres gets a 5 by 5 block centred on it.
    int[] centers = symbolVersion.alignmentCenters;
    int centerCount = centers.length;
    for (int x = 0; x < centerCount; x++) {
        int top = centers[x] - 2;
        for (int y = 0; y < centerCount; y++) {
            // The three corner pairs that would overlap a finder pattern are skipped: first with
            // first, first with last, and last with first.
            if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                functionPattern.setRegion(centers[y] - 2, top, 5, 5);
            }
        }
    }
    // The row and the column at index 6 hold the timing patterns between the finders.
    functionPattern.setRegion(6, 9, 1, versionSize);
    functionPattern.setRegion(9, 6, versionSize, 1);
    // From version 7 on, two 6 by 3 version-information blocks sit beside the upper-right and
    // lower-left finders, for example starting at module 34 on a version-7 symbol.
    if (symbolVersion.number > 6) {
        int start = versionSize + 6;
        functionPattern.setRegion(start, 0, 3, 6);
        functionPattern.setRegion(0, start, 6, 3);
    }

    // Read codewords in the zigzag column order
    int totalCodewords = symbolVersion.totalCodewords;
    // The version fixes how many codewords the data area holds; a read that does not fill exactly
    // this many is rejected below.
    byte[] codewords = new byte[totalCodewords];
    int last = dimension - 1;
    boolean readingUp = true;
    int codewordIndex = 0;
    int bitsRead = 0;
    int currentByte = 0;
    // Columns are read in pairs from the right edge leftward, alternating upward and downward
    // runs.
    for (int col = last; col > 0; col -= 2) {
        // Column 6 is the vertical timing pattern, so the pair that would contain it is shifted
        // one module left and the pairs stay aligned.
        if (col == 6) {
            col--;
        }
        for (int step = 0; step < dimension; step++) {
            // On upward runs the row counts down from the bottom edge; on downward runs it counts
            // up from the top.
            int y = readingUp ? last - step : step;
            for (int offset = 0; offset < 2; offset++) {
                int x = col - offset;
                // Function modules carry no data and are skipped, so a byte may span several rows
                // or column pairs.
                if (!functionPattern.get(x, y)) {
                    bitsRead++;
                    // Bits are packed most significant first; after every eighth data bit the byte
                    // is stored and the accumulator cleared.
                    currentByte <<= 1;
                    if (matrix.get(x, y)) {
                        currentByte |= 1;
                    }
                    if (bitsRead == 8) {
                        codewords[codewordIndex] = (byte) currentByte;
                        codewordIndex++;
                        bitsRead = 0;
                        currentByte = 0;
                    }
                }
            }
        }
        readingUp = !readingUp;
    }
    // A count other than the version's total means the version or the function-pattern map does
    // not match this matrix.
    if (codewordIndex != totalCodewords) {
        throw FormatException.getFormatInstance();
    }
    if (totalCodewords != version.totalCodewords) {
        throw new IllegalArgumentException();
    }

    // Split the codewords into interleaved blocks
    ResultPair ecBlocks = version.ecBlocks[MetricTypeSwitch.ordinalOf(ecLevel)];
    // The error-correction level picks the block layout: groups of blocks that share the same
    // number of EC codewords per block.
    ECBlock[] blockGroups = (ECBlock[]) ecBlocks.blocks;
    int totalBlocks = 0;
    for (ECBlock group : blockGroups) {
        totalBlocks += group.count;
    }
    DataBlock[] blocks = new DataBlock[totalBlocks];
    int ecPerBlock = ecBlocks.ecCodewordsPerBlock;
    int numBlocks = 0;
    for (ECBlock group : blockGroups) {
        for (int n = 0; n < group.count; n++) {
            int dataCodewords = group.dataCodewords;
            blocks[numBlocks] = new DataBlock(dataCodewords, new byte[ecPerBlock + dataCodewords]);
            numBlocks++;
        }
    }
    // Blocks are created shortest first, so this scan from the end finds longerStart, the index of
    // the first block that holds one extra data byte; it equals totalBlocks when all blocks are
    // the same length.
    int shorterLength = blocks[0].codewords.length;
    int longerStart = totalBlocks - 1;
    while (longerStart >= 0 && blocks[longerStart].codewords.length != shorterLength) {
        longerStart--;
    }
    longerStart++;
    // Data bytes that every block has, before any extra byte.
    int shorterData = shorterLength - ecPerBlock;
    int rawOffset = 0;
    // The codewords are interleaved byte by byte across blocks. With two blocks of 15 data bytes,
    // two of 16 and 18 EC bytes each, the first 60 codewords fill indices 0 to 14 of all four
    // blocks, the next 2 give index 15 to the two longer blocks, and the last 72 are the EC bytes,
    // 134 in all.
    for (int i = 0; i < shorterData; i++) {
        for (int j = 0; j < numBlocks; j++) {
            blocks[j].codewords[i] = codewords[rawOffset];
            rawOffset++;
        }
    }
    for (int j = longerStart; j < numBlocks; j++) {
        blocks[j].codewords[shorterData] = codewords[rawOffset];
        rawOffset++;
    }
    int maxLength = blocks[0].codewords.length;
    for (int i = shorterData; i < maxLength; i++) {
        for (int j = 0; j < numBlocks; j++) {
            // In longer blocks every later byte sits one place further on because of their extra
            // data byte.
            int index = j < longerStart ? i : i + 1;
            blocks[j].codewords[index] = codewords[rawOffset];
            rawOffset++;
        }
    }

    // Correct errors and collect the data bytes
    int totalData = 0;
    // The output holds only data bytes; EC bytes are dropped once the blocks are corrected.
    for (int n = 0; n < totalBlocks; n++) {
        totalData += blocks[n].dataCount;
    }
    byte[] resultBytes = new byte[totalData];
    int resultIndex = 0;
    for (int n = 0; n < totalBlocks; n++) {
        DataBlock block = blocks[n];
        byte[] blockCodewords = block.codewords;
        int dataCount = block.dataCount;
        int length = blockCodewords.length;
        int[] ints = new int[length];
        // Bytes are widened to unsigned values from 0 to 255, the field elements the decoder works
        // on.
        for (int m = 0; m < length; m++) {
            ints[m] = blockCodewords[m] & 0xff;
        }
        // The second argument is the number of EC codewords in this block; the decoder fixes ints
        // in place, and a block it cannot repair ends the whole decode as a ChecksumException.
        try {
            ((IntEntitySimpleAdapter) this.value).decode(ints, blockCodewords.length - dataCount);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        // Only the corrected data part is written back and appended, keeping the blocks' order.
        for (int m = 0; m < dataCount; m++) {
            blockCodewords[m] = (byte) ints[m];
        }
        for (int m = 0; m < dataCount; m++) {
            resultBytes[resultIndex] = blockCodewords[m];
            resultIndex++;
        }
    }

    // Parse the segments
    BitSource bits = new BitSource(resultBytes);
    // Parsing state carried across segments: the text built so far, the raw byte segments, the
    // structured-append values, the FNC1 flag and the character set of the latest ECI.
    StringBuilder builder = new StringBuilder(50);
    ArrayList list = new ArrayList<>(1);
    // Stays -1 unless a structured-append header is read.
    int symbolSequence = -1;
    int parityData = -1;
    boolean fnc1InEffect = false;
    CharacterSetEci currentCharset = null;
    Mode mode2;
    try {
        do {
            // Fewer than four bits left cannot hold a mode indicator, so the remaining padding is
            // treated as the end of the data.
            if (bits.available() < 4) {
                mode2 = Mode.TERMINATOR;
            } else {
                switch (bits.readBits(4)) {
                    case 0:
                        mode2 = Mode.TERMINATOR;
                        break;
                    case 1:
                        mode2 = Mode.NUMERIC;
                        break;
                    case 2:
                        mode2 = Mode.ALPHANUMERIC;
                        break;
                    case 3:
                        mode2 = Mode.STRUCTURED_APPEND;
                        break;
                    case 4:
                        mode2 = Mode.BYTE;
                        break;
                    case 5:
                        mode2 = Mode.FNC1_FIRST_POSITION;
                        break;
                    case 7:
                        mode2 = Mode.ECI;
                        break;
                    case 8:
                        mode2 = Mode.KANJI;
                        break;
                    case 9:
                        mode2 = Mode.FNC1_SECOND_POSITION;
                        break;
                    case 13:
                        mode2 = Mode.HANZI;
                        break;
                    default:
                        // An unassigned mode indicator becomes a FormatException through the catch
                        // at the end of the loop.
                        throw new IllegalArgumentException();
                }
            }
            int[] countBits = mode2.characterCountBits;
            // These cases go by Mode's ordinal, so they must stay in step with the declaration
            // order of Mode's constants; reordering that enum would send segments to the wrong
            // branch.
            switch (mode2.ordinal()) {
                case 0:
                    break;
                case 3:
                    // A structured-append header is 16 bits: the symbol's sequence byte followed
                    // by the parity byte.
                    if (bits.available() < 16) {
                        throw FormatException.getFormatInstance();
                    }
                    symbolSequence = bits.readBits(8);
                    parityData = bits.readBits(8);
                    break;
                case 5: {
                    int firstByte = bits.readBits(8);
                    int eciValue;
                    // The ECI designator is one, two or three bytes, chosen by its leading bits: 0
                    // gives 7 bits, 10 gives 14 and 110 gives 21. For example, 0x81 followed by
                    // 0x02 gives (0x01 << 8) | 0x02 = 258.
                    if ((firstByte & 0x80) == 0) {
                        eciValue = firstByte & 0x7f;
                    } else if ((firstByte & 0xc0) == 128) {
                        eciValue = (firstByte & 0x3f) << 8 | bits.readBits(8);
                    } else {
                        if ((firstByte & 0xe0) != 192) {
                            throw FormatException.getFormatInstance();
                        }
                        eciValue = (firstByte & 0x1f) << 16 | bits.readBits(16);
                    }
                    // Designators outside 0 to 899 and values with no known character set are
                    // rejected as format errors.
                    if (eciValue < 0 || eciValue >= 900) {
                        throw FormatException.getFormatInstance();
                    }
                    currentCharset = (CharacterSetEci) CharacterSetEci.BY_VALUE.get(eciValue);
                    if (currentCharset == null) {
                        throw FormatException.getFormatInstance();
                    }
                    break;
                }
                case 7:
                case 8:
                    fnc1InEffect = true;
                    break;
                default: {
                    int versionNumber = version.number;
                    // The width of the character count depends on the version: versions 1 to 9 use
                    // index 0, 10 to 26 use index 1, and larger versions index 2.
                    int countIndex = versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2;
                    // This branch reads a 4-bit subset before the count.
                    if (mode2.ordinal() != 9) {
                        int count = bits.readBits(countBits[countIndex]);
                        switch (mode2.ordinal()) {
                            case 1:
                                ModeDecoder.decodeNumeric(bits, builder, count);
                                break;
                            case 2:
                                ModeDecoder.decodeAlphanumeric(bits, builder, count, fnc1InEffect);
                                break;
                            case 4:
                                ModeDecoder.decodeBytes(bits, builder, count, currentCharset, list, enumMap5);
                                break;
                            case 6:
                                ModeDecoder.decodeKanji(bits, builder, count);
                                break;
                            default:
                                throw FormatException.getFormatInstance();
                        }
                    } else {
                        int subset = bits.readBits(4);
                        int count = bits.readBits(countBits[countIndex]);
                        // Only subset 1 is decoded; other subsets consume their header but add no
                        // text.
                        if (subset == 1) {
                            ModeDecoder.decodeHanzi(bits, builder, count);
                        }
                    }
                    break;
                }
            }
        } while (mode2 != Mode.TERMINATOR);
    } catch (IllegalArgumentException e) {
        // Any IllegalArgumentException raised while parsing, including an unknown mode, becomes a
        // FormatException, so callers see only the two declared exceptions.
        throw FormatException.getFormatInstance();
    }
    String text = builder.toString();
    // No byte segments is returned as null rather than as an empty list.
    ArrayList byteSegments = list.isEmpty() ? null : list;
    String ecLevelName;
    // Levels 1 to 4 map to the names L, M, Q and H.
    switch (ecLevel) {
        case 1:
            ecLevelName = "L";
            break;
        case 2:
            ecLevelName = "M";
            break;
        case 3:
            ecLevelName = "Q";
            break;
        case 4:
            ecLevelName = "H";
            break;
        default:
            throw null;
    }
    DecodedResult result24 = new DecodedResult(resultBytes, text, byteSegments, ecLevelName, symbolSequence, parityData);
    return result24;
}


/**
 * The entry point for a sampled matrix; the value must hold the Reed-Solomon decoder that
 * decodeBits uses.
 */
public DecodedResult decodeMatrix(BitMatrix bits, EnumMap hints) throws FormatException, ChecksumException {
    Gate gate = new Gate(0);
    int height = bits.height;
    // QR sides are 21 plus a multiple of 4, so the height must be at least 21 and leave a
    // remainder of 1 when divided by 4: 25 passes, 23 does not.
    if (height < 21 || (height & 3) != 1) {
        throw FormatException.getFormatInstance();
    }
    gate.lock = bits;
    FormatException formatException = null;
    ChecksumException checksumException = null;
    try {
        // The first attempt reads the matrix as it is; a failure is only remembered so that the
        // mirrored attempt can run.
        return decodeBits(gate, hints);
    } catch (FormatException e) {
        formatException = e;
    } catch (ChecksumException e) {
        checksumException = e;
    }
    // Retry with the symbol read as a mirror image
    try {
        // gate is reset for a mirror-image read: the mask is reapplied, the cached version and
        // format info are cleared, the mirrored flag is set, and both are read again before the
        // matrix is changed.
        gate.remask();
        gate.parsedVersion = null;
        gate.parsedFormatInfo = null;
        gate.mirrored = true;
        gate.readVersion();
        gate.readFormatInfo();
        int x = 0;
        while (true) {
            BitMatrix matrix = (BitMatrix) gate.lock;
            if (x >= matrix.width) {
                break;
            }
            int next;
            // Swaps every module (x, y) with (y, x) above the diagonal, transposing the matrix in
            // place; where the two already match, nothing is flipped.
            int y = next = x + 1;
            for (; y < matrix.height; y++) {
                if (matrix.get(x, y) != matrix.get(y, x)) {
                    matrix.flip(y, x);
                    matrix.flip(x, y);
                }
            }
            x = next;
        }
        DecodedResult result = decodeBits(gate, hints);
        // Only results from the mirrored attempt get a ResultExtras attached.
        result.extras = new ResultExtras();
        return result;
    } catch (FormatException | ChecksumException ignored) {
        // If the second attempt also fails, the first attempt's exception is thrown, and a format
        // error takes precedence over a checksum error.
        if (formatException != null) {
            throw formatException;
        }
        throw checksumException;
    }
}


public UiState currentState() {
    // Reads the current UiState from the MutableState built for kind 24.
    return (UiState) ((MutableState) value).getValue();
}


/**
 * Merges newState into the held state with a compare-and-set loop, so concurrent callers never
 * lose an update; the merge is computed again from a fresh read whenever another thread changed
 * the state in between.
 */
public void updateState(UiState newState) {
    Intrinsics.checkNotNullParameter(newState, "newState");
    MutableState state;
    Object current;
    Object next;
    do {
        state = (MutableState) this.value;
        current = state.getValue();
        UiState currentState = (UiState) current;
        next = currentState;
        // Idle and empty states are always replaced by the new state.
        if (next instanceof IdleState || Intrinsics.areEqual(next, EmptyState.INSTANCE)) {
            next = newState;
        } else if (next instanceof LoadingState) {
            // A loading state only moves forward: with progress 30 held, a new state with progress
            // 20 is dropped and one with 40 replaces it.
            if (newState.progress > currentState.progress) {
                next = newState;
            }
        } else if (!(next instanceof ActiveState)) {
            // An active state is kept as it is, and any other state type is an error; the
            // compare-and-set still runs with the unchanged value.
            throw new UnexpectedStateException(0);
        }
        // Nulls are replaced by the shared null marker before compareAndSet, because the state
        // compares against that marker, not against null.
        Marker nullValue = NullSentinel.NULL_VALUE;
        if (current == null) {
            current = nullValue;
        }
        if (next == null) {
            next = nullValue;
        }
    } while (!state.compareAndSet(current, next));
}


@Override
public boolean onMenuItemSelected(Menu menu, MenuItem item) {
    // Routes three bottom-navigation item ids to pager pages 0, 1 and 2; other items, or a view
    // with no registered listener, change nothing.
    Object listener = NavigationListener.of((BottomNavigationView) value);
    if (listener != null) {
        MainNavigationListener navigationListener = (MainNavigationListener) listener;
        Intrinsics.checkNotNullParameter(item, "menuItem");
        int itemId = item.getItemId();
        ClientAppMainActivity activity = navigationListener.activity;
        if (itemId == 2131296754) {
            MainBinding binding = activity.binding;
            if (binding == null) {
                // Reaching here means the activity's binding was never set; this throws before the
                // pager is touched.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.pager.setCurrentItem(0);
        } else if (itemId == 2131296753) {
            MainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.pager.setCurrentItem(1);
        } else if (itemId == 2131296755) {
            MainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.pager.setCurrentItem(2);
        }
    }
    // Always returns false, whether or not a page was changed.
    return false;
}


@Override
public void onMenuModeChange(Menu menu) {}


@Override
public int indexOf(Sample[] samples, long time) {
    // Both overloads ignore the samples argument and search the double array built by the List
    // constructor.
    return Searches.binarySearch((double[]) value, time);
}


@Override
public int indexOf(Sample[] samples, double position) {
    return Searches.binarySearch((double[]) value, position);
}


@Override
public File createTempFile(String prefix) {
    Intrinsics.checkNotNullParameter(prefix, "prefix");
    // The random UUID keeps names from clashing between calls with the same prefix, for example
    // "upload_<uuid>.tmp".
    String name = prefix + "_" + UUID.randomUUID() + ".tmp";
    File directory = (File) this.value;
    // Only the path is built inside the directory held in value; no file is created on disk.
    return new File(directory, name);
}


@Override
public void onItemsChanged(List list) {}


@Override
public int getSource() {
    // Kind 14 getters pass straight through to the wrapped ContentInfo, which exists from API 31.
    return ((ContentInfo) value).getSource();
}


@Override
public ClipData getClip() {
    return ((ContentInfo) value).getClip();
}


@Override
public int getFlags() {
    return ((ContentInfo) value).getFlags();
}


@Override
public ContentInfo getWrapped() {
    return (ContentInfo) value;
}


@Override
public void visitEnd() {}


@Override
public RouteTarget visitArray(Descriptor descriptor) {
    // Only the descriptor "b" gets a route target, bound to this holder with tag 2.
    if ("b".equals(descriptor.asString())) {
        return new RouteTargetImpl(this, 2);
    }
    // For every other descriptor null is returned, so nothing is visited.
    return null;
}


@Override
public void visitClassLiteral(Descriptor descriptor, ResolverSchema schema) {}


@Override
public void visitEnum(Descriptor descriptor, Output output, Descriptor entryName) {}


@Override
public RouteResolver visitAnnotation(Output output, Descriptor descriptor) {
    return null;
}


@Override
public void onLocationEvent(LocationEvent event) {
    // value must hold a LocationResult; the event only supplies the service to notify.
    LocationResult result = (LocationResult) this.value;
    Intrinsics.checkNotNullParameter(result, "result");
    List locations = result.getLocations();
    int size = locations.size();
    Location location;
    if (size == 0) {
        location = null;
    } else {
        // The last entry of the list is the one reported; an empty list reports nothing.
        size--;
        location = (Location) locations.get(size);
    }
    // The location is passed on with the source label "Fused".
    if (location != null) {
        ((GnssService2) event.target).onLocation(location, "Fused");
    }
}


@Override
public void reset() {}


@Override
public void visit(Descriptor descriptor, Object argument) {}


/**
 * Refreshes the session's monitor, flushes any pending output, then queues an EventTask carrying
 * the event on the session's handler, so the task runs after the flush and on the handler's
 * thread.
 */
@Override
public void onEvent(ParseEvent event) {
    ((ParseSession) this.value).owner.monitor.refresh();
    Flusher flusher = ((ParseSession) this.value).flusher;
    // Locking on the flusher makes the pending check and the flush one step for all code that
    // locks on the same object, so two callers cannot flush the same data twice.
    synchronized (flusher) {
        if (flusher.pending) {
            flusher.flush();
        }
    }
    ((ParseSession) this.value).handler.post(new EventTask(this, 3, event));
}


@Override
public String toString() {
    // Only kind 14 gets a custom text, showing the wrapped ContentInfo; other kinds use Object's
    // default.
    switch (kind) {
        case 14:
            return "ContentInfoCompat{" + (ContentInfo) value + "}";
        default:
            return super.toString();
    }
}

}
