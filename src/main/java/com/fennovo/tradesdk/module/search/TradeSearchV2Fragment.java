/*
 * Drives a product search screen made of a text box, history and hot-word tag areas, a live
 * suggestion list and a pager with one result-list fragment per shopping platform tab. Typing
 * updates searchKey and requests suggestions from the presenter; showSearchKeywords is the view
 * method that displays them. Submitting from the keyboard, the button, a tag or a suggestion goes
 * through search, which saves history, hides the keyboard and hands the key to the current tab's
 * TradeSearchListFragment. showSearchState is the main visibility switch, and the state it stores
 * decides whether suggestions may appear and whether back leaves the screen.
 */
package com.fennovo.tradesdk.module.search;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ali.auth.third.ui.context.CallbackContext;
import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.TradeSearchView;
import com.fennovo.tradesdk.param.EmptyBeanF;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.module.home.MyFragmentPagerAdapter;
import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.tradesdk.widget.MyViewPager;
import com.fennovo.tradesdk.widget.flowlayout.FlowLayout;
import com.fennovo.tradesdk.widget.flowlayout.TagAdapter;
import com.fennovo.tradesdk.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen. The state field holds the last code given to showSearchState: 0 shows tips and
 * the tab pager, 1 shows the suggestion list, 2 shows results with the search button hidden, and
 * -1 hides all of them.
 */
public class TradeSearchV2Fragment extends TradeBaseFragment implements TradeSearchView, View.OnClickListener {
    private MyViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    private MyFragmentPagerAdapter pagerAdapter;
    private String searchKey, platform;
    private TagFlowLayout historyFlow, hotFlow;
    /**
     * One-element array that the history adapter starts with, until refreshHistory supplies the
     * stored history.
     */
    private String[] placeholderTexts = {""};
    private List<HotWordBean> hotWords = new ArrayList<>();
    private TagAdapter historyAdapter, hotAdapter;
    private LinearLayout historyLayout, hotLayout, tipsLayout;
    private ImageView clearIcon;
    private TextView searchBtn;
    private SearchPresenter presenter;
    private EditText searchInput;
    private int state;
    private RecyclerView relationList;
    private TradeSearchRelationAdapter relationAdapter;

    private View dataView;
    private View topView;
    private SlidingTabLayout tabLayout;
    /**
     * Set by loadTabConfig, and decides whether the tab strip shows. It is true when the config
     * lists two to five platforms, false for exactly one, and otherwise left at its default of
     * false.
     */
    private boolean multiTab;

    /**
     * Time of the last accepted search call, used for the debounce. It starts at 0, so the first
     * call always passes.
     */
    private long lastClickTime = 0;

