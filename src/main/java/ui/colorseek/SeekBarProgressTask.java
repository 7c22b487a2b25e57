/*
 * Runnable that moves one color seek bar to a scaled position as a non-user change. The mode
 * chooses the subclass cast: 0 for brightness, 1 for hue and any other mode for opacity, so the
 * seek bar must be of the matching class. Every branch multiplies amount by 5, converts it with
 * progressToX and calls setThumbPosition with fromUser false. The thumb and value therefore move,
 * but onValueChanged leaves the color unchanged.
 */
package ui.colorseek;

import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomBrightnessSeekBar;
import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomHueSeekBar;
import com.obrara.emojiwall.ui.widget.color_picker.support.seekbar.CustomOpacitySeekBar;

public final class SeekBarProgressTask
        implements Runnable {
    public final float amount;
    public final ColorSeekBar seekBar;
    public final int mode;

    public SeekBarProgressTask(final ColorSeekBar seekBar,
                               final float amount,
                               int mode) {
        this.mode = mode;
        this.seekBar = seekBar;
        this.amount = amount;
    }

    @Override
    public final void run() {
        ColorSeekBar seekBar = this.seekBar;
        float amount = this.amount;

		switch (this.mode) {
            case 0:
                CustomBrightnessSeekBar brightnessBar = (CustomBrightnessSeekBar) seekBar;
                // An amount of 20 becomes progress 100 before it is mapped to x.
                amount *= 5;
                brightnessBar.setThumbPosition(
                        brightnessBar.progressToX(amount),
                        false
                );
                break;
            case 1:
                CustomHueSeekBar hueBar = (CustomHueSeekBar) seekBar;
                amount *= 5;
                hueBar.setThumbPosition(
                        hueBar.progressToX(amount),
                        false
                );
                break;
            default:
                CustomOpacitySeekBar opacityBar = (CustomOpacitySeekBar) seekBar;
                amount *= 5;
                opacityBar.setThumbPosition(
                        opacityBar.progressToX(amount),
                        false
                );
                break;
		}
	}
}
