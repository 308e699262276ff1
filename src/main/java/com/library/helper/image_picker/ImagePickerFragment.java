/*
 * Picks an image from the camera or a document picker and can then crop it with the Android Image
 * Cropper library, reporting the result through ImagePickerCallback. Each operation has two
 * overloads, one for an AppCompatActivity host and one for a Fragment host. The host must pass its
 * permission results to handlePermissionResult and its activity results to handleActivityResult.
 * The first routes back into capture or select once permission is granted. The second routes by
 * result code and then by request code, either to the cropper or straight to the callback, and the
 * crop result returns through the same method. Crop options can only be set after
 * setCropEnabled(true), which newInstance already calls.
 */
package com.library.helper.image_picker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.library.General;
import com.library.R;
import com.library.util.file.FileUtils;
import com.library.util.permission.PermissionDeniedException;
import com.library.util.permission.PermissionUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class ImagePickerFragment extends Fragment {
    /**
     * Request codes that handleActivityResult uses to tell apart camera, gallery and crop results.
     */
    public static final int REQUEST_CAPTURE_FROM_CAMERA = 1001;
    public static final int REQUEST_SELECT_FROM_GALLERY = 10002;
    /**
     * Permissions checked before the camera starts; a missing one stops the capture until
     * handlePermissionResult receives REQUEST_PERMISSION_CAMERA.
     */
    public static final String[] PERMISSIONS_FOR_CAMERA = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public static final int REQUEST_PERMISSION_CAMERA = 501;
    public static final String[] PERMISSIONS_FOR_GALLERY = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int REQUEST_PERMISSION_FOR_GALLERY = 502;
    /**
     * isImageValid lowercases the extension before comparing it with these entries, so a match
     * needs FileUtils.getExtension to return the same dotted form.
     */
    public static final String[] VALID_IMAGE_EXTENSIONS = new String[]
            {".jpg", ".jpeg", ".png"};
    /**
     * Both helpers come from the application component in the constructor and are final, so they
     * cannot be swapped after construction.
     */
    public final PermissionUtils mPermissionUtils;
    public final FileUtils mFileUtils;
    public CropManager cropManager;
    public ImagePickerCallback imagePickerCallback;
    /**
     * Filled in each time a camera intent is built and read back when the camera result arrives,
     * so that result must be handled by the same instance that started the capture; a cancelled
     * capture sets it back to null.
     */
    public Uri mCameraImageUri;
    /**
     * When true, picked or captured images go to the cropper instead of straight to the callback.
     */
    public boolean isCropImageEnabled;

    public ImagePickerFragment() {
        mPermissionUtils = General.getInstance().getAppComponent().providePermissionUtils();
        mFileUtils = General.
                getInstance()
                .getAppComponent()
                .provideFileUtils();
    }

    /**
     * Inserts an empty MediaStore row titled with the current time in milliseconds plus ".jpg",
     * then asks the camera app to write the full image to that row's URI through EXTRA_OUTPUT,
     * because the camera result carries no URI of its own.
     */
    @Nullable
    private Intent getCameraIntent(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, Calendar.getInstance().getTimeInMillis() + ".jpg");
        mCameraImageUri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        return intent;
    }

    /**
     * Runs only for a cancelled camera request, and only when a placeholder URI and a context
     * exist; it deletes the empty row inserted by getCameraIntent so the cancelled capture leaves
     * no blank entry.
     */
    private void deleteUnusedCameraImage(int requestCode, @Nullable Context context) {
        if (requestCode == REQUEST_CAPTURE_FROM_CAMERA && mCameraImageUri != null && context != null) {
            context.getContentResolver().delete(mCameraImageUri, null, null);
            mCameraImageUri = null;
        }
    }


    /**
     * Uses cropManager without a null check; the crop paths are reached only when
     * isCropImageEnabled is true, and setCropEnabled creates cropManager whenever it sets that
     * flag.
     */
    private ActivityBuilder getCropBuilder(@NonNull Uri uri) {
        final ActivityBuilder activityBuilder = CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setAutoZoomEnabled(true);
        // Only CROP_TYPE_OVAL selects the oval shape; any other value, including an unexpected
        // int, gives a rectangle.
        if (cropManager.getCropType() == CropManager.CROP_TYPE_OVAL)
            activityBuilder.setCropShape(CropImageView.CropShape.OVAL);
        else activityBuilder.setCropShape(CropImageView.CropShape.RECTANGLE);
        // The settings store "disabled" flags while the builder takes "allow" flags, hence the
        // negation; one rotation flag controls both rotation directions.
        activityBuilder.setAllowRotation(!cropManager.isRotationDisabled());
        activityBuilder.setAllowCounterRotation(!cropManager.isRotationDisabled());
        activityBuilder.setAllowFlipping(!cropManager.isFlipDisabled());
        // Combined with setFixAspectRatio(true), for example 16 and 9 fix the crop frame at 16:9.
        activityBuilder.setAspectRatio(cropManager.getCropperWidth(), cropManager.getCropperHeight());
        return activityBuilder;
    }


    /**
     * Builds a path in the app-specific DCIM directory named after the current time in
     * milliseconds; returns null when external storage is unavailable.
     */
    @Nullable
    private String getImageFileName(Context context) {
        File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (mediaStorageDir == null) return null;
        return mediaStorageDir.getPath() + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg";
    }

    /**
     * The false flag tells the callback that the image was not cropped.
     */
    private void handleResultFromCamera(Uri url) {
        if (imagePickerCallback != null) {
            imagePickerCallback.onCompleteTakingImage(url, false);
        } else Timber.e("handleResultFromCamera : Image picker callback is null");
    }

    /**
     * A null gallery URI is reported as an error instead of being passed on.
     */
    private void handleResultFromGallery(@Nullable Uri data) {
        if (imagePickerCallback != null) {
            if (data == null) {
                imagePickerCallback.onErrorTakingImage(new Throwable("handleResultFromGallery : data returned null on handleActivityResult"));
                return;
            }
            imagePickerCallback.onCompleteTakingImage(data, false);
        } else Timber.e("handleResultFromGallery : Image picker callback is null");
    }

    /**
     * Checks, in order, that the URI resolves to a file path, that the file is not empty and that
     * its extension is allowed. Each failure sends an error to the callback and returns false, so
     * callers only continue on true. For example, a non-empty file ending in ".PNG" passes once
     * lowercased.
     */
    private boolean isImageValid(Uri uri) {
        String path = mFileUtils.getPath(uri);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.length() <= 0) {
                imagePickerCallback.onErrorTakingImage(new IllegalAccessException("size is 0 for selected file " + path));
                return false;
            } else {
                String extension = mFileUtils.getExtension(path);
                final List<String> strings = Arrays.asList(VALID_IMAGE_EXTENSIONS);
                if (strings.contains(extension.toLowerCase())) return true;
                else {
                    imagePickerCallback.onErrorTakingImage(new IllegalAccessException("selected file " + path + " does not have valid extensions"));
                    return false;
                }
            }
        } else {
            imagePickerCallback.onErrorTakingImage(new IllegalAccessException("Unable to get file path. Path for uri : " + uri + "is null"));
            return false;
        }
    }


    /**
     * Turns cropping on at creation so the crop setters can be called at once without throwing
     * IllegalStateException.
     */
    public static ImagePickerFragment newInstance(@NonNull ImagePickerCallback imagePickerCallback) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.setImagePickerCallback(imagePickerCallback);
        fragment.setCropEnabled(true);
        return fragment;
    }

    /**
     * Sends a camera result to the cropper when cropping is on, otherwise to the callback as an
     * uncropped image.
     */
    private void onCameraActivityResult(Uri mCameraImageUri, AppCompatActivity activity) {
        if (isCropImageEnabled) startCropping(mCameraImageUri, activity);
        else handleResultFromCamera(mCameraImageUri);
    }

    private void onCameraActivityResult(Uri mCameraImageUri, Fragment fragment) {
        if (isCropImageEnabled) startCropping(mCameraImageUri, fragment);
        else handleResultFromCamera(mCameraImageUri);
    }

    /**
     * On a grant, calls captureImageFromCamera again, which now passes the permission check; on a
     * denial, reports a PermissionDeniedException with code 1 (camera; the gallery uses 2).
     */
    private void onCameraPermissionResult(AppCompatActivity activity, int[] grantResults) {
        if (mPermissionUtils.checkGrantResults(grantResults)) captureImageFromCamera(activity);
        else
            imagePickerCallback.onErrorTakingImage(new PermissionDeniedException("User denied permission for Camera", 1));
    }

    private void onCameraPermissionResult(Fragment fragment, int[] grantResults) {
        if (mPermissionUtils.checkGrantResults(grantResults)) captureImageFromCamera(fragment);
        else
            imagePickerCallback.onErrorTakingImage(new PermissionDeniedException("User denied permission for Camera", 1));
    }


    /**
     * Reads the cropped image URI from the cropper's result intent and reports it with the true
     * flag, marking it as cropped.
     */
    private void onCropActivityResult(Intent data) {
        final CropImageView.CropResult result = CropImage.getActivityResult(data);
        imagePickerCallback.onCompleteTakingImage(result.getUri(), true);
    }

    private void onGalleryActivityResult(Uri data, AppCompatActivity activity) {
        if (isCropImageEnabled) startCropping(data, activity);
        else handleResultFromGallery(data);
    }

    private void onGalleryActivityResult(Uri data, Fragment fragment) {
        if (isCropImageEnabled) startCropping(data, fragment);
        else handleResultFromGallery(data);
    }


    /**
     * Same as the camera case, but retries the gallery picker and reports code 2 on denial.
     */
    private void onGalleryPermissionResult(AppCompatActivity activity, int[] grantResults) {
        if (mPermissionUtils.checkGrantResults(grantResults))
            selectImageFromGallery(activity);
        else
            imagePickerCallback.onErrorTakingImage(new PermissionDeniedException("User denied permission for Gallery", 2));
    }

    private void onGalleryPermissionResult(Fragment fragment, int[] grantResults) {
        if (mPermissionUtils.checkGrantResults(grantResults))
            selectImageFromGallery(fragment);
        else
            imagePickerCallback.onErrorTakingImage(new PermissionDeniedException("User denied permission for Gallery", 2));
    }

    /**
     * The cropper started from an activity returns its result to that activity under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which handleActivityResult then routes to
     * onCropActivityResult.
     */
    private void startCropping(@Nullable Uri resultUri, AppCompatActivity activity) {
        if (resultUri == null) {
            imagePickerCallback.onErrorTakingImage(new Throwable("startCropping : data returned null on handleActivityResult"));
            return;
        }
        final ActivityBuilder activityBuilder = getCropBuilder(resultUri);
        activityBuilder.start(activity);
    }

    private void startCropping(@Nullable Uri resultUri, Fragment fragment) {
        if (resultUri == null) {
            imagePickerCallback.onErrorTakingImage(new Throwable("startCropping : data returned null on handleActivityResult"));
            return;
        }
        final ActivityBuilder activityBuilder = getCropBuilder(resultUri);
        // Starting with the fragment sends the crop result to the fragment's onActivityResult, so
        // the fragment host must forward it to handleActivityResult.
        activityBuilder.start(fragment.getContext(), fragment);
    }


    /**
     * To handle errors if no activity found to handle requested startActivityForResult intent
     *
     * @param context Context to start the activity with
     * @param intent Intent to start the activity with
     * @return Whether the error was thrown or not. True if error was thrown, false if error was not thrown.
     */
    private boolean throwErrorIfIntentNotResolvable(Context context, Intent intent) {
        // resolveActivity returns null when no installed app can handle the intent; the method
        // returns true after reporting the error, so the caller stops before
        // startActivityForResult.
        if (intent.resolveActivity(context.getApplicationContext()
                .getPackageManager()) == null) {
            if (imagePickerCallback != null)
                imagePickerCallback.onErrorTakingImage(new Throwable("No activity found to handle this intent"));
            return true;
        }
        return false;
    }

    /**
     * When checkMissingPermission returns false the method stops; the later grant comes back
     * through handlePermissionResult, which calls this method again.
     */
    public void captureImageFromCamera(AppCompatActivity activity) {
        if (!mPermissionUtils.checkMissingPermission(activity, REQUEST_PERMISSION_CAMERA, PERMISSIONS_FOR_CAMERA)) {
            return;
        }
        Intent intent = getCameraIntent(activity);
        if (intent == null) {
            if (imagePickerCallback != null)
                imagePickerCallback.onErrorTakingImage(new Throwable("Image Name is null"));
            return;
        }
        if (throwErrorIfIntentNotResolvable(activity, intent)) return;
        activity.startActivityForResult(intent, REQUEST_CAPTURE_FROM_CAMERA);
    }

    public void captureImageFromCamera(Fragment fragment) {
        if (!mPermissionUtils.checkMissingPermission(fragment, REQUEST_PERMISSION_CAMERA, PERMISSIONS_FOR_CAMERA)) {
            return;
        }
        final Intent intent = getCameraIntent(fragment.getContext());
        if (throwErrorIfIntentNotResolvable(fragment.getContext(), intent)) return;
        fragment.startActivityForResult(intent, REQUEST_CAPTURE_FROM_CAMERA);
    }


    /**
     * Like the other crop setters, it throws unless cropping was enabled first; the setting is
     * stored in cropManager and used when the crop screen is built.
     */
    public void disableFlipWhileCropping(boolean disableFlip) {
        if (!isCropImageEnabled)
            throw new IllegalStateException("you need to set crop enabled before disabling flip.");
        cropManager.setFlipDisabled(disableFlip);
    }

    public void disableRotationWhileCropping(boolean disableRotation) {
        if (!isCropImageEnabled)
            throw new IllegalStateException("you need to set crop enabled before disabling rotation.");
        cropManager.setRotationDisabled(disableRotation);
    }


    /**
     * Switches on resultCode first: RESULT_OK goes by request code, the cropper's error code sends
     * its error to the callback, and RESULT_CANCELED cleans up and reports a cancel. Any other
     * codes are ignored. Gallery results are validated before cropping or delivery.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, AppCompatActivity activity) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CAPTURE_FROM_CAMERA:
                        onCameraActivityResult(mCameraImageUri, activity);
                        break;
                    case REQUEST_SELECT_FROM_GALLERY: {
                        final Uri data1 = data.getData();
                        // When isImageValid fails it has already reported the error, so nothing
                        // more happens.
                        if (isImageValid(data1)) onGalleryActivityResult(data1, activity);
                        break;
                    }
                    case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                        onCropActivityResult(data);
                        break;
                    default:
                }
                break;
            // The cropper's own result code for a failed crop; its result intent carries the
            // Throwable.
            case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                final CropImageView.CropResult result = CropImage.getActivityResult(data);
                imagePickerCallback.onErrorTakingImage(result.getError());
                break;
            case Activity.RESULT_CANCELED:
                // A cancel from any request is reported, but only a camera cancel deletes the
                // placeholder image.
                deleteUnusedCameraImage(requestCode, activity);
                if (imagePickerCallback != null)
                    imagePickerCallback.onCancelTakingImage();
                break;


        }
    }

    /**
     * Same routing as the activity overload, except that the context for cleanup comes from the
     * fragment.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CAPTURE_FROM_CAMERA:
                        onCameraActivityResult(mCameraImageUri, fragment);
                        break;
                    case REQUEST_SELECT_FROM_GALLERY: {
                        final Uri data1 = data.getData();
                        if (isImageValid(data1)) onGalleryActivityResult(data1, fragment);
                        break;

                    }
                    case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                        onCropActivityResult(data);
                        break;
                    default:
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                final CropImageView.CropResult result = CropImage.getActivityResult(data);
                imagePickerCallback.onErrorTakingImage(result.getError());
                break;
            case Activity.RESULT_CANCELED:
                deleteUnusedCameraImage(requestCode, fragment.getContext());
                if (imagePickerCallback != null)
                    imagePickerCallback.onCancelTakingImage();
                break;


        }
    }

    /**
     * Only the two permission request codes are handled; other codes do nothing, so a host can
     * forward every permission result here.
     */
    public void handlePermissionResult(int requestCode, @NonNull int[] grantResults, AppCompatActivity activity) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                onCameraPermissionResult(activity, grantResults);
                break;
            case REQUEST_PERMISSION_FOR_GALLERY:
                onGalleryPermissionResult(activity, grantResults);
                break;

        }
    }

    public void handlePermissionResult(int requestCode, @NonNull int[] grantResults, Fragment fragment) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                onCameraPermissionResult(fragment, grantResults);
                break;
            case REQUEST_PERMISSION_FOR_GALLERY:
                onGalleryPermissionResult(fragment, grantResults);
                break;

        }
    }

    /**
     * After this, paths that check the callback for null skip reporting.
     */
    public void removeCallbacks() {
        if (imagePickerCallback != null) imagePickerCallback = null;
    }

    /**
     * Below KitKat it uses ACTION_GET_CONTENT wrapped in a chooser titled with
     * R.string.choose_pic, and checks resolvability before wrapping. From KitKat on it uses
     * ACTION_OPEN_DOCUMENT, limited to openable images.
     */
    public void selectImageFromGallery(AppCompatActivity activity) {
        if (!mPermissionUtils.checkMissingPermission(activity, REQUEST_PERMISSION_FOR_GALLERY, PERMISSIONS_FOR_GALLERY)) {
            return;
        }
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // For Android version < KitKat
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (throwErrorIfIntentNotResolvable(activity, intent)) return;
            intent = Intent.createChooser(intent, activity.getResources().getString(R.string.choose_pic));
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            if (throwErrorIfIntentNotResolvable(activity, intent)) return;
        }
        activity.startActivityForResult(intent, REQUEST_SELECT_FROM_GALLERY);

    }

    /**
     * Fragment version of the gallery picker; the result goes to the fragment's onActivityResult
     * under REQUEST_SELECT_FROM_GALLERY.
     */
    public void selectImageFromGallery(Fragment fragment) {
        if (!mPermissionUtils.checkMissingPermission(fragment, REQUEST_PERMISSION_FOR_GALLERY, PERMISSIONS_FOR_GALLERY)) {
            return;
        }
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // For Android version < KitKat
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (throwErrorIfIntentNotResolvable(fragment.getContext(), intent)) return;
            intent = Intent.createChooser(intent, fragment.getResources().getString(R.string.choose_pic));
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            if (throwErrorIfIntentNotResolvable(fragment.getContext(), intent)) return;
        }
        fragment.startActivityForResult(intent, REQUEST_SELECT_FROM_GALLERY);

    }

    /**
     * x and y become the cropper's width and height ratio; for example, 1 and 1 give a square
     * crop.
     */
    public void setCropAspectRatio(int x, int y) {
        if (!isCropImageEnabled)
            throw new IllegalStateException("you need to set crop enabled before setting crop ratio.");
        cropManager.setCropperWidth(x);
        cropManager.setCropperHeight(y);
    }


    /**
     * Creates CropManager only once, so turning cropping off and back on keeps the settings made
     * before.
     */
    public void setCropEnabled(boolean cropImageEnabled) {
        isCropImageEnabled = cropImageEnabled;
        if (cropManager == null) {
            cropManager = new CropManager();
        }
    }

    /**
     * Expected to be one of the CropManager constants; any other value later gives a rectangular
     * crop.
     */
    public void setCropType(int type) {
        if (!isCropImageEnabled)
            throw new IllegalStateException("you need to set crop enabled before setting crop type.");
        cropManager.setCropType(type);
    }


    /**
     * Callback for completion, error and cancel events; it may be replaced or cleared at any time.
     */
    public void setImagePickerCallback(ImagePickerCallback imagePickerCallback) {
        this.imagePickerCallback = imagePickerCallback;
    }

}
