// Stand-in for Firebase Realtime Database's DataSnapshot: a key and the JSON value under it.
// Children come ordered by key; getValue(Class) fills a new object's public fields from the value's
// keys and ignores the rest.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // Plain string order puts "10" before "9"; Firebase orders integer keys numerically.
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String child : keys) {
                children.add(new DataSnapshot(child, object.opt(child)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("cannot convert " + value + " to " + type.getName());
        }
        try {
            T result = type.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            for (Field field : type.getFields()) {
                Object fieldValue = object.opt(field.getName());
                // A mismatched field, such as an int field for a JSON integer, stays unset here;
                // Firebase converts numbers and throws on mismatches.
                if (fieldValue != null && field.getType().isInstance(fieldValue)) {
                    field.set(result, fieldValue);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot convert to " + type.getName(), e);
        }
    }
}
