// The ImagePicker stand-in's own screenless activity (declare it in the manifest): asks the system
// picker (ACTION_GET_CONTENT, image/*) for an image, then crops, scales and compresses it into the cache dir.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_CROP_X = "com.github.dhaval2404.imagepicker.CROP_X";
    static final String EXTRA_CROP_Y = "com.github.dhaval2404.imagepicker.CROP_Y";
    static final String EXTRA_MAX_SIZE_KB = "com.github.dhaval2404.imagepicker.MAX_SIZE_KB";
    static final String EXTRA_MAX_WIDTH = "com.github.dhaval2404.imagepicker.MAX_WIDTH";
    static final String EXTRA_MAX_HEIGHT = "com.github.dhaval2404.imagepicker.MAX_HEIGHT";
    static final String EXTRA_ERROR = "com.github.dhaval2404.imagepicker.ERROR";

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // the picker was already asked before a re-creation
        // Only the system content picker is asked, unlike the library, which can also take a new
        // photo with the camera.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            finishWithError("No app to pick an image from was found");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        Uri picked = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File result;
        try {
            result = process(picked);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            finishWithError("Could not read the picked image: " + e.getMessage());
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(result)));
        finish();
    }

    private void finishWithError(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, message));
        finish();
    }

    /** Copies the picked image into the cache dir and writes the processed JPEG next to it. */
    private File process(Uri picked) throws IOException {
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File copy = File.createTempFile("picked", ".tmp", dir);
        try {
            try (InputStream in = getContentResolver().openInputStream(picked);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) throw new IOException("Cannot open " + picked);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            Intent options = getIntent();
            int maxWidth = options.getIntExtra(EXTRA_MAX_WIDTH, 0);
            int maxHeight = options.getIntExtra(EXTRA_MAX_HEIGHT, 0);

            Bitmap bitmap = decode(copy, maxWidth, maxHeight);
            bitmap = rotateUpright(bitmap, copy);
            // The crop here is an automatic centre cut to the ratio, unlike the library, which
            // opens an interactive crop screen.
            bitmap = centreCrop(bitmap, options.getFloatExtra(EXTRA_CROP_X, 0f), options.getFloatExtra(EXTRA_CROP_Y, 0f));
            bitmap = fitInside(bitmap, maxWidth, maxHeight);

            File result = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            writeJpeg(bitmap, options.getIntExtra(EXTRA_MAX_SIZE_KB, 0), result);
            bitmap.recycle();
            return result;
        } finally {
            //noinspection ResultOfMethodCallIgnored
            copy.delete();
        }
    }

    /** Decodes, subsampled by a power of two while both sides stay at least the asked maximum. */
    private static Bitmap decode(File file, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("The picked file is not an image");
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), decode);
        if (bitmap == null) throw new IOException("The picked image could not be decoded");
        return bitmap;
    }

    /** Camera photos are often stored sideways with an EXIF orientation; turn them upright. */
    private static Bitmap rotateUpright(Bitmap bitmap, File file) {
        int degrees;
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return replace(bitmap, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    private static Bitmap centreCrop(Bitmap bitmap, float x, float y) {
        if (x <= 0 || y <= 0) return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = x / y;
        int cropWidth = width;
        int cropHeight = height;
        if ((float) width / height > ratio) cropWidth = Math.max(1, Math.round(height * ratio));
        else cropHeight = Math.max(1, Math.round(width / ratio));
        if (cropWidth == width && cropHeight == height) return bitmap;
        return replace(bitmap, Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight));
    }

    private static Bitmap fitInside(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (maxWidth <= 0 || maxHeight <= 0 || (width <= maxWidth && height <= maxHeight)) return bitmap;
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return replace(bitmap, Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true));
    }

    private static Bitmap replace(Bitmap old, Bitmap replacement) {
        if (replacement != old) old.recycle();
        return replacement;
    }

    /** Quality 100, lowered in steps of 5 (not below 10) until the JPEG fits in maxSizeKb, if one is asked. */
    private static void writeJpeg(Bitmap bitmap, int maxSizeKb, File target) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 100;
        while (true) {
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            if (maxSizeKb <= 0 || jpeg.size() <= maxSizeKb * 1024L || quality <= 10) break;
            quality -= 5;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
    }
}
