/*
 * Used as a Picasso Transformation to make a square thumbnail of size by size, then cut a strip of
 * the given height from it when the strip fits. If any step throws, the original bitmap is
 * returned instead.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.squareup.picasso.Transformation;

public final class ThumbnailTransformation implements Transformation {
	private final int size;
	private final int height;

	public ThumbnailTransformation(final int size, final int height) {
		this.size = size;
		this.height = height;
	}

	// Square thumbnail, then a strip of the given height starting at 15% of the thumbnail's height
	@Override
	public Bitmap transform(final Bitmap bitmap) {
		Bitmap thumbnailImage;

		try {
			thumbnailImage = ThumbnailUtils.extractThumbnail(bitmap, size, size);
			// Picasso expects the source to be recycled when a different bitmap is returned.
			bitmap.recycle();

			// For example, with size 200 and height 100 the offset is 30, and 130 is less than
			// 200, so rows 30 to 129 are kept. With height 180, the sum 210 does not fit, so the
			// full square is returned.
			if (height + (int) (thumbnailImage.getHeight() * 0.15) < thumbnailImage.getHeight()) {
				thumbnailImage = Bitmap.createBitmap(thumbnailImage, 0,
						(int) (thumbnailImage.getHeight() * 0.15), thumbnailImage.getWidth(),
						height);
			}
		} catch (Exception e) {
			thumbnailImage = bitmap;
		}

		return thumbnailImage;
	}

	@Override
	public String key() {
		return "transform()";
	}
}
