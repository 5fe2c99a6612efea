package io.dcloud.feature.uniapp.common;

// Stand-in for the uni-app runtime.
public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
    public UniSDKInstance mWXSDKInstance;
}
