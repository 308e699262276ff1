/*
 * Runs a camera preview on the CodeScannerView's surface and tries to decode each frame with
 * zxing. The camera opens only once startPreview has been called and the surface exists, in either
 * order. surfaceDestroyed closes the camera but keeps the request, so a new surface reopens it.
 * Frames go from onPreviewFrame to a single-thread executor, and later frames are dropped while
 * one decode is running. releaseResources closes the camera and stops the executor, and a later
 * startPreview creates a new one.
 */
package com.pelrifen.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Shows the camera preview in a CodeScannerView and decodes its frames with zxing, one frame at a
 * time on a background thread, handing each result to the DecodeCallback. Without a usable camera
 * the preview simply does not start.
 */
public final class CodeScanner implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The constructor passes this list to setFormats, so by default every format zxing defines is
     * tried.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());
    private static final long SAFE_FOCUS_INTERVAL = 2000;

    private final Context mContext;
    private final CodeScannerView mScannerView;
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Recreated by startPreview once releaseResources has shut it down.
     */
    private ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private int mCameraId = -1;
    private AutoFocusMode mAutoFocusMode = AutoFocusMode.SAFE;
    private ScanMode mScanMode = ScanMode.SINGLE;
    private boolean mAutoFocusEnabled = true;
    private boolean mFlashEnabled;
    private volatile DecodeCallback mDecodeCallback;
    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private boolean mPreviewWanted;
    private boolean mSurfaceReady;
    /**
     * Set on the camera callback and cleared on the decoder thread, hence volatile. It stays true
     * while a frame is being decoded.
     */
    private volatile boolean mDecoding;
    /**
     * Set after a result in SINGLE mode, so further frames are ignored until startPreview clears
     * it.
     */
    private volatile boolean mStopped;

    /**
     * Requests one autofocus pass, then re-posts itself every 2000 ms on the view's handler.
     * releaseCamera removes it, and the null check ends the loop if the camera is gone.
     */
    private final Runnable mSafeFocus = new Runnable() {
        @Override
        public void run() {
            if (mCamera == null) return;
            try {
                mCamera.autoFocus((success, camera) -> {
                });
            } catch (RuntimeException e) {
                Timber.e(e);
            }
            mScannerView.postDelayed(this, SAFE_FOCUS_INTERVAL);
        }
    };

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView scannerView) {
        mContext = context;
        mScannerView = scannerView;
        scannerView.mPreviewView.getHolder().addCallback(this);
        setFormats(ALL_FORMATS);
    }

    /** -1 picks the first back-facing camera. */
    public void setCamera(int cameraId) {
        mCameraId = cameraId;
    }

    public void setFormats(@NonNull List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        mReader.setHints(hints);
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) {
        mAutoFocusMode = autoFocusMode;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        mScanMode = scanMode;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        mAutoFocusEnabled = autoFocusEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        mFlashEnabled = flashEnabled;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
    }

    /** Starts (or restarts) preview and decoding as soon as the preview surface exists. */
    public void startPreview() {
        mPreviewWanted = true;
        mStopped = false;
        if (mDecoder.isShutdown()) mDecoder = Executors.newSingleThreadExecutor();
        if (mSurfaceReady) openCamera();
    }

    public void releaseResources() {
        mPreviewWanted = false;
        releaseCamera();
        mDecoder.shutdown();
    }

    private void openCamera() {
        if (mCamera != null) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        // The loop stops at the first match. With mCameraId -1 that is the lowest-numbered back
        // camera; otherwise only the exact id counts. An id at or past the camera count leaves
        // cameraId at -1, and nothing opens.
        for (int i = 0; i < Camera.getNumberOfCameras() && cameraId < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (mCameraId == -1 ? info.facing == Camera.CameraInfo.CAMERA_FACING_BACK : i == mCameraId) cameraId = i;
        }
        if (cameraId < 0) return;
        try {
            mCamera = Camera.open(cameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            // Any mode other than CONTINUOUS uses FOCUS_MODE_AUTO. A mode is applied only when the
            // device lists it as supported.
            String focusMode = mAutoFocusMode == AutoFocusMode.CONTINUOUS
                    ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO;
            boolean focus = mAutoFocusEnabled && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(focusMode);
            if (focus) parameters.setFocusMode(focusMode);
            String flashMode = mFlashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            mCamera.setParameters(parameters);
            mPreviewSize = parameters.getPreviewSize();
            // getRotation returns 0 to 3, giving 0, 90, 180 or 270 degrees. A back camera at 90
            // with the display at 90 gives (90 - 90 + 360) % 360 = 0. A front camera at 270 with
            // the display at 0 gives (360 - 270) % 360 = 90.
            int rotation = 90 * ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + rotation) % 360) % 360 : (info.orientation - rotation + 360) % 360);
            mCamera.setPreviewDisplay(mScannerView.mPreviewView.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            // Periodic focusing starts only in SAFE mode and only if auto focus was actually
            // applied.
            if (focus && mAutoFocusMode == AutoFocusMode.SAFE) mScannerView.post(mSafeFocus);
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        // Removed before the null check, so a pending focus tick is cancelled even when no camera
        // is open.
        mScannerView.removeCallbacks(mSafeFocus);
        if (mCamera == null) return;
        // Clearing the callback first stops new frames from reaching onPreviewFrame during
        // shutdown.
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Skips the frame if a decode is running, SINGLE mode has finished, or no callback is set.
        if (mDecoding || mStopped || mDecodeCallback == null) return;
        mDecoding = true;
        final int width = mPreviewSize.width;
        final int height = mPreviewSize.height;
        mDecoder.execute(() -> {
            try {
                // The luminance source reads the first width × height bytes of the frame as
                // brightness, over the whole frame with no crop.
                Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
                // mStopped is set before the callback runs, so no new frame starts decoding in the
                // meantime.
                if (mScanMode == ScanMode.SINGLE) mStopped = true;
                // Read once into a local because another thread may set the field to null between
                // the check and the call.
                DecodeCallback callback = mDecodeCallback;
                if (callback != null) callback.onDecoded(result);
            } catch (ReaderException e) {
                // no code in this frame; try the next one
            } finally {
                // These run whether or not a code was found: reset clears the reader's state, and
                // clearing mDecoding lets the next frame in.
                mReader.reset();
                mDecoding = false;
            }
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mPreviewWanted) openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        mSurfaceReady = false;
        // mPreviewWanted is left set, so a recreated surface reopens the camera.
        releaseCamera();
    }
}
