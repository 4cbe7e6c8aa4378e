// Stand-in for Fragmentation 1.3.8 (me.yokeyword.fragmentation, not served): an AppCompatActivity that hosts a stack of SupportFragments.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentAnimator = onCreateFragmentAnimator();
    }

    /** The animations of start() and pop() in this activity; none unless a subclass gives one. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Pops the top started fragment, or finishes the activity when only the root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** Shows the first fragment in the container; it is not on the back stack. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
