package com.obrara.emojiwall.ui.widget;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.media.image.ImageLoadTask;
import app.widget.SvgLoadTask;

import cache.SvgCache;

import com.caverock.androidsvg.SVG;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * AndroidSVG's SVGImageView with a document cache: an asset is parsed in the background once
 * (ImageLoadTask), a raw resource by SvgLoadTask, and the document is drawn as a picture.
 */
public class CustomSVGImageView extends ImageView {
    /** Read by the load tasks' error paths; nothing looks it up on this platform. */
    public static Method reflectedMethod;

    public SVG document;
    public String cacheKey;

    public CustomSVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageAsset(String name) {
        cacheKey = name;
        SVG cached = SvgCache.instance == null ? null : SvgCache.instance.entries.get(name);
        if (cached != null) {
            document = cached;
            refresh();
            return;
        }
        try {
            // The task reads its arguments as an InputStream array
            new ImageLoadTask(this).execute((Object[]) new InputStream[]{getContext().getAssets().open(name)});
        } catch (IOException e) {
            Log.e("CustomSVG", "File not found: " + name);
        }
    }

    @Override
    public void setImageResource(int resourceId) {
        new SvgLoadTask(this, getContext(), resourceId).execute();
    }

    public final void refresh() {
        if (document == null) {
            return;
        }
        // A picture is drawn in software only
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setImageDrawable(new PictureDrawable(document.renderToPicture()));
    }
}
