/*
 * Base for the module tests: each test instance gets a fresh Robolectric Activity, attach binds
 * modules to it, and callback appends every value it receives to answers, in order, for
 * assertions.
 */
package com.renvano;

import android.app.Activity;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The uni-app host's part: modules on one Activity, and a JS callback that keeps what it gets.
@RunWith(RobolectricTestRunner.class)
public abstract class UniAppHost {
    /**
     * Base-class fields initialize before subclass fields, so this Activity already exists when a
     * subclass field calls attach.
     */
    protected final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    protected final List<Object> answers = new ArrayList<>();
    protected final UniJSCallback callback = new UniJSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }
    };

    protected <T extends UniModule> T attach(T module) {
        // Both fields point at one instance, so module code using either one sees the same
        // context.
        module.mUniSDKInstance = module.mWXSDKInstance = new UniSDKInstance(activity);
        return module;
    }
}
