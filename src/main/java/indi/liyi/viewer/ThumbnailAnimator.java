/*
 * Animates a BigImageView between a start rectangle (translation plus layout width and height) and
 * an end rectangle, while moving a drawable's alpha between two values. A caller chains
 * setImageView, setDrawable, setDuration and setListener, then one prepare or setup method, then
 * start. The prepare and setup methods read the view and the drawable, so those two must be set
 * first. Each prepare method fills the shared start and end fields and sets mode, which start uses
 * to choose the duration, the thumbnail scale type and the final layout. When a run ends, the view
 * and drawable references are dropped.
 */
package indi.liyi.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

public class ThumbnailAnimator {

    /**
     * Set by the last prepare or setup call to one of the constants below, and reset to -1 when an
     * animation ends.
     */
    private int mode;
    private final int state_scaleTo = 0;
    private final int state_dismissTo = 1;
    private final int state_back = 2;
    private final int state_scaleToOurs = 3;
    private final int state_dismissToTop = 4;

    private BigImageView imageView;
    private Drawable drawable;
    private long duration;

    private int containerWidth;
    private int containerHeight;
    private TransitionListener listener;
    /**
     * True when the fitted size came from a real image size rather than the container fallback;
     * only then are the scale type and the final layout changed.
     */
    private boolean scaled;

    /**
     * When set, frames are applied to this view instead of imageView, while the scale type and end
     * handling still act on imageView.
     */
    private View targetView;

    /**
     * Start and end rectangle and drawable alpha that every frame interpolates between.
     */
    private float startX, startY;
    private float endX, endY;
    private int startWidth, startHeight;
    private int endWidth, endHeight;
    private int startAlpha, endAlpha;

    public ThumbnailAnimator(int containerWidth, int containerHeight) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    /**
     * Linear interpolation, e.g. progress 0.25 from 100 to 300 gives 100 + 0.25 * 200 = 150.
     */
    private float lerp(float progress, float start, float end){
        return start + (progress * (end - start));
    }

    /**
     * Returns the view from wherever a drag left it to the origin at full container size, and
     * brings the drawable back to opaque.
     */
    public ThumbnailAnimator setupFromView(){
        startX = imageView.getTranslationX();
        startY = imageView.getTranslationY();
        startWidth = imageView.getWidth();
        startHeight = imageView.getHeight();

        endX = 0;
        endY = 0;
        endWidth = containerWidth;
        endHeight = containerHeight;

        startAlpha = drawable.getAlpha();
        endAlpha = 255;

        mode = state_back;
        return this;
    }

    /**
     * Grows from the thumbnail rectangle to the image fitted and centred in the container, fading
     * the drawable in from 0.
     */
    public ThumbnailAnimator prepareFit(@NonNull ImageInfo thumbnailInfo){
        startX = thumbnailInfo.getX();
        startY = thumbnailInfo.getY();
        startWidth = thumbnailInfo.getWidth();
        startHeight = thumbnailInfo.getHeight();

        int srcW, srcH;
        // Example: container 1080x1920 and image 1000x500 give scale min(1.08, 3.84) = 1.08 and an
        // end of 1080x540 at (0, 690); with no image size the end fills the container at scale 1.
        if (thumbnailInfo.getImageWidth() != 0 && thumbnailInfo.getImageHeight() != 0){
            srcW = thumbnailInfo.getImageWidth();
            srcH = thumbnailInfo.getImageHeight();
            scaled = true;
        }else{
            srcW = containerWidth;
            srcH = containerHeight;
            scaled = false;
        }
        float scale = Math.min(
                (1.0f * containerWidth / srcW),
                (1.0f * containerHeight / srcH)
        );
        endWidth = (int) (srcW * scale);
        endHeight = (int) (srcH * scale);
        endX = 1.0f * (containerWidth - endWidth) / 2;
        endY = 1.0f * (containerHeight - endHeight) / 2;

        startAlpha = 0;
        endAlpha = 255;

        mode = state_scaleTo;
        return this;
    }

