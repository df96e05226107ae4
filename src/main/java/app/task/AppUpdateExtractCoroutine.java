package app.task;

import android.net.Uri;

import com.fennetix.elvilio.client.app.ui.AppUpdateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class AppUpdateExtractCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUpdateActivity activity;
    public final Uri uri;

    public AppUpdateExtractCoroutine(AppUpdateActivity appUpdateActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = appUpdateActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppUpdateExtractCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppUpdateExtractCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        AppUpdateActivity activity = this.activity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            InputStream openInputStream = activity.getContentResolver().openInputStream(this.uri);
            if (openInputStream == null) {
                return unit;
            }
            File apkFile = null;
            File extractDir = new File(activity.getExternalFilesDir(null), "extracted");
            if (extractDir.exists()) {
                // Remove the previous extraction, children before their parents
                FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                Iterator<File> fileIterator = FilesKt.walk(extractDir, direction).iterator();
                boolean deleted = true;
                while (fileIterator.hasNext()) {
                    File child = (File) fileIterator.next();
                    deleted = (child.delete() || !child.exists()) && deleted;
                }
            }
            if (!extractDir.exists()) {
                extractDir.mkdirs();
            }
            try {
                ZipInputStream zipInputStream = new ZipInputStream(openInputStream);
                try {
                    String extractPath = extractDir.getCanonicalPath() + File.separator;
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    while (nextEntry != null) {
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
                                FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                                try {
                                    long copied = ByteStreamsKt.copyTo(zipInputStream, fileOutputStream, 8192);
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
                CloseableKt.closeFinally(zipInputStream, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(openInputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(openInputStream, null);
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
            activity.runOnUiThread(new AppUpdateViewRunnable(activity, 3));
            return unit;
        } catch (Exception e) {
            activity.runOnUiThread(new InstallErrorRunnable(activity, e, 1));
            e.printStackTrace();
            return unit;
        }
    }
}
