package com.library.helper.image_picker;

import android.net.Uri;

/**
 * Receives the outcome of an ImagePickerFragment pick: the image, an error, or a cancel.
 */
public interface ImagePickerCallback {
    /**
     * @param isCropped true when the Uri is the cropper's output, false for the raw camera or
     *                  gallery image.
     */
    void onCompleteTakingImage(Uri imageUri, boolean isCropped);

    void onErrorTakingImage(Throwable throwable);

    void onCancelTakingImage();
}
