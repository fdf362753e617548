/*
 * Static helpers unpack positional arguments from a request List with getTyped and pass them to
 * the NativeInvoker returned by Codec.CacheRegistry's getDiskCache, which performs the actual
 * calls and reads. The instance methods wrap a CallbackHolder's condition in an ElementFilter
 * whose predicate evaluates each element with the given callback, host and trailing request
 * arguments, then run findAll or findFirst on the target. The Value variants unwrap getValue from
 * the elements they find.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class BridgeCalls extends ArgumentReader {

    /**
     * Expects [target, argument list, count]; the count is unboxed to an int before the call.
     */
    public static String callWithArgs(List callRequests) {
        Object target = getTyped(callRequests, 0, Object.class);
        List args = getTyped(callRequests, 1, List.class);
        int count = getTyped(callRequests, 2, Integer.class);
        NativeInvoker invoker = Codec.CacheRegistry.getInstance().getDiskCache();
        return invoker.invokeWithArgs(target, args, count);
    }

    /**
     * Expects [argument list, count] and builds the Invocation without calling the invoker.
     */
    public static CallbackHolder.Invocation createInvocation(List callRequests) {
        List args = getTyped(callRequests, 0, List.class);
        int count = getTyped(callRequests, 1, Integer.class);
        return new CallbackHolder.Invocation(args, count);
    }

    /**
     * Dispatch checks a Class at index 0 first, then a List or JSONArray at index 1, and otherwise
     * treats index 1 as a name; for example [someView, "mTag"] reaches readField(someView,
     * "mTag"). An empty list throws IndexOutOfBoundsException at the first get.
     */
    public static String invokeReflective(List callRequests) {
        if (callRequests.get(0) instanceof Class) {
            Class cls = getTyped(callRequests, 0, Class.class);
            String methodName = getTyped(callRequests, 1, String.class);
            return Codec.CacheRegistry.getInstance().getDiskCache().readStatic(cls, methodName);
        }

        Object target = getTyped(callRequests, 0, Object.class);
        if (callRequests.get(1) instanceof List) {
            // Converting the List through the JSONArray constructor lets both path shapes reach
            // the same readPath call.
            JSONArray array = new JSONArray(getTyped(callRequests, 1, List.class));
            return Codec.CacheRegistry.getInstance().getDiskCache().readPath(target, array);
        }
        if (callRequests.get(1) instanceof JSONArray) {
            JSONArray array = getTyped(callRequests, 1, JSONArray.class);
            return Codec.CacheRegistry.getInstance().getDiskCache().readPath(target, array);
        }

        String methodName = getTyped(callRequests, 1, String.class);
        return Codec.CacheRegistry.getInstance().getDiskCache().readField(target, methodName);
    }

    // The argument layout is chosen by the number of arguments and their types.
    public static List findMethod(List callRequests) {
        Class cls = null;
        Object target = null;
        ScanConfig config = null;
        // Sizes other than 2 or 3 leave cls, target and config null, and findMembers is still
        // called with them.
        switch (callRequests.size()) {
            case 2:
                // Size 2 is either [Class, config] or [instance, config]; a null instance leaves
                // cls null.
                if (callRequests.get(0) instanceof Class) {
                    cls = getTyped(callRequests, 0, Class.class);
                } else {
                    target = getTyped(callRequests, 0, Object.class);
                    if (target != null) {
                        cls = target.getClass();
                    }
                }
                config = getTyped(callRequests, 1, ScanConfig.class);
                break;
            case 3:
                // Size 3 is [Class, config, ignored], [Class, target, config] or [instance,
                // config, ignored]; only ScanConfig at index 1 tells the first two apart.
                if (callRequests.get(0) instanceof Class) {
                    cls = getTyped(callRequests, 0, Class.class);
                    if (callRequests.get(1) instanceof ScanConfig) {
                        config = getTyped(callRequests, 1, ScanConfig.class);
                    } else {
                        target = getTyped(callRequests, 1, Object.class);
                        config = getTyped(callRequests, 2, ScanConfig.class);
                    }
                } else {
                    target = getTyped(callRequests, 0, Object.class);
                    cls = target.getClass();
                    config = getTyped(callRequests, 1, ScanConfig.class);
                }
                break;
        }
        NativeInvoker invoker = Codec.CacheRegistry.getInstance().getDiskCache();
        return invoker.findMembers(cls, target, config);
    }

    // The argument layout is chosen by the number of arguments and their types.
    public static Object findConstructor(List callRequests) {
        Class cls = null;
        Object target = null;
        ScanConfig config = null;
        Object extra = null;
        // Size 4 is fixed as [Class, target, config, extra]; size 3 is [Class, target, config],
        // [Class, config, extra] or [instance, config, extra]; other sizes pass all nulls to
        // invokeMember.
        switch (callRequests.size()) {
            case 2:
                if (callRequests.get(0) instanceof Class) {
                    cls = getTyped(callRequests, 0, Class.class);
                } else {
                    target = getTyped(callRequests, 0, Object.class);
                    if (target != null) {
                        cls = target.getClass();
                    }
                }
                config = getTyped(callRequests, 1, ScanConfig.class);
                break;
            case 3:
                if (callRequests.get(0) instanceof Class) {
                    cls = getTyped(callRequests, 0, Class.class);
                    if (!(callRequests.get(1) instanceof ScanConfig)) {
                        target = getTyped(callRequests, 1, Object.class);
                        config = getTyped(callRequests, 2, ScanConfig.class);
                    } else {
                        config = getTyped(callRequests, 1, ScanConfig.class);
                        extra = getTyped(callRequests, 2, Object.class);
                    }
                } else {
                    target = getTyped(callRequests, 0, Object.class);
                    cls = target.getClass();
                    config = getTyped(callRequests, 1, ScanConfig.class);
                    extra = getTyped(callRequests, 2, Object.class);
                }
                break;
            case 4:
                cls = getTyped(callRequests, 0, Class.class);
                target = getTyped(callRequests, 1, Object.class);
                config = getTyped(callRequests, 2, ScanConfig.class);
                extra = getTyped(callRequests, 3, Object.class);
                break;
        }
        NativeInvoker invoker = Codec.CacheRegistry.getInstance().getDiskCache();
        return invoker.invokeMember(cls, target, config, extra);
    }

    /**
     * Layout is [target, holder, trailing args...]; the trailing args from index 2 are handed to
     * the condition for every element, and a null holder makes the method return null without
     * searching.
     */
    public final List findMatching(Codec.Callback2 callback, BridgeHost host, List callRequests) {
        Object target = getTyped(callRequests, 0, Object.class);
        final CallbackHolder holder = getTyped(callRequests, 1, CallbackHolder.class);
        final List extraArgs = subListFrom(callRequests, 2);
        if (holder != null) {
            // The predicate runs once per candidate element during findAll, so the condition sees
            // each element with the same callback, host and extra arguments.
            ElementFilter filter = holder.createFilter(new Codec.ElementPredicate() {
                @Override
                public boolean matches(Codec.Element element) {
                    return holder.getCondition().evaluate(element, callback, host, extraArgs);
                }
            });
            return Codec.CacheRegistry.getInstance().getDiskCache().findAll(target, filter);
        }
        return null;
    }

    public final List findMatchingValues(Codec.Callback2 callback, BridgeHost host, List callRequests) {
        // Never returns null: a null result from findMatching gives an empty list, and null
        // elements are skipped rather than added.
        List values = new ArrayList<>();
        List<Codec.Element> elements = (List<Codec.Element>) findMatching(callback, host, callRequests);
        if (elements == null) {
            return values;
        }
        for (Codec.Element element : elements) {
            if (element != null) {
                values.add(element.getValue());
            }
        }
        return values;
    }

    /**
     * Same layout and null-holder rule as findMatching, but findFirst returns a single element
     * instead of a list.
     */
    public final Codec.Element findFirstMatching(Codec.Callback2 callback, BridgeHost host, List callRequests) {
        Object target = getTyped(callRequests, 0, Object.class);
        final CallbackHolder holder = getTyped(callRequests, 1, CallbackHolder.class);
        final List extraArgs = subListFrom(callRequests, 2);
        if (holder != null) {
            ElementFilter filter = holder.createFilter(new Codec.ElementPredicate() {
                @Override
                public boolean matches(Codec.Element element) {
                    return holder.getCondition().evaluate(element, callback, host, extraArgs);
                }
            });
            return Codec.CacheRegistry.getInstance().getDiskCache().findFirst(target, filter);
        }
        return null;
    }

    public final Object findFirstMatchingValue(Codec.Callback2 callback, BridgeHost host, List callRequests) {
        // Returns null both when the holder is null and when no element matches.
        Codec.Element element = findFirstMatching(callback, host, callRequests);
        if (element != null) {
            return element.getValue();
        }
        return null;
    }
}
