/*
 * Value object for one recording profile: frame size, frame rate, video bit rate, and the
 * container and codec codes copied from a CamcorderProfile. Instances order by pixel area, width
 * times height, so sorting a list puts the smallest resolution first.
 */
package com.luck.picture.lib.media.record;

public class MVideoRecordParams implements Comparable<MVideoRecordParams>{
	private int frameWidth;
	private int frameHeight;
	private int frameRate;
	private int videoBitRate;

	private int format;
	private int audioEncoder;
	private int videoEncoder;

	public int getFrameWidth() {
		return frameWidth;
	}

	public int getVideoEncoder() {
		return videoEncoder;
	}

	public int getFormat() {
		return format;
	}

	public int getAudioEncoder() {
		return audioEncoder;
	}

	public void setFrameWidth(int frameWidth) {
		this.frameWidth = frameWidth;
	}

	public int getFrameHeight() {
		return frameHeight;
	}

	public void setFrameHeight(int frameHeight) {
		this.frameHeight = frameHeight;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public int getVideoBitRate() {
		return videoBitRate;
	}

	public void setVideoBitRate(int videoBitRate) {
		this.videoBitRate = videoBitRate;
	}

	@Override
	public int compareTo(MVideoRecordParams another) {
		// Example: 1280x720 (921600 pixels) against 640x480 (307200 pixels) gives 614400, a
		// positive result, so 720p sorts after 480p. Two sizes with equal area compare as equal
		// even if their shapes differ.
		return getFrameHeight() * getFrameWidth() - another.getFrameHeight() * another.getFrameWidth();
	}

	@Override
	public String toString() {
		// The format and the two encoder fields are left out of this text.
		return "MCameraParams [frameWidth=" + frameWidth + ", frameHeight="
				+ frameHeight + ", frameRate=" + frameRate + ", videoBitRate="
				+ videoBitRate + "]";
	}

	public void setFormat(int fileFormat) {
		this.format = fileFormat;
	}

	public void setVideoEncoder(int videoCodec) {
		this.videoEncoder = videoCodec;
	}

	public void setAudioEncoder(int audioCodec) {
		this.audioEncoder = audioCodec;
	}
}
