/*
 * A falling, spinning bitmap particle. update moves a tracked y down 15 pixels and sends it back
 * above the top once it passes the height. draw shifts the drawing matrix by the same 15 pixels
 * and turns it 2 degrees. The tracked y and the matrix stay in step only when each draw is paired
 * with one update.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class SwipeParticle implements DrawableItem {

    private int alpha;
    /**
     * Base start height for every particle, lowered further by topMargin when startY is computed.
     */
    private int y = -300;
    private int startY;
    private int maxX = 0;
    private int limitY = 0;
    private Bitmap bitmap;
    private Matrix matrix = new Matrix();

    public SwipeParticle( int width, int height, Bitmap bitmap, int topMargin ) {
        this.limitY = height;
        this.bitmap = ParticleUtils.scaleBitmap( bitmap );
        this.maxX = width - bitmap.getWidth();

        alpha = ParticleUtils.randomAlpha();
        startY = y - topMargin;// stagger start positions so items don't all begin at the same y

        reset();
    }

    @Override
    public void update() {
        y += 15;
        // With topMargin 100, startY is -400. For a height of 800, y first exceeds 800 on the 81st
        // update (-400 + 81*15 = 815), and that triggers the reset.
        if ( y > limitY ) {
            reset();
        }
    }

    private void reset() {
        y = startY;
        int x = ParticleUtils.randomUpTo( maxX );

        // Clearing the matrix drops the rotation and offset that draw built up, so each fall
        // starts upright at the new x and at startY.
        matrix.reset();
        matrix.postTranslate( x, y );
    }

    @Override
    public void draw( Canvas canvas, Paint p ) {
        matrix.preRotate( 2, bitmap.getWidth() / 2, bitmap.getHeight() / 2 );
        matrix.postTranslate( 0, 15 );
        // The Paint belongs to the caller and is shared, so each particle sets its own fixed alpha
        // right before drawing.
        p.setAlpha( alpha );

        canvas.drawBitmap( bitmap, matrix, p );
    }
}
