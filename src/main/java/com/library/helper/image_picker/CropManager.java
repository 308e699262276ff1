/*
 * Holds the crop settings that ImagePickerFragment reads when it builds the crop screen: the
 * shape, the aspect-ratio width and height, and whether rotation and flipping are turned off. By
 * default the crop is a 1:1 rectangle with rotation and flipping allowed, because both boolean
 * fields start false.
 */
package com.library.helper.image_picker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CropManager {
    public static final int CROP_TYPE_OVAL = 100;
    public static final int CROP_TYPE_RECTANGLE = 101;
    public int cropType = CROP_TYPE_RECTANGLE;
    /**
     * Width and height are used only as a ratio for the cropper, so 1 and 1 give a square frame
     * and 4 and 3 give a 4:3 frame.
     */
    public int cropperWidth = 1;
    public int cropperHeight = 1;
    public boolean rotationDisabled;
    public boolean flipDisabled;

    /**
     * Source-only marker that limits annotated ints to the two crop-type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CROP_TYPE_OVAL, CROP_TYPE_RECTANGLE})
    public @interface CropperType {
    }

    public int getCropType() {
        return cropType;
    }

    public void setCropType(int cropType) {
        this.cropType = cropType;
    }

    public boolean isRotationDisabled() {
        return rotationDisabled;
    }

    public void setRotationDisabled(boolean rotationDisabled) {
        this.rotationDisabled = rotationDisabled;
    }

    public boolean isFlipDisabled() {
        return flipDisabled;
    }

    public void setFlipDisabled(boolean flipDisabled) {
        this.flipDisabled = flipDisabled;
    }

    public int getCropperWidth() {
        return cropperWidth;
    }

    public void setCropperWidth(int cropperWidth) {
        this.cropperWidth = cropperWidth;
    }

    public int getCropperHeight() {
        return cropperHeight;
    }

    public void setCropperHeight(int cropperHeight) {
        this.cropperHeight = cropperHeight;
    }
}
