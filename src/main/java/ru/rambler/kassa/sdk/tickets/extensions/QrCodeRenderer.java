/*
 * Renders text as a QR code into a square bitmap and sets that bitmap on an ImageView. The side of
 * the square is the smaller of the available height and the screen width. The writer produces one
 * matrix cell per module, and this code scales every cell by a whole number and centres the result
 * on a white background.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

import ru.rambler.kassa.sdk.ui3.AppUtils;

public class QrCodeRenderer {

    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_4444;

    public void drawQrCode(ImageView imageView, String text, Context context) {
        int side = Math.min(AppUtils.getAvailableHeight(context), AppUtils.getScreenWidth(context));
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setColor(0xFF000000);
        Bitmap bitmap = Bitmap.createBitmap(side, side, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        // -1 as an int is 0xFFFFFFFF, so the whole bitmap is first filled opaque white.
        canvas.drawColor(-1);

        try {
            // Scaling and vertical centring use a side 10 pixels smaller than the bitmap, which
            // leaves that much extra space below the code.
            int bitmapSide = side - 10;
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            // Requesting a 0x0 size with MARGIN 0 returns the bare module grid with no quiet zone,
            // so all scaling is done below.
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);

            // Integer division keeps modules on whole pixels. For example, side 1080 gives
            // bitmapSide 1070, and a 21-module matrix gives scale 1070/21 = 50. The floor of 1
            // keeps a matrix wider than bitmapSide at one pixel per module.
            int scale = Math.max(bitmapSide / Math.max(matrix.getWidth(), matrix.getHeight()), 1);
            // Continuing the example, startX = (1080 - 1050) / 2 = 15 and startY = (1070 - 1050) /
            // 2 = 10.
            int startX = (side - (matrix.getWidth() * scale)) / 2;
            int startY = (bitmapSide - (matrix.getHeight() * scale)) / 2;

            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    int baseX = startX + x * scale;
                    int baseY = startY + y * scale;

                    if (matrix.get(x, y)) {
                        canvas.drawRect(baseX, baseY, baseX + scale, baseY + scale, paint);
                    }
                }
            }
        } catch (Throwable e) {
            // On any failure the exception is logged and the white, possibly partly drawn, bitmap
            // is still set on the view below.
            Log.e("TicketView", "Error while generating QR code", e);
        }
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }
}
