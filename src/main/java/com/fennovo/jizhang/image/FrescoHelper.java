/*
 * Wraps Fresco for this app: initPipeline must run before loadBitmap, because loadBitmap uses the
 * global image pipeline that Fresco.initialize sets up. initPipeline builds an OkHttp-backed
 * configuration whose interceptor adds a referer header to requests under one fixed prefix,
 * disables native code and puts SoLoader into test mode. loadBitmap asks the pipeline for a
 * decoded image and reports the result through BitmapCallback.
 */
package com.fennovo.jizhang.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FrescoHelper {

    public static void loadBitmap(Context context, ImageRequest request, final BitmapCallback callback) {

        // Results are delivered with CallerThreadExecutor, so the callback runs on whichever
        // thread completes the request, not necessarily the main thread.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onFailure();
            }

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // A null bitmap is reported as a failure, so onSuccess never receives null.
                if (bitmap == null) {
                    callback.onFailure();
                    return;
                }
                callback.onSuccess(bitmap);
            }

        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    public static void initPipeline(Context context) {
        class HeaderInterceptor implements Interceptor {

            private  final String IMAGE_HOST = "https://api.app.example/";

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Requests to any other URL pass through unchanged; only URLs beginning with
                // IMAGE_HOST get a referer header, whose value is that same prefix.
                if (!request.url().toString().startsWith(IMAGE_HOST)) {
                    return chain.proceed(request);
                }
                return chain.proceed(request.newBuilder()
                        .addHeader("referer", IMAGE_HOST).build());
            }
        }
        // No native code: images are decoded by the platform, and SoLoader gets a source that
        // loads nothing, so this also runs on a JVM host (Robolectric).
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(context,
                new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build())
                .experiment().setNativeCodeDisabled(true)
                .build();
        com.facebook.soloader.SoLoader.setInTestMode();
        Fresco.initialize(context, config);
    }

    /**
     * onFailure covers both a failed fetch and a decode that produced no bitmap.
     */
    public interface BitmapCallback {

        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

}
