// Stand-in for FrescoImageLoader 1.8.1 (com.github.piasy.biv.loader.fresco, not served): BigImageViewer's ImageLoader over the Fresco image pipeline; a disk-cached image is used in place, any other one is downloaded to a file.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FrescoImageLoader implements ImageLoader {
    private final Context appContext;
    private final Map<Integer, DataSource<?>> requests = new HashMap<>();

    private FrescoImageLoader(Context appContext) {
        this.appContext = appContext;
    }

    /** Initialises Fresco if nothing has yet. */
    public static FrescoImageLoader with(Context appContext) {
        Context context = appContext.getApplicationContext();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
        return new FrescoImageLoader(context);
    }

    @Override
    public void loadImage(final int requestId, Uri uri, final Callback callback) {
        ImageRequest request = ImageRequest.fromUri(uri);
        File cached = cachedFile(request);
        if (cached != null) {
            callback.onCacheHit(ImageInfoExtractor.getImageType(cached), cached);
            callback.onSuccess(cached);
            return;
        }
        callback.onStart();
        callback.onProgress(0);
        cancel(requestId);
        DataSource<CloseableReference<PooledByteBuffer>> source =
                Fresco.getImagePipeline().fetchEncodedImage(request, true);
        synchronized (requests) {
            requests.put(requestId, source);
        }
        source.subscribe(new ImageDownloadSubscriber(appContext) {
            @Override
            protected void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            protected void onSuccess(File image) {
                forget(requestId);
                callback.onCacheMiss(ImageInfoExtractor.getImageType(image), image);
                callback.onFinish();
                callback.onSuccess(image);
            }

            @Override
            protected void onFail(Throwable t) {
                forget(requestId);
                callback.onFinish();
                callback.onFail(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void prefetch(Uri uri) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), false);
    }

    @Override
    public void cancel(int requestId) {
        DataSource<?> source;
        synchronized (requests) {
            source = requests.remove(requestId);
        }
        if (source != null) {
            source.close();
        }
    }

    @Override
    public void cancelAll() {
        synchronized (requests) {
            for (DataSource<?> source : requests.values()) {
                source.close();
            }
            requests.clear();
        }
    }

    private void forget(int requestId) {
        synchronized (requests) {
            requests.remove(requestId);
        }
    }

    /**
     * Looks only in Fresco's main disk cache. The library's loader also takes the request's own
     * source file, so there a local file URI counts as a cache hit. Here such a URI is fetched
     * through the pipeline and copied to a new file.
     */
    private static File cachedFile(ImageRequest request) {
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache()
                .getResource(DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, false));
        return resource instanceof FileBinaryResource ? ((FileBinaryResource) resource).getFile() : null;
    }
}
