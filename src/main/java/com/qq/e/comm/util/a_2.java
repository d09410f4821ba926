/*
 * Answers whether an object's runtime class declares a no-argument onRenderFail or onRenderSuccess
 * method. It uses reflection and stores each answer in a static map keyed by class, method and
 * parameter type names, so repeated checks on the same class skip reflection. A null object
 * returns false before any lookup.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 方法是否存在检测器，对 Class 对应的方法存在情况进行了缓存以提升效率
 */
public class a_2 {

    /**
     * Shared by every call and never cleared; it gains one entry per distinct class, method and
     * parameter combination checked.
     */
    private static final Map<String, Boolean> cache = new HashMap<String, Boolean>();

    private static boolean hasDeclaredMethod(Class clazz, String methodName, Class... parameterTypes) {
        // key 值为类名加"#"，后面跟方法名，接着是每个参数类型名，用"_"分隔；类为 null 时 key 为空串
        String key;
        if (clazz == null) {
            key = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(clazz.getName()).append("#").append(methodName);
            // For example, a class com.x.Foo with method onRenderFail and no parameters gives the
            // key com.x.Foo#onRenderFail.
            for (Class parameterType : parameterTypes) {
                builder.append("_")
                       .append(parameterType.getName());
            }
            key = builder.toString();
        }

        // 先从缓存中取，缓存中没有的话接着查
        Boolean flag = cache.get(key);
        if (flag == null) {
            try {
                // getDeclaredMethod only sees methods declared directly on clazz, so a method
                // inherited from a superclass is cached and reported as false.
                clazz.getDeclaredMethod(methodName, parameterTypes);
                // 找到了，放置进缓存，并返回 true
                cache.put(key, true);
                return true;
            } catch (NoSuchMethodException e) {
                // 没找到，放置进缓存并返回 false
                cache.put(key, false);
                return false;
            }
        }
        // 缓存中找到了，是 true 就是 true，是 false 就是 false
        return Boolean.TRUE.equals(flag);
    }

    /**
     * 对象的类是否声明了 onRenderFail 方法
     */
    public static boolean a(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasDeclaredMethod(obj.getClass(), "onRenderFail");
    }

    /**
     * 对象的类是否声明了 onRenderSuccess 方法
     */
    public static boolean b(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasDeclaredMethod(obj.getClass(), "onRenderSuccess");
    }
}
