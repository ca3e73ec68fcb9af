// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase in this folder): a
// value from the tree. getValue maps a JSON object onto a class through its no-argument constructor
// and its fields, by name; objects become lists or maps where the field asks for one.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(convert(value, type));
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> object = (Map<String, Object>) value;
        if (List.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object item : object.values()) list.add(convert(item, arguments[0]));
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> item : object.entrySet()) map.put(item.getKey(), convert(item.getValue(), arguments[1]));
            return map;
        }
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object result = constructor.newInstance();
            // Fields come from this class only and are set even when private, and no setter is
            // called. Firebase's mapper uses public fields and setters, inherited ones included,
            // so a private field without a setter is filled here but left alone there.
            for (Field field : raw.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !object.containsKey(field.getName())) continue;
                field.setAccessible(true);
                field.set(result, convert(object.get(field.getName()), field.getGenericType()));
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map " + value + " onto " + raw.getName(), e);
        }
    }
}
