/*
 * Shows one article page in a WebView, with a bottom bar for buying the class, sharing it and
 * starting audio playback. Every input arrives through the arguments Bundle built by newInstance,
 * and the getters and handlers read it again each time they need it. onAttach creates the
 * ViewModel and reads the initial bought flag. onViewCreated binds the views, the web client, the
 * JS bridge and the click listeners. onActivityCreated then observes the bought result, loads the
 * article URL and applies the bottom-bar state. requestClassDetail starts a bought check whose
 * result reaches the same observer, and failed page loads are swapped for a bundled error page.
 */
package com.fennovo.starclass.module.article

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.AppUtils
import com.fennovo.common.webview.SkWebView
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.user.UserPrefs
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils as ActivityUtils
import com.fennovo.jizhang.common.utils.ThirdPartyInit
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.module.audio.AudioPlayerFloatView
import com.fennovo.starclass.module.audio.AudioPlayerManager
import com.fennovo.starclass.module.buy.BuyClassSappActivity
import com.fennovo.starclass.module.detail.DetailItemData
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.wang.avi.AVLoadingIndicatorView

class ArticleWebActivityFragment : SharkStarClassBaseFragment() {

  companion object {
    /**
     * Stores each parameter under a fixed key that the getters, click handlers and updatePriceView
     * read back later, so a renamed key must be changed at both ends. Null strings and a null
     * catalogue are stored as given, and readers treat them as absent.
     */
    fun newInstance(
      catalogue: DetailItemData.ClassCatalogue?,
      url: String?,
      articleId: String?,
      classId: String?,
      className: String?,
      classTitle: String?,
      classPrice: String?,
      classOriPrice: String?,
      classImg: String?,
      buyClassImg: String?,
      classSteerImg: String?,
      isClassBuy: Boolean
    ): ArticleWebActivityFragment {

      val args = Bundle()
      args.putParcelable("classCatalogue", catalogue)
      args.putString("url", url)
      args.putString("articleId", articleId)
      args.putString("classId", classId)
      args.putString("className", className)
      args.putString("classTitle", classTitle)
      args.putString("classPrice", classPrice)
      args.putString("classOriPrice", classOriPrice)
      args.putString("classImg", classImg)
      args.putString("buyClassImg", buyClassImg)
      args.putString("classSteerImg", classSteerImg)
      args.putBoolean("isClassBuy", isClassBuy)

      return ArticleWebActivityFragment().apply {
        arguments = args
      }
    }
  }

  /**
   * Each of these getters re-reads the arguments on every access and yields null when the fragment
   * has no arguments or the key is missing.
   */
  private val classId
    get() = arguments?.getString("classId")

  private val buyClassImg
    get() = arguments?.getString("buyClassImg")

  private val classImg
    get() = arguments?.getString("classImg")

  private val classSteerImg
    get() = arguments?.getString("classSteerImg")

  private var contentContainer: ViewGroup? = null
  private var bottomBtn: View? = null
  private var tryPlayBtn: View? = null
  private var buyBtn: View? = null
  private var shareBtn: View? = null
  private var priceText: TextView? = null
  private var oriPriceText: TextView? = null
  /**
   * Public read and private write; it stays null until onViewCreated finds the view, and every use
   * goes through a safe call.
   */
  var webView: SkWebView? = null
    private set
  var loadingView: AVLoadingIndicatorView? = null
    private set
  private var viewModel: ArticleWebActivityViewModel? = null

  /**
   * Starts false, is overwritten in onAttach from the "isClassBuy" argument, and is then updated
   * by the bought observer; updatePriceView is driven by this value.
   */
  var isClassBuy = false

  /**
   * The container returned here is the parent that the floating audio view is attached to, so it
   * is null until onViewCreated has run.
   */
  override fun getContentView(): ViewGroup? {
    return contentContainer
  }

  override fun onAudioEvent(event: TypedEvent?) {
    TODO("not implemented")
  }

