package com.zaltemex.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads values out of a JSON text by dotted path ("data.data.work"; "" is the root). Beans are
 * filled by field name. A missing key, JSON null or text that is not JSON gives null.
 */
public class JSONUtil {
    private static final Gson GSON = new Gson();
    private final JsonElement root;

    public JSONUtil(String json) {
        JsonElement parsed;
        try {
            parsed = json == null ? JsonNull.INSTANCE : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            parsed = JsonNull.INSTANCE;
        }
        root = parsed;
    }

    /**
     * True when the text was a JSON object or array.
     */
    public boolean isJson() {
        return root.isJsonObject() || root.isJsonArray();
    }

    /**
     * The element at path, or null.
     */
    public JsonElement getElement(String path) {
        JsonElement element = root;
        for (String key : path.split("\\.")) {
            if (key.isEmpty()) {
                continue;
            }
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = ((JsonObject) element).get(key);
        }
        return element == null || element.isJsonNull() ? null : element;
    }

    /**
     * The value at path as cls. For String, an object or array comes back as its JSON text.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(Class<T> cls, String path) {
        JsonElement element = getElement(path);
        if (element == null) {
            return null;
        }
        if (cls == String.class) {
            return (T) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return GSON.fromJson(element, cls);
    }

    public <T> List<T> getList(Class<T> cls, String path) {
        return getList(cls, path, new Class[0]);
    }

    /**
     * The array at path as a list of cls. nested[i] is the element class of the list fields one
     * level deeper than the level before (e.g. a province's cities, then their districts).
     */
    public <T> List<T> getList(Class<T> cls, String path, Class[] nested) {
        JsonElement element = getElement(path);
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        return toList((JsonArray) element, cls, nested, 0);
    }

    private static <T> List<T> toList(JsonArray array, Class<T> cls, Class[] nested, int depth) {
        List<T> list = new ArrayList<T>();
        for (JsonElement item : array) {
            list.add(toBean(item, cls, nested, depth));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> T toBean(JsonElement item, Class<T> cls, Class[] nested, int depth) {
        T bean = GSON.fromJson(item, cls);
        if (depth >= nested.length || bean == null || !item.isJsonObject()) {
            return bean;
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonElement value = ((JsonObject) item).get(field.getName());
                if (Modifier.isStatic(field.getModifiers()) || !List.class.isAssignableFrom(field.getType())
                        || value == null || !value.isJsonArray()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(bean, toList((JsonArray) value, nested[depth], nested, depth + 1));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return bean;
    }
}
