/*
 * Loads an SVG from a raw resource off the main thread and hands the result to a custom SVG image
 * view. doInBackground opens the resource, parses it and closes the stream. onPostExecute then
 * sets the view's document and refreshes the view on the UI thread.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.obrara.emojiwall.ui.widget.CustomSVGImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import svg.SvgParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public final class SvgLoadTask extends AsyncTask<Integer, Integer, SVG> {
	public final Context context;
	public final CustomSVGImageView svgView;
	public final int resourceId;

	public SvgLoadTask(CustomSVGImageView svgView, Context context, int resourceId) {
		this.svgView = svgView;
		this.context = context;
		this.resourceId = resourceId;
	}

	@Override
	public SVG doInBackground(Integer... resourceIds) {

        SVG svg = null;
		final int resourceId = this.resourceId;
		try {
			Resources resources = context.getResources();
			SvgParser parser = new SvgParser();

			InputStream inputStream = resources.openRawResource(resourceId);
			try {
				svg = parser.parse(inputStream);
			} finally {
				// The stream is closed even when parsing throws, and a close failure is ignored so
				// it cannot hide the parse result.
				try {
					inputStream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		} catch (SVGParseException ex) {
			Method method = CustomSVGImageView.reflectedMethod;
			// A parse error is logged with the resource id in hex, and svg stays null.
			Log.e("CustomSVG", String.format("Error loading resource 0x%x: %s", resourceId, ex.getMessage()));
		}

		return svg;
	}

	@Override
	public void onPostExecute(SVG svgDocument) {
		// A null document arrives here when parsing failed, and the view is refreshed with it
		// anyway.
		svgView.document = svgDocument;
		svgView.refresh();
	}
}
