// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker): start() opens the stand-in's
// ImagePickerActivity, which picks an image through the system picker and crops, scales and compresses it.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImagePicker {
    /** Result code of ImagePickerActivity when the image could not be picked or processed; see getError. */
    public static final int RESULT_ERROR = 64;

    private static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    @NonNull
    public static Builder with(@NonNull Activity activity) {
        return new Builder(activity);
    }

    /** The message of a RESULT_ERROR result. */
    @NonNull
    public static String getError(@Nullable Intent data) {
        String error = data == null ? null : data.getStringExtra(ImagePickerActivity.EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;
        private float cropX;
        private float cropY;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** Free-form crop. There is no crop screen here, so the whole picked image is kept. */
        @NonNull
        public Builder crop() {
            return this;
        }

        /** Centre-crops the image to the aspect ratio x:y. */
        @NonNull
        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return this;
        }

        @NonNull
        public Builder cropSquare() {
            return crop(1f, 1f);
        }

        /** Lowers the JPEG quality until the file is at most maxSize KB, where that is possible. */
        @NonNull
        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        /** Scales the image down, keeping its aspect ratio, to fit in width x height. */
        @NonNull
        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** The result (RESULT_OK with data = a file Uri, RESULT_ERROR or RESULT_CANCELED) comes to onActivityResult. */
        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_X, cropX)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_Y, cropY)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
