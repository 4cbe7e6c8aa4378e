/*
 * Moves a BigImageView under the finger and animates it when the finger lifts. setMode starts a
 * gesture with a mode and the background to fade. onDrag then applies each move event, either as a
 * vertical slide or as a free move that shrinks the view. animateClose chooses a snap-back, a
 * shrink to the source rectangle or a slide off screen, and runs it on one ThumbnailAnimator sized
 * to the screen. getAnimMode reports which of these was chosen.
 */
package indi.liyi.viewer.gesture;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.github.piasy.biv.view.BigImageView;

import indi.liyi.viewer.ImageInfo;
import indi.liyi.viewer.ThumbnailAnimator;

public class DragHandler {
    private int screenWidth, screenHeight;
    /**
     * Example: a screen height of 1920 gives a 160 px dismiss threshold and a 320 px fade limit.
     */
    private final float dismissThreshold, dismissLimit;
    private ThumbnailAnimator animator;
    private Drawable background;

    // 1 vertical drag  2 drag with scaling
    private int mode;
    /**
     * Release animation chosen by animateClose: 2 snap back, 3 shrink to the source, 4 slide off
     * vertically, and -1 until one is chosen.
     */
    private int animMode;

    public DragHandler(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        dismissThreshold = (float) screenHeight / 12;
        dismissLimit = dismissThreshold * 2;

        animator = new ThumbnailAnimator(screenWidth, screenHeight);
    }

    /**
     * longX and longY are the previous touch point, so each event moves the view by the finger's
     * delta.
     */
    private void applyDragScale(float longX, float longY, MotionEvent event, BigImageView ssiv){
        float deltaX = event.getX() - longX;
        float deltaY = event.getY() - longY;

        float x = ssiv.getTranslationX() + deltaX;
        float y = ssiv.getTranslationY() + deltaY;

        int backgroundAlpha;
        // At or above the resting position the view returns to full screen size over an opaque
        // background.
        if (y <= 0) {
            if (ssiv.getLayoutParams().width != screenWidth || ssiv.getLayoutParams().height != screenHeight){
                ssiv.getLayoutParams().width = screenWidth;
                ssiv.getLayoutParams().height = screenHeight;
                ssiv.requestLayout();
            }
            backgroundAlpha = 255;
        } else {
            // Below it, the size and the background alpha shrink with the drop, floored at 0.2.
            // Example: y 480 on a 1080x1920 screen gives scale 0.75, a size of 810x1440 and alpha
            // 191.
            float scale = Math.min(
                    Math.max(1 - (y / screenHeight), 0.2f),
                    1.0f
            );
            ssiv.getLayoutParams().width = (int) (screenWidth * scale);
            ssiv.getLayoutParams().height = (int) (screenHeight * scale);
            ssiv.requestLayout();
            backgroundAlpha = (int) (scale * 255);
        }

        ssiv.setTranslationX(x);
        ssiv.setTranslationY(y);

        setBackgroundAlpha(backgroundAlpha);
    }

    private void applyVerticalDrag(float longY, MotionEvent event, BigImageView ssiv) {
        float deltaY = event.getY() - longY;
        float y = ssiv.getTranslationY() + deltaY;
        ssiv.setTranslationY(y);
        float yD = Math.abs(y);
        // The background fades linearly across dismissLimit and holds at 0.2 from 80% on; with a
        // limit of 320, y 160 gives alpha 127, and y 256 or more gives 51.
        float backgroundAlpha = (yD / dismissLimit);
        if (backgroundAlpha<0.8f){
            backgroundAlpha = 1- backgroundAlpha;
        }else {
            backgroundAlpha = 0.2f;
        }
        setBackgroundAlpha((int) (255*backgroundAlpha));
    }

    /**
     * A missing background or an unchanged alpha is skipped, which avoids redundant setAlpha
     * calls.
     */
    private void setBackgroundAlpha(int backgroundAlpha) {
        if (background!=null){
            if (background.getAlpha()!=backgroundAlpha)
                background.setAlpha(backgroundAlpha);
        }
    }

    /**
     * animateClose uses the animator, so it must not be called after this.
     */
    public void release() {
        if (animator!=null) animator = null;
    }

    public int getAnimMode() {
        return animMode;
    }

    /**
     * Modes other than 1 and 2 ignore the event.
     */
    public void onDrag(float longX, float longY, MotionEvent event, BigImageView v) {
        if (mode==1){
            applyVerticalDrag(longY, event, v);
        }else if (mode==2){
            applyDragScale(longX, longY, event, v);
        }
    }

    /**
     * Called when a drag starts; it also clears animMode for the new gesture.
     */
    public void setMode(int mode, Drawable background) {
        this.mode = mode;
        this.background = background;

        animMode = -1;
    }

    public void animateClose(BigImageView ssiv, ImageInfo startViewInfo, ThumbnailAnimator.TransitionListener listener) {
        float translationY = ssiv.getTranslationY();

        animator.setImageView(ssiv)
                .setDrawable(background)
                .setDuration(300);
        // A drag within the threshold, or a scaled drag upwards, snaps back. A scaled drag
        // downwards shrinks to startViewInfo. Any other mode slides off vertically.
        if (Math.abs(translationY) <= dismissThreshold){
            animMode = 2;
            animator.setupFromView().setListener(listener);
        }else{
            if (mode == 2){
                if (translationY < 0){
                    animMode = 2;
                    animator.setupFromView().setListener(listener);
                }else{
                    animMode = 3;
                    animator.prepareFromScaled(startViewInfo).setListener(listener);
                }
            }else{
                animMode = 4;
                animator.prepareFromTop(startViewInfo).setListener(listener);
            }
        }
        animator.start();
    }
}
