package com.bytedance.applog;

// Stand-in for the AppLog analytics SDK.
public interface ILogger {
    void log(String msg, Throwable throwable);
}
