/*
 * Stores and reads simple values and Gson-serialized objects in Android SharedPreferences through
 * static methods that reach a context via Application.getContext(). Booleans, key removal and the
 * JSON object methods share one preferences file named by the app_name string resource. Strings
 * and ints each live in a separate file named after their own key, so a value saved with
 * saveString is not seen by clear or getBoolean under the same key. Writes through commit finish
 * before the call returns, while writes through apply are queued.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ins.learnerguru.in.R;
import ins.learnerguru.in.pojos.common.Application;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class LGSharedPreferences {


    private static final String TAG = "InsLG:" + LGSharedPreferences.class.getName();
    /**
     * Holds the editor from the latest setResponsePreference call; every call replaces it, and all
     * callers share the one static field.
     */
    static SharedPreferences.Editor prefsEditor;
    Activity activity;

    private static SharedPreferences getmPrefs() {
        SharedPreferences mPrefs;
        mPrefs = Application.getContext().getSharedPreferences(
                Application.getContext().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPrefs;
    }

    /**
     * Removes the key only from the app_name file; keys written by saveString or saveInt sit in
     * their own files and are left in place.
     */
    public static void clear(String key) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(
                Application.getContext().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.remove(key);
        mEditor.commit();
    }

    public static void saveBoolean(String key, Boolean value) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(
                Application.getContext().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public static boolean getBoolean(String key) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(
                Application.getContext().getString(R.string.app_name), Context.MODE_PRIVATE);
        // Returns false both when the key is absent and when false was stored, so the two cases
        // cannot be told apart.
        return mPrefs.getBoolean(key, false);
    }

    public static void saveString(String key, String value) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(key, value);
        mEditor.apply();
    }

    public static String getString(String key) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        // Reads from the file named after the key, the same one saveString writes, and returns
        // null when the key was never saved.
        return mPrefs.getString(key, null);
    }

    public static void saveInt(String key, int value) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    public static int getInt(String key) {
        SharedPreferences mPrefs = Application.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        // A missing key reads as 0, the same as a stored 0.
        return mPrefs.getInt(key, 0);
    }

    public static void setResponsePreference(Object obj, String key) {
        prefsEditor = getmPrefs().edit();
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        prefsEditor.putString(key, json);
        prefsEditor.apply();
    }

    public static <T> T getResponsePreference(Class<T> cls, String key) {
        Gson gson = new Gson();
        // An absent key yields the empty string, which Gson turns into null instead of throwing,
        // so callers get null for objects never saved.
        String json = getmPrefs().getString(key, "");
        T obj = gson.fromJson(json, cls);
        return obj;
    }

}
