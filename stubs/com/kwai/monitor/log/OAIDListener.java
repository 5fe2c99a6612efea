package com.kwai.monitor.log;

// Stand-in for the TurboAgent attribution SDK.
public interface OAIDListener {
    void OnOAIDValid(String oaid);
}
