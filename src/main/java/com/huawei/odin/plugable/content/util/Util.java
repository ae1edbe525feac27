/*
 * Creates instances by reflection through a class's declared constructor, either the no-argument
 * one or one taking a single parameter of a given type. setAccessible lets private constructors be
 * used as well. Both overloads return null when the class is null or anything fails, and log the
 * reason at debug level instead of throwing.
 */
package com.huawei.odin.plugable.content.util;

import com.elrotec.framework.plugable.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Util {
    private static final String TAG = "Util";

    public static <T> T newInstance(Class<T> clazz) {
        T instance = null;
        if (clazz != null) {
            try {
                Constructor<T> declaredConstructor = clazz.getDeclaredConstructor();
                declaredConstructor.setAccessible(true);
                // Exceptions thrown by the constructor itself arrive wrapped in
                // InvocationTargetException and end in that branch.
                instance = declaredConstructor.newInstance();
            } catch (NoSuchMethodException e) {
                Logger.d(TAG, "create instance failed, no constructor: " + clazz.getSimpleName());
            } catch (IllegalAccessException e) {
                Logger.d(TAG, "create instance failed, illegal access: " + clazz.getSimpleName());
            } catch (InstantiationException e) {
                Logger.d(TAG, "create instance failed, init failed: " + clazz.getSimpleName());
            } catch (InvocationTargetException e) {
                Logger.d(TAG, "create instance failed, invocation target failed: " + clazz.getSimpleName());
            } catch (Exception e) {
                // Catch-all for any other exception, such as a SecurityException from
                // setAccessible; only this branch logs the exception object.
                Logger.d(TAG, "create instance failed, other exception: " + clazz.getSimpleName(), e);
            }
        }
        return instance;
    }

    public static <T, A> T newInstance(Class<T> clazz, Class<A> paramClazz, A paramParent) {
        T instance = null;
        if (clazz != null) {
            try {
                // getDeclaredConstructor matches parameter types exactly, so paramClazz must be
                // the declared type, not a subtype. A non-static inner class, whose constructor
                // takes the enclosing instance, can be built this way.
                Constructor<T> declaredConstructor = clazz.getDeclaredConstructor(paramClazz);
                declaredConstructor.setAccessible(true);
                instance = declaredConstructor.newInstance(paramParent);
            } catch (NoSuchMethodException e) {
                Logger.d(TAG, "create instance failed, no constructor: " + clazz.getSimpleName());
            } catch (IllegalAccessException e) {
                Logger.d(TAG, "create instance failed, illegal access: " + clazz.getSimpleName());
            } catch (InstantiationException e) {
                Logger.d(TAG, "create instance failed, init failed: " + clazz.getSimpleName());
            } catch (InvocationTargetException e) {
                Logger.d(TAG, "create instance failed, invocation target failed: " + clazz.getSimpleName());
            } catch (Exception e) {
                Logger.d(TAG, "create instance failed, other exception: " + clazz.getSimpleName(), e);
            }
        }

        return instance;
    }
}
