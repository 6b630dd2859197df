/* A stand-in for the Aliyun short-video SDK's CropParam, which can't be had here: input, output, time span (ms), size and fit of a crop. */
package com.aliyun.crop.struct;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

/**
 * Plain crop settings, stored unchecked; output defaults to 720 by 1280, fit to SCALE, and both
 * times to 0.
 */
public class CropParam {
    private String inputPath;
    private String outputPath;
    private long startTime;
    private long endTime;
    private int outputWidth = 720;
    private int outputHeight = 1280;
    private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;

    public String getInputPath() { return inputPath; }
    public void setInputPath(String inputPath) { this.inputPath = inputPath; }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public int getOutputWidth() { return outputWidth; }
    public void setOutputWidth(int outputWidth) { this.outputWidth = outputWidth; }
    public int getOutputHeight() { return outputHeight; }
    public void setOutputHeight(int outputHeight) { this.outputHeight = outputHeight; }
    public VideoDisplayMode getScaleMode() { return scaleMode; }
    public void setScaleMode(VideoDisplayMode scaleMode) { this.scaleMode = scaleMode; }
}
