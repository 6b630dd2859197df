/*
 * Formats a byte count as size text by passing it straight to CacheUtil.getFormatSize.
 */
package com.solmelio.ydrm.core.utils;

import com.solmelio.ydrm.common.utils.CacheUtil;

/**
 * 文件大小的文字（与缓存大小同一格式，例如 "512.00K"、"12.35M"）。
 */
public class FileCleanManager {

    public static String getFormatSize(long size) {
        return CacheUtil.getFormatSize(size);
    }
}
