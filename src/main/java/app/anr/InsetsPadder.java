/*
 * Bundles several small fixed callbacks. The temporality selector answers cumulative for every
 * instrument, the tab strategy leaves tabs untouched, and the span status extractor marks every
 * span as an error. The progress callback only writes byte counts to the debug log, and the insets
 * listener turns window insets into view padding. AnrDetector creates instances with kinds 0, 1
 * and 8 to fill slots on its instrumenter builder, and there kind has no effect on behaviour.
 */
package app.anr;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.instrumentation.api.instrumenter.SpanStatusBuilder;
import io.opentelemetry.instrumentation.api.instrumenter.SpanStatusExtractor;
import io.opentelemetry.sdk.metrics.InstrumentType;
import io.opentelemetry.sdk.metrics.data.AggregationTemporality;
import io.opentelemetry.sdk.metrics.export.AggregationTemporalitySelector;

/**
 * One object serves several callback interfaces. Only onApplyWindowInsets() reads kind, and every kind takes the
 * same path there.
 */
public final class InsetsPadder implements AggregationTemporalitySelector, OSSProgressCallback<Object>, OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, SpanStatusExtractor<Object, Object> {
    /**
     * Values 9 through 18 have their own cases. Any other value, including the 0, 1 and 8 passed
     * in by AnrDetector, falls to default, which has the same effect.
     */
    public final int kind;

    public InsetsPadder(int kind) {
        this.kind = kind;
    }

    @Override
    public AggregationTemporality getAggregationTemporality(InstrumentType input) {
        // The instrument type is ignored, so counters, histograms and gauges all get the same
        // answer.
        return AggregationTemporality.CUMULATIVE;
    }

    /**
     * Leaves each tab exactly as the mediator passes it in.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public void extract(SpanStatusBuilder holder, Object request, Object response, Throwable error) {
        // The status is ERROR whatever the request, the response or the error is, including a null
        // error after a normal response.
        holder.setStatus(StatusCode.ERROR);
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        // Only logs the counts and changes nothing about the upload. For example, 512 of 2048
        // bytes logs "currentSize: 512 totalSize: 2048".
        Log.d("resumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
    }

    // Every kind applies the insets of type mask 7 as the view's padding.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 9:
                Insets insets1 = insets.getInsets(7);
                // Any padding set earlier on the view is replaced on all four sides.
                view.setPadding(insets1.left, insets1.top, insets1.right, insets1.bottom);
                // The insets are returned unchanged, so they are not consumed and dispatch goes on
                // as before.
                return insets;
            case 10:
                Insets insets5 = insets.getInsets(7);
                view.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom);
                return insets;
            case 11:
                Insets insets2 = insets.getInsets(7);
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return insets;
            case 12:
                Insets insets6 = insets.getInsets(7);
                view.setPadding(insets6.left, insets6.top, insets6.right, insets6.bottom);
                return insets;
            case 13:
                Insets insets3 = insets.getInsets(7);
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return insets;
            case 14:
                Insets insets7 = insets.getInsets(7);
                view.setPadding(insets7.left, insets7.top, insets7.right, insets7.bottom);
                return insets;
            case 15:
                Insets insets8 = insets.getInsets(7);
                view.setPadding(insets8.left, insets8.top, insets8.right, insets8.bottom);
                return insets;
            case 16:
                Insets insets9 = insets.getInsets(7);
                view.setPadding(insets9.left, insets9.top, insets9.right, insets9.bottom);
                return insets;
            case 17:
                Insets insets4 = insets.getInsets(7);
                view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom);
                return insets;
            case 18:
                Insets insets10 = insets.getInsets(7);
                view.setPadding(insets10.left, insets10.top, insets10.right, insets10.bottom);
                return insets;
            default:
                Insets insets11 = insets.getInsets(7);
                view.setPadding(insets11.left, insets11.top, insets11.right, insets11.bottom);
                return insets;
        }
    }
}
