/*
 * Custom view that draws the current generated set as number bitmaps on a 3 by 3 grid inside a
 * square, reading the set from ApplicationController on each draw. Main numbers fill the grid row
 * by row, and extra numbers go into the bottom row with a stroked circle drawn over each.
 * Positions are defined for up to seven main numbers, and a set must have been generated before
 * the first draw.
 */
package com.dalvivan.luckylottonumbers.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvivan.luckylottonumbers.dto.DataDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;
import com.dalvivan.luckylottonumbers.utility.ResourceHelper;

public class CustomDrawableView extends View {
	private Paint backgroundPaint;
	private int _canvasSize;
	private Context _context;
	private int _originalImageSize;
	private static final String TAG = CustomDrawableView.class.getSimpleName();

	public CustomDrawableView(Context context) {
		super(context);
		_context = context;
		init();
	}

	public CustomDrawableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
		init();
	}

	public CustomDrawableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
		init();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		DataDTO dataDTO = ApplicationController.instance().getDataDTO();

		// square canvas
		_canvasSize = Math.min(getHeight(), getWidth());

		// which size we want to draw?
		boolean isHeightBigger = getHeight() > getWidth();

		// Integer division sets the cell size: a 700 by 1000 view gives _canvasSize 700 and cells
		// of 233, so the grid covers 699 pixels.
		float canvasScaledSize = (_canvasSize / 3);

		// Centers the square horizontally when the view is wider: 1000 by 700 gives xOffset 150.
		// When it is taller, the square sits at the top with no vertical offset.
		float xOffset = isHeightBigger ? 0 : ((getWidth() - getHeight()) / 2);

		RectF dst = new RectF();

		int mainListSize = dataDTO.getNumbers().size();
		int extraListSize = dataDTO.getExtraNumbers().size();

		for (int i = 0; i < mainListSize; i++) {

			Bitmap imageToDraw = ResourceHelper.getBitmapByNumber(_context, dataDTO.getNumbers().get(i), true);

			int columnPosition = i % 3;
			if (i < 3) {
				dst.top = 0;
				dst.left = columnPosition * canvasScaledSize + xOffset;
				dst.right = (columnPosition + 1) * canvasScaledSize + xOffset;
				dst.bottom = canvasScaledSize;
			} else if (i >= 3 && i < 6) {
				// With fewer than six main numbers the second row shifts half a cell right, so
				// indexes 3 and 4 span 0.5 to 2.5 cells, centered under the three above.
				if (mainListSize >= 6) {
					dst.top = canvasScaledSize;
					dst.left = columnPosition * canvasScaledSize + xOffset;
					dst.right = (columnPosition + 1) * canvasScaledSize + xOffset;
					dst.bottom = 2 * canvasScaledSize;
				} else {
					dst.top = canvasScaledSize;
					dst.left = columnPosition * canvasScaledSize + xOffset + (canvasScaledSize / 2);
					dst.right = (columnPosition + 1) * canvasScaledSize + xOffset + (canvasScaledSize / 2);
					dst.bottom = 2 * canvasScaledSize;
				}
			} else {
				// A seventh main number takes the bottom center cell when there are no extras,
				// otherwise the bottom-left cell, leaving the rest of that row to the extras.
				if (extraListSize == 0) {
					dst.top = 2 * canvasScaledSize;
					dst.left = xOffset + canvasScaledSize;
					dst.right = 2 * canvasScaledSize + xOffset;
					dst.bottom = 3 * canvasScaledSize;

				} else {
					dst.top = 2 * canvasScaledSize;
					dst.left = xOffset;
					dst.right = canvasScaledSize + xOffset;
					dst.bottom = 3 * canvasScaledSize;
				}

			}

			canvas.drawBitmap(imageToDraw, null, dst, ResourceHelper.transform());
		}

		// draw Extra numbers
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ResourceHelper.Ellipse_Color);
		paint.setStrokeWidth(5);
		for (int i = 0; i < extraListSize; i++) {
			Bitmap imageToDraw = ResourceHelper.getBitmapByNumber(_context, dataDTO.getExtraNumbers().get(i), false);
			// One extra goes bottom center when there are at most six main numbers; with seven it
			// moves to bottom right, beside the seventh main number at bottom left.
			if (extraListSize == 1) {
				if (mainListSize <= 6) {
					dst.top = 2 * canvasScaledSize;
					dst.left = 1 * canvasScaledSize + xOffset;
					dst.right = 2 * canvasScaledSize + xOffset;
					dst.bottom = 3 * canvasScaledSize;
				} else {
					dst.top = 2 * canvasScaledSize;
					dst.left = 2 * canvasScaledSize + xOffset;
					dst.right = 3 * canvasScaledSize + xOffset;
					dst.bottom = 3 * canvasScaledSize;
				}
			} else {
				// With at most six main numbers, the extras shift half a cell, so two of them span
				// 0.5 to 2.5 cells. With seven, the extras start at column 1, so two fill columns
				// 1 and 2.
				if (mainListSize <= 6) {
					dst.top = 2 * canvasScaledSize;
					dst.left = i * canvasScaledSize + xOffset + (canvasScaledSize / 2);
					dst.right = (i + 1) * canvasScaledSize + xOffset + (canvasScaledSize / 2);
					dst.bottom = 3 * canvasScaledSize;
				} else {
					dst.top = 2 * canvasScaledSize;
					dst.left = (i + 1) * canvasScaledSize + xOffset;
					dst.right = (i + 2) * canvasScaledSize + xOffset;
					dst.bottom = 3 * canvasScaledSize;
				}
			}

			canvas.drawBitmap(imageToDraw, null, dst, ResourceHelper.transform());

			// draw circle over
			float delta = canvasScaledSize / 160.0F;
			float cx = (canvasScaledSize / 2) + dst.left;
			float cy = (canvasScaledSize / 2) + dst.top;
			float radius = (float) (0.895 * (canvasScaledSize / 2));
			canvas.drawCircle(cx - delta, cy + delta, radius, paint);
		}

	}

	private void init() {
		backgroundPaint = new Paint();
		backgroundPaint.setFilterBitmap(true);

		// get original image size (visible on screen)
		Bitmap startImage = ResourceHelper.getBitmapByNumber(_context, 1, true);
		_originalImageSize = startImage.getWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int chosenWidth = chooseDimension(widthMode, widthSize);
		int chosenHeight = chooseDimension(heightMode, heightSize);

		setMeasuredDimension(chosenWidth, chosenHeight);
	}

	/**
	 * Returns the spec size whatever the mode, so the view takes all the space its parent offers.
	 */
	private int chooseDimension(int mode, int size) {
		return size;
	}
}
