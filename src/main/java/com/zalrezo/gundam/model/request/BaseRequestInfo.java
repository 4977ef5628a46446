/*
 * Builds a query string from the request object's fields by reflection. It walks from the runtime
 * class up to Object, so subclass fields come before inherited ones; the order within one class
 * follows getDeclaredFields, which is not guaranteed.
 */
package com.zalrezo.gundam.model.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A request's query: each field of the object that has a value, as Name=value, URL-encoded.
 */
public class BaseRequestInfo {

    public String toPrames() {
        StringBuilder builder = new StringBuilder();
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // Null and static fields are skipped. An Integer left unset is null and omitted,
                // while an int field would always appear, as 0. For example, CurrentPage 2 alone
                // gives CurrentPage=2, and a UserID of "a b" is encoded as a+b.
                if (value != null && !Modifier.isStatic(field.getModifiers())) {
                    builder.append(builder.length() == 0 ? "" : "&").append(field.getName()).append('=')
                            .append(URLEncoder.encode(value.toString(), StandardCharsets.UTF_8));
                }
            }
        }
        return builder.toString();
    }
}
