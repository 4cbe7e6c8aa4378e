// Stand-in for Fragmentation 1.3.8 (me.yokeyword.fragmentation, not served): the animations of a fragment start and pop; this base has none.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

public class FragmentAnimator {
    /**
     * @param enter true for the fragment coming in, false for the one going out
     * @param pop   true when the top fragment is popped, false when one is started
     */
    public Animation createAnimation(boolean enter, boolean pop) {
        return null;
    }
}
