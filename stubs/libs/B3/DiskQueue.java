// Helper of the disk-buffering stand-ins (B3.l_2, B3.d_2): the files of one signal's storage
// (unnamed.f_2) in <root>/<name>. write() stores one batch as one file (written to a .tmp file,
// then renamed, so a reader never sees half a file); when the folder grows past its limit the
// oldest files go first. drain() hands the stored batches, oldest first, to the sender and
// deletes each one the sender took; it stops at the first failure, keeping the rest for later.
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class DiskQueue {
    /** 10 MiB for the three signals together, a third each (as OpenTelemetryRumInitializer logs). */
    public static final long MAX_FOLDER_SIZE = 3495253L;

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private DiskQueue() {
    }

    public static File folder(unnamed.f_2 storage) {
        return new File(storage.config.rootDir, storage.name);
    }

    public static void write(unnamed.f_2 storage, Collection<?> items) throws IOException {
        if (storage.closed || items.isEmpty()) {
            return;
        }
        synchronized (storage) {
            writeLocked(storage, items);
        }
    }

    @SuppressWarnings("unchecked")
    private static void writeLocked(unnamed.f_2 storage, Collection<?> items) throws IOException {
        byte[] bytes = (byte[]) ((Function1<Object, Object>) storage.serializer).invoke(items);
        File folder = folder(storage);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        String name = String.format(Locale.ROOT, "%013d-%06d", System.currentTimeMillis(), SEQUENCE.incrementAndGet() % 1_000_000);
        File temp = new File(folder, name + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
        }
        if (!temp.renameTo(new File(folder, name))) {
            temp.delete();
            throw new IOException("cannot store " + name);
        }
        List<File> files = files(storage);
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int index = 0; total > MAX_FOLDER_SIZE && index < files.size() - 1; index++) {
            total -= files.get(index).length();
            files.get(index).delete();
        }
    }

    /** The finished files, oldest first. */
    public static List<File> files(unnamed.f_2 storage) {
        File[] found = folder(storage).listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (found == null) {
            return new ArrayList<>();
        }
        Arrays.sort(found);
        return new ArrayList<>(Arrays.asList(found));
    }

    /** Called from one sender thread per storage; a file is complete once it has its name. */
    @SuppressWarnings("unchecked")
    public static void drain(unnamed.f_2 storage, Function<List<?>, CompletableResultCode> sender) {
        for (File file : files(storage)) {
            if (storage.closed) {
                return;
            }
            List<?> items;
            try {
                items = (List<?>) ((Function1<Object, Object>) storage.deserializer).invoke(Files.readAllBytes(file.toPath()));
            } catch (IOException | RuntimeException e) {
                // An unreadable file would block every later one.
                file.delete();
                continue;
            }
            CompletableResultCode result = sender.apply(items).join(30, TimeUnit.SECONDS);
            if (!result.isSuccess()) {
                return;
            }
            file.delete();
        }
    }
}
