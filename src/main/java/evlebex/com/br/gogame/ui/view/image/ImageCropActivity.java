/*
 * Loads a picture into a crop view and returns the chosen crop to the caller. onCreate picks the
 * source: a saved "loaded" uri after recreation, the "uri" extra, the camera or the gallery;
 * camera and gallery results come back through onActivityResult and end in load(). load() decodes
 * twice, first only the bounds to choose a power-of-two sample size, then the bitmap, and turns
 * file-based pictures upright by their EXIF tag. photoFile and loaded go into the saved state so a
 * recreated activity can reach the camera's output or show the picture again. Tapping the image
 * calls crop(), which writes a JPEG to cache/images and returns its file uri.
 */
package evlebex.com.br.gogame.ui.view.image;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.databinding.ActivityImageCropBinding;
import evlebex.com.br.gogame.di.GoGameApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops a picture to a square. The picture is the "uri" extra (a content uri or a file path, as
 * the callers pass it); without one it takes a photo ("camera" true) or picks one from the
 * gallery. The crop is saved as a JPEG in the app's cache and returned as a file uri under
 * "cropped".
 */
public class ImageCropActivity extends AppCompatActivity {

    private static final String TAG = "ImageCropActivity";
    /**
     * Request codes for onActivityResult and onRequestPermissionsResult; they must stay distinct.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int PICK_PICTURE = 2;
    private static final int CAMERA_PERMISSION = 3;
    /** Longest side the picture is decoded at; bigger photos are sampled down. */
    private static final int MAX_SIDE = 2048;

    private ActivityImageCropBinding binding;
    /**
     * Only read when there is no "uri" extra.
     */
    private boolean camera;
    /**
     * Temp file the camera writes into; set before the capture starts and restored from saved
     * state, since the camera's result carries no picture of its own.
     */
    private File photoFile;
    /**
     * Uri now shown; set only after a successful load, and saved so recreation reloads it without
     * opening a source again.
     */
    private Uri loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.crop_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        camera = getIntent().getBooleanExtra("camera", false);
        // A tap on the image view saves the crop.
        binding.imageview.setOnClickListener(v -> crop());

        // After recreation no source is started again; if nothing was shown yet, the pending
        // camera or gallery result arrives in onActivityResult using the restored photoFile.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("photo") != null) {
                // The camera may outlive this activity; the file it writes to is kept across.
                photoFile = new File(savedInstanceState.getString("photo"));
            }
            Uri shown = savedInstanceState.getParcelable("loaded");
            if (shown != null) {
                load(shown);
            }
            return;
        }

        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri != null) {
            load(uri);
        } else if (camera) {
            takePicture();
        } else {
            pickPicture();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo", photoFile.getAbsolutePath());
        }
        if (loaded != null) {
            outState.putParcelable("loaded", loaded);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void takePicture() {
        // Without the camera permission it asks and returns; onRequestPermissionsResult calls
        // takePicture() again once granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            return;
        }
        try {
            File dir = new File(getCacheDir(), "images");
            // The result of mkdirs is not checked; a missing directory makes createTempFile throw
            // the IOException caught below.
            dir.mkdirs();
            photoFile = File.createTempFile("shot_", ".jpg", dir);
            // FileProvider throws IllegalArgumentException when the authority or the file's
            // location does not match the provider's configuration; that is caught below.
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            Intent shot = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(shot, TAKE_PICTURE);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            Log.e(TAG, "camera not started", e);
            GoGameApp.getInstance().showCustomToast(getString(R.string.destination_not_found));
            finish();
        }
    }

    private void pickPicture() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            // Without any app for the chooser the activity shows a toast and closes.
            startActivityForResult(Intent.createChooser(pick, getString(R.string.photo_select)), PICK_PICTURE);
        } catch (ActivityNotFoundException e) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.destination_not_found));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE) {
            // The returned intent is ignored because the photo is already in photoFile; a null
            // photoFile or a cancel closes the screen.
            if (resultCode == Activity.RESULT_OK && photoFile != null) {
                load(Uri.fromFile(photoFile));
            } else {
                finish();
            }
        } else if (requestCode == PICK_PICTURE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                load(data.getData());
            } else {
                finish();
            }
        }
    }

    /**
     * Shows the picture in the crop view. A uri without a scheme is a file path (the callers
     * parse the camera's file path into a uri); camera photos are turned upright by their EXIF
     * orientation.
     */
    private void load(Uri uri) {
        Bitmap bitmap = null;
        try {
            // This pass fills only outWidth and outHeight and returns no bitmap.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(uri, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits: 4000x3000 gives 4000 > 2048, so
            // 2, then 2000 fits, and the bitmap is decoded at about 2000x1500. If the bounds
            // cannot be read they stay negative and the size stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = decode(uri, options);
            // Only file paths are rotated, because the EXIF tag is read from a path; content uris
            // are shown as decoded.
            String path = filePath(uri);
            if (bitmap != null && path != null) {
                bitmap = rotate(bitmap, path);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "image not read: " + uri, e);
        }
        // A null bitmap means the data could not be decoded or read; the toast is shown and the
        // screen closes.
        if (bitmap == null) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.crop_error));
            finish();
            return;
        }
        binding.cropImageView.setImageBitmap(bitmap);
        loaded = uri;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        String path = filePath(uri);
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** The file path of a file uri or of a bare path, or null for a content uri. */
    private String filePath(Uri uri) {
        // A uri without a scheme is a bare path, whose getPath returns it unchanged.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private Bitmap rotate(Bitmap bitmap, String path) throws IOException {
        // A picture without the tag reads as ORIENTATION_NORMAL and is returned unchanged.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Normal and the flipped or transposed orientations keep the bitmap as it is.
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new rotated bitmap; for 90 and 270 degrees width and height swap, so 2000x1500
        // becomes 1500x2000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the framed part to the cache and hands its file uri back to the caller.
     */
    private void crop() {
        // With no cropped bitmap the screen stays open after the toast, so the user can try again.
        Bitmap cropped = binding.cropImageView.getCroppedBitmap();
        if (cropped == null) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.crop_error));
            return;
        }
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        // The timestamp gives each crop its own file, so an earlier result is not overwritten.
        File file = new File(dir, "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "crop not saved", e);
            GoGameApp.getInstance().showCustomToast(getString(R.string.crop_error));
            return;
        }
        Intent result = new Intent();
        // The caller reads the crop from the "cropped" extra as a file uri.
        result.putExtra("cropped", Uri.fromFile(file));
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
