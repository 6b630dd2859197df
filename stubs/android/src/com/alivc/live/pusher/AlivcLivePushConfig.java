/* A stand-in for the Alivc live pusher SDK's AlivcLivePushConfig, which can't be had here: the push settings as set. */
package com.alivc.live.pusher;

/**
 * Holds push settings, each field starting at a default and each setter storing its value
 * unchecked; only the camera can be read back, and setCameraType keeps it as the enum's int id, so
 * front gives 1.
 */
public class AlivcLivePushConfig {
    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private AlivcEncodeModeEnum videoEncodeMode = AlivcEncodeModeEnum.Encode_MODE_HARD;
    private boolean autoFocus = true;
    private int cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private AlivcAudioSampleRateEnum audioSampleRate = AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000;
    private AlivcFpsEnum fps = AlivcFpsEnum.FPS_20;
    private AlivcFpsEnum minFps = AlivcFpsEnum.FPS_8;
    private AlivcAudioChannelEnum audioChannels = AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO;
    private AlivcVideoEncodeGopEnum videoEncodeGop = AlivcVideoEncodeGopEnum.GOP_TWO;
    private AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT;
    private AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.AAC_LC;
    private int connectRetryCount = 5;
    private int connectRetryInterval = 1000;

    public void setResolution(AlivcResolutionEnum v) { resolution = v; }
    public void setPreviewOrientation(AlivcPreviewOrientationEnum v) { previewOrientation = v; }
    public void setVideoEncodeMode(AlivcEncodeModeEnum v) { videoEncodeMode = v; }
    public void setAutoFocus(boolean v) { autoFocus = v; }
    public void setCameraType(AlivcLivePushCameraTypeEnum v) { cameraType = v.getCameraId(); }
    public int getCameraType() { return cameraType; }
    public void setQualityMode(AlivcQualityModeEnum v) { qualityMode = v; }
    public void setAudioSamepleRate(AlivcAudioSampleRateEnum v) { audioSampleRate = v; }
    public void setFps(AlivcFpsEnum v) { fps = v; }
    public void setMinFps(AlivcFpsEnum v) { minFps = v; }
    public void setAudioChannels(AlivcAudioChannelEnum v) { audioChannels = v; }
    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum v) { videoEncodeGop = v; }
    public void setPreviewDisplayMode(AlivcPreviewDisplayMode v) { previewDisplayMode = v; }
    public void setAudioProfile(AlivcAudioAACProfileEnum v) { audioProfile = v; }
    public void setConnectRetryCount(int v) { connectRetryCount = v; }
    public void setConnectRetryInterval(int v) { connectRetryInterval = v; }
}
