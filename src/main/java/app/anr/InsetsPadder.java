package app.anr;

import R.h0_2;
import R.m_2;

import a5.j;

import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import i2.f_2;

import app.elvilio.y2_2;

import j2.w_2;

import m4.g_2;

/**
 * One object serves several callback interfaces. Only g() reads kind, and every kind takes the
 * same path there.
 */
public final class InsetsPadder implements j, OSSProgressCallback, m_2, w_2, w5.a {
    public final int kind;

    public InsetsPadder(int kind) {
        this.kind = kind;
    }

    @Override
    public int h(u5.j input) {
        return 2;
    }

    /**
     * Does nothing.
     */
    public void e(f_2 value) {
    }

    @Override
    public void c(y2_2 holder, Object request, Throwable error) {
        ((g_2) holder.i).j();
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        Log.d("resumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
    }

    // Every kind applies the insets of type mask 7 as the view's padding.
    @Override
    public h0_2 g(View view, h0_2 insets) {
        // The insets come back as received, so they pass on unchanged to whatever gets them next.
        switch (this.kind) {
            case 9:
                I.b_2 insets1 = insets.a.f(7);
                // setPadding replaces the view's existing padding rather than adding to it.
                view.setPadding(insets1.a, insets1.b, insets1.c, insets1.d);
                return insets;
            case 10:
                I.b_2 insets5 = insets.a.f(7);
                view.setPadding(insets5.a, insets5.b, insets5.c, insets5.d);
                return insets;
            case 11:
                I.b_2 insets2 = insets.a.f(7);
                view.setPadding(insets2.a, insets2.b, insets2.c, insets2.d);
                return insets;
            case 12:
                I.b_2 insets6 = insets.a.f(7);
                view.setPadding(insets6.a, insets6.b, insets6.c, insets6.d);
                return insets;
            case 13:
                I.b_2 insets3 = insets.a.f(7);
                view.setPadding(insets3.a, insets3.b, insets3.c, insets3.d);
                return insets;
            case 14:
                I.b_2 insets7 = insets.a.f(7);
                view.setPadding(insets7.a, insets7.b, insets7.c, insets7.d);
                return insets;
            case 15:
                I.b_2 insets8 = insets.a.f(7);
                view.setPadding(insets8.a, insets8.b, insets8.c, insets8.d);
                return insets;
            case 16:
                I.b_2 insets9 = insets.a.f(7);
                view.setPadding(insets9.a, insets9.b, insets9.c, insets9.d);
                return insets;
            case 17:
                I.b_2 insets4 = insets.a.f(7);
                view.setPadding(insets4.a, insets4.b, insets4.c, insets4.d);
                return insets;
            case 18:
                I.b_2 insets10 = insets.a.f(7);
                view.setPadding(insets10.a, insets10.b, insets10.c, insets10.d);
                return insets;
            default:
                I.b_2 insets11 = insets.a.f(7);
                view.setPadding(insets11.a, insets11.b, insets11.c, insets11.d);
                return insets;
        }
    }
}
