package com.obrara.patternlib;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.i1_2;

import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;

import app.pattern.ActionHandler;
import app.config.EmojiConfig;
import app.pattern.PatternSurfaceCallback;
import app.pattern.PatternViewHandler;
import app.pattern.PatternWorkerTask;

import app.terrain.JitterGrid;
import app.terrain.MapGenerator;
import app.terrain.NoiseField;
import app.terrain.TileAppender;
import app.terrain.TileFactory;

import app.mainscreen.MainFragment;
import app.mainscreen.MainScreenActions;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.gesture.TouchGestureTracker;
import app.icon.IconSet;
import app.icon.ScaledRect;
import app.geometry.Vector2;

import app.util.GeometryTypeResolver;

/*
 * PatternView - SurfaceView that draws an element bitmap repeatedly in a configurable pattern
 * over a color or tiled image background.
 *
 * ORGANIZATION
 *   + PatternSurfaceCallback: attached to the surface holder
 *   + Two touch trackers: two-finger pinch zooms, two-finger twist rotates
 */
public class PatternView extends SurfaceView
{
	/* Public */

	// Constants
	public static final int DEFAULT_STYLE = 0x00000000;

	// Variables
	public PatternBackground background = null;
	public EmojiConfig config = null;
	public IconSet element = null;

	public MapGenerator generator = null;

	public Context context = null;
	public volatile PatternSurfaceCallback callback = null;
	public SurfaceHolder holder = null;
	public final ReentrantLock lock = new ReentrantLock();

	public ActionHandler listener = null;

	// Touch trackers
	public TouchGestureTracker primaryTouchTracker;
	public TouchGestureTracker secondaryTouchTracker;

	// Functions
	public PatternView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Each tracker gets its own handler, and the touch code reaches this view through
		// handler.view.
		PatternViewHandler primaryHandler = new PatternViewHandler(this);
		PatternViewHandler secondaryHandler = new PatternViewHandler(this);

		this.context = context;
		this.holder = getHolder();
		this.config = new EmojiConfig();
		this.element = new IconSet();
		this.background = new PatternBackground(1, 0);

		this.generator = new MapGenerator();
		this.primaryTouchTracker = new TouchGestureTracker(primaryHandler);
		this.secondaryTouchTracker = new TouchGestureTracker(secondaryHandler);

