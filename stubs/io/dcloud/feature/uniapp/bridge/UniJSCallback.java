package io.dcloud.feature.uniapp.bridge;

// Stand-in for the uni-app runtime.
public interface UniJSCallback {
    void invoke(Object data);
}
