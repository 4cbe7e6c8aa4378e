// Stand-in for Fragmentation 1.3.8 (me.yokeyword.fragmentation, not served): fragments slide in from the right and out to the right.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    @Override
    public Animation createAnimation(boolean enter, boolean pop) {
        // Started: the new one comes from the right, the old one moves a little left.
        // Popped: the reverse.
        float from;
        float to;
        if (!pop) {
            from = enter ? 1f : 0f;
            to = enter ? 0f : -0.3f;
        } else {
            from = enter ? -0.3f : 0f;
            to = enter ? 0f : 1f;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        return animation;
    }
}
