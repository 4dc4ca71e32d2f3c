/*
 * Holds static state and small helpers shared by the whole process: the session token that
 * isLoging reads, permission checks over the internet array, and intent shortcuts used to open
 * screens, including login. Everything is static, so a token set at login is seen by every screen
 * that reads it.
 */
package cn.com.brironor.ball.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.com.brironor.ball.ui.activity.PassloadingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * App-wide settings and helpers: the server address, the session token, permissions and
 * navigation.
 */
public class Constants {
    /** The backend's address; every HttpModel call goes to BASE_URL + its method name. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    /** Session token from login; null while logged out. */
    public static String token;

    /** The permissions the app asks for at start. */
    public static final String[] internet = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Asks for those of the given permissions that are not granted yet, with request code 123. */
    public static void getPermission(String[] permissions, Activity activity) {
        // Only permissions not yet granted are requested, so once all are granted a call does
        // nothing.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.size() > 0) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code
            // 123.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 123);
        }
    }

    /** True when every permission in internet is granted. */
    public static boolean getExternal(Context context) {
        // Returns false at the first permission that is missing.
        for (String permission : internet) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void goIntent(Context context, Class<?> cls) {
        // Started without FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity as the context.
        context.startActivity(new Intent(context, cls));
    }

    public static void goIntent(Context context, Class<?> cls, String key, String value) {
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }

    public static boolean isLoging() {
        // Both null and an empty string count as logged out.
        return token != null && !token.equals("");
    }

    /** Opens the login screen. */
    public static void loading(Context context) {
        goIntent(context, PassloadingActivity.class);
    }

    /** The current time in the given SimpleDateFormat pattern. */
    public static String getVoiceFileName(String pattern) {
        // Builds a new SimpleDateFormat on each call, in the default locale. For example, the
        // pattern yyyyMMddHHmmss gives a 14-digit timestamp.
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
