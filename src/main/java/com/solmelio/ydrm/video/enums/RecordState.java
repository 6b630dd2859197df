/*
 * Marks whether recording is stopped or in progress.
 */
package com.solmelio.ydrm.video.enums;

/**
 * 录制状态
 */
public enum RecordState {
    STOP,
    RECORDING
}
