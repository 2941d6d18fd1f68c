/*
 * Reads device identifiers and build facts. getDeviceId tries the hardware serial first:
 * Build.SERIAL, then the ro.serialno system property read by reflection. It falls back to the
 * Android ID and keeps the first non-empty answer in a static cache. Each reader that finds a
 * value records its source in idSource. The hashed ID is computed once from a character count of
 * its input and cached for the life of the process.
 */
package app.util;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.base.BaseAppContext;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.util.TreeMap;

/**
 * 手机设备工具类
 */
public class DeviceUtils {

    /**
     * Empty or null means not yet found. getDeviceId retries both lookups on every call until one
     * returns a non-empty value.
     */
    public static String cachedDeviceId;

    /**
     * Holds the source of the most recent successful read, which need not be the source of
     * cachedDeviceId. getAndroidId sets it even when the value it returns is null.
     */
    public static String idSource;

    public static String cachedHashedId;


    @Deprecated
    public static String readCpuSerial() {
        // The default of sixteen zeros is returned when no line contains "Serial" or reading
        // fails.
        String str = "", strCPU = "", cpuAddress = "0000000000000000";
        Process process = null;
        LineNumberReader input = null;
        try {
            //读取CPU信息
            process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            input = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            LineNumberReader hd = input;
            // Scans at most 99 lines (i runs from 1 to 99) and stops early at the end of the
            // output.
            for (int i = 1, n = 100; i < n; i++) {
                //查找到序列号所在行
                str = hd.readLine();
                if (str != null) {
                    // Takes everything after the first colon, so a line "Serial : abc123" yields
                    // "abc123" after trimming.
                    if (str.indexOf("Serial") > -1) {
                        //提取序列号
                        strCPU = str.substring(str.indexOf(":") + 1,
                                str.length());
                        //去空格
                        cpuAddress = strCPU.trim();
                        break;
                    }
                } else {
                    //文件结尾
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The process is destroyed before the reader is closed. Each cleanup step catches its
            // own exception so that the other step still runs.
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cpuAddress;
    }

    public static String getDeviceId() {
        // 先取序列号，取不到时再用Android ID
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = getSystemSerial();
        }

        // This check runs after the serial lookup, so an empty serial falls through to the Android
        // ID. If that is also empty, the cache stays empty.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = getAndroidId();
        }

        return cachedDeviceId;
    }

    /**
     * @return 设备ID的来源
     */
    @Deprecated
    public static String getIdSource() {
        return idSource;
    }

    /**
     * 获取Android ID
     */
    public static String getAndroidId() {
        if (BaseAppContext.getAppContext() == null) {
            return null;
        }
        String androidId;
        // Up to API 26 (O) the ID is read from Settings.Secure. Later releases query
        // Settings.System with the same ANDROID_ID key.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            androidId = Settings.Secure.getString(BaseAppContext.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            androidId = Settings.System.getString(BaseAppContext.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        idSource = "ANDROID_ID";
        return androidId;
    }

    /**
     * 根据字符频率生成ID并缓存
     */
    @Deprecated
    public static String getHashedId(String str) {
        try {
            // The hash is computed only on the first call. Later calls return it whatever argument
            // they pass.
            if (null == cachedHashedId) {
                // The digest input is the map's toString; e.g. "abA" counts as {A=2, B=1}.
                String hash = FileUtils.digest(countCharFrequency(str).toString());
                cachedHashedId = hash;
            }
            return cachedHashedId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取制造商
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getSDKVersionName() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        // A null manufacturer becomes "", so callers such as isSamsung can call string methods on
        // the result directly.
        return android.os.Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
    }

    /**
     * hide
     *
     * @return Build.SERIAL:序列号
     */
    @Deprecated
    public static String getSerial() {
        return android.os.Build.SERIAL;
    }

    /**
     * hide
     *
     * @return ro.serialno:序列号
     */
    @Deprecated
    public static String getSystemSerial() {
        String serial = null;

        try {
            serial = getSerial();
            if (!TextUtils.isEmpty(serial)) {
                idSource = "Build.SERIAL";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A serial of "unknown" is treated like an empty one, so the ro.serialno system
            // property is consulted.
            if (TextUtils.isEmpty(serial)
                    || "unknown".equalsIgnoreCase(serial)) {
                // SystemProperties is a hidden platform class, so its get(String) method is looked
                // up and invoked by reflection.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", new Class<?>[]{String.class});
                serial = (String) get.invoke(c, new Object[]{"ro.serialno"});
                if (!TextUtils.isEmpty(serial)) {
                    idSource = "ro.serialno";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    public static boolean isSamsung() {
        final String manufacturer = getManufacturer().toLowerCase();

        // The value is lower-cased first, so "Samsung" and "SAMSUNG" both match.
        return manufacturer.contains("samsung");
    }

    @Deprecated
    public static TreeMap<Character, Integer> countCharFrequency(String str) {
        TreeMap<Character, Integer> treeMap = new TreeMap<Character, Integer>();
        try {
            // Upper-casing merges case, so "aA" counts as {A=2}. A null str throws inside the try,
            // and the empty map is returned.
            char[] chars = str.toUpperCase().toCharArray();
            for (int i = 0; i < chars.length; i++) {
                // A character seen before has its count incremented; a new one starts from 0, so
                // it is stored as 1.
                boolean flag = treeMap.containsKey(chars[i]);
                int value = 0;
                if (flag) {
                    value = treeMap.get(chars[i]);
                }
                treeMap.put(chars[i], value + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return treeMap;
    }

}
