/*
 * Shows the width and height of one EmojiGeometry on seek bars and writes bar positions back into
 * that geometry and into a wall configuration. setData converts the values to slider steps, stores
 * them in horizontalProgress and verticalProgress, and chooses which controls are visible.
 * applyGeometryChange converts the steps back, updates the geometry in place, and pushes the
 * result through the ConfigHolder reached through the slider listener, so setSliderSeekBarListener
 * must be called first.
 */
package com.obrara.emojiwall.ui.widget.slider_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.i1_2;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.EmojiGeometry;
import com.obrara.emojiwall.ui.widget.vertical_seekbar.VerticalSeekBar;

import app.ui.slider.SliderProgressListener;
import app.ui.slider.SliderChangeListener;

import app.config.EmojiConfig;

import app.util.GeometryTypeResolver;

import controls.ConfigHolder;

import app.ui.list.ItemHolderWrapper;

/**
 * Edits one EmojiGeometry through a horizontal bar and, for columns 3, a vertical bar plus a
 * link toggle. Both bars work in integer steps from 0 to 1000.
 */
public class CustomSliderView extends ConstraintLayout {
    public SliderChangeListener sliderListener;

    public VerticalSeekBar verticalSeekBar;
    public SeekBar horizontalSeekBar;
    public AppCompatImageView linkButton;

    /**
     * Starts false; applyGeometryChange copies it into geometry.enabled and setData reads it back
     * from there.
     */
    public Boolean isLinked = false;
    public EmojiGeometry geometry;
    public float verticalProgress = 0;
    public float horizontalProgress = 0;

