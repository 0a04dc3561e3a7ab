/*
 * Stores and reads single values in the private preferences file named zhixing through one shared
 * instance. put picks the typed setter from the value's runtime class and writes with apply. get
 * picks the typed getter from the default's class, so writer and reader must agree on the type.
 * put and remove use the application Context; get uses the Context it is given.
 */
package com.alsanex.app.zhixing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsanex.app.zhixing.base.BaseApplication;

/**
 * SharedPreferences 存取，值的类型由存入的值或默认值决定
 */
public class SpUtils {

    private static final String FILE_NAME = "zhixing";
    private static SpUtils instance;

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp(BaseApplication.getContext()).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything that is not an Integer, Long, Boolean or Float is stored as String.valueOf
            // text; a null value is stored as the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get right after sees the new value.
        editor.apply();
    }

    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        // Reading a key stored under another type throws ClassCastException; for example, a String
        // token read with the default 0L.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default lands here; with null, a missing key gives null. A default of
        // any other type, such as Double, fails this cast.
        return sp.getString(key, (String) defaultValue);
    }

    public void remove(String key) {
        getSp(BaseApplication.getContext()).edit().remove(key).apply();
    }
}
