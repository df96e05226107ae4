/*
 * Serves two separate uses, depending on the constructor. Built with no arguments, it is a gate
 * made of a ReentrantLock, its Condition and a list of suspended continuations: open wakes blocked
 * threads and resumes every queued continuation, and close makes later waiters block again. Built
 * with the int constructor, it reads a square BitGrid: lockOrMatrix holds the grid, flag means
 * read transposed, conditionOrVersion caches the VersionInfo once decoded, and waitersOrFormat
 * caches the FormatInfo. readVersion and remask first copy the public fields below onto these, so
 * callers set lock and mirrored before calling them.
 */
package app.util;

import P5.F_2;

import U5.c_2;

import support.ContinuationUtils;

import W5.j;

import tasks.SuspendHandle;

import parsing.IndicatorSpec;

import enums.MetricTypeSwitch;

import grid.BitGrid;

import qr.FormatInfo;
import qr.MaskPattern;
import qr.VersionInfo;

import suspension.SuspendState;

import java.util.ArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class Gate {

    public Object lockOrMatrix;
    /**
     * Volatile so that open and close can test it without the lock as a fast path; in gate mode
     * every change is made under the lock.
     */
    public volatile boolean flag;
    public Object conditionOrVersion;
    public Object waitersOrFormat;

    public Gate() {
        ReentrantLock reentrantLock = new ReentrantLock();
        this.lockOrMatrix = reentrantLock;
        this.conditionOrVersion = reentrantLock.newCondition();
        this.waitersOrFormat = new ArrayList();
        this.flag = false;
    }

    /**
     * The flag test and the queueing happen under the same lock that open holds, so a continuation
     * is either resumed here or queued before open drains the list. Returns the suspension marker
     * while still waiting, and F_2.a otherwise.
     */
    public Object suspendUntilOpen(j suspendLambda) {
        SuspendHandle cancellableContinuationImpl = new SuspendHandle(1, ContinuationUtils.intercepted(suspendLambda));
        cancellableContinuationImpl.prepare();

        ReentrantLock reentrantLock = (ReentrantLock) this.lockOrMatrix;
        reentrantLock.lock();
        try {
            if (this.flag) {
                cancellableContinuationImpl.g(F_2.a);
            } else {
                ((ArrayList) this.waitersOrFormat).add(cancellableContinuationImpl);
            }
        } finally {
            reentrantLock.unlock();
        }

        Object obj = cancellableContinuationImpl.result();
        if (obj == SuspendState.COROUTINE_SUSPENDED) {
            return obj;
        }
        return F_2.a;
    }

    /**
     * Leaves queued continuations alone. signalAll only wakes threads in waitUntilOpen, which then
     * see the flag is false and wait again.
     */
    public void close() {
        if (!this.flag) {
            return;
        }
        ReentrantLock reentrantLock = (ReentrantLock) this.lockOrMatrix;
        reentrantLock.lock();
        try {
            this.flag = false;
            ((Condition) this.conditionOrVersion).signalAll();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Continuations are resumed while the lock is held, and the list is then cleared so that each
     * one is resumed only once.
     */
    public void open() {
        if (this.flag) {
            return;
        }
        ReentrantLock reentrantLock = (ReentrantLock) this.lockOrMatrix;
        reentrantLock.lock();
        try {
            this.flag = true;
            ((Condition) this.conditionOrVersion).signalAll();

            ArrayList arrayList = (ArrayList) this.waitersOrFormat;
            for (c_2 continuation : (ArrayList<c_2>) arrayList) {
                continuation.g(F_2.a);
            }
            arrayList.clear();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The loop rechecks the flag after each wakeup, which covers spurious wakeups and a close that
     * lands first. An interrupt is rethrown unchecked, and the finally block releases the lock.
     */
    public void waitUntilOpen() {
        ReentrantLock reentrantLock = (ReentrantLock) this.lockOrMatrix;
        reentrantLock.lock();
        try {
            while (!this.flag) {
                ((Condition) this.conditionOrVersion).await();
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        } finally {
            reentrantLock.unlock();
        }
    }

    public Gate(int unused) {}

    /**
     * Appends one bit to k by shifting left and setting the low bit if the cell is set; for
     * example, k = 5 (101) with a set cell gives 11 (1011). With flag true the coordinates are
     * swapped, so the grid is read transposed.
     */
    public int readBit(int i, int j, int k) {
        return ((this.flag ? ((BitGrid) this.lockOrMatrix).get(j, i) : ((BitGrid) this.lockOrMatrix).get(i, j)) ? (k << 1) | 1 : k << 1);
    }

    public FormatInfo readFormatInfo() throws IndicatorSpec {
        FormatInfo formatInfo = (FormatInfo) this.waitersOrFormat;
        if (formatInfo != null) {
            return formatInfo;
        }

        // The first copy reads 15 cells: (0..5, 8), then (7, 8), (8, 8), (8, 7), then (8, 5..0).
        int readBit = 0;
        for (int i = 0; i < 6; i++) {
            readBit = this.readBit(i, 8, readBit);
        }
        readBit = this.readBit(8, 7, this.readBit(8, 8, this.readBit(7, 8, readBit)));
        for (int i = 5; i >= 0; i--) {
            readBit = this.readBit(8, i, readBit);
        }
        // The second copy reads 7 cells from (8, size-1) down to (8, size-7), then 8 cells from
        // (size-8, 8) to (size-1, 8), also 15 in total.
        int read1 = 0;
        int dimension = ((BitGrid) this.lockOrMatrix).size;
        int n = dimension - 7;
        for (int i = dimension - 1; i >= n; i--) {
            read1 = this.readBit(8, i, read1);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            read1 = this.readBit(i, 8, read1);
        }
        formatInfo = FormatInfo.decode(readBit, read1);
        if (formatInfo == null) {
            // If neither copy decodes, both are XORed with a fixed constant and decoded once more.
            formatInfo = FormatInfo.decode(readBit ^ 21522, read1 ^ 21522);
        }
        // A failed read caches null, so the next call reads the grid again before throwing.
        this.waitersOrFormat = formatInfo;
        if (formatInfo != null) {
            return formatInfo;
        }
        throw IndicatorSpec.getInstance();
    }

    public VersionInfo readVersionInfo() throws IndicatorSpec {
        VersionInfo extractBits = (VersionInfo) this.conditionOrVersion;
        if (extractBits != null) {
            return extractBits;
        }
        int dimension = ((BitGrid) this.lockOrMatrix).size;
        // A size of 21 gives (21 - 17) / 4 = 1, so sizes up to 41 (number 6) need no cell reads.
        // That result is not cached.
        int dimensionForVersion = (dimension - 17) / 4;
        if (dimensionForVersion <= 6) {
            return VersionInfo.forNumber(dimensionForVersion);
        }
        int n = dimension - 11;
        // Reads an 18-bit block of 6 rows by 3 columns, from size-9 down to size-11, and then
        // tries the transposed block. A decode is kept only if its number fits the size; for
        // example, 7 * 4 + 17 = 45.
        int extractBits2 = 0;
        for (int i = 5; i >= 0; i--) {
            for (int i2 = dimension - 9; i2 >= n; i2--) {
                extractBits2 = this.readBit(i2, i, extractBits2);
            }
        }
        extractBits = VersionInfo.decode(extractBits2);
        if (extractBits != null && extractBits.number * 4 + 17 == dimension) {
            this.conditionOrVersion = extractBits;
            return extractBits;
        }
        extractBits2 = 0;
        for (int i = 5; i >= 0; i--) {
            for (int i2 = dimension - 9; i2 >= n; i2--) {
                extractBits2 = this.readBit(i, i2, extractBits2);
            }
        }
        extractBits = VersionInfo.decode(extractBits2);
        if (extractBits != null && extractBits.number * 4 + 17 == dimension) {
            this.conditionOrVersion = extractBits;
            return extractBits;
        }

        throw IndicatorSpec.getInstance();
    }

    /**
     * Does nothing until format info is cached. Otherwise it goes over the whole grid and flips
     * each cell that the format's mask pattern marks.
     */
    public void applyDataMask() {
        if ((FormatInfo) this.waitersOrFormat == null) {
            return;
        }
        int[] maskValues = MetricTypeSwitch.values(8);
        int maskPattern = maskValues[((FormatInfo) this.waitersOrFormat).maskIndex];
        int dimension = ((BitGrid) this.lockOrMatrix).size;
        for (int i = 0; i < dimension; i++) {
            for (int i2 = 0; i2 < dimension; i2++) {
                if (MaskPattern.isMasked(maskPattern, i, i2)) {
                    ((BitGrid) this.lockOrMatrix).flip(i2, i);
                }
            }
        }
    }

    // The grid reader under the names TaggedHolder.decodeMatrix uses (zxing's BitMatrixParser): lock =
    // the matrix (app.qr.matrix.BitMatrix, over the same bits as the BitGrid read here), parsedVersion /
    // parsedFormatInfo = the cached reads, mirrored = flag. readVersion and remask copy them onto the
    // fields above first: a new lock is read from then on, and a change of mirrored (set together
    // with clearing both caches) takes the caches given.
    public Object lock;
    public Object parsedVersion;
    public Object parsedFormatInfo;
    public boolean mirrored;
    /**
     * The last lock value that was converted, so a BitMatrix is wrapped in a new BitGrid only when
     * lock changes.
     */
    private Object lockRead;

    private void takeTaggedFields() {
        if (this.lock != this.lockRead) {
            this.lockRead = this.lock;
            this.lockOrMatrix = this.lock instanceof app.qr.matrix.BitMatrix ? new BitGrid(((app.qr.matrix.BitMatrix) this.lock).matrix) : this.lock;
        }
        if (this.mirrored != this.flag) {
            this.flag = this.mirrored;
            this.conditionOrVersion = this.parsedVersion;
            this.waitersOrFormat = this.parsedFormatInfo;
        }
    }

    public app.qr.codec.Version readVersion() throws IndicatorSpec {
        takeTaggedFields();
        VersionInfo versionInfo = readVersionInfo();
        // Copies the cached version back to the public field, so a later change of mirrored
        // restores it instead of losing it.
        this.parsedVersion = this.conditionOrVersion;
        return app.qr.codec.Version.of(versionInfo.version);
    }

    /**
     * Relies on format info already being cached in waitersOrFormat, because applyDataMask does
     * nothing without it.
     */
    public void remask() {
        takeTaggedFields();
        applyDataMask();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
