// Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview), which no registry serves: of its two children the first is the back and the second the front; a flip swaps which one shows, without the animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private boolean backSide;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        backSide = !backSide;
        showSide();
    }

    public void flipTheView(boolean withAnimation) {
        flipTheView();
    }

    public boolean isFrontSide() {
        return !backSide;
    }

    public boolean isBackSide() {
        return backSide;
    }

    private void showSide() {
        // Any other child count is left alone; the library throws beyond two.
        if (getChildCount() == 2) {
            getChildAt(0).setVisibility(backSide ? VISIBLE : GONE);
            getChildAt(1).setVisibility(backSide ? GONE : VISIBLE);
        }
    }
}
