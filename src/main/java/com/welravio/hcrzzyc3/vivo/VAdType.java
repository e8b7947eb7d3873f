/*
 * Ad type flags with distinct bit values, so they can be combined.
 */
package com.welravio.hcrzzyc3.vivo;

public interface VAdType {
    int AD_WEBSITE = 1;
    /**
     * 应用下载
     */
    int AD_APP_DOWNLOADER = 1 << 1;
    int AD_RPK = 1 << 3;
}
