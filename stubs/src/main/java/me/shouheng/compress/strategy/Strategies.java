// Stand-in for Compressor (me.shouheng.compress, not served): factory of compression strategies.
package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

public class Strategies {
    public static Compressor compressor() {
        return new Compressor();
    }
}
