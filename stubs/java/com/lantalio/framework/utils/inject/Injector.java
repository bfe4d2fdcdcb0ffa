package com.lantalio.framework.utils.inject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Stand-in for the host framework's view injection: sets each @From field of an object, its
 * superclasses' included, to the view with that id.
 */
public final class Injector {

    /**
     * Looks the views up in the object itself, a View or an Activity.
     */
    public static void inject(Object target) {
        if (target instanceof View) {
            inject(target, (View) target, false);
        } else if (target instanceof Activity) {
            inject(target, ((Activity) target).getWindow().getDecorView(), false);
        }
    }

    /**
     * Looks the views up under root. The host's flag is accepted and not used here.
     */
    public static void inject(Object target, View root, boolean flag) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                From from = field.getAnnotation(From.class);
                if (from == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, root.findViewById(from.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
