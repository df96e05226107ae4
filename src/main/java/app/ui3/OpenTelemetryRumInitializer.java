/*
 * Either holds the views of a layout or sets up telemetry state for the client application,
 * depending on which constructor runs. Every field is typed Object so it can hold a view in the
 * first case and a list, queue or config object in the second. createSignalCacheConfig reads
 * configProvider from the second form and turns it into a cache configuration under the app's
 * cache directory.
 */
package app.ui3;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fennetix.elvilio.client.app.ClientApplication;

import java.io.File;
import java.util.ArrayList;

public final class OpenTelemetryRumInitializer {
    public final Object application;
    public final Object exporterOptions;
    public final Object configProvider;
    public Object rumSession;
    public final Object spansOne;
    public final Object spansTwo;
    public final Object spansThree;
    public final Object spansFour;
    public final Object spansFive;
    public Object batchQueue;
    public final Object logQueue;
    public Object metricQueue;
    public final Object traceQueue;
    public Object thirdText;
    public Object fourthText;

    /** Holds the views of a layout: four buttons, five rows, an image, a list and four texts. */
    public OpenTelemetryRumInitializer(
        ConstraintLayout layout,
        MaterialButton buttonOne,
        MaterialButton buttonTwo,
        MaterialButton buttonThree,
        MaterialButton buttonFour,
        ConstraintLayout rowOne,
        ConstraintLayout rowTwo,
        ConstraintLayout rowThree,
        ConstraintLayout rowFour,
        ConstraintLayout rowFive,
        AppCompatImageView image,
        RecyclerView list,
        TextView textOne,
        TextView textTwo,
        TextView textThree,
        TextView textFour
    ) {
        // Field names do not match the views stored in them: each argument after layout goes to a
        // fixed field, and layout itself is not kept.
        this.application = buttonOne;
        this.spansOne = buttonTwo;
        this.spansTwo = buttonThree;
        this.spansThree = buttonFour;
        this.configProvider = rowOne;
        this.spansFour = rowTwo;
        this.spansFive = rowThree;
        this.exporterOptions = rowFour;
        this.batchQueue = rowFive;
        this.logQueue = image;
        this.metricQueue = list;
        this.traceQueue = textOne;
        this.rumSession = textTwo;
        this.thirdText = textThree;
        this.fourthText = textFour;
    }

    public OpenTelemetryRumInitializer(
        ClientApplication application,
        A3.b_2 configProvider,
        c4.b_2 exporterOptions
    ) {
        this.spansOne = new ArrayList<>();
        this.spansTwo = new ArrayList<>();
        this.spansThree = new ArrayList<>();
        this.spansFour = new ArrayList<>();
        this.spansFive = new ArrayList<>();
        this.batchQueue = new g4.i_2(10);
        this.logQueue = new g4.i_2(11);
        this.metricQueue = new g4.i_2(12);
        this.traceQueue = new g4.i_2(13);
        this.application = application;
        this.exporterOptions = exporterOptions;
        // This fallback is kept whenever the application label cannot be read as a string
        // resource.
        String serviceName = "unknown_service:android";
        try {
            // labelRes is 0 when the label is not a resource, and getString then throws
            // Resources.NotFoundException; the catch below absorbs it and leaves the default name
            // in place.
            int stringId = application.getApplicationContext().getApplicationInfo().labelRes;
            serviceName = application.getApplicationContext().getString(stringId);
        } catch (Exception e) {
            // keep the default service name
        }
        // Starts from the default resource's attributes, and its string a_2 replaces the builder's
        // j only when it is non-null.
        H5.a defaultResource = H5.a.e;
        W0.c_2 resourceBuilder = new W0.c_2(4);
        Q7.A_2 attributes = (Q7.A_2) resourceBuilder.i;
        attributes.i(defaultResource.b);
        String str = defaultResource.a_2;
        if (str != null) {
            resourceBuilder.j = str;
        }

        resourceBuilder.M(N5.b_2.a, serviceName);

        resourceBuilder.M(w3.a.d, "0.10.0-alpha");

        resourceBuilder.M(O5.a.d, Build.MODEL);
        resourceBuilder.M(O5.a.c, Build.MODEL);
        resourceBuilder.M(O5.a.b, Build.MANUFACTURER);

        resourceBuilder.M(O5.d_2.b, "Android");
        resourceBuilder.M(O5.d_2.c, "linux");
        resourceBuilder.M(O5.d_2.d, Build.VERSION.RELEASE);
        // For example, release 14, ID AP1A and SDK 34 give the description Android Version 14
        // (Build AP1A API level 34).
        resourceBuilder.M(
            O5.d_2.a,
            "Android Version " + Build.VERSION.RELEASE + " (Build " + Build.ID + " API level " + Build.VERSION.SDK_INT + ")"
        );

        this.rumSession = H5.a.a(attributes.h(), (String) resourceBuilder.j);
        this.configProvider = configProvider;
    }

    /**
     * Requires an instance made by the three-argument constructor, because otherwise
     * configProvider holds a ConstraintLayout and the cast to A3.b_2 throws ClassCastException.
     */
    public s4.b_2 createSignalCacheConfig(U3.d_2 telemetryConfig) {
        U3.a cacheStorage = (U3.a) telemetryConfig.b.getValue();
        C3.b_2 diskBufferingConfig = (C3.b_2) ((A3.b_2) configProvider).c;
        s4.a configBuilder = s4.b_2.a();
        Context context = cacheStorage.a;
        File signalsCacheDir = new File(context.getCacheDir(), "opentelemetry/signals");
        R3.a fileUtils = R3.b_2.Companion;
        R3.a.a(fileUtils, signalsCacheDir);
        configBuilder.a = signalsCacheDir;
        // 1048576 is 2 to the 20th, and bit 0x10 below marks e as set.
        configBuilder.e = 1048576;
        // the builder tracks which of its properties are set in the bits of h
        configBuilder.h |= 0x10;

        // The logged values are constants, not measured sizes: 10485760 divided by three and
        // rounded down is the 3495253 assigned to f.
        Log.d("OpenTelemetryRum", String.format("Requested cache size: %s, folder size: %s", 10485760, 3495253));
        configBuilder.f = 3495253;
        // Bit 0x20 marks f, the assignment below adds 2, 8 and 4 for b, d and c, and bit 1 follows
        // with g, so h ends at 63 (0x3F).
        byte setFlags = (byte) (configBuilder.h | 0x20);
        configBuilder.b = diskBufferingConfig.b;
        configBuilder.d = diskBufferingConfig.d;
        configBuilder.c = diskBufferingConfig.c;
        configBuilder.h = (byte) (setFlags | 2 | 8 | 4);
        File tempDir = new File(context.getCacheDir(), "opentelemetry/temp");
        R3.a.a(fileUtils, tempDir);
        R3.a.b(tempDir);
        configBuilder.g = new A1.k(16, tempDir);
        configBuilder.h |= 1;
        return configBuilder.a();
    }

}
