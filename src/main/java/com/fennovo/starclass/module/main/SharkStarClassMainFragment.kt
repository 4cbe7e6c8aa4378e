/*
 * Hosts two child fragments, tagged "home" and "myClass", in one container and switches between
 * them through a FragmentHelper whose FragmentProvider builds each fragment from its tag.
 * Bottom-tab clicks arrive in shouldSelect, and outside calls come through selectTab; both ask the
 * helper to show a tag. The "myClass" tab is shown only for a logged-in user, and otherwise login
 * is started. Call order matters: onAttach creates fragmentHelper before onActivityCreated and the
 * tab handlers use it, and onCreateView sets mBinding before onViewCreated and selectTab touch it.
 * On activity creation the fragment also starts AudioLockService.
 */
package com.fennovo.starclass.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.course.widgets.NavigationLayout
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ThirdPartyInit
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentMainBinding
import com.fennovo.starclass.module.audio.AudioLockService
import com.fennovo.starclass.module.master.MasterClassActivityFragment
import com.fennovo.starclass.module.myclass.MyClassActivityFragment

class SharkStarClassMainFragment: SharkStarClassBaseFragment(), NavigationLayout.OnNavigationTabClickListener {
    override fun onAudioEvent(event: TypedEvent?) {

    }

    override fun getContentView(): ViewGroup {
        return mBinding.fragmentContainer
    }

    /**
     * A null tab is ignored. Any tag other than "myClass", such as "home", highlights the home
     * tab.
     */
    fun selectTab(tab: String?) {
        if (tab != null) {
            fragmentHelper.showFragment(tab, childFragmentManager)
            if ("myClass" == tab) {
                mBinding.mainNavigationLayout.setSelectedView(R.id.scMine)
            } else {
                mBinding.mainNavigationLayout.setSelectedView(R.id.scHome)
            }
        }
    }

    /**
     * The result is true in every case, even when login is started instead of switching fragments.
     */
    override fun shouldSelect(view: View?): Boolean {
        when (view?.id) {
            R.id.scHome -> {
                fragmentHelper.showFragment("home", childFragmentManager)
            }

            R.id.scMine -> {
                // When the user is not logged in, the mine fragment is not shown, and the login
                // flow is launched from the hosting activity.
                if (UserSession.isLoggedIn()) {
                    fragmentHelper.showFragment("myClass", childFragmentManager)
                } else {
                    // Analytics is initialised here only when the named main activity is not in
                    // the current task.
                    if (!AppUtils.isActivityInTask(
                            requireContext(),
                            "com.fennovo.jizhang.module.main.MainActivity"
                        )
                    ) {
                        ThirdPartyInit.initAnalytics(context, SharkStarClassConfig.getConfig().getAppKey())
                    }
                    UserSession.startLogin(activity)
                }
            }
        }

        return true
    }

    /**
     * Set in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var mBinding: ScFragmentMainBinding
    /**
     * Created in onAttach so that it exists before onActivityCreated restores its state.
     */
    lateinit var fragmentHelper: FragmentHelper

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state is restored before "home" is shown. Home is therefore requested on every
        // creation, including a restore.
        fragmentHelper.restoreInstanceState(savedInstanceState)
        fragmentHelper.showFragment("home", childFragmentManager)
        // activity is nullable here. If it is null, the audio service is not started.
        activity?.startService(Intent(activity, AudioLockService::class.java))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentHelper = FragmentHelper(FragmentProvider())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ScFragmentMainBinding.inflate(inflater, container, false)
        mBinding.setViewModel(ViewModelProviders.of(this).get(SharkStarClassMainViewModel::class.java))
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pairs with restoreInstanceState in onActivityCreated, so the helper's state survives
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentHelper.saveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.mainNavigationLayout.setOnNavigationTabClickListener(this)
        val homeView = mBinding.mainNavigationLayout.findViewById<View>(R.id.scHome)
        // Home is highlighted directly on the view, to match the "home" fragment shown in
        // onActivityCreated.
        homeView.isSelected = true
    }

    /**
     * Maps tags to fragments inside R.id.fragment_container. "home" gives
     * MasterClassActivityFragment, "myClass" gives MyClassActivityFragment, and null or any other
     * tag gives null.
     */
    class FragmentProvider : FragmentHelper.FragmentHelperCallback {
        override fun getContainerId(): Int {
            return R.id.fragment_container
        }

        override fun createFragment(tag: String?): Fragment? {
            if (tag != null) {
                when (tag) {
                    "home" -> {
                        return MasterClassActivityFragment.newInstance()
                    }

                    "myClass" -> {
                        return MyClassActivityFragment.newInstance()
                    }
                }
            }
            return null
        }
    }

    companion object {
        /**
         * The tab, which may be null, is stored under the "tab" argument key.
         */
        fun newInstance(tab: String?): SharkStarClassMainFragment {
            val bundle = Bundle()
            bundle.putString("tab", tab)
            return SharkStarClassMainFragment().apply {
                arguments = bundle
            }
        }
    }
}
