package com.ironsource.adqualitysdk.sdk.tracking;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Utility for looking up methods of a class using
 * {@link ReflectionOptions}.
 */
public final class ReflectionUtils extends ArgumentReader {

    /**
     * Returns all methods of a class that match the given options.
     *
     * @param parameters list holding a class or an object whose class is
     *                   used at index 0 and a
     *                   {@link ReflectionOptions} at index 1
     * @return a list of matching methods
     */
    public static List getFields(List parameters) {
        ReflectionOptions options = (ReflectionOptions) getParameter(parameters, 1, ReflectionOptions.class);

        if (parameters.get(0) instanceof Class<?>) {
            Class<?> clazz = (Class) getParameter(parameters, 0, Class.class);
            return ReflectionFactory.findAllMethods(clazz, options);
        }

        return ReflectionFactory.findAllMethods(
                getParameter(parameters, 0, Object.class).getClass(), options);
    }

    /**
     * Returns the first method of a class that matches the given options.
     *
     * @param parameters list holding a class or an object whose class is
     *                   used at index 0 and a
     *                   {@link ReflectionOptions} at index 1
     * @return first matching method
     */
    public static Method getMethod(List parameters) {
        ReflectionOptions options = (ReflectionOptions) getParameter(parameters, 1, ReflectionOptions.class);

        if (parameters.get(0) instanceof Class<?>) {
            Class<?> clazz = (Class) getParameter(parameters, 0, Class.class);
            return ReflectionFactory.findFirstMethod(clazz, options);
        }

        return ReflectionFactory.findFirstMethod(
                getParameter(parameters, 0, Object.class).getClass(), options);
    }

    /**
     * Creates and returns a new
     * {@link ReflectionOptions.ReflectionOptionsBuilder}.
     *
     * @return new builder
     */
    public static ReflectionOptions.ReflectionOptionsBuilder newOptions() {
        return new ReflectionOptions.ReflectionOptionsBuilder();
    }
}
