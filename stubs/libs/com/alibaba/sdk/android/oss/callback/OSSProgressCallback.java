// Stand-in for Aliyun's oss-android-sdk, which the Maven registry does not serve: the one
// interface the code implements.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
