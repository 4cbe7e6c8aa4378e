// Written from its callers for the vendored ImageViewer (indi.liyi.viewer, not on the registry): a full-screen pager of big images that opens from the thumbnails it is bound to, can be dragged down to close, and closes back into them.
package indi.liyi.viewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

import java.util.ArrayList;
import java.util.List;

import indi.liyi.viewer.gesture.DragHandler;
import indi.liyi.viewer.indicator.IndexIndicator;
import indi.liyi.viewer.listener.OnItemClickListener;
import indi.liyi.viewer.listener.OnItemLongPressListener;
import indi.liyi.viewer.progress.ProgressIndicator;

public class ImageViewer extends FrameLayout {
    private static final long ANIM_DURATION = 300;

    private final ViewPager viewPager;
    /**
     * A single drawable serves as the backdrop and is handed to the open, close and drag
     * animations; watch and dismiss set its alpha back to 255.
     */
    private final ColorDrawable background = new ColorDrawable(Color.BLACK);
    /**
     * These are the pages the pager currently holds, keyed by position. They are added in
     * instantiateItem and removed in destroyItem, so a position missing here has no page to
     * animate or drag.
     */
    private final SparseArray<ImageDrawee> pages = new SparseArray<>();
    /**
     * Each page's overlay is kept here so addOverlay can remove the old one before adding another,
     * and so drags can pass it to the factory.
     */
    private final SparseArray<View> overlays = new SparseArray<>();
    /**
     * Thumbnails bound with bindView; thumbnailInfo looks here before looking at the children of
     * sourceGroup.
     */
    private final SparseArray<View> sourceViews = new SparseArray<>();
    private final int touchSlop;
    private List<String> imageData = new ArrayList<>();
    private ViewGroup sourceGroup;
    private boolean useBitmap;
    private boolean showIndex = true;
    private boolean zoomable = true;
    private boolean draggable = true;
    private ProgressIndicator progressIndicator;
    private IndexIndicator indexIndicator;
    private View indexView;
    private OnItemLongPressListener longPressListener;
    private OnItemClickListener itemClickListener;
    private OnViewStateListener viewStateListener;
    private OverlayFactory overlayFactory;
    /** The image size given to watch, for the page it opened on. */
    private int openPosition = -1;
    /**
     * Only thumbnailInfo reads these, and only for openPosition; 0 means the size was not given.
     */
    private int openImageWidth;
    private int openImageHeight;
    private DragHandler dragHandler;
    /**
     * downX and downY mark where the gesture began and decide whether a drag starts. lastX and
     * lastY move with each event, giving the step between moves.
     */
    private float downX, downY, lastX, lastY;
    /**
     * Set when onInterceptTouchEvent takes a gesture; while it is set, onTouchEvent drives the
     * drag.
     */
    private boolean dragging;
    /**
     * True while an open, close or drag-end animation runs; it blocks close and new drags until
     * the animation's end action clears it.
     */
    private boolean animating;

    public ImageViewer(@NonNull Context context) {
        this(context, null);
    }

