/*
 * Wraps one private preferences file named "ReDianPick" behind static typed getters and setters.
 * Every read or write first makes sure the shared SharedPreferences reference exists, then every
 * write commits synchronously. Arbitrary objects are stored by Java-serializing them into a Base64
 * string under a key and restored by reversing that. The list helpers route through this path and
 * swallow failures.
 */
package com.fenvalin.redianbusiness.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.fenvalin.redianbusiness.base.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SharedPreUtils {
	/**
	 * The application is captured when the class loads, so BaseApplication.getInstance() must
	 * already return it by the first use of this class.
	 */
	private static BaseApplication baseApp = BaseApplication.getInstance();
	
	private static SharedPreferences preferences;

	/**
	 * Synchronized, so concurrent first calls assign the reference only once. If loading throws,
	 * the reference stays null and the next call tries again.
	 */
	public static synchronized void getSharedPreferencesInstance() {
		if (preferences == null) {
			try {
				preferences = baseApp.getSharedPreferences("ReDianPick", Context.MODE_PRIVATE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static final byte STRING = 0;

	public static final byte INT = 1;

	public static final byte BOOLEAN = 2;

	public static final byte LONG = 3;
	
	/**
	 * An unmatched valueType puts nothing but still commits. A value whose class does not match
	 * valueType throws ClassCastException.
	 */
	public static void putValue(String key, Object value, byte valueType) {
		getSharedPreferencesInstance();
		SharedPreferences.Editor editor = preferences.edit();
		switch (valueType) {
		case STRING: {
			editor.putString(key, (String) value);
			break;
		}
		case INT: {
			editor.putInt(key, (Integer) value);
			break;
		}
		case BOOLEAN: {
			editor.putBoolean(key, (Boolean) value);
			break;
		}
		case LONG: {
			editor.putLong(key, (Long) value);
			break;
		}
		}
		// commit() writes to disk before returning, and its success result is ignored.
		editor.commit();
	}


	/**
	 * Dispatches on the runtime type; anything else, including Double, is stored as its
	 * String.valueOf text. A null string is therefore stored as the four-letter text "null".
	 */
	private static void putValue(String key, Object object) {
		getSharedPreferencesInstance();
		SharedPreferences.Editor editor = preferences.edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else {
			editor.putString(key, String.valueOf(object));
		}
		editor.commit();
	}


	public static void putString(String key, String value) {
		putValue(key, value);
	}

	public static void putInt(String key, int value) {
		putValue(key, value);
	}

	public static void putLong(String key, long value) {
		putValue(key, value);
	}

	public static void putFloat(String key, float value) {
		putValue(key, value);
	}

	public static void putBoolean(String key, boolean value) {
		putValue(key, value);
	}

	public static String getString(String key, String defValue) {
		getSharedPreferencesInstance();
		return preferences.getString(key, defValue);
	}
	public static String getUserConfigString(String key) {
		getSharedPreferencesInstance();
		return preferences.getString(key, "");
	}

	public static int getInt(String key, int defValue) {
		getSharedPreferencesInstance();
		return preferences.getInt(key, defValue);
	}

	public static int getInt(String key) {
		getSharedPreferencesInstance();
		return preferences.getInt(key, 0);
	}

	public static long getLong(String key, long defValue) {
		getSharedPreferencesInstance();
		return preferences.getLong(key, defValue);
	}

	public static long getLong(String key) {
		getSharedPreferencesInstance();
		return preferences.getLong(key, 0);
	}

	public static float getFloat(String key, float defValue) {
		getSharedPreferencesInstance();
		return preferences.getFloat(key, defValue);
	}

	public static float getFloat(String key) {
		getSharedPreferencesInstance();
		return preferences.getFloat(key, 0);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		getSharedPreferencesInstance();
		return preferences.getBoolean(key, defValue);
	}

	public static boolean getBoolean(String key) {
		getSharedPreferencesInstance();
		return preferences.getBoolean(key, false);
	}

	public static boolean contains(String key) {
		getSharedPreferencesInstance();
		return preferences.contains(key);
	}

	/**
	 * Defaults differ by type: "" for strings, -1 for ints, true for booleans and 0 for longs. An
	 * unknown type returns null.
	 */
	public static Object getValue(String key, byte valueType) {
		getSharedPreferencesInstance();
		switch (valueType) {
		case STRING: {
			return preferences.getString(key, "");
		}
		case INT: {
			return preferences.getInt(key, -1);
		}
		case BOOLEAN: {
			return preferences.getBoolean(key, true);
		}
		case LONG: {
			return preferences.getLong(key, 0);
		}
		}
		return null;
	}

	/**
	 * defaultVal is cast to the wrapper type and unboxed for int, boolean and long, so it must be
	 * a non-null value of that exact type.
	 */
	public static Object getValue(String key, byte valueType, Object defaultVal) {
		getSharedPreferencesInstance();
		switch (valueType) {
		case STRING: {
			return preferences.getString(key, (String) defaultVal);
		}
		case INT: {
			return preferences.getInt(key, (Integer) defaultVal);
		}
		case BOOLEAN: {
			return preferences.getBoolean(key, (Boolean) defaultVal);
		}
		case LONG: {
			return preferences.getLong(key, (Long) defaultVal);
		}
		}
		return null;
	}

	/**
	 * Opens the same file by name instead of the lazily loaded reference, so it works even before
	 * any other call.
	 */
	public static void clear() {
		SharedPreferences.Editor spe = baseApp.getSharedPreferences("ReDianPick", Context.MODE_PRIVATE)
				.edit();
		spe.clear().commit();
	}

	public static void remove(String key){
		SharedPreferences.Editor spe = baseApp.getSharedPreferences("ReDianPick", Context.MODE_PRIVATE)
				.edit();
		spe.remove(key);
		spe.commit();
	}
	
	public static void putSerializableList(String key, List<? extends Serializable> value){
		try {
			put(key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The cast only checks that the stored object is a List. Element types are not checked until
	 * the elements are used. A non-List or failed read returns null.
	 */
	public static <E extends Serializable> List<E> getSerializableList(String key){
		try {
			return (List<E>) get(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 将对象序列化后以Base64字符串保存
	public static void put(String key, Object object) {
		// A null object returns early, so any value already stored under the key is left
		// unchanged.
		if (object == null) {
			return;
		}
		String stringBase64 = null;
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		try {
			baos = new ByteArrayOutputStream(); 
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
		    // Base64.DEFAULT inserts line breaks, and get() decodes with the same flag, so round
		    // trips match.
		    stringBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here still runs the finally block, and nothing is stored.
			return;
		}finally{
			try {
				baos.close();
				oos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	    putString(key, stringBase64);
	}

	// 读取Base64字符串并反序列化为对象
	public static Object get(String key) {
		String objectString = getString(key, "");
		// A missing or empty entry returns null without trying to deserialize.
		if(TextUtils.isEmpty(objectString)){
			return null;
		}
		ByteArrayInputStream bais = null;  
		ObjectInputStream ois = null;
		Object obj = null;
		try {
			byte [] base64 = Base64.decode(objectString.getBytes(), Base64.DEFAULT);
			bais = new ByteArrayInputStream(base64); 
			ois = new ObjectInputStream(bais);  
			obj = ois.readObject(); 
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				bais.close();
				ois.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Any decoding or deserialization failure is printed and leaves obj null.
		return obj;
	}
}
