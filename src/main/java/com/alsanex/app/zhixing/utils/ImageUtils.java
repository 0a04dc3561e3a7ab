package com.alsanex.app.zhixing.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageUtils {

    /**
     * Writes the picture at srcPath as a JPEG of the given quality to targetPath.
     *
     * @return targetPath
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(srcPath, 480, 800);
        File target = new File(targetPath);
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return targetPath;
    }
}
