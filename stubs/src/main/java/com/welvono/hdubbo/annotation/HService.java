package com.welvono.hdubbo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in for the maker's hdubbo library, which no registry serves. A class marked with it is
 * made a Spring bean and exported over Dubbo under its interface by {@code <dubbo:annotation>}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@DubboService
public @interface HService {
}
