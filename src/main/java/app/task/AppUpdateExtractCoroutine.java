/*
 * Unpacks a zip archive read from a content URI into the app's external "extracted" folder, then
 * installs the first APK found at the folder's top level. The step s does all the work: it clears
 * the earlier output, writes each entry whose path stays inside the folder, then calls installApk
 * or posts a UI message. o and i only build a fresh copy bound to a continuation and run it. Every
 * path returns the unit value, and failures are reported as toasts on the UI thread.
 */
package app.task;

import android.net.Uri;

import com.fennetix.elvilio.client.app.ui.AppUpdateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class AppUpdateExtractCoroutine extends W5.j implements e6.c_2 {
    public final AppUpdateActivity activity;
    public final Uri uri;

    public AppUpdateExtractCoroutine(AppUpdateActivity appUpdateActivity, Uri uri, U5.c_2 continuation) {
        super(2, continuation);
        this.activity = appUpdateActivity;
        this.uri = uri;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object value) {
        // Each run gets a new instance that keeps activity and uri and binds the given
        // continuation; value is not used.
        return new AppUpdateExtractCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((AppUpdateExtractCoroutine) o((U5.c_2) continuation, (x7.v_2) scope)).s(P5.F_2.a);
    }

    @Override
    public final Object s(Object result) {
        P5.F_2 unit = P5.F_2.a;
        AppUpdateActivity activity = this.activity;
        V5.a suspended = V5.a.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        try {
            InputStream openInputStream = activity.getContentResolver().openInputStream(this.uri);
            // With no stream there is nothing to extract, so it returns without a toast.
            if (openInputStream == null) {
                return unit;
            }
            File apkFile = null;
            File extractDir = new File(activity.getExternalFilesDir(null), "extracted");
            if (extractDir.exists()) {
                // Remove the previous extraction, children before their parents
                b6.j direction = b6.j.BOTTOM_UP;
                b6.i_2 fileWalk = new b6.i_2(extractDir, direction);
                Q5.a fileIterator = new b6.g_2(fileWalk);
                boolean deleted = true;
                while (fileIterator.hasNext()) {
                    File child = (File) fileIterator.next();
                    deleted = (child.delete() || !child.exists()) && deleted;
                }
            }
            // Recreates the folder if it is absent now, whether it never existed or the cleanup
            // removed it.
            if (!extractDir.exists()) {
                extractDir.mkdirs();
            }
            try {
                ZipInputStream zipInputStream = new ZipInputStream(openInputStream);
                try {
                    // The trailing separator makes the prefix test exact: for /d/extracted/ a
                    // sibling such as /d/extracted2/a.apk does not match.
                    String extractPath = extractDir.getCanonicalPath() + File.separator;
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    while (nextEntry != null) {
                        // Example: the entry name ../a.apk resolves one level above the folder, so
                        // it fails the prefix test below and is never written.
                        File entryFile = new File(extractDir, nextEntry.getName());
                        // Entries that would land outside the extraction directory are skipped
                        if (entryFile.getCanonicalPath().startsWith(extractPath)) {
                            if (nextEntry.isDirectory()) {
                                entryFile.mkdirs();
                            } else {
                                File parentFile = entryFile.getParentFile();
                                if (parentFile != null) {
                                    parentFile.mkdirs();
                                }
                                // A file entry overwrites any file at the same path. The zip
                                // stream and this file stream go to W0.f_2.g, and the file stream
                                // is closed whether or not that call throws.
                                FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                                try {
                                    long copied = W0.f_2.g(zipInputStream, fileOutputStream);
                                    new Long(copied);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(fileOutputStream, e);
                                    throw e;
                                }
                                CloseableKt.closeFinally(fileOutputStream, null);
                            }
                        }
                        zipInputStream.closeEntry();
                        nextEntry = zipInputStream.getNextEntry();
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(zipInputStream, e);
                    throw e;
                }
                // Streams close innermost first, the zip stream here and then the content stream.
                // On an error, closeFinally keeps the first exception, which is rethrown to the
                // outer catch.
                CloseableKt.closeFinally(zipInputStream, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(openInputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(openInputStream, null);
            // Only direct children are scanned, not subfolders. The first name containing .apk in
            // the same case wins, so app.apk.bak also matches, and listFiles gives no fixed order
            // when several names match.
            File[] listFiles = extractDir.listFiles();
            if (listFiles != null) {
                int length = listFiles.length;
                for (int index = 0; index < length; index++) {
                    File candidate = listFiles[index];
                    String name = candidate.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (StringsKt.contains(name, ".apk", false)) {
                        apkFile = candidate;
                        break;
                    }
                }
            }
            if (apkFile != null) {
                AppUpdateActivity.installApk(activity, apkFile);
                return unit;
            }
            // With no APK found, the default branch of AppUpdateViewRunnable shows its not-found
            // toast.
            activity.runOnUiThread(new AppUpdateViewRunnable(activity, 3));
            return unit;
        } catch (Exception e) {
            // Any exception, including one from installApk, is reported with the
            // extraction-failure toast of InstallErrorRunnable mode 1.
            activity.runOnUiThread(new InstallErrorRunnable(activity, e, 1));
            e.printStackTrace();
            return unit;
        }
    }
}
