/*
 * A camera size helper that keeps no state of its own.
 */
package com.luck.picture.lib.media.play;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机尺寸工具
 */
public class Util {

    private static final double ASPECT_TOLERANCE = 0.001;

    /**
     * 取与 targetRatio 宽高比相同的最大拍照尺寸；没有同比例的尺寸时取最大的一个。
     * sizes 为空时返回 null。
     */
    public static Camera.Size getOptimalVideoSnapshotPictureSize(List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size optimal = null;
        for (Camera.Size size : sizes) {
            // Example with a targetRatio of 16/9 (1.7778): 1920x1080 and 1280x720 both match,
            // 1600x1200 (1.333) is skipped, and 1920x1080 wins as the wider match.
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            if (optimal == null || size.width > optimal.width) {
                optimal = size;
            }
        }
        if (optimal == null) {
            for (Camera.Size size : sizes) {
                // The fallback compares areas and keeps the first size on a tie, because the test
                // is strictly greater.
                if (optimal == null || size.width * size.height > optimal.width * optimal.height) {
                    optimal = size;
                }
            }
        }
        return optimal;
    }
}
