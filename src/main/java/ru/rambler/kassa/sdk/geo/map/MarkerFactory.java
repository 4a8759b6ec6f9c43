package ru.rambler.kassa.sdk.geo.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.domain.vo.Place;

/**
 * Pin icons for the venues on a map: the cinema pin for cinemas, the theatre pin for any other
 * type. While the pin flag is off, markers keep the default icon.
 */
public class MarkerFactory {
    private final Context context;
    private GoogleMap map;

    public MarkerFactory(Context context) {
        this.context = context;
    }

    public void attachMap(GoogleMap map) {
        this.map = map;
    }

    public Bitmap createIcon(Place place) {
        // Any type other than CINEMA, a null type included, gets the theatre pin.
        int pin = place.getPlaceType() == Place.PlaceType.CINEMA ? R.drawable.pin_cinema : R.drawable.pin_theatres;
        Drawable drawable = ContextCompat.getDrawable(context, pin);
        // The bitmap takes the drawable's intrinsic size, so the pin drawable needs a positive
        // intrinsic width and height.
        Bitmap icon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        // Bounds cover the whole canvas, so the pin fills the bitmap at its intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return icon;
    }

    public void applyIcon(MarkerOptions options, Bitmap icon) {
        // With the flag off or a null icon, the options keep their current icon, the default one
        // unless set elsewhere.
        if (SdkGlobals.FeatureFlags.isPinIconEnabled() && icon != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }
}