    /**
     * tab controls whether the key is saved to history; only the launch-time search in
     * onViewCreated passes false. A call within 800 ms of the last accepted one is dropped: with
     * calls at 1000 ms, 1500 ms and 1900 ms, the 1500 ms call is ignored and the 1900 ms call
     * runs.
     */
    private void search(boolean tab) {
        if (System.currentTimeMillis() - lastClickTime < 800){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Hides every area first. Both branches below then put the screen back in state 0.
        showSearchState(-1);
        if (!searchKey.equals("")) {
            Analytics.onEventLabel(getContext(),"searchContent_SQ",searchKey);

            // Moves the cursor after the last character, including when the text was just filled
            // by setText.
            searchInput.setSelection(searchInput.getText().toString().length());
            if (tab) {
                presenter.saveSearchHistory(searchKey);
            }
            // Only showTabs, which is public, moves the screen on to state 2 with the search
            // button hidden.
            showSearchState(0);
            EventBus.getDefault().post(new EmptyBeanF());
            searchInput.clearFocus();
            KeyboardUtils.hideKeyboard(getView(), getContext());
            // The current tab index also indexes fragments, because loadTabConfig fills fragments
            // and tabTitles in the same order. The cast holds because every entry it adds is a
            // TradeSearchListFragment.
            TradeSearchListFragment listFragment = (TradeSearchListFragment) fragments.get(tabLayout.getCurrentTab());
            listFragment.clearGoodsList();
            listFragment.setKeyword(searchKey);
            showLoadingDialog(true);
        } else {
            // With an empty key the screen returns to state 0 and a toast asks the user to enter a
            // keyword.
            showSearchState(0);
            showToast("请输入搜索关键词");
        }

    }

    private void bindSearchInput() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from tags, suggestions, clearSearch and
                // onViewCreated. This keeps searchKey equal to the trimmed text before search
                // reads it: "  shoe " becomes "shoe", and all-space input counts as empty.
                showSearchState(-1);
                searchKey = s.toString().trim();
                if (searchKey.equals("")) {
                    // Restores the tips and pager directly instead of calling showSearchState.
                    // state therefore stays -1 and history is not reloaded here.
                    updateTabVisibility();
                    tipsLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    clearIcon.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    // Suggestions are requested for every non-empty edit. showSearchKeywords shows
                    // them only while state is -1 or 1.
                    presenter.loadSuggestions(searchKey);
                    clearIcon.setVisibility(View.VISIBLE);
                }

            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action submits. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Analytics.onEventLabel(getContext(),"clickSearchBtn_SQ","键盘搜索按钮");

                    search(true);
                }
                return false;
            }
        });
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing a touch on a non-empty box reopens the suggestion list (state 1).
                // Returning false lets the EditText still handle the touch for cursor and focus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!searchKey.equals("")) {
                        showSearchState(1);
                    }
                }
                return false;
            }
        });
        showKeyboard();
    }

    private void setupHistoryFlow() {
        LayoutInflater finalInflater = LayoutInflater.from(getActivity());
        // Starts with placeholderTexts. refreshHistory replaces the items on every showSearchState
        // call.
        historyAdapter = new TagAdapter<String>(placeholderTexts) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View v = finalInflater.inflate(R.layout.item_search_flowlayout, hotFlow, false);
                TextView tv = v.findViewById(R.id.hotContentTv);
                ImageView iv = v.findViewById(R.id.hotContentIv);
                // History tags never show the icon, unlike highlighted hot words.
                iv.setVisibility(View.GONE);
                tv.setText(s);
                return v;
            }
        };
        historyFlow.setAdapter(historyAdapter);
        historyFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps are ignored while clipDialog is showing. setText runs the watcher
                // synchronously, so searchKey already holds the tag text when search(true) reads
                // it.
                if (clipDialog == null || !clipDialog.isShowing()) {
                    searchInput.setText(historyAdapter.getItem(position).toString());
                    search(true);
                }
                return false;
            }
        });
    }


    private void setupHotFlow() {
        LayoutInflater finalInflater = LayoutInflater.from(getActivity());
        hotAdapter = new TagAdapter<HotWordBean>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, HotWordBean s) {
                View v = finalInflater.inflate(R.layout.item_search_flowlayout, hotFlow, false);
                TextView tv = v.findViewById(R.id.hotContentTv);
                ImageView iv = v.findViewById(R.id.hotContentIv);
                tv.setText(s.getWord());
                // A highlight of 0 gets the plain text colour, the normal background and no icon.
                // Any other value shows the icon, uses the main colour and keeps the layout's own
                // background.
                if (s.getHighlight() == 0) {
                    iv.setVisibility(View.GONE);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.trade_text_color));
                    tv.setBackgroundResource(R.drawable.bg_flowlayout_normal);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.trade_main_color));
                }
                return v;
            }
        };
        hotFlow.setAdapter(hotAdapter);
        hotFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (clipDialog == null || !clipDialog.isShowing()) {
                    HotWordBean bean = (HotWordBean) hotAdapter.getItem(position);
                    searchInput.setText(bean.getWord());
                    search(true);
                }
                return false;
            }
        });
        // The hot-word area stays hidden until showSearchHotWords receives a non-empty list.
        hotLayout.setVisibility(View.GONE);
    }


    private void setupTabs() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Must run before the adapter and the page limit read tabTitles and fragments, since it is
        // what fills them.
        loadTabConfig();
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.setData(tabTitles, fragments);

        // A page limit equal to the tab count keeps every tab's fragment alive; for example, three
        // tabs give a limit of 3.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tips are visible only when no search is shown. A page change during results or
                // suggestions hands the current searchKey to the newly selected tab, so it loads
                // for the same key.
                if (!tipsLayout.isShown()) {
                    TradeSearchListFragment listFragment = (TradeSearchListFragment) fragments.get(position);
                    listFragment.setKeyword(searchKey);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Copies the titles in tab order for the strip, matching the order of pages in the pager.
        String[] tabBuffer = new String[tabTitles.size()];
        String[] tabList = tabTitles.toArray(tabBuffer);
        tabLayout.setViewPager(viewPager, tabList);
    }

    private void setupRelationList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        relationList.setLayoutManager(layoutManager);
        // Starts with an empty mutable list, which is replaced on each updateItems call.
        relationAdapter = new TradeSearchRelationAdapter(getContext2(), new ArrayList<String>());
        relationList.setAdapter(relationAdapter);
        relationAdapter.setListener(new TradeSearchRelationAdapter.OnRelationClickListener() {
            @Override
            public void onRelationClick(int position, String item) {
                // setText updates searchKey through the watcher, then search(true) runs it and
                // saves it to history.
                searchInput.setText(item);
                search(true);
            }
        });
    }

    public static TradeSearchV2Fragment newInstance() {
        TradeSearchV2Fragment fragment = new TradeSearchV2Fragment();
        return fragment;
    }

    @Override
    protected void loadData2() {

    }

    private void applyPadding() {
        int marginV = DensityUtils.dp2px(20);
        // Foldable displays get sk_fold_margin as left and right padding on the top bar, data area
        // and tab strip. Other displays get no side padding, except 20 dp on the tab strip. This
        // is rerun after every configuration change.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            topView.setPadding(margin, 0, margin, 0);
            dataView.setPadding(margin, 0, margin, 0);
            tabLayout.setPadding(margin, 0, margin, 0);
        } else {
            topView.setPadding(0, 0, 0, 0);
            dataView.setPadding(0, 0, 0, 0);
            tabLayout.setPadding(marginV, 0, marginV, 0);
        }
    }

    private void initViews(View view) {
        state = 0;
        dataView = view.findViewById(R.id.dataRl);
        topView = view.findViewById(R.id.topRl);

        clearIcon = view.findViewById(R.id.TradeSearchClearIv);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(this);

        searchBtn = view.findViewById(R.id.TradeSearchTv);
        searchBtn.setOnClickListener(this);

        searchInput = view.findViewById(R.id.TradeSearchInputEt);
        // The watcher installed here uses tipsLayout, viewPager and tabLayout, which are only
        // assigned further down. Nothing in this method edits the text before then.
        bindSearchInput();

        tipsLayout = view.findViewById(R.id.TradeSearchTipsLl);

        historyLayout = view.findViewById(R.id.TradeHistoryLl);
        historyFlow = view.findViewById(R.id.HistoryTfl);
        setupHistoryFlow();
        view.findViewById(R.id.TradeClearHisIv).setOnClickListener(this);

        hotLayout = view.findViewById(R.id.TradeHotLl);
        hotFlow = view.findViewById(R.id.HotTfl);
        setupHotFlow();

        relationList = view.findViewById(R.id.TradeSearchRelationRlv);
        setupRelationList();

        tabLayout = view.findViewById(R.id.SearchTabLayout);
        viewPager = view.findViewById(R.id.SearchViewPager);
        viewPager.setScanScroll(false);
        setupTabs();
        // The first showSearchState(0) is posted 10 ms later on the input's handler rather than
        // run inline. When it runs, it also fills the history area for the first time.
        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSearchState(0);
            }
        }, 10);
        // Needs presenter, which onViewCreated creates before calling this method.
        presenter.loadHotWords();
    }

    /**
     * 唤起键盘
     */
    private void showKeyboard() {
        // Focus and the keyboard are requested 100 ms later through the input's handler. This runs
        // both at setup and after clearSearch.
        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInput.requestFocus();//获取焦点
                KeyboardUtils.showKeyboard(searchInput, getContext());
            }
        }, 100);
    }

    /**
     * Maps the platform code to a tab title and returns the index of the first tab with that
     * title. An unknown code, or a title missing from the tab config, returns 0. For example,
     * "shop_jd" with tabs 淘宝, 京东 returns 1.
     */
    private int findPlatformTabIndex() {
        int count = 0;
        String tabTitle = "";
        if ("shop_tb".equals(platform)) {
            tabTitle = "淘宝";
        } else if (("shop_jd").equals(platform)) {
            tabTitle = "京东";
        } else if (("shop_pdd").equals(platform)) {
            tabTitle = "拼多多";
        } else if (("shop_vop").equals(platform)) {
            tabTitle = "唯品会";
        } else if (("shop_suning").equals(platform)) {
            tabTitle = "苏宁";
        }
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabTitles.get(i).equals(tabTitle)) {
                count = i;
                break;
            }
        }
        return count;
    }

    @Override
    public void onSearchStart() {

    }

    /**
     * False only in state 2. In that state the activity clears the search instead of leaving the
     * screen.
     */
    public boolean canGoBack() {
        return state != 2;
    }

    /**
     * Must be called before onViewCreated, which reads both values to choose a tab and start a
     * search.
     */
    public void setSearchArgs(String key, String platform) {
        this.searchKey = key;
        this.platform = platform;
    }

    /**
     * The strip follows multiTab. Callers that need it hidden set it to GONE after this call.
     */
    private void updateTabVisibility() {
        if (multiTab) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is a state code. Every view is hidden first, then the views
     * for that code are shown. Any code other than 0, 1 or 2 leaves only the tab strip (if
     * multiTab) and the search button. History is reloaded on every call.
     */
    @Override
    public void showSearchState(int stateCode) {
        // When inactive, the method returns without touching any view or the stored state, so a
        // late call leaves the previous state in place.
        if (isInactive()) {
            return;
        }
        updateTabVisibility();
        tipsLayout.setVisibility(View.GONE);
        relationList.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        searchBtn.setVisibility(View.VISIBLE);
        // Stored after the resets and before the per-code views, so canGoBack and
        // showSearchKeywords see the new code.
        state = stateCode;
        if (stateCode == 0) {
            viewPager.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        } else if (stateCode == 1) {
            tabLayout.setVisibility(View.GONE);
            relationList.setVisibility(View.VISIBLE);
        } else if (stateCode == 2) {
            viewPager.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.GONE);
        }
        refreshHistory();
    }

    /**
     * Public entry to state 2: results with the search button hidden. It also makes canGoBack
     * return false.
     */
    public void showTabs() {
        showSearchState(2);
    }

    @Override
    public void showSearchGoods(List<TradeGoods> goods, boolean isLoadMore, String listId, String searchId, int isDefault, String pddBindUrl) {

    }

    @Override
    public void showSearchAction(String url, String source, TradeGoods tradeGoods, int type, String pid) {

    }

    @Override
    public void onSearchComplete() {

    }

    @Override
    public void showSearchHotWords(List<HotWordBean> items) {
        if (isInactive()) {
            return;
        }

        // A null or empty list hides the hot-word area. Otherwise the new list replaces the tags.
        if (items != null && items.size() > 0) {
            hotLayout.setVisibility(View.VISIBLE);
            hotAdapter.setDatas(items);
        } else {
            hotLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Ali auth CallbackContext only; super is not called.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshHistory() {
        // Reads the saved history from the presenter on every call. A null or empty list hides the
        // history section.
        List<String> history = presenter.getSearchHistory();
        if (history != null && history.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setDatas(history);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }


    private void loadTabConfig() {
        // The tab config is read from Hawk under a key with the user id appended, so each user has
        // their own config. Each known platform id (0, 1, 3, 5 or 7) adds a title and a list
        // fragment built with that same id. For example, [1, 3] gives the tabs 京东 and 拼多多.
        TabConfigBean config = (TabConfigBean) Hawk.get("TabConfigLocal" + UserSession.getUserId());
        tabTitles.clear();
        if (config != null) {
            List<Integer> platforms = config.getPlatform_config();
            if (platforms != null && platforms.size() > 0 && platforms.size() <= 5) {
                int count = platforms.size();
                // This is the only branch that sets multiTab. The fallback branches below leave it
                // at its earlier value.
                if (count == 1) {
                    multiTab = false;
                } else {
                    multiTab = true;
                }
                for (int i = 0; i < count; i++) {
                    int pId = platforms.get(i);
                    if (pId == 0) {
                        tabTitles.add("淘宝");
                        fragments.add(TradeSearchListFragment.newInstance(0, TradeSearchV2Fragment.this));
                    } else if (pId == 1) {
                        tabTitles.add("京东");
                        fragments.add(TradeSearchListFragment.newInstance(1, TradeSearchV2Fragment.this));
                    } else if (pId == 3) {
                        tabTitles.add("拼多多");
                        fragments.add(TradeSearchListFragment.newInstance(3, TradeSearchV2Fragment.this));
                    } else if (pId == 5) {
                        tabTitles.add("唯品会");
                        fragments.add(TradeSearchListFragment.newInstance(5, TradeSearchV2Fragment.this));
                    } else if (pId == 7) {
                        tabTitles.add("苏宁");
                        fragments.add(TradeSearchListFragment.newInstance(7, TradeSearchV2Fragment.this));
                    } else {
                        tabTitles.add("淘宝");
                        fragments.add(TradeSearchListFragment.newInstance(0, this));
                        return;
                    }
                }
            } else {
                // A missing list, an empty list or more than five ids gives a single 淘宝 tab.
                tabTitles.add("淘宝");
                fragments.add(TradeSearchListFragment.newInstance(0, this));
            }
        } else {
            tabTitles.add("淘宝");
            fragments.add(TradeSearchListFragment.newInstance(0, this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.TradeSearchClearIv) {
            Analytics.onEventLabel(getContext(),"clickx_SQ","点击搜索框中的x");
            clearSearch();
        } else if (id == R.id.TradeSearchTv) {
            Analytics.onEventLabel(getContext(),"clickSearchBtn_SQ","搜索按钮");
            search(true);
        } else if (id == R.id.TradeClearHisIv) {
            Analytics.onEventLabel(getContext(),"clickClearRecord","点击清除历史记录图标");
            // Clears the stored history and hides the section at once, without waiting for the
            // next showSearchState.
            presenter.clearHistory();
            historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding depends on the display, so it is recomputed each time the configuration changes.
        this.applyPadding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_search_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViews, because initViews and the posted showSearchState call it
        // through loadHotWords and refreshHistory.
        presenter = new SearchPresenter(getContext2(), this);
        // A restored instance finishes the host activity, but the views below are still built.
        if (savedInstanceState != null) {
            getActivity().finish();
        }
        initViews(view);
        applyPadding();
        // Logs the preselected platform as a tab label for four platform codes; other codes log
        // nothing.
        if (("shop_jd").equals(platform)) {
            Analytics.onEventLabel(getContext(), "clickTab_SQ", "京东");
        } else if ("shop_tb".equals(platform)) {
            Analytics.onEventLabel(getContext(), "clickTab_SQ", "淘宝");
        } else if (("shop_pdd").equals(platform)) {
            Analytics.onEventLabel(getContext(), "clickTab_SQ", "拼多多");
        } else if ("shop_vop".equals(platform)) {
            Analytics.onEventLabel(getContext(), "clickTab_SQ", "唯品会");
        }
        // Any key except "" takes this branch, null included. The matching tab is selected, and
        // 200 ms later the box is filled and search(false) runs, so this launch search is not
        // saved to history. With no key but a platform other than "", only the tab is selected.
        if (!"".equals(searchKey)) {
            viewPager.setCurrentItem(findPlatformTabIndex());
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchInput.setText(searchKey);
                    search(false);
                }
            }, 200);
        } else if (!"".equals(platform)) {
            viewPager.setCurrentItem(findPlatformTabIndex());
        }
    }

    @Override
    public void showSearchKeywords(List<String> items) {
        if (isInactive()) {
            return;
        }

        // Clears the adapter without changing visibility when the reply is empty, or when the box
        // was emptied before the reply arrived.
        if (items == null ||
                items.size() <= 0 || searchInput.getText().toString().equals("")) {
            relationAdapter.clear();
            return;
        }
        // Only states -1 (typing) and 1 (touched box) may reveal the list. After search has set
        // state 0 or 2, a late reply only updates the hidden list.
        if ((state == -1 || state == 1) && (clipDialog == null ||
                !clipDialog.isShowing())) {//判断弹出弹窗的时候，不会出现建议弹窗页面
            relationList.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }

        // The adapter keeps this list by reference and highlights searchKey in each row.
        relationAdapter.updateItems(items, searchKey);
    }

    /**
     * Emptying the input runs the watcher, which restores tips and the pager and leaves state at
     * -1; the keyboard then reopens after 100 ms. The activity calls this when back is pressed in
     * state 2.
     */
    public void clearSearch() {
        EventBus.getDefault().post(new EmptyBeanF());
        searchInput.setText("");
        showKeyboard();
    }
}
