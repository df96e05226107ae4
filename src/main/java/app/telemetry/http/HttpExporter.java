/*
 * Holds four loosely typed fields whose meaning depends on which constructor built the object.
 * Each method casts the fields back to the types its matching constructor stored. The main use
 * configures an HTTP client for protobuf export, with timeouts, an optional retry interceptor, a
 * cleartext spec for http endpoints and an optional TLS context. Other constructors serve a
 * ViewPager2 accessibility helper, an executor wrapper, a group of views and enum-entry lookup for
 * a class descriptor.
 */
package app.telemetry.http;

import A1.k;

import B0.j;

import G6.n_2;

import O6.g_2;

import P5.q_2;

import Q5.p_2;

import Q7.F_2;
import Q7.K_2;
import Q7.Q_2;
import Q7.T_2;
import Q7.o_2;
import Q7.t_2;

import R.I_2;

import X0.h_2;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import h7.m_2;

import app.elvilio.y2_2;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;

import m4.l_2;

import app.usb2.n1_2;

import t6.B_2;
import t6.C_2;
import t6.z_2;

import x7.x_2;

public final class HttpExporter {
    public final Object config;
    public final Object context;
    public Object client;
    public Object view;

    /**
     * Sets view to an AtomicBoolean that starts false, and client to a q_2 built around this
     * instance.
     */
    public HttpExporter(D3.b_2 config, unnamed.b_2 context) {
        this.config = config;
        this.context = context;
        client = new q_2(new j(1, this));
        view = new AtomicBoolean(false);
    }

    /**
     * Asks the n1_2 stored in config for an l_2, passing the name in context, client and view read
     * as strings, and the scope g4.a.k. It suits instances from the registry-and-name constructor.
     */
    public l_2 build() {
        String str = (String)client;
        String str1 = (String)view;
        g4.c_2 instrumentationScope = g4.a.k;
        l_2 response = (l_2)((n1_2)config).i((String)context, str, str1, instrumentationScope);
        return response;
    }

    public HttpExporter(n1_2 registry, String name) {
        config = registry;
        context = name;
    }

    /**
     * client and view both come from storageManager.b, with B_2 callbacks bound to this instance
     * and tagged 0 and 1.
     */
    public HttpExporter(m_2 storageManager, z_2 module) {
        Intrinsics.checkNotNullParameter(module, "module");
        config = storageManager;
        context = module;
        client = storageManager.b(new B_2(this, 0));
        view = storageManager.b(new B_2(this, 1));
    }

    /**
     * Wraps executorService in h_2 for post, keeps a main-thread Handler in client and derives
     * context from that executor through x_2.k.
     */
    public HttpExporter(ExecutorService executorService) {
        this.client = new Handler(Looper.getMainLooper());
        this.view = new G1.i_2(1, this);
        this.config = new h_2(executorService);
        Executor executor = (Executor)this.config;
        this.context = x_2.k(executor);
    }

    public void post(Runnable runnable) {
        ((h_2) config).execute(runnable);
    }

    public HttpExporter(ConstraintLayout layout, AppCompatButton button, AppCompatImageView image, AppCompatTextView textView, AppCompatTextView textView1) {
        config = button;
        context = image;
        client = textView;
        view = textView1;
    }