    /** For a viewer placed in a layout file. */
    public ImageViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the distance a finger must move down before a drag can start.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackground(background);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexIndicator != null && indexView != null) {
                    // The total passed on is the size of the current image list.
                    indexIndicator.onItemChanged(position, imageData.size());
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden: watch shows the viewer and dismiss hides it again.
        setVisibility(GONE);
        // Being focusable in touch mode lets requestFocus in watch take focus, so the back key
        // reaches dispatchKeyEvent.
        setFocusableInTouchMode(true);
    }

    /** Makes a hidden viewer on top of the activity's content. */
    public static ImageViewer attach(Activity activity) {
        // Added to the window's decor view at full size, so once shown the viewer covers the whole
        // window.
        ImageViewer viewer = new ImageViewer(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(viewer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return viewer;
    }

    /** Shows the images as bitmaps instead of tiles. */
    public void setUseBitmap(boolean useBitmap) {
        this.useBitmap = useBitmap;
    }

    public void setIndexIndicator(IndexIndicator indexIndicator) {
        this.indexIndicator = indexIndicator;
        // Drops the old indicator's view; watch makes the new indicator's view the next time it
        // opens.
        if (indexView != null) {
            removeView(indexView);
            indexView = null;
        }
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public void showIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    public void setOnItemLongPressListener(OnItemLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** A tap on a page goes here first; when it returns true, the viewer does not close. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Hears the viewer shown (View.VISIBLE) and closed (View.GONE). */
    public void setOnViewStateListener(OnViewStateListener listener) {
        this.viewStateListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    /** Whether a page can be dragged down to close the viewer. */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setImageData(List<String> imageData) {
        // The list is copied. Null becomes an empty list, on which watch does nothing.
        this.imageData = imageData == null ? new ArrayList<>() : new ArrayList<>(imageData);
    }

    /** The children of the group are the thumbnails of the images, in order. */
    public void bindViewGroup(ViewGroup group) {
        // Clearing sourceViews lets the group's children answer, and bindView clears the group in
        // turn, so the last bind call wins.
        sourceGroup = group;
        sourceViews.clear();
    }

    /** The view is the thumbnail of the image at position. */
    public void bindView(View view, int position) {
        sourceGroup = null;
        sourceViews.clear();
        sourceViews.put(position, view);
    }

    public void setOverlayFactory(OverlayFactory overlayFactory) {
        this.overlayFactory = overlayFactory;
    }

    /** Makes the overlays of the pages shown again, so they show data that came in later. */
    public void notifyDataSetChanged() {
        // Only pages the pager holds right now are refreshed; the others get their overlay when
        // they are instantiated.
        for (int i = 0; i < pages.size(); i++) {
            addOverlay(pages.valueAt(i), pages.keyAt(i));
        }
    }

    public void watch(int position) {
        watch(position, 0, 0);
    }

    /**
     * Opens the viewer on the image at position, growing it out of its thumbnail.
     *
     * @param imageWidth  the width of the image, or 0 when not known
     * @param imageHeight its height, or 0
     */
    public void watch(final int position, int imageWidth, int imageHeight) {
        // With no images nothing opens and no listener is told.
        if (imageData.isEmpty()) {
            return;
        }
        openPosition = position;
        openImageWidth = imageWidth;
        openImageHeight = imageHeight;
        // Cleared before the new adapter is set, so entries from an earlier opening do not linger.
        pages.clear();
        overlays.clear();
        background.setAlpha(255);
        setVisibility(VISIBLE);
        if (viewStateListener != null) {
            viewStateListener.onViewStateChanged(VISIBLE);
        }
        bringToFront();
        requestFocus();
        // A new adapter on each call makes the pager rebuild its pages from the current data and
        // settings.
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(position, false);
        // The indicator's view is made and added only once per indicator; later openings reuse it.
        if (indexIndicator != null && indexView == null) {
            indexView = indexIndicator.createView(getContext());
            addView(indexView);
        }
        if (indexView != null) {
            indexView.setVisibility(showIndex ? VISIBLE : GONE);
            indexIndicator.onShow(position, imageData.size());
        }
        // Posted so the pager has had a chance to instantiate the page and this view has a size.
        // If the page, the thumbnail or the width is missing, the viewer stays open with no
        // opening animation.
        post(() -> {
            ImageDrawee page = pages.get(position);
            ImageInfo thumbnail = thumbnailInfo(position);
            if (page == null || thumbnail == null || getWidth() == 0) {
                return;
            }
            animating = true;
            new ThumbnailAnimator(getWidth(), getHeight())
                    .setImageView(page.getBigImageView())
                    .setDrawable(background)
                    .setDuration(ANIM_DURATION)
                    .prepareFit(thumbnail)
                    .setListener(new AnimationEnd(() -> {
                        animating = false;
                        page.setAnimPlayed(true);
                    }))
                    .start();
        });
    }

    /** Closes the viewer into the thumbnail of the current image, or at once without one. */
    public void close() {
        // Ignored while hidden or mid-animation, so repeated taps or back presses never start a
        // second close.
        if (getVisibility() != VISIBLE || animating) {
            return;
        }
        int position = viewPager.getCurrentItem();
        ImageDrawee page = pages.get(position);
        ImageInfo thumbnail = thumbnailInfo(position);
        // With no page or no attached thumbnail, there is nothing to shrink into, so the viewer
        // hides at once.
        if (page == null || thumbnail == null) {
            dismiss();
            return;
        }
        BigImageView big = page.getBigImageView();
        // A new ImageInfo carries the thumbnail's place, size and image size, but not the image
        // url that thumbnailInfo set.
        ImageInfo fitted = new ImageInfo();
        fitted.setX(thumbnail.getX());
        fitted.setY(thumbnail.getY());
        fitted.setWidth(thumbnail.getWidth());
        fitted.setHeight(thumbnail.getHeight());
        fitted.setImageWidth(thumbnail.getImageWidth());
        fitted.setImageHeight(thumbnail.getImageHeight());
        animating = true;
        new ThumbnailAnimator(getWidth(), getHeight())
                .setImageView(big)
                .setDrawable(background)
                .setDuration(ANIM_DURATION)
                .prepareFitFromSsiv(fitted)
                .setListener(new AnimationEnd(this::dismiss))
                .start();
    }

    private void dismiss() {
        // Resets all per-opening state. It runs at the end of a close animation, after a drag that
        // does not spring back, and when close has no thumbnail to shrink into.
        animating = false;
        dragging = false;
        setVisibility(GONE);
        // Removing the adapter makes the pager destroy its pages; both maps are also cleared
        // directly.
        viewPager.setAdapter(null);
        pages.clear();
        overlays.clear();
        background.setAlpha(255);
        if (viewStateListener != null) {
            viewStateListener.onViewStateChanged(GONE);
        }
    }

    /** Where the thumbnail of the image at position is, in this view; null without one. */
    private ImageInfo thumbnailInfo(int position) {
        View source = sourceViews.get(position);
        // A view bound with bindView takes priority; otherwise the group's child at the same index
        // is used, if the index is in range.
        if (source == null && sourceGroup != null && position >= 0 && position < sourceGroup.getChildCount()) {
            source = sourceGroup.getChildAt(position);
        }
        // A missing or detached thumbnail yields null, so callers skip the animation.
        if (source == null || !source.isAttachedToWindow()) {
            return null;
        }
        int[] sourceLocation = new int[2];
        int[] location = new int[2];
        source.getLocationInWindow(sourceLocation);
        getLocationInWindow(location);
        ImageInfo info = new ImageInfo(position < imageData.size() ? imageData.get(position) : null);
        // Subtracting the two window locations gives the thumbnail's place relative to this
        // viewer. For example, a thumbnail at (40, 500) with the viewer at (0, 80) gives x 40, y
        // 420.
        info.setX(sourceLocation[0] - location[0]);
        info.setY(sourceLocation[1] - location[1]);
        info.setWidth(source.getWidth());
        info.setHeight(source.getHeight());
        // The size passed to watch applies only to the page the viewer opened on; other pages keep
        // 0.
        if (position == openPosition) {
            info.setImageWidth(openImageWidth);
            info.setImageHeight(openImageHeight);
        }
        return info;
    }

    private void addOverlay(ImageDrawee page, int position) {
        // The old overlay is removed first, so notifyDataSetChanged and a drag's spring-back
        // replace the overlay instead of stacking a new one on top.
        View old = overlays.get(position);
        if (old != null) {
            page.removeView(old);
            overlays.remove(position);
        }
        if (overlayFactory == null) {
            return;
        }
        View overlay = overlayFactory.createOverlay(position);
        if (overlay != null) {
            page.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            overlays.put(position, overlay);
            // bindOverlay is called only after the overlay has been added to the page and
            // recorded.
            overlayFactory.bindOverlay(position, overlay);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the viewer is shown, back is consumed on both down and up, so the activity never
        // sees it; only the up starts close.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The gesture is taken only for a single-finger move that is mostly downward and
                // past the slop, when dragging is on, no animation runs and the current page is
                // not zoomed. With a slop of 24, a move of dx 10, dy 30 is taken; dx 40, dy 30 and
                // any upward move are left to the pager.
                if (draggable && !animating && ev.getPointerCount() == 1 && dy > touchSlop
                        && Math.abs(dy) > Math.abs(dx) && !currentPageZoomed()) {
                    if (dragHandler == null) {
                        dragHandler = new DragHandler(getWidth(), getHeight());
                    }
                    dragHandler.setMode(2, background);
                    dragging = true;
                    lastX = ev.getX();
                    lastY = ev.getY();
                    // Returning true sends the rest of this gesture to onTouchEvent instead of the
                    // pager.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean currentPageZoomed() {
        ImageDrawee page = pages.get(viewPager.getCurrentItem());
        SubsamplingScaleImageView ssiv = page == null ? null : page.getBigImageView().getSSIV();
        // A scale within 1% of the minimum counts as not zoomed, and so does a missing or
        // not-ready image.
        return ssiv != null && ssiv.isReady() && ssiv.getScale() > ssiv.getMinScale() * 1.01f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside a drag get the default FrameLayout handling.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        final int position = viewPager.getCurrentItem();
        ImageDrawee page = pages.get(position);
        // If the page is gone mid-drag, the drag ends and the rest of the gesture is swallowed.
        if (page == null) {
            dragging = false;
            return true;
        }
        BigImageView big = page.getBigImageView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragHandler.onDrag(lastX, lastY, event, big);
                View overlay = overlays.get(position);
                if (overlay != null && overlayFactory != null) {
                    // The overlay gets the same step as the image, measured from the previous
                    // event.
                    overlayFactory.onOverlayDrag(event.getX() - lastX, event.getY() - lastY, overlay);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                ImageInfo thumbnail = thumbnailInfo(position);
                if (thumbnail == null) {
                    // With no thumbnail, an empty ImageInfo is passed so the drag still ends
                    // through animateClose.
                    thumbnail = new ImageInfo();
                }
                animating = true;
                dragHandler.animateClose(big, thumbnail, new AnimationEnd(() -> {
                    animating = false;
                    if (dragHandler.getAnimMode() == 2) {
                        // Sprung back: the page fills the viewer again.
                        big.setTranslationX(0f);
                        big.setTranslationY(0f);
                        big.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                        big.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                        big.requestLayout();
                        // The overlay is rebuilt only if the page has one, replacing the overlay
                        // that the drag moved.
                        View dragged = overlays.get(position);
                        if (dragged != null) {
                            addOverlay(page, position);
                        }
                    } else {
                        // Any other end mode means the drag closed the viewer, so its state is
                        // reset.
                        dismiss();
                    }
                }));
                break;
            default:
                break;
        }
        return true;
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageDrawee page = new ImageDrawee(getContext());
            final String url = imageData.get(position);
            page.setUseBitmap(useBitmap);
            page.setZoomEnabled(zoomable);
            page.setProgressUI(progressIndicator);
            final BigImageView big = page.getBigImageView();
            big.setOnClickListener(v -> {
                if (itemClickListener == null || !itemClickListener.onItemClick(position, big)) {
                    close();
                }
            });
            // A long press counts as handled only when a listener exists and returns true.
            big.setOnLongClickListener(v -> longPressListener != null
                    && longPressListener.onItemLongPress(position, big, url));
            addOverlay(page, position);
            container.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The page is recorded so the open, close and drag code can find it by position.
            pages.put(position, page);
            // Pages other than the opening one are marked at once, the same way the opening page
            // is marked when its animation ends.
            if (position != openPosition) {
                page.setAnimPlayed(true);
            }
            // An entry with a null url gets a page but no image load.
            if (url != null) {
                page.loadImage(url, null);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Both maps drop the position, so later lookups find no page and no overlay.
            pages.remove(position);
            overlays.remove(position);
        }
    }

    /** Runs an action when a thumbnail animation ends. */
    private static class AnimationEnd implements ThumbnailAnimator.TransitionListener {
        /**
         * Only onEnd does anything: it runs the action, which clears animating and then finishes
         * the open or close.
         */
        private final Runnable action;

        AnimationEnd(Runnable action) {
            this.action = action;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onEnd() {
            action.run();
        }

        @Override
        public void onProgress(float progress) {
        }
    }

    /** Hears the viewer's visibility change as it opens and closes. */
    public interface OnViewStateListener {
        void onViewStateChanged(int state);
    }

    /** Extra views laid over the pages, e.g. tags on the images. */
    public interface OverlayFactory {
        /** @return the overlay of the page at position, or null for none */
        View createOverlay(int position);

        void bindOverlay(int position, View overlay);

        /** The page's image was dragged by dx, dy. */
        void onOverlayDrag(float dx, float dy, View overlay);
    }
}
