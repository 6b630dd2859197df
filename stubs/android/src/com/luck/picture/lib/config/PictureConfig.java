/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): request code
   and selection-mode constants, and the Intent keys the stand-in picker uses. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Default request code of a pick. */
    public static final int CHOOSE_REQUEST = 188;
    /** selectionMode: one item, returned at once. */
    public static final int SINGLE = 1;
    /** selectionMode: several items, returned with the done button. */
    public static final int MULTIPLE = 2;

    public static final String EXTRA_SELECTION_CONFIG = "PictureSelectionConfig";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
