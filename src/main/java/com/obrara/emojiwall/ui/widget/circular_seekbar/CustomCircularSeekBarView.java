/*
 * Inflates a rotation widget whose thumb turns to a given angle and writes that angle into the
 * emoji pattern's configuration. A touch listener on the progress image and a click listener on
 * the reset button are created with this view. applyAngle relies on two fields set from outside.
 * The listener must be a GeometryRotationListener, and the geometry's rows decide how the angle is
 * stored, so setCircularSeekBarListener has to run before setData.
 */
package com.obrara.emojiwall.ui.widget.circular_seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.m2_2;

import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.EmojiGeometry;

import e.LinkClickListener;

import app.config.EmojiConfig;

import app.util.GeometryTypeResolver;

import p4.CircularSeekBarListener;

import controls.ConfigHolder;

import app.ui.list.GeometryRotationListener;

public class CustomCircularSeekBarView extends RelativeLayout {

    public AppCompatImageView progressBar;
    public FrameLayout thumb;
    public CircularSeekBarListener listener;
    public AppCompatImageButton resetButton;
    public CustomCircularSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater.from(context).inflate(R.layout.widget_emoji_rotate, this, true);

        RelativeLayout container = findViewById(R.id.emoji_rotate_container);
        progressBar = findViewById(R.id.progress_bar);
        thumb = findViewById(R.id.thumb);
        resetButton = findViewById(R.id.reset_rotation);
        progressBar.setOnTouchListener(new m2_2(2, this));
        resetButton.setOnClickListener(new LinkClickListener(6, this));

    }
    public void setCircularSeekBarListener(CircularSeekBarListener listener) {
        this.listener = listener;
    }

    public EmojiGeometry geometry;

    /**
     * Rotates the thumb, then routes the angle by the type resolved from geometry.rows: type 13
     * stores it wrapped into [-180, 180], 16 stores it unchanged, and 17 stores it clamped to [0,
     * 360]. In those three cases the pattern view gets the raw angle; any other type only
     * refreshes the state.
     */
    public final void applyAngle(float angle){

        thumb.setRotation(angle);

        CircularSeekBarListener currentListener = listener;
        EmojiGeometry currentGeometry = geometry;

        GeometryRotationListener rotationListener = (GeometryRotationListener) currentListener;
        int type = GeometryTypeResolver.resolve(currentGeometry.rows);
        ConfigHolder holder = rotationListener.configHolder;
        if (type == 13) {
            EmojiConfig config = ConfigHolder.getConfig(holder);
            // Normalize the angle into [-180, 180]
            float normalized = angle;
            // For example, 370 becomes 10 and -190 becomes 170, and the loops also handle angles
            // several turns out.
            while (normalized > 180.0F) {
                normalized -= 360.0F;
            }
            while (normalized < -180.0F) {
                normalized += 360.0F;
            }
            config.angle = normalized;
            ConfigHolder.getPatternView(holder).setAngle(angle);
        } else if (type == 16) {
            ConfigHolder.getConfig(holder).setRotation(angle);
            ConfigHolder.getPatternView(holder).setRotation(angle);
        } else if (type == 17) {
            EmojiConfig config = ConfigHolder.getConfig(holder);
            config.angleRotation = Math.max(0.0F, Math.min(angle, 360.0F));
            ConfigHolder.getPatternView(holder).setAngleRotation(angle);
        }

        ConfigHolder.getState(holder).update();
    }
    /**
     * Stores the angle in geometry.scale and turns the thumb without calling the listener, so the
     * configuration is not changed.
     */
    public void setRotationAngle(float angle){
        geometry.scale = angle;
        thumb.setRotation(angle);
    }

    public EmojiGeometry getGeometryHolder(){
        return geometry;
    }
    /**
     * Replays the stored scale as an angle, so a null listener or one of the wrong type fails
     * here.
     */
    public void setData(EmojiGeometry geometry) {
        this.geometry = geometry;

        applyAngle(geometry.scale);
    }


}