  /**
   * The loading dialog shown here is dismissed only by the observer registered in
   * onActivityCreated, when the ViewModel publishes a bought result.
   */
  fun requestClassDetail() {
    showLoadingDialog()
    viewModel?.checkClassBought(arguments?.getString("classId"), arguments?.getString("articleId"))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val resultLiveData = viewModel?.getBoughtLiveData()
    // Observing with the view lifecycle as owner stops updates after the view is destroyed. A null
    // result still dismisses the loading dialog but keeps the current bought state.
    resultLiveData?.observe(viewLifecycleOwner, Observer { isBought ->
      dismissLoadingDialog()
      if (isBought != null) {
        isClassBuy = isBought
        updatePriceView(isClassBuy)
      }
    })
    // A missing "url" argument falls back to an empty string rather than null, so loadUrl is
    // always called.
    val url = arguments?.getString("url") ?: ""
    // load the article page
    webView?.loadUrl(url)
    // Applies the flag from the arguments right away, so the bar is correct before any
    // bought-check result arrives.
    updatePriceView(isClassBuy)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Scoped to this fragment through ViewModelProviders.of(this), so the bought LiveData outlives
    // configuration changes of the view.
    viewModel = ViewModelProviders.of(this).get(ArticleWebActivityViewModel::class.java)
    // A missing key reads as false, so the page starts in the not-bought layout.
    arguments?.let { args ->
      isClassBuy = args.getBoolean("isClassBuy", false)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.sc_fragment_article_web, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Returning true marks the long press as handled, so the WebView never starts its own long-press
   * behaviour on the article.
   */
  object LongClickConsumer : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
      // consume the long click
      return true
    }
  }

  @SuppressLint("JavascriptInterface")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    contentContainer = view.findViewById(R.id.articleContentLayout)
    bottomBtn = view.findViewById(R.id.articleBottomBtn)

    webView = view.findViewById(R.id.webView)
    webView?.setOnWebViewScrollChangedListener(webScrollListener)
    webView?.setOnLongClickListener(LongClickConsumer)

