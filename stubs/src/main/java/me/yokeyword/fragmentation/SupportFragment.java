// Stand-in for Fragmentation 1.3.8 (me.yokeyword.fragmentation, not served): a Fragment that starts and pops fragments in its own container.
package me.yokeyword.fragmentation;

import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment {

    /** Called each time this fragment becomes the one the user sees. */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /** Puts the fragment on top of this one, in the same container, on the back stack. */
    public void start(Fragment fragment) {
        String tag = fragment.getClass().getName();
        getParentFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .hide(this)
                .add(getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** Pops the fragments above the last one of the class; that one too when includeTarget. */
    public void popTo(Class<?> targetClass, boolean includeTarget) {
        FragmentManager fm = getParentFragmentManager();
        String tag = targetClass.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        // Not started: the target is the root, so everything started above it goes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (getActivity() instanceof SupportActivity && (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)) {
            return ((SupportActivity) getActivity()).getFragmentAnimator()
                    .createAnimation(enter, transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