    /**
     * Looks up through the h7.f_2 stored in view, using a C_2 key built from classId and list.
     */
    public t6.e_2 findClass(R6.d_2 classId, List list) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        return (t6.e_2) ((h7.f_2) view).n(new C_2(classId, list));
    }

    /**
     * Clears all four page actions first so stale ones never remain, then re-adds only those that
     * fit the current position.
     */
    public void updateAccessibilityActions() {
        ViewPager2 viewPager2 = (ViewPager2) this.view;
        I_2.i(viewPager2, android.R.id.accessibilityActionPageLeft);
        I_2.g(viewPager2, 0);
        I_2.i(viewPager2, android.R.id.accessibilityActionPageRight);
        I_2.g(viewPager2, 0);
        I_2.i(viewPager2, android.R.id.accessibilityActionPageUp);
        I_2.g(viewPager2, 0);
        I_2.i(viewPager2, android.R.id.accessibilityActionPageDown);
        I_2.g(viewPager2, 0);

        // A missing adapter, an empty adapter or disabled user input leaves the pager with no page
        // actions.
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int i = viewPager2.getAdapter().getItemCount();
        if (i == 0 || !viewPager2.isUserInputEnabled()) {
            return;
        }
        // Orientation 0 is horizontal. Layout direction 1 is right-to-left, where moving forward
        // is a left-page action, so next and previous swap.
        if (viewPager2.getOrientation() == 0) {
            final boolean isRtl = viewPager2.getLayoutDirection() == 1;
            final int nextAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            final int previousAction = isRtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
            // Example with 5 items: position 0 gets only next, position 4 gets only previous, and
            // positions 1 to 3 get both. The handler in config moves forward and the one in
            // context moves back.
            if (viewPager2.getCurrentItem() < i - 1) {
                I_2.j(viewPager2, new S.e_2(nextAction), (y2_2) config);
            }
            if (viewPager2.getCurrentItem() > 0) {
                I_2.j(viewPager2, new S.e_2(previousAction), (k) context);
            }
        }
        else {
            if (viewPager2.getCurrentItem() < i - 1) {
                I_2.j(viewPager2, new S.e_2(android.R.id.accessibilityActionPageDown), (y2_2) config);
            }
            if (viewPager2.getCurrentItem() > 0) {
                I_2.j(viewPager2, new S.e_2(android.R.id.accessibilityActionPageUp), (k) context);
            }
        }
    }

    /**
     * Timeouts arrive in nanoseconds. They are converted to milliseconds and capped at
     * Integer.MAX_VALUE so the int casts cannot overflow; for example, 10,000,000,000 ns becomes
     * 10,000 ms.
     */
    public HttpExporter(String endpoint, long timeout, long connectionTimeoutValue, F3.e_2 exporterSettings, n5.a retryPolicy, SSLContext sslContext) {
        int timeoutMillis = (int) Math.min(Duration.ofNanos(timeout).toMillis(), 2147483647L);
        int connectTimeoutMillis = (int) Math.min(Duration.ofNanos(connectionTimeoutValue).toMillis(), 2147483647L);

        Q_2 builder = new Q_2();
        TimeUnit unit = TimeUnit.SECONDS;
        SynchronousQueue<Runnable> q = new SynchronousQueue<>();
        o5.e_2 thread_factory = new o5.e_2("okhttp-dispatch");
        // Unbounded thread count with a SynchronousQueue: each call runs on an idle thread or a
        // new one, and idle threads exit after 60 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, q, thread_factory);

        t_2 dispatcher = new t_2();
        dispatcher.c = executor;
        builder.a = dispatcher;

        long connectTimeoutDuration = Duration.ofMillis(connectTimeoutMillis).toMillis();

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The connect timeout goes to x and the overall timeout to w, each converted by R7.b_2.b.
        builder.x = R7.b_2.b(connectTimeoutDuration, timeUnit);

        long timeoutDuration = Duration.ofMillis(timeoutMillis).toMillis();
        builder.w = R7.b_2.b(timeoutDuration, timeUnit);

        // A retry interceptor is added only when a retry policy is given. Without one, failed
        // requests are not retried here.
        if(retryPolicy != null) {
            RetryInterceptor retryInterceptor = new RetryInterceptor(retryPolicy, new A5.q_2(20));
            builder.c.add(retryInterceptor);
        }

        // Plain http endpoints are limited to the single connection spec o_2.f. If that differs
        // from the current specs, the cached B field is reset.
        if (endpoint.startsWith("http://")) {
            List<o_2> connectionSpecs = Collections.singletonList(o_2.f);
            Intrinsics.checkNotNullParameter(connectionSpecs, "connectionSpecs");
            if (!connectionSpecs.equals(builder.r)) {
                builder.B = null;
            }
            builder.r = R7.b_2.w(connectionSpecs);
        }
        // A caller's TLS context (its trust store or client certificate) serves https endpoints.
        if (sslContext != null) {
            builder.sslSocketFactory = sslContext.getSocketFactory();
        }
        // T_2 is built from the finished builder, so every setting must be applied before this
        // line.
        this.config = new T_2(builder);

        // context holds F_2.c of the endpoint, view the protobuf media type, and client the
        // exporter settings.
        this.context = F_2.c(endpoint);

        this.view = K_2.b("application/x-protobuf");
        this.client = exporterSettings;
    }

    /**
     * Indexes the descriptor's enum entries in declaration order. Each key comes from b_2.s0
     * applied to the descriptor's s.a and the entry's k.
     */
    public HttpExporter(g7.i_2 descriptor) {
        this.view = descriptor;
        Iterable iterable = descriptor.l.A;
        Intrinsics.checkNotNullExpressionValue(iterable, "getEnumEntryList(...)");
        // Capacity comes from Q5.B_2.x0 of the entry-count estimate and is never below 16.
        int mapCapacity = Q5.B_2.x0(p_2.j0(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        Map<Object, Object> linkedHashMap = new LinkedHashMap(mapCapacity);

        for (Object element : iterable) {
            M6.t_2 entry = (M6.t_2) element;
            linkedHashMap.put(android.support.v4.media.session.b_2.s0((g_2)descriptor.s.a, entry.k), element);
        }

        config = linkedHashMap;
        g7.i_2 classDescriptor = (g7.i_2) this.view;
        // context and client are built through the storage manager at descriptor.s.c, with
        // callbacks bound to this instance.
        context = ((e7.k)classDescriptor.s.c).a.c(new n_2(this, 6, classDescriptor));
        m_2 storageManager = ((e7.k)((g7.i_2)this.view).s.c).a;
        client = new h7.j(storageManager, new D6.j(10, this), 0);
    }

    /**
     * For updateAccessibilityActions, config holds the forward-page handler and context the
     * backward-page handler.
     */
    public HttpExporter(ViewPager2 viewPager2) {
        this.view = viewPager2;
        config = new y2_2(5, this);
        context = new k(9, this);
    }
}
