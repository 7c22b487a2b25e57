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
import com.obrara.emojiwall.ui.main.MainActivity;
import com.obrara.emojiwall.ui.widget.vertical_seekbar.VerticalSeekBar;

import app.ui.slider.SliderProgressListener;
import app.ui.slider.SliderChangeListener;

import app.config.EmojiConfig;

import app.util.GeometryTypeResolver;

import y1.WallEditor;

import app.ui.list.ItemHolderWrapper;

/**
 * Edits one EmojiGeometry through a horizontal bar and, for sliderType 3, a vertical bar plus a
 * link toggle. Both bars work in integer steps from 0 to 1000.
 */
public class CustomSliderView extends ConstraintLayout {
    public SliderChangeListener sliderListener;

    public VerticalSeekBar verticalSeekBar;
    public SeekBar horizontalSeekBar;
    public AppCompatImageView linkButton;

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
        // Both maxima must stay 1000 to match the scale used in setData and applyGeometryChange.
        horizontalSeekBar.setMax(1000);
        verticalSeekBar.setMax(1000);
    }

    /**
     * Requires maxX > minX and maxY > minY. For example, minX 1, maxX 20 and valueX 10.5 give (9.5
     * * 1000 / 19) = 500. The cast truncates, so up to one step is lost.
     */
    public void setData(EmojiGeometry geometry) {
        i1_2.q(geometry.property);
        float horizontalValue = geometry.valueX;
        float verticalValue = geometry.valueY;
        this.geometry = geometry;

        // Map the geometry values onto the 0..1000 slider range
        horizontalValue = (int) ((horizontalValue - geometry.minX) * 1000 / (geometry.maxX - geometry.minX));
        verticalValue = (int) ((verticalValue - geometry.minY) * 1000 / (geometry.maxY - geometry.minY));

        horizontalProgress = horizontalValue;
        verticalProgress = verticalValue;

        i1_2.q(geometry.property);

        // Passes false so the listener, if notified, sees a programmatic change. A progress equal
        // to the current one sends no callback.
        verticalSeekBar.setProgressAndNotify((int) verticalProgress, false);
        horizontalSeekBar.setProgress((int) horizontalProgress);

        // Only sliderType 3 has a second axis and a link toggle.
        if (this.geometry.sliderType == 3) {
            verticalSeekBar.setVisibility(VISIBLE);
            linkButton.setVisibility(VISIBLE);
        } else {
            verticalSeekBar.setVisibility(GONE);
            linkButton.setVisibility(GONE);
        }

        setIsLinked(this.geometry.linked);
    }

    /**
     * A linked button is fully opaque and an unlinked one is half transparent.
     */
    public void setIsLinked(boolean isLinked) {
        this.isLinked = isLinked;
        this.linkButton.setAlpha(isLinked ? 1.0F : 0.5F);
    }

    public void setSliderSeekBarListener(SliderChangeListener listener) {
        this.sliderListener = listener;
    }

    /**
     * Converts slider steps back into geometry units, the inverse of setData. For example, 500
     * with minX 1 and maxX 20 gives 500 * 19 / 1000 + 1 = 10.5. Requires sliderListener to be an
     * ItemHolderWrapper, or the cast throws.
     */
    public static void applyGeometryChange(CustomSliderView sel) {
        float x = (float) sel.horizontalProgress * (sel.geometry.maxX - sel.geometry.minX) / 1000 + sel.geometry.minX;
        float y = (float) sel.verticalProgress * (sel.geometry.maxX - sel.geometry.minX) / 1000 + sel.geometry.minX;

        sel.geometry.valueX = x;
        sel.geometry.valueY = y;
        sel.geometry.linked = sel.isLinked;

        i1_2.q(sel.geometry.property);

        // Apply the horizontal value to the wall property this slider controls
        float horizontalValue = sel.geometry.valueX;
        ItemHolderWrapper horizontalListener = (ItemHolderWrapper) sel.sliderListener;
        WallEditor editor = horizontalListener.editor;
        EmojiConfig config;
        // Each case clamps the value stored in the config to that property's range. Unlisted
        // properties change only the geometry values and the state refresh below.
        switch (GeometryTypeResolver.resolve(sel.geometry.property)) {
            case 11:
                config = WallEditor.getConfig(editor);
                config.zoom = Math.max(1.0F, Math.min(horizontalValue, 40.0F));
                ((MainActivity) editor.activity).binding.wallView.setZoom(horizontalValue);
                break;
            case 12:
                config = WallEditor.getConfig(editor);
                config.spacingX = Math.max(1.0F, Math.min(horizontalValue, 20.0F));
                ((MainActivity) editor.activity).getConfig().setSpacingY(horizontalValue);
                ((MainActivity) editor.activity).binding.wallView.setSpacingX(horizontalValue);
                break;
            case 14:
                config = WallEditor.getConfig(editor);
                config.sizeEntropy = Math.max(0.0F, Math.min(horizontalValue, 4.0F));
                ((MainActivity) editor.activity).binding.wallView.setSizeEntropy(horizontalValue);
                break;
            case 15:
                config = WallEditor.getConfig(editor);
                config.angleEntropy = Math.max(0.0F, Math.min(horizontalValue, 360.0F));
                ((MainActivity) editor.activity).binding.wallView.setAngleEntropy(horizontalValue);
                break;
            case 18:
                config = WallEditor.getConfig(editor);
                config.dispersal = Math.max(0.0F, Math.min(horizontalValue, 1.0F));
                ((MainActivity) editor.activity).binding.wallView.setDispersal(horizontalValue);
                break;
            case 19:
                config = WallEditor.getConfig(editor);
                config.spacingX = Math.max(1.0F, Math.min(horizontalValue, 20.0F));
                ((MainActivity) editor.activity).binding.wallView.setSpacingX(horizontalValue);
                break;
            case 20:
                WallEditor.getConfig(editor).setSpacingY(horizontalValue);
                ((MainActivity) editor.activity).binding.wallView.setSpacingY(horizontalValue);
                break;
            case 21:
                config = WallEditor.getConfig(editor);
                config.sizeIncrease = Math.max(0.0F, Math.min(horizontalValue, 4.0F));
                ((MainActivity) editor.activity).binding.wallView.setSizeIncrease(horizontalValue);
                break;
            default:
                break;
        }
        // Runs for every property, including unmatched ones.
        WallEditor.getState(editor).update();

        // Only the linked spacing property uses the vertical value
        float verticalValue = sel.geometry.valueY;
        ItemHolderWrapper verticalListener = (ItemHolderWrapper) sel.sliderListener;
        WallEditor verticalEditor = verticalListener.editor;
        if (GeometryTypeResolver.resolve(sel.geometry.property) == 12) {
            WallEditor.getConfig(verticalEditor).setSpacingY(verticalValue);
            ((MainActivity) verticalEditor.activity).binding.wallView.setSpacingY(verticalValue);
        }
        WallEditor.getState(verticalEditor).update();
    }

    public EmojiGeometry getGeometryHolder() {
        return geometry;
    }
}
