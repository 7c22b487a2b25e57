/*
 * Builds and runs the main editing screen. onCreateView inflates the layout, finds every view and
 * hooks each control to a MainScreenActions instance, then loads the pattern's elements. onResume
 * shows the toolbar and slides the bottom bar in, and when that animation ends
 * PushUpAnimationListener fills the selectors. The constructor registers a permission request up
 * front, so resultLauncher is ready before the fragment starts. The bottom sheets, sliders and
 * color picker are shared state: MainScreenActions opens them, and resetBottomSheets and
 * handleBackPressed close them again.
 */
package app.mainscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.OnPreAttachedListener;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.input.InputContentHandler;
import app.ui.list.ScrollToPosition;
import app.ui.selector.GeometryAdapter;

import e.LinkClickListener;

import base.MainContract;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.main.colorpicker.ColorPickerView;
import com.obrara.emojiwall.ui.widget.MyBottomNavigationView;
import com.obrara.emojiwall.ui.widget.MyFloatingActionButton;
import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.color_selector.ColorSelectorView;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;
import com.obrara.emojiwall.ui.widget.geometry_selector.CustomEmojiGeometrySelectorView;
import com.obrara.emojiwall.ui.widget.orientation_selector.CustomEmojiOrientationSelectorView;
import com.obrara.emojiwall.ui.widget.share_dialog.ShareDialogView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;
import com.obrara.patternlib.PatternView;

import controls.ConfigHolder;

import app.config.EmojiConfig;
import app.pattern.PatternColorObserver;
import app.rx.subject.BehaviorSubject;

