package com.solmelio.ydrm.core.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection helpers for the base screens.
 */
public class ReflectUtils {

    /**
     * Finds the presenter constructor for a screen class declared as, e.g.,
     * {@code LoginActivity extends BaseActivity<UserLoginPresenter>}: the first type argument
     * found walking up from cls is the presenter, and its constructor taking (Context, view) where
     * cls can be passed as the view is returned. Null when the class has no presenter type
     * argument or the presenter has no such constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> Constructor<T> reflectConstructor(Class<?> cls) {
        Class<?> presenterClass = null;
        Class<?> current = cls;
        while (current != null && current != Object.class && presenterClass == null) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 0 && args[0] instanceof Class) {
                    presenterClass = (Class<?>) args[0];
                }
            }
            current = current.getSuperclass();
        }
        if (presenterClass == null) {
            return null;
        }
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 2 && params[0].isAssignableFrom(Context.class)
                    && params[1].isAssignableFrom(cls)) {
                return (Constructor<T>) constructor;
            }
        }
        return null;
    }
}
