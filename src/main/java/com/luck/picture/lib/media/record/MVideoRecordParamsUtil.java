/*
 * Builds and caches a list of recording parameters from CamcorderProfile quality levels 0 to 7.
 * The cache is static and shared. It is rebuilt only when a different Camera object is passed in
 * or no list exists yet, and the same list instance is cleared and refilled, so earlier callers
 * see the new content.
 */
package com.luck.picture.lib.media.record;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import java.util.ArrayList;
import java.util.List;

public class MVideoRecordParamsUtil {

	/** 日志标记 **/
	public static final String TAG = "MCameraParamsUtil";

	/** Camera实例 **/
	public static Camera mCamera = null;

	/** 存放画面参数集合 **/
	public static List<MVideoRecordParams> paramsList = null;

	/** 获取画面参数集合实例 **/
	public static List<MVideoRecordParams> getParamsList(Camera myCamera) {
		/* 返回空 **/
		if (myCamera == null) {
			// A null camera returns null, not the cached list.
			return null;
		}
		/* 新建一个集合实例 **/
		if (mCamera != myCamera || null == paramsList) {
			mCamera = myCamera;
            if (null == paramsList) {
                paramsList = new ArrayList<>();
            }
			paramsList.clear();
			for (int index = 0; index < 8; ++index) {
				try {
					// Levels that throw or return null are skipped, so the list may hold fewer
					// than eight entries, or none.
					CamcorderProfile profile = CamcorderProfile.get(index);
					if (profile != null) {
						MVideoRecordParams params = new MVideoRecordParams();
						params.setFrameHeight(profile.videoFrameHeight);
						params.setFrameWidth(profile.videoFrameWidth);
						params.setFrameRate(profile.videoFrameRate);
						params.setVideoBitRate(profile.videoBitRate);

						params.setFormat(profile.fileFormat);
						params.setVideoEncoder(profile.videoCodec);
						params.setAudioEncoder(profile.audioCodec);
						paramsList.add(params);
					}
				} catch (Exception e) {
				}
			}
		}
		return paramsList;
	}
}
