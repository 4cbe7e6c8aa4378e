// Stand-in for Compressor (me.shouheng.compress, not served): the entry point that binds a source image to a strategy.
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.strategy.compress.Compressor;

public class Compress {
    private final Context context;
    private final File srcFile;

    private Compress(Context context, File srcFile) {
        this.context = context.getApplicationContext();
        this.srcFile = srcFile;
    }

    public static Compress with(Context context, File srcFile) {
        return new Compress(context, srcFile);
    }

    /** Hands the source to the strategy and returns it for configuration. */
    public <T extends Compressor> T strategy(T strategy) {
        strategy.setSource(context, srcFile);
        return strategy;
    }
}
