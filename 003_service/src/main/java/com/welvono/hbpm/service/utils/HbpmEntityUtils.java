/*
 * Copies values between two objects by reflection: each public get, has or is method of the given
 * interface is called on source, and its result is passed to the matching setter on target.
 */
package com.welvono.hbpm.service.utils;

import com.welvono.hutils.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Set;

public class HbpmEntityUtils {

    private static String IS_PREFIX = "is";
    private static String GETTER_PREFIX = "get";
    private static String SETTER_PREFIX = "set";
    private static String HAS_PREFIX = "has";

    /**
     * 按接口的get/has/is方法把source的属性复制到target
     *
     */
    public static void copyProperties(Object target, Object source, Class<?> sourceInterfaceClass) {
        copyProperties(target, source, sourceInterfaceClass, null);
    }

    /**
     * 按接口的get/has/is方法把source的属性复制到target, 排除指定的字段
     *
     * @param excludeProperties 不复制的属性名, 可为null
     */
    public static void copyProperties(Object target, Object source, Class<?> sourceInterfaceClass, Set<String> excludeProperties) {
        Method[] getMethods = sourceInterfaceClass.getMethods();
        String propertyName = null;
        String getMethodName = null;
        for (Method getMethod : getMethods) {
            getMethodName = getMethod.getName();

            // Setters are skipped before any prefix parsing.
            if (getMethodName.startsWith(SETTER_PREFIX))// 表示set方法
            {
                continue;
            } else if (getMethodName.startsWith(GETTER_PREFIX) || getMethodName.startsWith(HAS_PREFIX))// 表示get方法或has方法
            {
                // Both prefixes are three letters, so getName yields "Name" and hasChildren yields
                // "Children".
                propertyName = getMethodName.substring(3);
            } else if (getMethodName.startsWith(IS_PREFIX)) {
                propertyName = getMethodName.substring(2);
            } else {
                // 非属性访问方法
                continue;
            }

            // Exclusions must match that exact suffix, such as "Name" rather than "name". A null
            // set copies every accessor.
            if ((excludeProperties == null) || !excludeProperties.contains(propertyName)) {
                // The value is read by calling the accessor by name on source, then written
                // through the setter for propertyName.
                ReflectUtil.invokeSetter(target, propertyName, ReflectUtil.invokeMethod(source, getMethodName, null, null));
            }

        }
    }
}
