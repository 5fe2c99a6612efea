/*
 * Builds one module per package.json plugin entry on the shared Activity, then replays a calls
 * file line by line. A line names either a module method, which is found by reflection and given a
 * JSON argument array, or WXEntryActivity, which is launched with string extras. The main looper
 * is idled after each line so posted work and callbacks finish first, and callbacks print what
 * they receive.
 */
package com.renvano;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvano.mini.WXEntryActivity;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// The start: does the uni-app host's part for the modules of package.json and runs the calls file.
public class UniAppExample extends UniAppHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // If the _dp_nativeplugin, android or plugins key is missing, org.json throws and the run
        // fails.
        JSONArray plugins = new JSONObject(read("package.json")).getJSONObject("_dp_nativeplugin")
                .getJSONObject("android").getJSONArray("plugins");
        Map<String, UniModule> modules = new HashMap<>();
        for (int i = 0; i < plugins.length(); i++) {
            JSONObject plugin = plugins.getJSONObject(i);
            // Each class needs a public no-argument constructor and must extend UniModule; a
            // repeated name replaces the earlier module.
            modules.put(plugin.getString("name"), attach((UniModule) Class.forName(plugin.getString("class")).newInstance()));
        }
        for (String line : read(System.getProperty("calls", "example/calls.txt")).split("\n")) {
            // Splits at the first space only, so in 'm.init ["a", 1]' the JSON argument text keeps
            // its inner spaces.
            String[] parts = line.trim().split(" ", 2);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A line without arguments gets an empty array; isNull is true past the end, so every
            // parameter then receives null.
            String json = parts.length > 1 ? parts[1] : "[]";
            if (parts[0].equals("WXEntryActivity")) {
                Intent intent = new Intent(activity, WXEntryActivity.class);
                JSONObject extras = new JSONObject(json);
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    intent.putExtra(key, extras.getString(key));
                }
                Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
            } else {
                // The module key is the text before the first dot; an unknown key passes null, and
                // getClass then throws.
                call(modules.get(parts[0].split("\\.")[0]), parts[0], new JSONArray(json));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void call(UniModule module, final String name, JSONArray args) throws Exception {
        for (Method method : module.getClass().getMethods()) {
            if (method.isAnnotationPresent(UniJSMethod.class) && name.endsWith("." + method.getName())) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < values.length; i++) {
                    // Values pass as org.json parsed them: 3 is an Integer, which widens into a
                    // double parameter, but 6.5 is a Double and cannot fill an int.
                    values[i] = args.isNull(i) ? null : types[i] != UniJSCallback.class ? args.get(i) : new UniJSCallback() {
                        @Override
                        public void invoke(Object data) {
                            System.out.println(name + " callback: " + data);
                        }
                    };
                }
                method.invoke(module, values);
            }
        }
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }
}
