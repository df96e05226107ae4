// com.google.android.gms.common.Feature under the name the code calls (holds the library's).
package m1;

import com.google.android.gms.common.Feature;

public final class c_2 {
    public final Feature feature;

    public c_2(Feature feature) {
        this.feature = feature;
    }
}
