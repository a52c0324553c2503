package com.fenrorex.callcenterui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that start activities with up to four extras and return results. They also keep a static
 * list of activities so all of them can be finished at once.
 */
public class IntentUtil {

    /**
     * 跳轉 Activity
     *
     * @param c
     * @param address
     */
    public static void startieActivity(Context c, String address) {
        // Implicit intent: startActivity throws ActivityNotFoundException if no activity handles
        // the action.
        Intent intent = new Intent();
        intent.setAction(address);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        c.startActivity(intent);
    }

    /**
     * 打开Activity 没有参数的情况
     *
     * @param c
     * @param st
     */
    public static void startActivity(Context c, String st) {
        Intent intent = new Intent(st);
        c.startActivity(intent);
    }

    /**
     * 打开Activity有一个参数的情况
     *
     * @param c
     * @param st
     * @param one
     * @param value1
     */
    public static void startActivity(Context c, String st, String one, Object value1) {
        Intent intent = new Intent(st);
        putExtra(intent, one, value1);

        c.startActivity(intent);
    }

    /**
     * 打开Activity 没有参数的情况
     *
     * @param c
     * @param clz
     */
    public static void startActivity(Context c, Class<?> clz) {
        Intent intent = new Intent(c, clz);
        c.startActivity(intent);
    }

    /**
     * 打开Activity 有一个参数的情况
     *
     * @param c
     * @param clz
     * @param one
     * @param value1
     */
    public static void startActivity(Context c, Class<?> clz, String one, Object value1) {
        Intent intent = new Intent(c, clz);
        putExtra(intent, one, value1);
        c.startActivity(intent);
    }

    /**
     * 打开Activity 有两个个参数的情况
     *
     * @param c
     * @param clz
     * @param one
     * @param value1
     * @param two
     * @param value2
     */
    public static void startActivity(Context c, Class<?> clz, String one, Object value1, String two, Object value2) {
        Intent intent = new Intent(c, clz);
        putExtra(intent, one, value1);
        putExtra(intent, two, value2);
        c.startActivity(intent);
    }

    /**
     * 打开Activity 有三个个参数的情况
     *
     * @param c
     * @param clz
     * @param one
     * @param value1
     * @param two
     * @param value2
     * @param three
     * @param value3
     */
    public static void startActivity(Context c, Class<?> clz, String one, Object value1, String two, Object value2, String three, Object value3) {
        Intent intent = new Intent(c, clz);
        putExtra(intent, one, value1);
        putExtra(intent, two, value2);
        putExtra(intent, three, value3);
        c.startActivity(intent);
    }

    /**
     * 打开Activity 有四个个参数的情况
     *
     * @param c
     * @param clz
     * @param one
     * @param value1
     * @param two
     * @param value2
     * @param three
     * @param value3
     * @param four
     * @param value4
     */
    public static void startActivity(Context c, Class<?> clz, String one, Object value1, String two, Object value2, String three, Object value3, String four, Object value4) {
        Intent intent = new Intent(c, clz);
        putExtra(intent, one, value1);
        putExtra(intent, two, value2);
        putExtra(intent, three, value3);
        putExtra(intent, four, value4);
        c.startActivity(intent);
    }

    /**
     * 打开Activity 没有参数的情况 需要有回传的值
     *
     * @param act
     * @param clz
     * @param result
     */
    public static void startActivityForResult(Activity act, Class<?> clz, int result) {
        // result is the request code passed back to onActivityResult; a negative value means no
        // result is delivered.
        Intent intent = new Intent(act, clz);
        act.startActivityForResult(intent, result);
    }

    /**
     * 打开Activity 一个参数的情况 需要有回传的值
     *
     * @param act
     * @param clz
     * @param one
     * @param value
     * @param result
     */
    public static void startActivityForResult(Activity act, Class<?> clz, String one, Object value, int result) {
        Intent intent = new Intent(act, clz);
        putExtra(intent, one, value);
        act.startActivityForResult(intent, result);
    }

    /**
     * 打开Activity 两个参数的情况 需要有回传的值
     *
     * @param act
     * @param clz
     * @param one
     * @param value
     * @param two
     * @param value1
     * @param result
     */
    public static void startActivityForResult(Activity act, Class<?> clz, String one, Object value, String two, Object value1, int result) {
        Intent intent = new Intent(act, clz);
        putExtra(intent, one, value);
        putExtra(intent, two, value1);
        act.startActivityForResult(intent, result);
    }

    /**
     * 退出当前页面并返回成功标识
     *
     * @param ativity
     */
    public static void returnResult(Activity ativity) {
        // Sends an empty intent rather than null, so the caller's data is never null here.
        Intent data = new Intent();
        ativity.setResult(Activity.RESULT_OK, data);
        ativity.finish();
    }

    /**
     * 退出当前页面并返回成功标识
     *
     * @param ativity
     * @param one
     * @param value
     */
    public static void returnResult(Activity ativity, String one, Object value) {
        Intent data = new Intent();
        putExtra(data, one, value);
        ativity.setResult(Activity.RESULT_OK, data);
        ativity.finish();
    }

    /**
     * 退出当前页面并返回成功标识 带两个参数
     *
     * @param ativity
     * @param one
     * @param value
     */
    public static void returnResult(Activity ativity, String one, Object value, String two, Object value1) {
        Intent data = new Intent();
        putExtra(data, one, value);
        putExtra(data, two, value1);
        ativity.setResult(Activity.RESULT_OK, data);
        ativity.finish();
    }

    /**
     * 退出当前页面并返回成功标识 带三个参数
     *
     * @param ativity
     * @param one
     * @param value
     */
    public static void returnResult(Activity ativity, String one, Object value, String two, Object value1, String three, Object value2) {
        Intent data = new Intent();
        putExtra(data, one, value);
        putExtra(data, two, value1);
        putExtra(data, three, value2);
        ativity.setResult(Activity.RESULT_OK, data);
        ativity.finish();
    }

    /**
     * The typed putExtra is chosen by runtime type. Any other type goes in as Serializable, for
     * example a Double 3.5, while a Float 3.5f goes in as a float. A receiver has to use
     * getSerializableExtra for those, and a value that is not Serializable throws
     * ClassCastException. A null value matches no branch and is stored as a null Serializable.
     */
    public static void putExtra(Intent intent, String key, Object data) {
        if (data instanceof String) {
            intent.putExtra(key, (String) data);
        } else if (data instanceof Integer) {
            intent.putExtra(key, (int) data);
        } else if (data instanceof Boolean) {
            intent.putExtra(key, (Boolean) data);
        } else if (data instanceof Float) {
            intent.putExtra(key, (float) data);
        } else if (data instanceof Long) {
            intent.putExtra(key, (Long) data);
        } else if (data instanceof ArrayList) {
            // An ArrayList resolves to the Serializable overload, so its elements must be
            // Serializable as well.
            intent.putExtra(key, (ArrayList) data);
        } else {
            intent.putExtra(key, (Serializable) data);
        }
    }

    /**
     * Holds strong references until removeAct is called, so each addAct needs a matching
     * removeAct. Duplicates are allowed, and remove drops only one occurrence.
     */
    public static List<Activity> registerList = new ArrayList<Activity>();

    public static void addAct(Activity act) {
        registerList.add(act);
    }

    public static void removeAct(Activity act) {
        registerList.remove(act);
    }

    public static void actListfinish() {
        // finish() only schedules destruction, so a removeAct made from onDestroy runs after this
        // loop rather than during it.
        for (Activity act : registerList) {
            act.finish();
        }
        registerList.clear();
    }
}
