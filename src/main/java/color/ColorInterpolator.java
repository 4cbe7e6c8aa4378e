/*
 * Blends linearly between two ARGB colors over a fixed number of steps, computing alpha, red,
 * green and blue separately.
 */
package color;

import android.graphics.Color;

public class ColorInterpolator {
    private int[] startChannels;
    private int[] endChannels;
    private int steps;

    public ColorInterpolator(int start, int end, int steps) {
        this.steps = steps;
        this.startChannels = toChannels(start);
        this.endChannels = toChannels(end);
    }

    private int[] toChannels(int color) {
        return new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }

    public int interpolate(int progress) {
        int[] newChannels = new int[4];
        for (int i = 0; i < endChannels.length; i++) {
            // Each channel is start + (end − start) / steps × progress, truncated toward zero. For
            // example, red going from 0 to 255 over 10 steps at progress 4 gives 102.
            newChannels[i] = (int) (startChannels[i] + (endChannels[i] - startChannels[i]) * 1.0 / steps * progress);
        }
        return Color.argb(newChannels[0], newChannels[1], newChannels[2], newChannels[3]);
    }
}
