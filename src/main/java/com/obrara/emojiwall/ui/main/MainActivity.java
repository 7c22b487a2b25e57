/*
 * Main screen: hosts fragments starting with MainFragment, and turns camera or gallery results
 * into an EXIF-rotated bitmap that showPickedImage stores through i_2.p() before opening crop
 * onboarding. A shake rerolls the wallpaper config and colour. Each resume and each non-OK
 * update-flow result queue an update-info listener on the UpdateHelper's task. onCreate must run
 * first, since it sets homeFragment, historyUpdater and sensorListener, which other methods
 * dereference.
 */
package com.obrara.emojiwall.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.result.i_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.i1_2;

import base.BaseActivity;
import base.MainContract;

import com.google.android.material.datepicker.j_2;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.App;
import com.obrara.emojiwall.ui.widget.navigation_menu.NavigationMenuView;
import com.squareup.seismic.ShakeDetector;

import app.config.EmojiConfig;

import app.mainthread.CompletionTask;
import app.mainthread.ListenerQueue;
import app.mainthread.MainExecutor;
import app.mainthread.MainThreadExecutor;
import app.mainthread.MainThreadListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.mainscreen.MainFragment;

import app.media.image.ImageSource;

import app.cropimage.CropImageOnboardingFragment;

import app.cropimage.CropImageSelectionFragment;

import update.UpdateHelper;
import update.UpdateTaskListener;

import app.ui.adapter.SelectorAdapter;

public class MainActivity extends BaseActivity implements ShakeDetector.Listener {

    private static final int REQUEST_SELECT_IMAGE = 10;
    private static final int PERMISSION_REQUEST_CAMERA = 11;
    private static final int REQUEST_IMAGE_CAPTURE = 12;
    private static final int PERMISSION_REQUEST_GALLERY = 14;
    private static final int REQUEST_APP_PURCHASE = 1111;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public AppCompatImageView bannerImage;

    public MainFragment homeFragment;

    /**
     * Display height in pixels, read once in onCreate.
     */
    public float screenHeight;

    /**
     * Absolute path of the temp file the camera writes to; set by createImageFile, read by
     * onActivityResult and kept across recreation through the saved instance state.
     */
    public String photoPath;

    public long lastActionTime = 0L;

    /**
     * Created in onCreate; queried in onResume and after a non-OK update flow, and detached in
     * onDestroy.
     */
    public UpdateHelper historyUpdater;

    /** The shake detector, registered on the accelerometer in onCreate and unregistered in onDestroy. */
    public ShakeDetector sensorListener;

    public static final int NONE = 0;

    /**
     * Shows CropImageSelectionFragment with the type passed as a string under typeKey, as
     * converted by i1_2.e.
     */
    public final void openFragmentOfType(int i) {
        Fragment fragment = new CropImageSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeKey", i1_2.e(i));
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    /**
     * Undoes the slide-out from showPickedImage; clearing the listener keeps ToolbarHideListener
     * from running again when this animation ends.
     */
    public final void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.animate().translationY(0).setDuration(500L).setInterpolator(new DecelerateInterpolator()).setListener(null);
    }

    /**
     * Stores the bitmap and its source in the crop state, slides the toolbar up by one action-bar
     * height over 500 ms, then shows crop onboarding. image must be non-null, since its width is
     * read first.
     */
    public final void showPickedImage(Bitmap image, ImageSource imageSource) {
        int i = image.getWidth();
        int i2 = image.getHeight();
        imageSource.toString();
        i_2.p().d = imageSource;
        i_2.p().c = image;
        i_2.p().a = NONE;
        i_2.p().b = NONE;
        ViewPropertyAnimator animator = toolbar.animate();
        TypedArray array = obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int actionBarSize = array.getDimensionPixelSize(0, -1);
        array.recycle();
        animator.translationY(-actionBarSize).setDuration(500L).setListener(new ToolbarHideListener(this));
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // If the onboarding fragment is already on screen, only its background is swapped, so no
        // second copy is stacked.
        if (fragment instanceof CropImageOnboardingFragment) {
            CropImageOnboardingFragment imageFragment = (CropImageOnboardingFragment) fragment;
            imageFragment.backgroundImage.setImageBitmap((Bitmap) i_2.p().c);
            return;
        }
        showFragment(new CropImageOnboardingFragment());
    }

