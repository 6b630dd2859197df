/* Stand-in for the Baidu location SDK (not served by any registry): how LocationClient locates. */
package com.baidu.location;

public class LocationClientOption {

    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;

    /** Coordinate system asked for ("bd09ll", "gcj02"); the stand-in client reports the device's own (WGS84) coordinates. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Interval between reports in ms; below 1000: report once per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }
}