    /**
     * Reverse of prepareFit: starts at the fitted, centred image and shrinks to the rectangle in
     * ssivInfo, fading the drawable out from its current alpha.
     */
    public ThumbnailAnimator prepareFitFromSsiv(@NonNull ImageInfo ssivInfo){
        endX = ssivInfo.getX();
        endY = ssivInfo.getY();
        endWidth = ssivInfo.getWidth();
        endHeight = ssivInfo.getHeight();

        int srcW, srcH;
        if (ssivInfo.getImageWidth() != 0 && ssivInfo.getImageHeight() != 0){
            srcW = ssivInfo.getImageWidth();
            srcH = ssivInfo.getImageHeight();
            scaled = true;
        }else{
            // Without a size in the info, the source size reported by the subsampling view is
            // tried before falling back to the container.
            SubsamplingScaleImageView ssiv = imageView.getSSIV();
            if (ssiv != null){
                srcW = ssiv.getSWidth();
                srcH = ssiv.getSHeight();
                scaled = true;
            }else{
                srcW = containerWidth;
                srcH = containerHeight;
                scaled = false;
            }
        }
        float scale = Math.min(
                (1.0f * containerWidth / srcW),
                (1.0f * containerHeight / srcH)
        );
        startWidth = (int) (srcW * scale);
        startHeight = (int) (srcH * scale);
        startX = 1.0f * (containerWidth - startWidth) / 2;
        startY = 1.0f * (containerHeight - startHeight) / 2;

        startAlpha = drawable.getAlpha();
        endAlpha = 0;

        mode = state_dismissTo;
        return this;
    }