    /**
     * Camera and gallery results end in showPickedImage, while the update result only requeues an
     * update check and returns; any other code, a cancelled pick or a pick without data shows
     * nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap result = null;
        ImageSource imageSource = null;
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode != RESULT_OK) return;
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // The camera wrote its full image to photoPath through EXTRA_OUTPUT, so data is
                // not read here.
                result = BitmapFactory.decodeFile(photoPath, opt);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = rotateBitmapByExif(result, photoPath);
            imageSource = ImageSource.CAMERA;
        } else if (requestCode == REQUEST_SELECT_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // A provider may give no cursor or no path column; imagePath then stays null and the
            // content resolver fallback below loads the image.
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            String imagePath = null;
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) imagePath = cursor.getString(columnIndex);
                cursor.close();
            }

            // Decoding falls back three ways: full size; then inSampleSize 8, which keeps every
            // eighth pixel per axis, so a 4000x3000 file decodes to 500x375; then the content
            // resolver when no file path works.
            result = BitmapFactory.decodeFile(imagePath);
            if (result == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                result = BitmapFactory.decodeFile(imagePath, options);
            }

            if (result == null) {
                try {
                    result = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Orientation is read from the image file; a content uri's path is not one.
            result = rotateBitmapByExif(result, imagePath);
            imageSource = ImageSource.GALLERY;
        } else if (requestCode == REQUEST_APP_PURCHASE && resultCode != RESULT_OK) {
            // Any result other than OK from the update flow queries update info again, with
            // listener mode 1 where onResume uses 0.
            UpdateHelper updater = historyUpdater;
            CompletionTask task = updater.manager.getAppUpdateInfo();
            UpdateTaskListener listener = new UpdateTaskListener(updater, 1);
            MainThreadExecutor executor = MainExecutor.mainExecutor;
            MainThreadListener completeListener = new MainThreadListener(executor, listener);
            // Queue the listener on the task, then let the task deliver it if already complete
            ListenerQueue listenerQueue = task.listenerQueue;
            synchronized (listenerQueue.lock) {
                if (listenerQueue.queue == null) {
                    listenerQueue.queue = new ArrayDeque<>();
                }
                listenerQueue.queue.add(completeListener);
            }
            task.flushIfComplete();
            return;
        } else return;

        showPickedImage(result, imageSource);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Dithering the background and an 8-bit-per-channel window format soften visible steps in
        // gradients.
        getWindow().getDecorView().getBackground().setDither(true);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // On API 28 and later, a screen with a display cutout hides the banner; INVISIBLE keeps
        // the banner's space in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null) {
            bannerImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The current fragment gets the first chance to consume back; the activity acts only if it
        // declines.
        if (fragment instanceof MainContract && ((MainContract) fragment).handleBackPressed()) return;
        // With exactly two back-stack entries this press leaves one, so the toolbar is slid back
        // in before popping.
        if (getSupportFragmentManager().getBackStackEntryCount() == 2) showToolbar();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may return to a new instance of this activity, which needs the old photoPath.
        if (savedInstanceState != null) photoPath = savedInstanceState.getString("photoPath");
        setContentView(R.layout.activity_main);
        setTheme(R.style.AppTheme);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationMenuView navigationMenu = findViewById(R.id.nav_menu);

        navigationMenu.setListener(new j_2(12, this));

        // Because initialized is static, a recreated activity keeps its colour; this first call
        // runs before homeFragment exists, which is why randomizeColor checks it for null.
        if (!App.initialized) {
            App.initialized = true;
            randomizeColor();
        }

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Shakes call hearShake on this activity; light sensitivity needs less acceleration to
        // count as a shake.
        sensorListener = new ShakeDetector(this);
        sensorListener.setSensitivity(ShakeDetector.SENSITIVITY_LIGHT);
        // Listens to the accelerometer; on devices without one, nothing is registered.
        sensorListener.start(sensorManager, SensorManager.SENSOR_DELAY_GAME);

        showFragment(homeFragment = new MainFragment());

        historyUpdater = new UpdateHelper(this);

        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        this.screenHeight = (float) outMetrics.heightPixels;
        getResources().getDisplayMetrics();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UpdateHelper updater = historyUpdater;

        // Unregistering under the manager's lock stops further update callbacks to this updater;
        // clearing activity then drops the updater's hold on this destroyed activity.
        AppUpdateManager ref = updater.manager;
        synchronized (ref) {
            ref.listenerRegistry.unregister(updater);
        }

        updater.activity = null;
        sensorListener.stop();
    }

    /**
     * An empty grantResults, as from an interrupted request, or a denial drops the request. A
     * camera grant takes the picture, and a gallery grant opens the picker, whose result arrives
     * as REQUEST_SELECT_IMAGE.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent intent;
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
            dispatchTakePicture();
        } else if (requestCode == PERMISSION_REQUEST_GALLERY) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_SELECT_IMAGE);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        UpdateHelper updater = historyUpdater;
        CompletionTask task = updater.manager.getAppUpdateInfo();
        UpdateTaskListener listener = new UpdateTaskListener(updater, 0);
        MainThreadExecutor executor = MainExecutor.mainExecutor;
        MainThreadListener completeListener = new MainThreadListener(executor, listener);
        // Queue the listener on the task, then let the task deliver it if already complete
        ListenerQueue listenerQueue = task.listenerQueue;
        synchronized (listenerQueue.lock) {
            if (listenerQueue.queue == null) {
                listenerQueue.queue = new ArrayDeque<>();
            }
            listenerQueue.queue.add(completeListener);
        }
        task.flushIfComplete();
    }

    /**
     * Creates a JPEG in the app's external pictures folder, named JPEG_ plus a yyyyMMdd_HHmmss
     * stamp, an underscore and the random digits createTempFile adds before .jpg, so two shots in
     * one second still differ. It also sets photoPath. If that folder is null, createTempFile uses
     * the system temp folder.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = i1_2.j("JPEG_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,".jpg",storageDir);
        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Quietly does nothing when no app handles image capture or the file cannot be made.
     */
    public final void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) return;

        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            ex.getMessage();
            photoFile = null;
        }

        if (photoFile == null) return;

        Uri photoURI;

        // From Lollipop, a FileProvider content URI is used, which needs a provider registered
        // under the package name plus .fileprovider; read and write access is granted to every
        // activity that could handle the capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoURI = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".fileprovider", photoFile);
            List resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (Iterator iterator = resInfoList.iterator(); iterator.hasNext(); ) {
                grantUriPermission(((ResolveInfo) iterator.next()).activityInfo.packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else photoURI = Uri.fromFile(photoFile);

        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Only the three pure EXIF rotations turn src; normal, flipped or unreadable orientations, a
     * null path (ExifInterface throws NullPointerException) and I/O errors give 0, returning src
     * as is. Rotating by 90 or 270 swaps sides, so a 4000x3000 bitmap becomes 3000x4000.
     */
    public static Bitmap rotateBitmapByExif(Bitmap src, String photoPath) {
        int orientation = 0;
        try {
            orientation = new ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) orientation = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) orientation = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) orientation = 270;
            else orientation = 0;
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        if (orientation == 0) return src;
        Matrix matrix = new Matrix();

        matrix.postRotate(orientation);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @Override
    public final void hearShake() {
        refreshWallpaper();
    }

    /**
     * Counts the reroll in random_wallpaper_count, resets the bottom sheets, then randomizes the
     * current config in place before copying it to the geometry store, so the store receives the
     * new values. The same config then goes back to the pattern view, and a new colour follows.
     */
    public final void refreshWallpaper() {
        z_2 preferences = (z_2) j_2.preferences(this).b;
        preferences.putInt("random_wallpaper_count", preferences.getInt("random_wallpaper_count") + 1);

        homeFragment.resetBottomSheets();

        getWallpaperConfig().randomize();

        z_2.geometryStore().copyConfig(getWallpaperConfig());

        homeFragment.patternView.setConfig(getWallpaperConfig());
        randomizeColor();
    }

    /**
     * The config belongs to the pattern view, so homeFragment and its patternView must exist
     * before any config setter runs.
     */
    public final EmojiConfig getWallpaperConfig() {
        return homeFragment.patternView.getConfig();
    }

    /**
     * Writes the value into the config's mode, then starts the pattern view's worker thread;
     * setBrightness follows the same pattern for style.
     */
    public final void setOpacity(int opacity) {
        getWallpaperConfig().mode = opacity;
        homeFragment.patternView.startWorkerThread();
    }

    /**
     * The parameter is named opacity but sets the style.
     */
    public final void setBrightness(int opacity) {
        getWallpaperConfig().style = opacity;
        homeFragment.patternView.startWorkerThread();
    }

    /**
     * Starts a thread on this activity, then picks an opaque colour: alpha 255 and each channel 0
     * to 255, since nextInt(256) excludes 256. Channels 16, 32 and 48 give 0xFF102030. The value
     * is stored on the colour holder and pushed to its subject.
     */
    public final void randomizeColor() {
        new Thread(new androidx.activity.d_2(12, this)).start();
        Random random = new Random();
        int argb = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        z_2 colorHolder = (z_2) viewModel.c;
        Integer networkState = argb;
        colorHolder.b = networkState;
        ((app.rx.subject.BehaviorSubject) colorHolder.c).onNext(networkState);
        // These null checks cover the first call from onCreate, made before homeFragment exists;
        // otherwise the colour selector's selection returns to position 0 and the list redraws.
        if (homeFragment != null && homeFragment.colorSelectorView != null && homeFragment.colorSelectorView.colorAdapter != null) {
            SelectorAdapter adapter = homeFragment.colorSelectorView.colorAdapter;
            adapter.selectedPosition = 0;
            adapter.notifyDataSetChanged();
        }
    }
}
