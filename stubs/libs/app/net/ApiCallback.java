// retrofit2.Callback under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.net;

public interface ApiCallback {
    void onResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);
}