    public void start(){
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                View renderView = targetView == null ? imageView : targetView;
                // Translation is written only when it changes, so an axis with equal ends keeps
                // whatever translation the view already has.
                if (startX != endX)
                    renderView.setTranslationX(lerp(progress, startX, endX));
                if (startY != endY)
                    renderView.setTranslationY(lerp(progress, startY, endY));
                // The layout size is rewritten on every frame, and requestLayout is needed for the
                // new size to be measured.
                renderView.getLayoutParams().width = (int) lerp(progress, startWidth, endWidth);
                renderView.getLayoutParams().height = (int) lerp(progress, startHeight, endHeight);
                renderView.requestLayout();
                if (startAlpha != endAlpha){
                    drawable.setAlpha((int) lerp(progress, startAlpha, endAlpha));
                }
                if (listener != null) listener.onProgress(progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // After a grow with a known image size, the interpolated box is replaced by a
                // match-parent layout at zero translation, so the view covers the container again.
                if (mode == state_scaleTo && scaled){
                    imageView.setTranslationX(0f);
                    imageView.setTranslationY(0f);
                    imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageView.requestLayout();
                }

                // References are dropped after each run, so setImageView and setDrawable must be
                // called again before the next prepare call; onEnd fires after this clearing.
                imageView = null;
                drawable = null;
                mode = -1;

                if (listener != null) listener.onEnd();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // For the grow and both shrink modes with a known image size, the thumbnail
                // switches to CENTER_CROP so it scales uniformly to cover the changing box.
                if ((mode == state_scaleTo || mode == state_dismissTo || mode == state_scaleToOurs) && scaled)
                    imageView.setThumbnailScaleType(ImageView.ScaleType.CENTER_CROP);

                if (listener != null) listener.onStart();
            }
        });
        // The snap-back runs in a tenth of the duration, e.g. 30 ms for the 300 ms that
        // DragHandler sets.
        if (state_back == mode){
            animator.setDuration(duration / 10);
        }else{
            animator.setDuration(duration);
        }
        animator.start();
    }

    public ThumbnailAnimator setImageView(@NonNull BigImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public ThumbnailAnimator setDrawable(Drawable drawable){
        this.drawable = drawable;
        return this;
    }

    public ThumbnailAnimator setListener(TransitionListener listener) {
        this.listener = listener;
        return this;
    }

    public ThumbnailAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Shrinks a view that dragging has already scaled down to the rectangle in endViewInfo, fading
     * the drawable out.
     */
    public ThumbnailAnimator prepareFromScaled(@NonNull ImageInfo endViewInfo) {

        int srcW, srcH;
        if (endViewInfo.getImageWidth() != 0 && endViewInfo.getImageHeight() != 0){
            srcW = endViewInfo.getImageWidth();
            srcH = endViewInfo.getImageHeight();
            scaled = true;
        }else{
            SubsamplingScaleImageView ssiv = imageView.getSSIV();
            if (ssiv != null){
                srcW = ssiv.getSWidth();
                srcH = ssiv.getSHeight();
                scaled = true;
            }else{
                srcW = containerWidth;
                srcH = containerHeight;
                scaled = false;
            }
        }

        float scale = Math.min(
                (1.0f * containerWidth / srcW),
                (1.0f * containerHeight / srcH)
        );
        // The fitted image is scaled by the view's width relative to the container and centred
        // inside the view. Example: container 1080x1920, image 1000x500, view 540x960 translated
        // to (100, 400): fitted 1080x540 becomes 540x270 at (100, 745).
        float viewScale = 1.0f * imageView.getWidth() / containerWidth;
        startWidth = (int) (srcW * scale * viewScale);
        startHeight = (int) (srcH * scale * viewScale);
        startX = imageView.getTranslationX() + 1.0f * (imageView.getWidth() - startWidth) / 2;
        startY = imageView.getTranslationY() + 1.0f * (imageView.getHeight() - startHeight) / 2;

        // image is outside the container: stay in place and only fade out
        if (startX + startWidth <= 0 || startX >= containerWidth || startY + startHeight <= 0 || startY >= containerHeight){
            endX = startX;
            endY = startY;
            endWidth = startWidth;
            endHeight = startHeight;
        }else{
            endX = endViewInfo.getX();
            endY = endViewInfo.getY();
            endWidth = endViewInfo.getWidth();
            endHeight = endViewInfo.getHeight();
        }

        startAlpha = drawable.getAlpha();
        endAlpha = 0;

        mode = state_scaleToOurs;
        return this;
    }

    /**
     * Slides the view vertically until the fitted image is fully off screen, keeping X at 0 and
     * the size unchanged, while fading out; only the image size from endViewInfo is used.
     */
    public ThumbnailAnimator prepareFromTop(@NonNull ImageInfo endViewInfo){
        endX = 0;

        startX = 0;
        startY = imageView.getTranslationY();
        startWidth = endWidth = imageView.getWidth();
        startHeight = endHeight = imageView.getHeight();

        int srcW, srcH;
        if (endViewInfo.getImageWidth() != 0 && endViewInfo.getImageHeight() != 0){
            srcW = endViewInfo.getImageWidth();
            srcH = endViewInfo.getImageHeight();
            scaled = true;
        }else{
            SubsamplingScaleImageView ssiv = imageView.getSSIV();
            if (ssiv != null){
                srcW = ssiv.getSWidth();
                srcH = ssiv.getSHeight();
                scaled = true;
            }else{
                srcW = containerWidth;
                srcH = containerHeight;
                scaled = false;
            }
        }
        float scale = Math.min(
                (1.0f * containerWidth / srcW),
                (1.0f * containerHeight / srcH)
        );
        // spaceHeight is the gap above the fitted image inside a container-sized view, so endY
        // here is the image's current top on screen and endBottom its bottom.
        int startViewHeight = (int) (srcH * scale);
        int spaceHeight = (containerHeight - startViewHeight) / 2;
        endY = startY + spaceHeight;
        float endBottom = endY + startViewHeight;
        // An image already fully off screen stays where it is and only fades.
        if (endBottom <= 0 || endY >= containerHeight){
            endY = startY;
        }else{
            // An image whose top is below its resting place moves down until its top sits 20 px
            // under the bottom edge; otherwise it moves up until its bottom sits 20 px above the
            // top edge. Example: container 1920, fitted height 540, spaceHeight 690, startY 300
            // give top 990 and endY = 300 + 930 + 20 = 1250, leaving the top at 1940.
            endY = (endY > spaceHeight) ?
                    (startY + (containerHeight - endY) + 20) :
                    (startY - endBottom - 20);
        }

        startAlpha = drawable.getAlpha();
        endAlpha = 0;

        mode = state_dismissToTop;
        return this;
    }

    /**
     * Callbacks for one run: onProgress gets each frame's value from 0 to 1, and onEnd comes after
     * imageView and drawable are cleared.
     */
    public interface TransitionListener{
        void onStart();
        void onEnd();
        void onProgress(float progress);
    }
}