import picker.ColorPickerController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MainFragment extends Fragment implements MainContract {
    public static final int DEFAULT_FLAG;
    public View rootView;
    public Toolbar toolbar;
    public AppCompatImageView menuButton;
    public AppCompatImageView iconView;
    public AppCompatImageView cameraButton;
    public AppCompatImageView diceButton;
    public PatternView patternView;
    public ColorPickerView colorPickerView;
    public MyFloatingActionButton floatingActionButton;
    public MyBottomNavigationView bottomNavigationView;
    public ShareDialogView shareDialogView;
    public BottomSheetBehavior shareDialogBottomSheetBehavior;
    public View emojiGeometryBottomSheet;
    public BottomSheetBehavior emojiGeometryBottomSheetBehavior;
    public EmojiSelectorView emojiSelectorView;
    public ColorSelectorView colorSelectorView;
    public CustomSliderView slider;
    public CustomCircularSeekBarView circularSlider;
    public CustomEmojiGeometrySelectorView geometrySelectorView;
    public CustomEmojiOrientationSelectorView orientationSelectorView;
    /**
     * Built at the end of onCreateView from the activity, both sliders and the floating button;
     * resetBottomSheets uses it to hide the straight slider and reach the circular one.
     */
    public ConfigHolder buttonsHelper;
    /**
     * Runs the permission request registered in the constructor. MainScreenActions calls launch
     * for share actions 2 and 6, and onRequestPermissionsResult forwards results here.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Share action 2 sets this to false and action 6 sets it to true, each just before launching
     * resultLauncher, so it records which of the two started the latest request.
     */
    public boolean actionPending;
    /**
     * Added to the geometry sheet's callbacks each time a bottom-bar button opens the sheet, and
     * removed in resetBottomSheets before the sheet collapses.
     */
    public final EmojiSheetCallback backPressCallback;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * All three final fields are assigned only on the path where registration goes ahead; on the
     * other path the constructor throws, so no instance is ever built without a launcher.
     */
    public MainFragment() {
        super();

        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        InputContentHandler resultCallback = new InputContentHandler(this);
        ActivityResultRegistry registry = new ActivityResultRegistry(this);
        // Registration is accepted until the fragment has started; later it skips to the exception
        // below.
        if(!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The same AtomicReference is given to the listener here and to the launcher below, so
            // both work through one shared holder.
            AtomicReference contractReference = new AtomicReference<>();
            OnPreAttachedListener launcherHolder = new OnPreAttachedListener(registry, contractReference, permissionContract, resultCallback);
            launcherHolder.onPreAttached();

            this.resultLauncher = new ActivityResultLauncher(contractReference);
            this.actionPending = false;
            this.backPressCallback = new EmojiSheetCallback(this);
            return;
        }

        throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
    }

    /**
     * Rebuilds the geometry list on every call: a new horizontal LinearLayoutManager and
     * GeometryAdapter replace the old ones, and the geometry listener is set again. GRID_BTN calls
     * this with the arrangements and selectCurrent true, SLIDER_BTN with the adjustments and
     * false. The config is read from patternView, so onCreateView must already have run.
     */
    public static void setupGeometrySelector(MainFragment fragment, List geometries, boolean selectCurrent) {
        CustomEmojiGeometrySelectorView emojiGeometrySelectorView = fragment.geometrySelectorView;
        EmojiConfig config = fragment.patternView.getConfig();
        emojiGeometrySelectorView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(emojiGeometrySelectorView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        emojiGeometrySelectorView.geometryRecyclerView.setLayoutManager(layoutManager);
        Context context_3 = emojiGeometrySelectorView.getContext();
        j_2 selectorListener = new j_2(15, emojiGeometrySelectorView);
        // With selectCurrent true the config's mode is the selected position, so mode 2 passes 2.
        // With false the position is -1.
        int selectedPosition = selectCurrent ? config.mode : -1;
        GeometryAdapter geometryAdapter = new GeometryAdapter(context_3, geometries, selectorListener, selectedPosition);
        emojiGeometrySelectorView.adapter = geometryAdapter;
        emojiGeometrySelectorView.geometryRecyclerView.setAdapter(geometryAdapter);
        // The scroll is posted to the RecyclerView's queue, so it runs after this method has
        // swapped in the new layout manager and adapter.
        emojiGeometrySelectorView.geometryRecyclerView.post(new ScrollToPosition(layoutManager, selectCurrent, config));
        fragment.geometrySelectorView.setEmojiGeometryListener(new MainScreenActions(fragment, 7));
    }

    /**
     * Style values 0 to 3 select arrangement options 1 to 4 in that order. Any other style leaves
     * the current selection as it is, and the orientation listener is still set.
     */
    public static void setupOrientationSelector(MainFragment fg) {
        CustomEmojiOrientationSelectorView emojiOrientationSelectorView = fg.orientationSelectorView;

        switch(fg.patternView.getConfig().style) {
            case 0: {
                emojiOrientationSelectorView.selectOption(emojiOrientationSelectorView.arrangementOption1);
                break;
            }
            case 1: {
                emojiOrientationSelectorView.selectOption(emojiOrientationSelectorView.arrangementOption2);
                break;
            }
            case 2: {
                emojiOrientationSelectorView.selectOption(emojiOrientationSelectorView.arrangementOption3);
                break;
            }
            case 3: {
                emojiOrientationSelectorView.selectOption(emojiOrientationSelectorView.arrangementOption4);
                break;
            }
            default: {
                break;
            }
        }

        fg.orientationSelectorView.setEmojiOrientationListener(new MainScreenActions(fg, 0));
    }

    /**
     * The cast is unchecked, so the hosting activity must be a MainActivity. requireActivity
     * throws if the fragment is not attached.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) requireActivity();
    }

    /**
     * The push-up and fade-in play again on every resume, and the bar's listener rebuilds the
     * selectors when the push-up ends, so they are refilled each time rather than only once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getMainActivity().showToolbar();

        Animation animation = AnimationUtils.loadAnimation(this.requireContext(), com.obrara.emojiwall.R.anim.anim_push_up);
        animation.setAnimationListener(new PushUpAnimationListener(this));
        this.bottomNavigationView.startAnimation(animation);
        this.floatingActionButton.startAnimation(AnimationUtils.loadAnimation(this.requireContext(), com.obrara.emojiwall.R.anim.anim_incr_alpha));
    }

    /**
     * Called by both share-dialog buttons and after share actions 1, 3, 4, 5, 7 and 8 succeed.
     * Actions 2 and 6 leave the sheet as it is.
     */
    public final void collapseShareSheet() {
        // The sheet is collapsed, as opposed to expanded when MainScreenActions opens it.
        this.shareDialogBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Undoes what onNavigationButtonClick sets up: it closes the geometry sheet, hides whichever
     * slider is showing and clears the bottom bar's selection.
     */
    public final void resetBottomSheets() {
        // The back-press callback is removed from the sheet's callbacks before the sheet is
        // collapsed.
        this.emojiGeometryBottomSheetBehavior.removeBottomSheetCallback(this.backPressCallback);
        this.emojiGeometryBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if(this.slider.getVisibility() == View.VISIBLE) {
            // The straight slider is hidden through the helper, while the circular one is hidden
            // by setting visibility directly on the helper's view.
            this.buttonsHelper.hideSlider();
        }
        if(this.circularSlider.getVisibility() == View.VISIBLE) {
            ((CustomCircularSeekBarView) this.buttonsHelper.circularSeekBarView).setVisibility(View.GONE);
        }
        this.bottomNavigationView.clearSelection();
    }

    @Override
    public final boolean handleBackPressed() {
        // Back presses close the color picker first, then the share sheet when it is expanded.
        // Otherwise this returns false and leaves the press unhandled here.
        if(this.colorPickerView.getVisibility() == View.VISIBLE) {
            this.colorPickerView.setVisibility(View.INVISIBLE);
            return true;
        }

        if(this.shareDialogBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.collapseShareSheet();
            return true;
        }

        return false;
    }

    /**
     * super is not called, so the results go only to the launcher.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        resultLauncher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Order matters here. Each view field must be found before the ConfigHolder and the listeners
     * that use it are built, and the toolbar must be fetched before it is offset and installed as
     * the action bar.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        this.rootView = inflater.inflate(com.obrara.emojiwall.R.layout.fragment_main, container, false);
        this.toolbar = this.rootView.findViewById(com.obrara.emojiwall.R.id.toolbar);
        this.menuButton = this.rootView.findViewById(com.obrara.emojiwall.R.id.toolbar_menu);
        this.iconView = this.rootView.findViewById(com.obrara.emojiwall.R.id.toolbar_icon);
        this.diceButton = this.rootView.findViewById(com.obrara.emojiwall.R.id.toolbar_dice);
        this.cameraButton = this.rootView.findViewById(com.obrara.emojiwall.R.id.toolbar_camera);
        this.patternView = this.rootView.findViewById(com.obrara.emojiwall.R.id.backgroundIv);
        // The config is initialised before it is passed to z_2.geometryStore().copyConfig and before
        // any listener is attached.
        this.patternView.getConfig().init();
        z_2.geometryStore().copyConfig(this.patternView.getConfig());
        this.patternView.setListener(new MainScreenActions(this, 2));
        ((BehaviorSubject) ((z_2) z_2.sharedState().c).c).subscribe(new PatternColorObserver(this.patternView));
        this.diceButton.setOnClickListener(new DiceClickListener(this));
        // The controller is built from the activity and the camera button and is not kept in any
        // field here.
        new ColorPickerController(this.getMainActivity(), this.cameraButton);
        this.floatingActionButton = this.rootView.findViewById(com.obrara.emojiwall.R.id.floating_action_button);
        this.bottomNavigationView = this.rootView.findViewById(com.obrara.emojiwall.R.id.bottom_nav_view);
        this.emojiSelectorView = this.rootView.findViewById(com.obrara.emojiwall.R.id.emoji_selector_view);
        this.colorSelectorView = this.rootView.findViewById(com.obrara.emojiwall.R.id.color_selector_view);
        this.colorSelectorView.setListener(new MainScreenActions(this, 1));
        this.geometrySelectorView = this.rootView.findViewById(com.obrara.emojiwall.R.id.emoji_geometry_selector_view);
        this.orientationSelectorView = this.rootView.findViewById(com.obrara.emojiwall.R.id.emoji_orientation_selector_view);
        this.emojiGeometryBottomSheet = this.rootView.findViewById(com.obrara.emojiwall.R.id.emoji_selector_bottom_sheet);
        // With dragging turned off, the sheet moves only through the setState calls in
        // MainScreenActions and resetBottomSheets.
        this.emojiGeometryBottomSheetBehavior = BottomSheetBehavior.from(this.emojiGeometryBottomSheet);
        this.emojiGeometryBottomSheetBehavior.setDraggable(false);
        this.shareDialogView = this.rootView.findViewById(com.obrara.emojiwall.R.id.share_dialog);
        this.shareDialogBottomSheetBehavior = BottomSheetBehavior.from(this.shareDialogView);
        this.slider = this.rootView.findViewById(com.obrara.emojiwall.R.id.distance_seek_bar);
        this.circularSlider = this.rootView.findViewById(com.obrara.emojiwall.R.id.circular_seek_bar);
        this.colorPickerView = this.rootView.findViewById(com.obrara.emojiwall.R.id.color_picker);
        this.menuButton.setOnClickListener(new LinkClickListener(3, this));
        // Only onClick reads the mode number. Mode 3 takes the review branch and any other mode
        // takes the share-dialog branch, while the other callbacks act the same whatever the mode.
        this.floatingActionButton.setListener(new MainScreenActions(this, 3));
        this.shareDialogView.setListener(new MainScreenActions(this, 4));
        this.bottomNavigationView.setOnBottomNavigationButtonClickListener(new MainScreenActions(this, 5));
        this.colorPickerView.setListener(new MainScreenActions(this, 6));

        // Start with the toolbar moved up out of sight by one action bar height.
        View toolbarView = this.toolbar;
        TypedArray typedArray = this.getMainActivity().obtainStyledAttributes(new int[]{com.obrara.emojiwall.R.attr.actionBarSize});
        // For example, a 56dp action bar at density 3 gives 168, and the toolbar is set to y =
        // -168. If the attribute does not resolve, the fallback -1 makes setY(1), one pixel down.
        int value = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();
        toolbarView.setY(-value);
        this.toolbar.setTitle("");

        // Install the toolbar as the activity's action bar.
        Toolbar supportToolbar = this.toolbar;
        this.getMainActivity().setSupportActionBar(supportToolbar);

        MainActivity activity = this.getMainActivity();
        // The activity keeps its own references to this fragment's toolbar and icon. The next
        // onCreateView overwrites them.
        activity.toolbar = this.toolbar;
        activity.bannerImage = this.iconView;
        this.buttonsHelper = new ConfigHolder(this.getMainActivity(), this.requireContext(), this.slider, this.circularSlider, this.floatingActionButton);
        // Loading runs last, after the config has been initialised and every listener attached,
        // and it reads from the app's assets.
        PatternElementLoader elementLoader = new PatternElementLoader(this.patternView, this.getActivity().getAssets());
        elementLoader.load();
        return this.rootView;
    }

    /**
     * Removes the pattern view's callback from its holder and clears the field. The null checks
     * turn a repeat call, or a view that never got a callback, into a no-op.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PatternView patternView = this.patternView;
        if(patternView != null && patternView.holder != null && patternView.callback != null) {
            patternView.holder.removeCallback(patternView.callback);
            patternView.callback = null;
        }
    }
}
