package com.obraren.sceneadsdk.utils;

import java.lang.reflect.Field;

/** 反射读取对象（含父类声明的）字段 */
public class FieldHelp {

    /** 读取 clazz 中声明的字段 name 在 obj 上的值 */
    public static Object getField(Object obj, Class<?> clazz, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }
}
