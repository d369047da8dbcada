package com.welvono.hutils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the maker's hutils library, which no registry serves: only the members hbpm calls.
 */
public class ReflectUtil {

	/**
	 * Calls the public method of that name and parameter types; null types and arguments mean none.
	 */
	public static Object invokeMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] args) {
		try {
			Method method = obj.getClass().getMethod(methodName, parameterTypes);
			return method.invoke(obj, args);
		} catch (NoSuchMethodException | IllegalAccessException e) {
			throw new IllegalArgumentException("Cannot call " + methodName + " on " + obj.getClass().getName(), e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/**
	 * Sets a property through "set" + propertyName, the name given with its capital ("UserName").
	 */
	public static void invokeSetter(Object obj, String propertyName, Object value) {
		String setterName = "set" + propertyName;
		for (Method method : obj.getClass().getMethods()) {
			if (method.getName().equals(setterName) && method.getParameterCount() == 1) {
				invokeMethod(obj, setterName, method.getParameterTypes(), new Object[] { value });
				return;
			}
		}
		throw new IllegalArgumentException("No setter " + setterName + " on " + obj.getClass().getName());
	}
}
