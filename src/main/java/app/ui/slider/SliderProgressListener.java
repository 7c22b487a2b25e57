/*
 * Seek bar listener for a custom slider, used for the vertical bar in mode 0 and the horizontal
 * bar in any other mode. A user change stores the progress on the slider and copies it to the
 * other bar when the slider is linked. It then asks CustomSliderView to apply the geometry change.
 */
package app.ui.slider;

import android.widget.SeekBar;

import androidx.fragment.app.i1_2;

import com.obrara.emojiwall.data.model.EmojiGeometry;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;

public final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final CustomSliderView slider;

    public SliderProgressListener(CustomSliderView slider, int mode) {
        this.mode = mode;
        this.slider = slider;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {

            case 0:
                // Out-of-range values and changes not made by the user are ignored. setProgress on
                // the other bar reports fromUser false to that bar's listener, so a mirrored
                // change does not run the geometry update twice.
                if (progress >= 0 && progress <= seekBar.getMax() && fromUser) {
                    slider.verticalProgress = progress;
                    if (slider.isLinked) {
                        slider.horizontalProgress = progress;
                        slider.horizontalSeekBar.setProgress(progress);
                    }
                    CustomSliderView.applyGeometryChange(slider);
                }
                break;

            default:
                if (progress >= 0 && progress <= seekBar.getMax()) {
                    EmojiGeometry geo = slider.geometry;
                    if (geo != null && geo.rows != 0) {
                        // Runs for programmatic changes as well, whenever a geometry with a
                        // nonzero row count is set.
                        i1_2.q(geo.rows);
                    }

                    // Only user changes update the stored progress and the geometry.
                    if (fromUser) {
                        slider.horizontalProgress = progress;
                        if (slider.isLinked) {
                            slider.verticalProgress = progress;
                            slider.verticalSeekBar.setProgressAndNotify(progress, false);
                        }
                        CustomSliderView.applyGeometryChange(slider);
                    }
                }
                break;

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

}
