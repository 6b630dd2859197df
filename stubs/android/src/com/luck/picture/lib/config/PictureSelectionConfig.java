/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the settings of
   one pick, filled by PictureSelectionModel and carried in the Intent to the picker activity. */
package com.luck.picture.lib.config;

import java.io.Serializable;
import java.util.ArrayList;

public class PictureSelectionConfig implements Serializable {
    public int chooseMode = PictureMimeType.ofImage();
    public boolean camera;
    public int themeStyleId;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enablePreviewAudio = true;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public boolean enableCrop;
    public int cropWidth;
    public int cropHeight;
    public boolean circleDimmedLayer;
    public boolean isCompress;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean synOrAsy = true;
    public int overrideWidth;
    public int overrideHeight;
    public boolean isGif;
    public boolean freeStyleCropEnabled;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean scaleEnabled;
    public boolean isDragFrame;
    public boolean previewEggs;
    public int minimumCompressSize;
    public int recordVideoSecond = 60;
    public boolean hideBottomControls;
    public int videoMaxSecond;
    public int videoMinSecond;
    /** Paths of the items already chosen, shown checked when the picker opens. */
    public ArrayList<String> selectedPaths = new ArrayList<>();
}
