/*
 * Shows an author's profile as a tab bar over a pager with two child pages: a class list and an
 * article list. onCreateView inflates the binding and attaches a fragment-scoped view model.
 * onViewCreated then installs MyPagerAdapter and links the tab layout, which takes its titles from
 * getPageTitle.
 */
package com.fennovo.starclass.module.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.fennovo.starclass.databinding.ScFragmentAuthorProfileBinding

class AuthorProfileActivityFragment : Fragment() {


    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created.
     */
    lateinit var binding: ScFragmentAuthorProfileBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // container.
        binding = ScFragmentAuthorProfileBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProviders.of(this)
            .get(AuthorProfileActivityViewModel::class.java)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager: ViewPager = binding.viewPager
        // The pager uses this fragment's childFragmentManager, so the nested pages
        // follow this fragment's view lifecycle.
        pager.adapter = MyPagerAdapter(childFragmentManager)
        // Runs after the adapter is set, so the tabs are built from the adapter's two page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }


    class MyPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

        class TabItem(val title: String, val fragment: Fragment) {
        }

        /**
         * Filled once per adapter, so getItem returns the same fragment instance for a position on
         * every call.
         */
        private val pages = ArrayList<TabItem>()

        init {
            // Insertion order fixes the tab order: position 0 is the class list and position 1 is
            // the article list.
            pages?.add(TabItem("课程", AuthorClassListFragment()))
            pages?.add(TabItem("文章", AuthorArticleListFragment()))
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun getItem(position: Int): Fragment {
            return pages[position].fragment
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return pages[position].title
        }
    }


}