    webView?.apply {
      // Appends the configured agent after a space, keeping the default user agent intact so the
      // page can still detect the browser while also seeing the app's marker.
      settings.userAgentString = settings.userAgentString + " " + SharkStarClassConfig.requireConfig().agent()
      // The bridge is exposed to page scripts as "shark_android" and receives reloadHandler, whose
      // only handled message is what == 1, a connectivity-checked reload.
      addJavascriptInterface(
        ArticleJsBridge(
          reloadHandler
        ), "shark_android"
      )
      webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        // Hides the indicator shown in onViewCreated and again by reloadHandler, for the article
        // and the error page alike.
        override fun onPageFinished(view: WebView?, url: String?) {
          Log.d("sample_dev","onPageFinished url $url")
          loadingView?.smoothToHide()
        }

        // Only host-lookup and connection failures swap the page; other error codes are logged and
        // ignored. The URL check stops the error page from loading itself again, and loading
        // about:blank first clears the failed content.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
          Log.d("sample_dev","onReceivedError errorCode $errorCode description $description failingUrl $failingUrl")
          if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT) {
            if ("file:///android_asset/network_error.html" == webView?.url) {
              return
            }
            webView?.loadUrl("about:blank")
            webView?.loadUrl("file:///android_asset/network_error.html")
            return
          }
        }

        // Same rule as the older callback: host-lookup or connection errors on any request load
        // about:blank, then the bundled error page, unless that page is already showing.
        override fun onReceivedError(
          view: WebView?,
          request: WebResourceRequest?,
          error: WebResourceError
        ) {
          // android6.0以上，不再使用 onReceivedError(WebView webView, int errorCode, String description, String failingUrl)，转用新API
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("sample_dev","onReceivedError errorCode ${error.errorCode}  request ${request?.url?.toString()}")
            val errorCode = error.errorCode
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT) {
              if ("file:///android_asset/network_error.html" == webView?.url) {
                return
              }
              webView?.loadUrl("about:blank")
              webView?.loadUrl("file:///android_asset/network_error.html")
              return
            }
          }

        }

        // Only 404 and 500 responses for the article URL itself swap in the error page. For
        // example, a 500 on the article URL shows the error page, while a 404 for an image inside
        // the article leaves the page as it is.
        override fun onReceivedHttpError(
          view: WebView?,
          request: WebResourceRequest,
          errorResponse: WebResourceResponse
        ) {
          Log.d("sample_dev","onReceivedError errorResponse $errorResponse request $request")
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (404 == errorResponse.statusCode || 500 == errorResponse.statusCode) {
              if ("file:///android_asset/network_error.html" == webView?.url) {
                return
              }
              val url = arguments?.getString("url")
              if (url != null && url == request.url?.toString()) {
                webView?.loadUrl("about:blank")
                webView?.loadUrl("file:///android_asset/network_error.html")
              }

              return
            }
          }
        }

        override fun onReceivedSslError(
          view: WebView?, handler: SslErrorHandler?, error: SslError?
        ) {
          super.onReceivedSslError(view, handler, error)
        }
      }

    }

    loadingView = view.findViewById(R.id.avLoading)
    // The indicator stays visible until onPageFinished hides it.
    loadingView?.smoothToShow()

    // init the try play button state
    tryPlayBtn = view.findViewById(R.id.tryPlayBtn)
    // The button is hidden when sound is disabled, and its click handler checks the same flag
    // again.
    tryPlayBtn?.visibility = if (DetailItemData.isSoundEnabled) View.VISIBLE else View.GONE

    buyBtn = view.findViewById(R.id.articleBottomBtn)
    buyBtn = view.findViewById(R.id.buyClassBtn)
    shareBtn = view.findViewById(R.id.shareFriends)
    priceText = view.findViewById(R.id.price)
    oriPriceText = view.findViewById(R.id.oriPrice)

    // setFlags replaces the paint's whole flag set, leaving only strike-through and anti-aliasing
    // on the original price.
    oriPriceText?.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG);

    val articleId = arguments?.getString("articleId")
    val classId = classId
    val className = arguments?.getString("className")
    val classPrice = arguments?.getString("classPrice")
    val classImg = classImg
    val classSteerImg = classSteerImg
    val classTitle = arguments?.getString("classTitle")
    val classDesc = arguments?.getString("classDesc")

    // The share link is built once from the class and article ids, when the view is created.
    val shareUrl = SharkStarClassConfig.buildRedirectUrl(classId, articleId)
    shareBtn?.setOnClickListener(ShareClickListener(this, classImg, shareUrl, classTitle, className))

    // init the bottom buttons
    buyBtn?.setOnClickListener {
      if (UserPrefs.isLoggedIn(context)) {
        BuyClassSappActivity.startForResult(
          activity,
          200,
          classId,
          className,
          classImg,
          classSteerImg,
          classPrice
        )
      } else {
        if (!ActivityUtils.isActivityInTask(requireContext(), "com.fennovo.jizhang.module.main.MainActivity")) {
          ThirdPartyInit.initAnalytics(context, SharkStarClassConfig.requireConfig().getAppKey())
        }
        UserSession.login(activity)
      }
    }

    // Starts audio for the catalogue passed in the arguments, using the player's own list when it
    // already plays this class and the shared list when it does not.
    tryPlayBtn?.setOnClickListener {
      if (!DetailItemData.isSoundEnabled) {
        return@setOnClickListener
      }
      val targetCatalogue =
        arguments?.getParcelable<DetailItemData.ClassCatalogue>(
          "classCatalogue"
        )

      val catalogues =
        if (AudioPlayerManager.getInstance().getSourceId() == this@ArticleWebActivityFragment.classId) {
          AudioPlayerManager.getInstance().getCatalogues()
        } else {
          AudioPlayerManager.getInstance().getSharedCatalogues()
        }

      // With no list available the click does nothing. Otherwise the player's ids are overwritten
      // from the arguments before the view is set up, and setCourseDetail stores whatever
      // getNextDetail returns after those calls.
      if (catalogues != null) {
        AudioPlayerManager.getInstance().setSourceId(this@ArticleWebActivityFragment.classId)
        AudioPlayerManager.getInstance().setLessonId(this@ArticleWebActivityFragment.classImg)
        AudioPlayerManager.getInstance().setSign(this@ArticleWebActivityFragment.classSteerImg)
        AudioPlayerManager.getInstance().setCourseId(buyClassImg)
        AudioPlayerManager.getInstance().setCourseDetail(AudioPlayerManager.getInstance().getNextDetail())

        // The first click creates the floating view and attaches it with the bottom-margin
        // dimension. Later clicks reattach the existing view without that margin argument and
        // reset its playlist.
        if (getAudioView() == null) {
          val audioView =
            AudioPlayerFloatView(
              requireContext()
            )
          audioView.attachToGroup(
            activity, getContentView(), resources.getDimensionPixelSize(
              R.dimen.sc_audio_float_view_margin_bottom
            )
          )
          audioView.setClassImgUri(AudioPlayerManager.getInstance().getLessonId())
          // indexOf returns -1 when the target catalogue is null or not in the list, and that
          // index is handed to the view unchanged.
          audioView.setPlayList(catalogues, catalogues.indexOf(targetCatalogue))
          setAudioView(audioView)
        } else {
          val audioView = getAudioView()
          if (audioView != null) {
            audioView.attachToGroup(
              activity,
              getContentView()
            )
            audioView.setClassImgUri(AudioPlayerManager.getInstance().getLessonId())
            audioView.setPlayList(catalogues, catalogues.indexOf(targetCatalogue))
          }
        }

      }

    }
  }

  /**
   * Message 1 shows the indicator and checks the active network. With no connection, the indicator
   * is hidden in a posted task and no reload happens; otherwise the article URL is loaded again.
   * Returning false lets the Handler's own handleMessage run as well.
   */
  private val reloadHandler = Handler(object : Handler.Callback {

    @SuppressLint("MissingPermission")
    override fun handleMessage(msg: Message): Boolean {
      when (msg.what) {
        1 -> {
          loadingView?.smoothToShow()
          val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
          var networkInfo: NetworkInfo? = null
          if (null != manager) {
            networkInfo = manager.activeNetworkInfo
          }
          if (networkInfo == null || !networkInfo!!.isConnected) {
            webView?.post{
              loadingView?.smoothToHide()
            }
            return false
          }
          val url = arguments?.getString("url") ?: ""
          webView?.loadUrl(url)
        }
      }
      return false
    }
  })

  /**
   * Dialog button listener that cancels the SSL error handler it holds; a null handler makes the
   * click a no-op.
   */
  class CancelClickListener(val handler: SslErrorHandler?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      handler?.cancel()
    }
  }

  /**
   * Dialog button listener that lets the held SSL error handler proceed; a null handler makes the
   * click a no-op.
   */
  class ProceedClickListener(val handler: SslErrorHandler?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      handler?.proceed()
    }
  }

  /**
   * Holds the fragment and the share fields taken in onViewCreated; the fragment's context is read
   * only at selection time, and sharing is skipped when it is gone.
   */
  private class ShareClickListener(
      val fragment: ArticleWebActivityFragment, val imgUrl: String?, val shareUrl: String?,
      val title: String?, val className: String?
  ) : View.OnClickListener {

    private class ShareBoardListener(val click: ShareClickListener, val action: ShareAction)
      : ShareBoardlistener {

      /**
       * The two WEIXIN targets first go through the config helpers along with the action, and only
       * when the fragment still has a context. After the branch, setPlatform and share run for
       * every selection, whatever platform was chosen.
       */
      override fun onclick(snsPlatform: SnsPlatform?, share_media: SHARE_MEDIA?) {
        if (share_media != null) {
          when (share_media) {
            SHARE_MEDIA.WEIXIN -> {
              // 其他平台不重写share()
              val context = click.fragment.context
              if (context != null) {
                SharkStarClassConfig.Companion
                    .shareWeChatFriendWithUser(
                        context,
                        click.imgUrl,
                        click.shareUrl,
                        click.title,
                        click.className,
                        action
                    )
              }
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
              val context = click.fragment.context
              if (context != null) {
                SharkStarClassConfig.Companion
                    .shareWeChatMoments(
                        context,
                        click.imgUrl,
                        click.shareUrl,
                        click.title,
                        click.className,
                        action
                    )
              }
            }
            else -> {}
          }
        }
        action.setPlatform(share_media)
        action.share()
      }
    }

    /**
     * Each click builds a new action listing only the two WEIXIN targets and opens a white board
     * with no indicator or title. The board callback gets the same action so it can set the
     * platform and share.
     */
    override fun onClick(v: View?) {
      val action = ShareBoards.createShareAction(fragment.activity)
      action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)

      val config = ShareBoardConfig()
      config.setCancelButtonText("取消")
      config.setShareboardBackgroundColor(Color.WHITE);
      config.setCancelButtonBackground(Color.parseColor("#f4f4f4"), Color.parseColor("#ededed"))
      config.setCancelButtonTextColor(Color.parseColor("#343233"));
      config.setIndicatorVisibility(false);
      config.setTitleVisibility(false)
      action.setShareboardclickCallback(ShareBoardListener(this, action))
      action.open(config)
    }
  }

  private fun updatePriceView(boughtClass: Boolean) {
    // Once bought, the share button shows and the buy button is hidden when WeChat is installed.
    // Otherwise the bottom bar and share button are hidden, and the buy button keeps its current
    // visibility.
    if (boughtClass) {
      if (com.fennovo.common.utils.AppUtils.isAppInstalled(
          getContext(),
          "com.tencent.mm"
        )
      ) {
        bottomBtn?.setVisibility(View.GONE)
        shareBtn?.setVisibility(View.VISIBLE)
        buyBtn?.setVisibility(View.GONE)
      } else {
        bottomBtn?.setVisibility(View.GONE)
        shareBtn?.setVisibility(View.GONE)
      }
    } else {
      bottomBtn?.setVisibility(View.VISIBLE)
      shareBtn?.setVisibility(View.GONE)
      buyBtn?.setVisibility(View.VISIBLE)
      // The original-price text is set even when it stays hidden. It shows only when the original
      // price is not "", not "0" and differs from the price: price "99" with original "199" shows
      // "199", while original "99" or "0" hides it.
      val classPrice = arguments?.getString("classPrice")
      val classOriPrice = arguments?.getString("classOriPrice")
      oriPriceText?.setText(getString(R.string.sc_class_price_text, arguments?.getString("classOriPrice")))
      if (classOriPrice != "" && classOriPrice != "0" && classPrice != classOriPrice) {
        oriPriceText?.setVisibility(View.VISIBLE)
      } else {
        oriPriceText?.setVisibility(View.GONE)
      }
      priceText?.setText(getString(R.string.sc_buy_btn_text, arguments?.getString("classPrice")))
    }
  }

}
