/*
 * Builds the app's folder path on external storage as the storage root followed by /zhixing/, so a
 * file name can be appended directly.
 */
package com.alsanex.app.zhixing.utils;

import android.os.Environment;

/**
 * 公共路径
 */
public class CommonUtil {

    /**
     * 应用的缓存目录，以 / 结尾
     */
    public static String getDataPath() {
        return Environment.getExternalStorageDirectory() + "/zhixing/";
    }
}