		// The callback is registered once, at construction, on this view's holder.
		this.callback = new PatternSurfaceCallback(this);
		this.holder.addCallback(callback);
	}

	/**======================================
	 * Draws the pattern into a new bitmap of the given size.
	 *
	 * @return Bitmap        the drawn bitmap, or null if it could not be created
	 *========================================*/
	public final Bitmap customExport(int width, int height)
	{
		Bitmap bitmap;
		try
		{
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		catch (Exception e)
		{
			Log.e("PatternView", "customExport", e);
			bitmap = null;
		}

		// If createBitmap throws (for example, for a zero or negative size), nothing is drawn and
		// null is returned.
		if (bitmap != null) drawPattern(width, height, new Canvas(bitmap));

		return bitmap;
	}

	public float getAngle() {return config.angle;}

	public float getAngleEntropy() {return config.angleEntropy;}

	public float getAngleRotation() {return config.angleRotation;}

	public EmojiConfig getConfig() {return config;}

	public float getDispersal() {return config.dispersal;}

	public int getMode() {return config.mode;}

	/**======================================
	 * Gets a device's total RAM in gibibytes.
	 *
	 * @return float        total RAM
	 *========================================*/
	public float getDeviceMemory()
	{
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);

		// totalMem is in bytes, and 2^30 bytes is one GiB. For example, 4294967296 bytes gives
		// 4.0.
		return memoryInfo.totalMem/1.0737418E09F;
	}

	@Override
	public float getRotation() {return config.rotation;}

	public float getSizeEntropy() {return config.sizeEntropy;}

	public float getSizeIncrease() {return config.sizeIncrease;}

	public float getSpacingX() {return config.spacingX;}

	public float getSpacingY() {return config.spacingY;}

	public float getStartAngle() {return config.startAngle;}

	public int getStyle() {return config.style;}

	public float getZoom() {return config.zoom;}

	/**======================================
	 * Re-renders the pattern shortly after a configuration change.
	 *
	 * @param newConfig        new configuration
	 *========================================*/
	@Override
	public final void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// This runs on the UI thread after 500 ms, unlike startWorkerThread, which starts a new
		// thread.
		postDelayed(new PatternWorkerTask(this, 0), 500L);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event)
	{
		// Two-finger pinch: zoom
		TouchGestureTracker zoomTracker = this.primaryTouchTracker;
		switch (event.getActionMasked())
		{
			// A finger put down again while another stays starts a new baseline
			case MotionEvent.ACTION_POINTER_DOWN :
			case MotionEvent.ACTION_DOWN :
				if (event.getPointerCount() > 1)
				{
					zoomTracker.startA = new Vector2(event.getX(0), event.getY(0));
					zoomTracker.startB = new Vector2(event.getX(1), event.getY(1));

					zoomTracker.currentB = null;
					zoomTracker.currentA = null;
				}
				break;
			// Lifting the finger clears the whole gesture, so the next one begins fresh.
			case MotionEvent.ACTION_UP :
				zoomTracker.currentB = null;
				zoomTracker.currentA = null;
				zoomTracker.startB = null;
				zoomTracker.startA = null;
				break;
			case MotionEvent.ACTION_MOVE :
				if (event.getPointerCount() > 1)
				{
					// The first two-finger move without a baseline only records one (in the else
					// branch), so zooming starts without a jump.
					if (zoomTracker.startA != null)
					{
						zoomTracker.currentA = new Vector2(event.getX(0), event.getY(0));
						zoomTracker.currentB = new Vector2(event.getX(1), event.getY(1));

						// Scale by the ratio of the current finger distance to the previous one
						float factor = Vector2.distance(zoomTracker.currentA, zoomTracker.currentB)/Vector2.distance(zoomTracker.startA, zoomTracker.startB);

						PatternView view = zoomTracker.handler.view;
						EmojiConfig viewConfig = view.config;
						// This is the same 1 to 40 range as setZoom.
						viewConfig.zoom = Math.max(1f, Math.min(viewConfig.zoom*factor, 40f)); // "clamp" the zoom

						// Start the worker thread
						view.startWorkerThread();

						ActionHandler viewListener = view.listener;
						if (viewListener != null)
						{
							float zoom = view.config.zoom;
							MainScreenActions actions = (MainScreenActions) viewListener;
							// The shared zoom is written before setData reads it back into the
							// slider.
							z_2.geometryStore().zoom().width = zoom;

							// Keep the zoom slider in sync
							MainFragment fragment = actions.screen;
							CustomSliderView zoomSlider = fragment.slider;
							if (zoomSlider != null && zoomSlider.getGeometryHolder() != null && GeometryTypeResolver.matches(fragment.slider.getGeometryHolder().rows, 12))
							{
								fragment.slider.setData(z_2.geometryStore().zoom());
							}
						}

						// The current points become the next baseline, so each move applies only
						// the change since the previous event.
						zoomTracker.startA = zoomTracker.currentA;
						zoomTracker.startB = zoomTracker.currentB;
					}
					else
					{
						zoomTracker.startA = new Vector2(event.getX(0), event.getY(0));
						zoomTracker.startB = new Vector2(event.getX(1), event.getY(1));
					}

					// Only the start points carry over between events.
					zoomTracker.currentB = null;
					zoomTracker.currentA = null;
				}
				break;
		}

		// Two-finger twist: rotate
		TouchGestureTracker rotationTracker = this.secondaryTouchTracker;
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_POINTER_DOWN :
			case MotionEvent.ACTION_DOWN :
				if (event.getPointerCount() > 1)
				{
					rotationTracker.startA = new Vector2(event.getX(0), event.getY(0));
					rotationTracker.startB = new Vector2(event.getX(1), event.getY(1));

					rotationTracker.currentB = null;
					rotationTracker.currentA = null;
				}
				break;
			case MotionEvent.ACTION_UP :
				rotationTracker.currentB = null;
				rotationTracker.currentA = null;
				rotationTracker.startB = null;
				rotationTracker.startA = null;
				break;
			case MotionEvent.ACTION_MOVE :
				if (event.getPointerCount() > 1)
				{
					if (rotationTracker.startA != null)
					{
						rotationTracker.currentA = new Vector2(event.getX(0), event.getY(0));
						Vector2 second = new Vector2(event.getX(1), event.getY(1));
						rotationTracker.currentB = second;

						Vector2 startA = rotationTracker.startA;
						Vector2 startB = rotationTracker.startB;
						Vector2 currentA = rotationTracker.currentA;

						float startX = startB.x - startA.x;
						float startY = startB.y - startA.y;
						float currentX = second.x - currentA.x;
						float currentY = second.y - currentA.y;

						// Normalize both finger-to-finger vectors
						Vector2 before = new Vector2();
						float startLength = (float) Math.sqrt(startY*startY + startX*startX);
						// A zero-length vector stays (0, 0). atan2(0, 0) then gives 0, so there is
						// no rotation instead of NaN.
						if (startLength != 0f)
						{
							before.x = startX/startLength;
							before.y = startY/startLength;
						}

						Vector2 after = new Vector2();
						float currentLength = (float) Math.sqrt(currentY*currentY + currentX*currentX);
						if (currentLength != 0f)
						{
							after.x = currentX/currentLength;
							after.y = currentY/currentLength;
						}

						// Signed angle between the two vectors
						float delta = (float) Math.atan2(before.x*after.y - before.y*after.x, before.y*after.y + before.x*after.x);

						PatternView view = rotationTracker.handler.view;
						EmojiConfig viewConfig = view.config;
						viewConfig.setRotation(viewConfig.rotation + (float) Math.toDegrees(delta)); // store rotation

						// Start the worker thread
						view.startWorkerThread();

						ActionHandler viewListener = view.listener;
						if (viewListener != null)
						{
							float rotation = view.config.rotation;
							MainScreenActions actions = (MainScreenActions) viewListener;
							z_2.geometryStore().rotation().scale = rotation;

							// Keep the rotation seek bar in sync
							MainFragment fragment = actions.screen;
							CustomCircularSeekBarView rotationSeekBar = fragment.circularSlider;
							if (rotationSeekBar != null && rotationSeekBar.getGeometryHolder() != null && GeometryTypeResolver.matches(fragment.circularSlider.getGeometryHolder().rows, 17))
							{
								fragment.circularSlider.setData(z_2.geometryStore().rotation());
							}
						}

						rotationTracker.startA = rotationTracker.currentA;
						rotationTracker.startB = rotationTracker.currentB;
					}
					else
					{
						rotationTracker.startA = new Vector2(event.getX(0), event.getY(0));
						rotationTracker.startB = new Vector2(event.getX(1), event.getY(1));
					}

					rotationTracker.currentB = null;
					rotationTracker.currentA = null;
				}
				break;
		}

		// Every event is reported as consumed, including single-finger ones.
		return true;        // return true, so the system knows we've handled the event.
	}

	public void setAngle(float angle)
	{
		// Wrap into the range [-180, 180]
		while (angle > 180) angle -= 360;
		while (angle < -180) angle += 360;

		config.angle = angle;
	}

	public void setAngleEntropy(float angleEntropy)
	{
		config.angleEntropy = Math.max(0f, Math.min(angleEntropy, 360f));

		// Re-roll the per-tile angle offsets
		NoiseField noise = generator.noise;
		for (int n = 0; n < NoiseField.CELL_COUNT; n++)
		{
			// Offsets are re-rolled with fresh random values on every call, even when the value is
			// unchanged.
			noise.values[n] = (config.angleEntropy - config.angleEntropy/2f)*noise.random.nextFloat();
		}
	}

	public void setAngleRotation(float angleRotation) {config.angleRotation = Math.max(0f, Math.min(angleRotation, 360f));}

	public void setBackground(Bitmap background) {this.background = new PatternBackground(background);}

	public void setBackground(int background) {this.background = new PatternBackground(background);}

	public void setConfig(EmojiConfig config)
	{
		// Null check
		if (config == null) config = new EmojiConfig();

		((PatternView)this).config = config;
		// Noise sizes are re-derived from the new config's sizeEntropy.
		generator.noise.fillHeights(config.sizeEntropy);

		// Re-roll the per-tile angle offsets
		float angleEntropy = this.config.angleEntropy;
		NoiseField noise = generator.noise;
		for (int n = 0; n < NoiseField.CELL_COUNT; n++)
		{
			noise.values[n] = (angleEntropy - angleEntropy/2f)*noise.random.nextFloat();
		}

		// Mode 7 reads jitter points, so they are refilled whenever that mode is set.
		if (this.config.mode == 7) generator.spawner.fillJitter();
	}

	public void setDispersal(float dispersal) {config.dispersal = Math.max(0f, Math.min(dispersal, 1f));}

	public void setElement(Bitmap element) {this.element = new IconSet(element);}

	public void setListener(ActionHandler listener) {this.listener = listener;}

	public void setMode(int mode)
	{
		config.mode = mode;
		if (mode == 7) generator.spawner.fillJitter();
	}

	@Override
	public void setRotation(float rotation) {config.setRotation(rotation);}

	public void setSizeEntropy(float sizeEntropy)
	{
		config.sizeEntropy = Math.max(0f, Math.min(sizeEntropy, 4f));
		generator.noise.fillHeights(config.sizeEntropy);
	}

	public void setSizeIncrease(float sizeIncrease) {config.sizeIncrease = Math.max(0f, Math.min(sizeIncrease, 4f));}

	public void setSpacingX(float spacingX) {config.spacingX = Math.max(1f, Math.min(spacingX, 20f));}

	public void setSpacingY(float spacingY) {config.setSpacingY(spacingY);}

	public void setStartAngle(float startAngle) {config.startAngle = Math.max(0f, Math.min(startAngle, 359f));}

	public void setStyle(int style) {config.style = style;}

	public void setZoom(float zoom) {config.zoom = Math.max(1f, Math.min(zoom, 40f));}

	public final void drawPattern(int width, int height, Canvas canvas)
	{
		float floatWidth = width, floatHeight = height;

		// Background
		if (this.background != null)
		{
			// When type is 0 the canvas is filled with color. Otherwise image is tiled as a
			// tiles-by-tiles grid. With no bitmap, or no background at all, the canvas is filled with black.
			if (this.background.type == 0) canvas.drawColor(this.background.color);            // color
			else                                                                      // image
			{
				Bitmap image = this.background.image;
				if (image != null) // image exists
				{
					// Cache calculations
					int size = this.background.tiles;

					// A tile's side is the longer canvas side divided by tiles. For example, on a
					// 1080x1920 canvas with tiles of 4, tiles are 480 px and leftAt is (1080 - 1920)/2
					// = -420. The square grid therefore overhangs the shorter side equally on both
					// ends.
					float icon = Math.max(floatWidth, floatHeight)/((float)size);                                                                // a tile's side length
					float leftAt = (canvas.getWidth() - Math.max(floatWidth, floatHeight))/2, topAt = (canvas.getHeight() - Math.max(floatWidth, floatHeight))/2;                   // center the tiled square

					// Cache the icon to a temporary Bitmap
					boolean hasBeenScaled = false;

					// The bitmap is downscaled only when a tile is under half its width. Every
					// drawBitmap call then samples a bitmap near the tile size instead of
					// shrinking the large one again for each tile.
					if (icon < image.getWidth()/2)
					{
						image = Bitmap.createScaledBitmap(image, (int) icon, (int) icon, false);
						hasBeenScaled = true;
					}


					RectF entry = new RectF();

					for (int a = 0; a < size; a++)
					{
						float left = leftAt;

						for (int b = 0; b < size; b++)
						{
							float right = left + icon;

							// Make sure we're in camera view, if even partially
							if ((right >= 0) && (left < canvas.getWidth()) && (topAt + icon >= 0) && (topAt < canvas.getHeight()))
							{
								entry.set(left, topAt, right, topAt + icon);
								canvas.drawBitmap(image, null, entry, null);
							}

							left = right;
						}

						// Move to next row
						topAt += icon;
					}

					// Recycle Bitmap if scaled
					if (hasBeenScaled) image.recycle();
				}
				else canvas.drawColor(Color.BLACK);                                                                                                    // use black if image is null
			}
		}
		else canvas.drawColor(Color.BLACK);                                                                                                                                                                                // use black if there is no background

		// Make sure element has been loaded
		if (this.element == null) return;

		Matrix baseMatrix = null;
		ArrayList<ScaledRect> map = null;

		// This must be set before the switch, because mode 3 reads generator.settings.spacingY
		// rather than config.
		generator.settings = config;

		// Generate the map
		switch (config.mode)
		{
			case 0 :
				map = MapGenerator.buildTiles(new TileFactory(generator, config.spacingX, config.spacingY, 0));
				break;
			case 1 :
				map = MapGenerator.buildTiles(new TileFactory(generator, config.spacingX, config.spacingY, 1));
				break;
			case 2 :
				// Mode 2 passes spacingY and spacingX in swapped order.
				map = MapGenerator.buildTiles(new TileFactory(generator, config.spacingY, config.spacingX, 2));
				break;
			case 3 :
				// Mode 3 scales spacing by sqrt(2) and sqrt(2)/2. For example, a spacing of 2
				// becomes about 2.83 horizontally and 1.41 vertically.
				map = MapGenerator.buildTiles(new TileFactory(generator, config.spacingX*((float) Math.sqrt(2)), generator.settings.spacingY*((float) Math.sqrt(2))/2, 3));
				break;
			case 4 :
				map = MapGenerator.buildTiles(new TileFactory(generator, config.spacingX/1.17f, config.spacingY/1.17f, 4));
				break;
			case 5 :
				map = MapGenerator.buildTiles(new TileFactory(generator, config.spacingX/1.17f*2, config.spacingY/1.17f, 5));
				break;
			case 6 :
				map = MapGenerator.buildTiles(new TileFactory(generator, 1.17f*config.spacingX, 1.17f*config.spacingY, 6));
				break;
			case 7 :
			{
				// Randomly scattered points
				JitterGrid jitter = generator.spawner;
				map = new ArrayList<>();
				jitter.config = config;

				// Dispersal 0 gives 75 points, 0.5 gives 1325, and 1 would give 2575 but is capped
				// at 2500. jitter.jitterPoints must hold at least count entries.
				int count = Math.min((int) (config.dispersal*2500f + 75f), 2500);
				for (int n = 0; n < count; n++)
				{
					Vector2 point = jitter.jitterPoints[n];
					NoiseField noise = jitter.noise;
					float iconSize = noise.getHeight(n)*2f;
					float angle = noise.getValue(n) + jitter.config.angle;
					ScaledRect tile = new ScaledRect(point.x, point.y, iconSize, angle);

					switch (jitter.config.style)
					{
						case 0:
							tile.mode = 0;
							break;
						case 1:
							tile.mode = (n & 1) != 0 ? 1 : 0;     // alternate horizontal mirroring
							break;
						case 2:
							tile.mode = (n & 1) != 0 ? 2 : 0;     // alternate vertical flipping
							break;
						case 3:
							tile.mode = 0;
							// Style 3 adds 0, 90, 180 or 270 degrees by index mod 4. For example,
							// n = 6 adds 180.
							tile.bottom = (n % 4 * 90f + tile.bottom) % 360f;
							break;
					}

					map.add(tile);
				}
				break;
			}
			case 8 :
			case 9 :
			case 10 :
			{
				TileAppender appender = generator.layout;
				appender.config = config;

				switch (config.mode)
				{
					case 8 :
					{
						// Concentric rings around a center tile
						map = new ArrayList<>();
						// The noise index restarts at 0 on every draw, so each frame reads the
						// same size and angle offsets in the same order.
						appender.counter = 0;

						NoiseField noise = appender.noise;
						float iconSize = noise.getHeight(0)*2f;
						float angle = noise.getValue(appender.counter++) + appender.config.angle;
						map.add(new ScaledRect(0f, 0f, iconSize, angle));

						int ring = 0;
						float radius = 1.28f;
						while (true)
						{
							// Each ring holds floor(radius*2π) tiles. Ring 0 (radius 1.28) gets 8,
							// and ring 1 (radius 2.56) gets 16.
							int count = (int) Math.floor(radius*6.2831855f);
							float step = 6.2831855f/count;
							ArrayList<ScaledRect> ringTiles = new ArrayList<>();
							float theta = (float) Math.toRadians(appender.config.startAngle);
							boolean allAdded = true;

							for (int n = 0; n < count; n++)
							{
								double t = theta;
								float x = (float) Math.cos(t)*radius*appender.config.spacingX;
								float y = (float) Math.sin(t)*radius*appender.config.spacingY;
								float rotation = n == 0 ? 6.2831855f + theta : theta;
								// The loop ends after the first ring in which any append returned
								// false. The tiles that ring did add are still kept, so
								// termination relies on append eventually failing.
								if (!appender.appendTile(ringTiles, n, ring, x, y, 2f, rotation, appender.counter++)) allAdded = false;
								theta += step;
							}

							// Add the ring in reverse order
							for (int n = ringTiles.size() - 1; n >= 0; n--)
							{
								map.add(ringTiles.get(n));
							}

							if (!allAdded) break;

							radius += 1.28f;
							ring++;
						}
						break;
					}
					case 9 :
					{
						// Phyllotaxis-like spiral
						map = new ArrayList<>();
						appender.counter = 0;

						int n = 1;
						while (true)
						{
							// n*1.9/0.19 is about 10n, so theta is about sqrt(10n) and radius is
							// 0.19*theta. For example, n = 10 gives theta 10 rad and radius 1.9.
							float theta = (float) Math.sqrt(n*1.9/0.19f);
							float angle = (float) Math.toRadians(appender.config.startAngle) + theta;
							float radius = 0.19f*theta;
							double t = angle;
							if (!appender.appendTile(map, n, 0, (float) Math.cos(t)*radius*appender.config.spacingX,
									radius*(float) Math.sin(t)*appender.config.spacingY, 2f, theta, appender.counter++)) break;
							n++;
						}
						break;
					}
					case 10 :
					{
						// Logarithmic spiral
						float turn = config.spacingX*0.1f;
						float growth = 0.02f*config.spacingY;
						float scale = (config.sizeIncrease + 0.3f)*0.1f;
						map = new ArrayList<>();
						appender.counter = 0;

						int n = 1;
						float step = 0.001f;
						while (true)
						{
							// theta grows by turn per step and radius grows exponentially with
							// theta, and tile size is proportional to radius. For example,
							// spacingX 10 and spacingY 10 give turn 1 and growth 0.2, so at theta
							// near 10 the radius is 0.005*e^2, about 0.037.
							float theta = turn*step;
							float angle = (float) Math.toRadians(appender.config.startAngle) + theta;
							float radius = (float) Math.exp(growth*theta)*0.005f;
							double t = angle;
							if (!appender.appendTile(map, n, 0, (float) Math.cos(t)*radius, radius*(float) Math.sin(t),
									radius*2f*scale, theta, appender.counter++)) break;
							n++;
							step += 1f;
						}
						break;
					}
				}
				break;
			}
		}

		// Has Map generated?
		if (map != null)
		{
			// Covert icon co-ordinates to 1D array
			int length = map.size();
			// Positions are packed as x0, y0, x1, y1, ... so a single mapPoints call rotates them
			// all.
			float[] icons = new float[length*2];

			for (int a = 0, b = 0; a < length; a++, b += 2)
			{
				ScaledRect indice = map.get(a);
				icons[b] = indice.left;
				icons[(b + 1)] = indice.top;
			}

			baseMatrix = new Matrix();
			// Rotation is about the pattern origin (0, 0), before the points are re-centred on the
			// canvas. The whole pattern therefore turns about the canvas center.
			baseMatrix.postRotate(config.rotation); // "rotation"
			baseMatrix.mapPoints(icons);

			// Convert back to ScaledRect
			for (int a = 0, b = 0; a < length; a++, b += 2)
			{
				ScaledRect indice = map.get(a);
				indice.left = icons[b];
				indice.top = icons[(b + 1)];
			}

			// Larger dimension (width or height) determines the tile
			float tile = floatWidth > floatHeight ? (floatWidth/(8 + 72)) : floatHeight/(8 + 72);

			// Cache methods with long lists of parameters
			float vCenter = canvas.getWidth()/2, hCenter = canvas.getHeight()/2, noZoomO = tile*config.zoom;

			// Draw on Canvas "layer"
			boolean elementExistsNEL = element.icons != null;
			if (elementExistsNEL)
			{
				Matrix m = new Matrix();
				int min = 0, max = map.size(), delta = 1;
				// For modes 8 and 9 the loop runs from the last tile down to index 0. In every
				// mode, later-drawn tiles cover earlier ones.
				if (config.mode == 8 || config.mode == 9)
				{
					min = max - 1;
					max = -1;
					delta = -1;
				}

				for (int a = min; a != max; a += delta)
				{
					// The generators use left and top as the position, right as the size in
					// pattern units, and bottom as the rotation in degrees.
					ScaledRect transform = map.get(a);
					// Cache more methods
					float iconWidth = transform.right;                 // icon width (in a distribution pattern)
					float hWidth = iconWidth/2;                     // half width
					float noZoom = iconWidth*noZoomO;         // drawn size
					float hZoom = noZoom/2;                     // half drawn size
					float x = i1_2.f(transform.left, hWidth, noZoomO, vCenter), y = i1_2.f(transform.top, hWidth, noZoomO, hCenter);       // re-align in pattern view "camera"

					// Pick the smallest cached icon size that covers the drawn size
					int index = 0;
					while (true)
					{
						if (index >= 11)
						{
							index = 10;
							break;
						}
						if (noZoom <= IconSet.iconSizes[index]) break;
						++index;
					}

					float sScale = IconSet.iconSizes[index]/2;      // scaled width, etc / 2
					// For example, a 50 px drawn size against a 64 px cached icon gives a ratio of
					// about 0.78.
					float ratio = noZoom/IconSet.iconSizes[index];

					// Don't draw the icon if too small to even display anything, or off screen
					if (!(noZoom > 1 && x + noZoom > 0 && x - hZoom < canvas.getWidth() && noZoom + y > 0
							&&
							y - hZoom < canvas.getHeight())
					) continue;

					m.reset();
					// Mirror matrix if alternative style
					switch (transform.mode)
					{
						case 1:
							// Mirroring pivots on the cached bitmap's center, so the icon stays in
							// place before scaling.
							m.postScale(-1, 1, sScale, sScale); // horizontal mirroring
							break;
						case 2:
							m.postScale(1, -1, sScale, sScale);                // vertical flipping
							break;
					}
					// Scale, rotate & translate
					m.postScale(ratio, ratio);
					m.postRotate(transform.bottom, hZoom, hZoom);    // "rotation"
					m.postTranslate(x, y);

					// Draw the icon
					Bitmap[] iconBitmaps = element.icons;
					canvas.drawBitmap(iconBitmaps == null ? null : iconBitmaps[index], m, null);
				}
			}
		}
	}

	public final void startWorkerThread()
	{
		// Every call starts a separate thread at priority 8, which is above normal and below
		// maximum. Each zoom or twist move event makes one such call.
		Thread worker = new Thread(new PatternWorkerTask(this, 1));
		worker.setPriority(8);
		worker.start();
	}
}
