package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.obrara.emojiwall.ui.widget.CustomSVGImageView;

import svg.SvgParseException;
import svg.SvgParser;
import svg.SvgDocument;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Parses a raw SVG resource off the main thread and hands the result to the view.
 */
public final class SvgLoadTask extends AsyncTask<Integer, Integer, SvgDocument> {
	public final Context context;
	public final CustomSVGImageView svgView;
	public final int resourceId;

	public SvgLoadTask(CustomSVGImageView svgView, Context context, int resourceId) {
		this.svgView = svgView;
		this.context = context;
		this.resourceId = resourceId;
	}

	@Override
	public SvgDocument doInBackground(Integer... resourceIds) {

        // Stays null if parsing fails, and onPostExecute then passes null to the view.
        SvgDocument svg = null;
		final int resourceId = this.resourceId;
		try {
			Resources resources = context.getResources();
			SvgParser parser = new SvgParser();

			InputStream inputStream = resources.openRawResource(resourceId);
			try {
				svg = parser.parse(inputStream);
			} finally {
				try {
					// The stream is closed even when parsing throws. Close failures are dropped.
					inputStream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		} catch (SvgParseException ex) {
			Method method = CustomSVGImageView.cachedMethod;
			Log.e("CustomSVG", String.format("Error loading resource 0x%x: %s", resourceId, ex.getMessage()));
		}

		return svg;
	}

	@Override
	public void onPostExecute(SvgDocument svgDocument) {
		// Runs on the main thread, so the view can be updated here.
		svgView.svgDocument = svgDocument;
		svgView.refreshSvg();
	}
}
