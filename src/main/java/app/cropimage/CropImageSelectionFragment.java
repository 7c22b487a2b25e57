/*
 * Shows a background bitmap with back, close, reset-center, reset and confirm controls, and hands
 * off to a fresh MainFragment when the user leaves through close or confirm. onCreateView binds
 * the fields that CropSelectionClickListener later toggles, so clicks rely on them being set
 * first.
 */
package app.cropimage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.i_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.mainscreen.MainFragment;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.ui.main.MainActivity;

public class CropImageSelectionFragment extends Fragment {

    public AppCompatImageView backgroundImage;
    public AppCompatImageView backButton;
    public AppCompatImageView closeButton;
    public View rootView;
    public AppCompatButton resetCenterButton;
    public AppCompatButton resetButton;
    public AppCompatButton confirmButton;

    /**
     * Pops the top back-stack entry, then builds a new MainFragment, stores it as the activity's
     * homeFragment and shows it. This needs an attached host that is a MainActivity; otherwise
     * getActivity() is null or the cast fails.
     */
    public static void navigateBack(CropImageSelectionFragment fragment) {

        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        fragmentManager.popBackStack();
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        mainActivity.getClass();
        MainFragment mainFragment = new MainFragment();
        mainActivity.homeFragment = mainFragment;
        mainActivity.showFragment(mainFragment);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_crop_image_selection, container, false);
        backgroundImage = rootView.findViewById(R.id.backgroundImg);
        backButton = rootView.findViewById(R.id.back_btn_crop_selection);
        closeButton = rootView.findViewById(R.id.close_btn_crop_selection);
        AppCompatImageView helpButton = rootView.findViewById(R.id.help_btn_crop_selection);
        resetCenterButton = rootView.findViewById(R.id.reset_center_btn);
        resetButton = rootView.findViewById(R.id.reset_btn);
        confirmButton = rootView.findViewById(R.id.confirm_btn);
        Bundle arguments = getArguments();

        // The background bitmap is set only when arguments were supplied.
        if (arguments != null) {
            backgroundImage.setImageBitmap((Bitmap) i_2.p().c);
            arguments.getString("typeKey", "");
        }
        // The second argument picks the branch in CropSelectionClickListener: 0 back, 1 close and
        // 2 reset center, while 3 takes the default branch for confirm.
        backButton.setOnClickListener(new CropSelectionClickListener(this, 0));
        closeButton.setOnClickListener(new CropSelectionClickListener(this, 1));
        resetCenterButton.setOnClickListener(new CropSelectionClickListener(this, 2));
        confirmButton.setOnClickListener(new CropSelectionClickListener(this, 3));
        return rootView;
    }
}