    public CustomSliderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.emoji_distance_layout, this, true);

        linkButton = findViewById(R.id.link_button);
        verticalSeekBar = findViewById(R.id.vertical_seekbar);
        horizontalSeekBar = findViewById(R.id.horizontal_seekbar);

        linkButton.setOnClickListener(new e.LinkClickListener(8, this));
        verticalSeekBar.setOnSeekBarChangeListener(new SliderProgressListener(this, 0));
        horizontalSeekBar.setOnSeekBarChangeListener(new SliderProgressListener(this, 1));
        horizontalSeekBar.setMax(1000);
        verticalSeekBar.setMax(1000);
    }

    /**
     * Requires maxWidth > minWidth and maxHeight > minHeight. For example, minWidth 1, maxWidth 20 and width 10.5 give (9.5
     * * 1000 / 19) = 500. The cast truncates, so up to one step is lost.
     */
    public void setData(EmojiGeometry geometry) {
        i1_2.q(geometry.rows);
        float horizontalValue = geometry.width;
        float verticalValue = geometry.height;
        // Stored before the bars are moved, so code reacting to their change callbacks reads this
        // geometry rather than the previous one.
        this.geometry = geometry;

        // Map the geometry values onto the 0..1000 slider range
        horizontalValue = (int) ((horizontalValue - geometry.minWidth) * 1000 / (geometry.maxWidth - geometry.minWidth));
        verticalValue = (int) ((verticalValue - geometry.minHeight) * 1000 / (geometry.maxHeight - geometry.minHeight));

        horizontalProgress = horizontalValue;
        verticalProgress = verticalValue;

        i1_2.q(geometry.rows);

        // false marks the change as not from the user; the vertical bar notifies its listener only
        // when the clamped value differs from its current one.
        verticalSeekBar.setProgressAndNotify((int) verticalProgress, false);
        horizontalSeekBar.setProgress((int) horizontalProgress);

        // Only columns 3 has a second axis and a link toggle.
        if (this.geometry.columns == 3) {
            verticalSeekBar.setVisibility(VISIBLE);
            linkButton.setVisibility(VISIBLE);
        } else {
            verticalSeekBar.setVisibility(GONE);
            linkButton.setVisibility(GONE);
        }

        // Because applyGeometryChange writes isLinked into geometry.enabled, the toggle state
        // survives loading the same geometry again.
        setIsLinked(this.geometry.enabled);
    }

    public void setIsLinked(boolean isLinked) {
        this.isLinked = isLinked;
        this.linkButton.setAlpha(isLinked ? 1.0F : 0.5F);
    }

    public void setSliderSeekBarListener(SliderChangeListener listener) {
        this.sliderListener = listener;
    }

    /**
     * Converts slider steps back into geometry units, the inverse of setData. For example, 500
     * with minWidth 1 and maxWidth 20 gives 500 * 19 / 1000 + 1 = 10.5. Requires sliderListener to be an
     * ItemHolderWrapper, or the cast throws.
     */
    public static void applyGeometryChange(CustomSliderView sel) {
        // A round trip loses at most one step of truncation: width 10.52 with min 1 and max 20
        // stores 501 and comes back as 10.519.
        float x = (float) sel.horizontalProgress * (sel.geometry.maxWidth - sel.geometry.minWidth) / 1000 + sel.geometry.minWidth;
        float y = (float) sel.verticalProgress * (sel.geometry.maxHeight - sel.geometry.minHeight) / 1000 + sel.geometry.minHeight;

        // These writes change the same instance that was passed to setData, so every holder of
        // that object sees the new values.
        sel.geometry.width = x;
        sel.geometry.height = y;
        sel.geometry.enabled = sel.isLinked;

        i1_2.q(sel.geometry.rows);

        // Apply the horizontal value to the wall property this slider controls
        float horizontalValue = sel.geometry.width;
        ItemHolderWrapper horizontalListener = (ItemHolderWrapper) sel.sliderListener;
        ConfigHolder editor = horizontalListener.delegate;
        EmojiConfig config;
        // Each case stores a clamped copy of the horizontal value in EmojiConfig; for example,
        // zoom is kept within 1 to 40, so 0.5 stores 1.0. Codes with no case change nothing, but
        // the state update below still runs.
        switch (GeometryTypeResolver.resolve(sel.geometry.rows)) {
            case 11:
                config = ConfigHolder.getConfig(editor);
                config.zoom = Math.max(1.0F, Math.min(horizontalValue, 40.0F));
                ConfigHolder.getPatternView(editor).setZoom(horizontalValue);
                break;
            // This case also sets spacingY from the horizontal value, but the block after the
            // switch overwrites it with the vertical value: width 10.5 and height 5 end as
            // spacingX 10.5 and spacingY 5.
            case 12:
                config = ConfigHolder.getConfig(editor);
                config.spacingX = Math.max(1.0F, Math.min(horizontalValue, 20.0F));
                ConfigHolder.getConfig(editor).setSpacingY(horizontalValue);
                ConfigHolder.getPatternView(editor).setSpacingX(horizontalValue);
                break;
            case 14:
                config = ConfigHolder.getConfig(editor);
                config.sizeEntropy = Math.max(0.0F, Math.min(horizontalValue, 4.0F));
                ConfigHolder.getPatternView(editor).setSizeEntropy(horizontalValue);
                break;
            case 15:
                config = ConfigHolder.getConfig(editor);
                config.angleEntropy = Math.max(0.0F, Math.min(horizontalValue, 360.0F));
                ConfigHolder.getPatternView(editor).setAngleEntropy(horizontalValue);
                break;
            case 18:
                config = ConfigHolder.getConfig(editor);
                config.dispersal = Math.max(0.0F, Math.min(horizontalValue, 1.0F));
                ConfigHolder.getPatternView(editor).setDispersal(horizontalValue);
                break;
            case 19:
                config = ConfigHolder.getConfig(editor);
                config.spacingX = Math.max(1.0F, Math.min(horizontalValue, 20.0F));
                ConfigHolder.getPatternView(editor).setSpacingX(horizontalValue);
                break;
            case 20:
                ConfigHolder.getConfig(editor).setSpacingY(horizontalValue);
                ConfigHolder.getPatternView(editor).setSpacingY(horizontalValue);
                break;
            case 21:
                config = ConfigHolder.getConfig(editor);
                config.sizeIncrease = Math.max(0.0F, Math.min(horizontalValue, 4.0F));
                ConfigHolder.getPatternView(editor).setSizeIncrease(horizontalValue);
                break;
            default:
                break;
        }
        // Runs for every outcome of the switch, including the default, and runs again after the
        // vertical block, so each call updates the state twice.
        ConfigHolder.getState(editor).update();

        // Only the linked spacing property uses the vertical value
        float verticalValue = sel.geometry.height;
        // Casts the same sliderListener again, so verticalEditor is the same ConfigHolder as
        // editor.
        ItemHolderWrapper verticalListener = (ItemHolderWrapper) sel.sliderListener;
        ConfigHolder verticalEditor = verticalListener.delegate;
        if (GeometryTypeResolver.resolve(sel.geometry.rows) == 12) {
            ConfigHolder.getConfig(verticalEditor).setSpacingY(verticalValue);
            ConfigHolder.getPatternView(verticalEditor).setSpacingY(verticalValue);
        }
        ConfigHolder.getState(verticalEditor).update();
    }

    public EmojiGeometry getGeometryHolder() {
        return geometry;
    }
}
