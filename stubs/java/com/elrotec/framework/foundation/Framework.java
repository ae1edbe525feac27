package com.elrotec.framework.foundation;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's service registry. findService("x.IServiceY") loads the
 * interface com.elrotec.plugable.api.x.IServiceY, reads its @ExposedService(impl = ...) and
 * creates that class once, handing it the application Context where its constructor takes one.
 * A service that cannot be found or created gives null.
 */
public class Framework {
    private static final String API_PACKAGE = "com.elrotec.plugable.api.";

    private static final Framework instance = new Framework();

    private final Map<String, Object> services = new HashMap<String, Object>();

    public static Framework getInstance() {
        return instance;
    }

    public synchronized Object findService(String name) {
        if (!services.containsKey(name)) {
            services.put(name, createService(name));
        }
        return services.get(name);
    }

    public void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    private Object createService(String name) {
        try {
            ExposedService exposed = Class.forName(API_PACKAGE + name).getAnnotation(ExposedService.class);
            if (exposed == null) {
                return null;
            }
            Class<?> impl = Class.forName(exposed.impl());
            try {
                return impl.getConstructor(Context.class).newInstance(applicationContext());
            } catch (NoSuchMethodException e) {
                return impl.newInstance();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Context applicationContext() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
