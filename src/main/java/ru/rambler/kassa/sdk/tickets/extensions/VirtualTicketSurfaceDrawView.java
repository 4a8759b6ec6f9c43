/*
 * Animates a gradient-backed view with moving particles built from a bitmap resource. Measuring
 * records the size and calls loadScheme, which decodes the bitmap chosen by setScheme, builds the
 * particles and starts a background thread. That thread posts a message every 10 ms to a handler
 * created with the view, and the handler invalidates the view, so each onDraw paints the gradient
 * from setColor's scheme and then advances and draws every particle. Detaching stops the thread
 * and waits for it; setScheme and setColor must be called before the first measure and draw.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VirtualTicketSurfaceDrawView extends View {

    private int schemeId;
    private ColorScheme colorScheme;
    private Paint bitmapPaint = new Paint();
    private Paint gradientPaint = new Paint();
    private List<DrawableItem> items;

    private Bitmap schemeBitmap;

    private long startTime;
    private DrawThread drawThread;
    private int width = 0, height = 0;

    /**
     * The handler binds to the looper of the thread that constructs the view and holds the view
     * only weakly, so queued frame messages do not keep a discarded view reachable.
     */
    private DrawHandler handler = new DrawHandler(this);

    static class DrawHandler extends Handler {
        private final WeakReference<VirtualTicketSurfaceDrawView> viewRef;

        DrawHandler(VirtualTicketSurfaceDrawView view) {
            this.viewRef = new WeakReference<VirtualTicketSurfaceDrawView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VirtualTicketSurfaceDrawView view = viewRef.get();

            if (view != null) {
                view.onFrame(msg);
            }
        }
    }

    /**
     * The message content is ignored; every message received counts as one frame.
     */
    public void onFrame(Message msg) {
        redraw();
    }

    {
        items = new ArrayList<>();
    }

    public VirtualTicketSurfaceDrawView(Context context) {
        super(context);
    }

    public VirtualTicketSurfaceDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualTicketSurfaceDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //=========================================================================
    // Public API
    //=========================================================================

    public void setScheme(int id) {
        schemeId = id;
    }

    public void setColor(ColorScheme color) {
        colorScheme = color;
    }

    //=========================================================================
    // Internal API
    //=========================================================================

    private void loadScheme() {
        schemeBitmap = BitmapFactory.decodeResource(getResources(), schemeId);

        startTime = System.currentTimeMillis();
        createItems();
        startDrawThread();
    }

    private void startDrawThread() {
        // Measuring can happen several times, and this check keeps a single live animation thread.
        if (drawThread != null && drawThread.isAlive()) {
            return;
        }
        drawThread = new DrawThread();
        drawThread.setRunning(true);
        drawThread.start();
    }

    protected void redraw() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The raw spec sizes are kept, not the measured dimensions; they size the gradient and the
        // particle layout.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        loadScheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean retry = true;

        if (drawThread != null) {
            drawThread.setRunning(false);
            // The join is retried after interruption, so the thread has finished before detaching
            // returns.
            while (retry) {
                try {
                    drawThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shader is rebuilt on every frame, from the top-left to the bottom-right corner, and
        // is clamped outside that span.
        Shader shader = new LinearGradient(0, 0, width, height, colorScheme.getStartColor(), colorScheme.getEndColor(), Shader.TileMode.CLAMP);
        gradientPaint.setShader(shader);
        canvas.drawPaint(gradientPaint);

        if (items != null) {
            for (DrawableItem item : items) {
                // Each item advances its state before drawing, so one frame is one animation step.
                item.update();
                item.draw(canvas, bitmapPaint);
            }
        }
    }

    private void createItems() {
        // Integer division happens first, so a height of 1000 gives 100 * 3 = 300 and vertical
        // offsets 0, 300, ..., 3000.
        final int topMargin = height / 10 * 3;
        // The loop adds eleven items (i runs 0 to 10), so later measure passes find eleven and
        // skip rebuilding.
        if (items.size() < 10) {
            for (int i = 0; i <= 10; i++) {
                SwipeParticle ticket = new SwipeParticle(width, height, schemeBitmap, topMargin * i);
                items.add(ticket);
            }
        }
    }

    private class DrawThread extends Thread {
        private boolean running;

        public void setRunning(boolean run) {
            running = run;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // The 10 ms pause paces the animation at about one hundred invalidations per
                    // second.
                    sleep(10);
                    handler.sendMessage(new Message());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
