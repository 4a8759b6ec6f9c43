/*
 * Rewrites an image URL into a resize-service URL sized to half the screen width by the checkout
 * top panel height, at quality 85, reading both sizes from the Context on every call.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import ru.rambler.buyticket.R;
public class CheckoutImageUrlBuilder {

	private Context context;

	public CheckoutImageUrlBuilder(Context context) {
		this.context = context;
	}

	public String buildUrl(String originalUrl) {
		return buildResizeUrl(originalUrl, getScreenHalfWidth(), getTopPanelHeight(), 85, true);
	}

	private int getScreenHalfWidth() {
		int width;
		// Without a WindowManager the width falls back to 720.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			Display display = wm.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// For example, a 1080-pixel-wide display gives 540.
			width = size.x / 2;
		} else {
			width = 720;
		}
		return width;
	}

	private int getTopPanelHeight() {
		// getDimension returns pixels as a float; rounding picks the nearest whole pixel.
		return Math.round(context.getResources().getDimension(R.dimen.checkout_top_panel_height));
	}

	private String buildResizeUrl(String url, int width, int height, int quality, boolean fill) {
		// A null or empty URL is returned unchanged.
		if (!TextUtils.isEmpty(url)) {
			StringBuilder resizeUrl = new StringBuilder("http://images.example/resize/");
			// buildUrl always passes fill as true, so the "c" prefix is never added on that path.
			if (!fill) resizeUrl.append("c");
			resizeUrl.append(width).append("x").append(height)
					.append("q").append(quality).append("/")
					.append(url.replace("://", "/"));
			url = resizeUrl.toString();
		}
		return url;
	}
}
