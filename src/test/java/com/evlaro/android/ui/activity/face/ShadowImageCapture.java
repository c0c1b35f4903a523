/*
 * Replaces CameraX's ImageCapture under Robolectric, which has no camera. takePicture copies the
 * JPEG the test stored in picture over the output file, then reports the save through the caller's
 * executor with that file's Uri. Tests set picture before taking a shot.
 */
package com.evlaro.android.ui.activity.face;

import android.net.Uri;

import androidx.camera.core.ImageCapture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.File;
import java.util.concurrent.Executor;

/**
 * The camera, a device Robolectric does not have (CameraX starts here, with no camera to bind): a shot saves the
 * picture the test put before the lens into the screen's output file and reports it saved, as CameraX does.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {

    /** The picture the camera takes: a JPEG file. */
    public static File picture;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        try {
            Files.copy(picture.toPath(), options.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // A failed copy is rethrown as an unchecked exception, so onImageSaved is never
            // reached and onError is never called.
            throw new UncheckedIOException(e);
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
    }
}
