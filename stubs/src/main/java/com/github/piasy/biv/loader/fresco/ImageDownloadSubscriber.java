// Stand-in for FrescoImageLoader 1.8.1 (com.github.piasy.biv.loader.fresco, not served): writes the encoded image a Fresco data source delivers to a file in the cache folder.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ImageDownloadSubscriber
        extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {
    private final File folder;

    public ImageDownloadSubscriber(Context context) {
        folder = new File(context.getCacheDir(), "biv_download");
    }

    @Override
    public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!dataSource.isFinished()) {
            onProgress((int) (dataSource.getProgress() * 100));
        }
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!dataSource.isFinished()) {
            return;
        }
        CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
        // A finished source with no result fails here; BigImageViewer's subscriber returns without
        // any callback.
        if (ref == null) {
            onFail(new IOException("No image data"));
            return;
        }
        File file = new File(folder, System.nanoTime() + "");
        try (InputStream in = new PooledByteBufferInputStream(ref.get())) {
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            onFail(e);
            return;
        } finally {
            CloseableReference.closeSafely(ref);
        }
        onProgress(100);
        onSuccess(file);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        onFail(dataSource.getFailureCause());
    }

    protected abstract void onProgress(int progress);

    protected abstract void onSuccess(File image);

    protected abstract void onFail(Throwable t);
}
