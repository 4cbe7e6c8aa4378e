/*
 * Implements the main screen's MainView by starting signed network requests and local record
 * counts, then storing the results in preferences or Hawk and telling the UI through the BadgeView
 * or EventBus posts. Each request takes a millisecond timestamp and signs a concatenation of its
 * fields with RequestSigner or SignHelper, so the order of the appended fields fixes the signed
 * string. Month start-day sync goes through setBadgeVisible, which either pushes a pending payload
 * with showMessage or pulls with fetchMonthRoundSdt. Tally reporting starts in initViews, runs at
 * most once per report date, and goes through uploadDdiData to reportDdiData. The cached
 * VIPActiveBean is set by showVipActive, read by getVipActive and cleared by release.
 */
package com.fennovo.jizhang.module.main;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.ad.NativeAdManager;
import com.fennovo.jizhang.api.AdClient;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.api.CommonClient;
import com.fennovo.jizhang.api.ItgClient;
import com.fennovo.jizhang.api.SignHelper;
import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.config.ValueHolder;
import com.fennovo.jizhang.config2.AdPreferences;
import com.fennovo.jizhang.config2.InterfacePreferences;
import com.fennovo.jizhang.config2.MessagePreferences;
import com.fennovo.jizhang.config2.SharkPreferences;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.BaseState;
import com.fennovo.jizhang.module.abtest.ABTestViewModel;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2;
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.AbWeekActive;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.CommunityNotice;
import com.fennovo.jizhang.net.resp.MonthRoundBean;
import com.fennovo.jizhang.net.resp.MonthRoundItemBean;
import com.fennovo.jizhang.net.resp.NetRespBadge;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.RewardTips;
import com.fennovo.jizhang.net.resp.VIPActiveBean;
import com.fennovo.tradesdk.bean.DdiDataBean;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter implements MainView {
	/**
	 * Gives the Context for the repository lookup and server messages, and receives the badge list
	 * and loading toggles.
	 */
	BadgeView view;
	/**
	 * Source of the detail and tally counts used by initViews, showLoading and dismissDialog.
	 */
	protected DetailRepository dao;
	private ABTestViewModel abTestViewModel;
	/**
	 * Null until showVipActive runs and again after release.
	 */
	private VIPActiveBean vipActiveBean;

	/**
	 * checkNewUser passes true only when the server call succeeds and returns a non-empty badge
	 * list.
	 */
	public interface BadgeCallback {
		void onResult(boolean hasBadge);
	}

	/**
	 * queryInviteCount passes -1 when there is no user id or the user is not eligible, and 0 when
	 * the user is eligible.
	 */
	public interface VipStateCallback {
		void onResult(int inviteCount);
	}

	/**
	 * The repository is fetched right away, so view.getContext2() must already return a usable
	 * Context.
	 */
	public MainPresenter(BadgeView view) {
		this.view = view;
		dao = AccountApp.from(view.getContext2()).getDetailRepository();
		abTestViewModel=new ABTestViewModel(AccountApp.getApp());
	}

	/**
	 * 上传记账详细数据
	 */
	private void uploadDdiData(String count) {
		// Tally data is reported only when a stored active-dd record has a non-empty DD value.
		// With nothing stored, dd stays empty and nothing is sent.
		String dd="";
		String atms="";

		// The image count is worked out before the eligibility check, so it is computed even when
		// nothing is sent.
		String RemarkImageCount = getRemarkImageCount();
		String ddJson=AdPreferences.Companion.getInstance().getActiveDd();
		if(!ddJson.equals("")){
			DdiDataBean ddData=new Gson().fromJson(ddJson, DdiDataBean.class);
			dd=ddData.getDD();
			atms=ddData.getAtms();
		}
		// Only logged-in users who are neither VIP nor member are reported, and only when a DD
		// value was found.
		if (UserManager.isLoggedIn() && !UserManager.isVip() && !UserManager.isMember() && !dd.equals("")) {
			reportDdiData(count,RemarkImageCount,dd,atms);
		}
	}

	/**
	 * Reads the stored encrypted remark-image list, decrypts it through RemarkImageManager2 and
	 * counts its comma-separated entries.
	 */
	private String getRemarkImageCount(){
		String RemarkImageCount="";
		String str = InterfacePreferences.Companion.getInstance().getFooAbc();
		if(!str.equals("")){
			 RemarkImageCount=RemarkImageManager2.INSTANCE.decryptString(str);
		}
		// No remark images gives "0", while "a,b,c" gives "3".
		return RemarkImageCount.isEmpty() ? "0" : "" + RemarkImageCount.split(",").length;
	}

	//获取免费提示信息
	private void fetchFreeVipTip() {
		String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// Signs the user id followed by the timestamp with SignHelper.signFirst instead of
		// RequestSigner.
		String sign = SignHelper.signFirst(new StringBuilder(userId).append(timeStamp));

		ItgClient.Companion.getInstance().getApi().getAbWeekGuide(userId, timeStamp, sign).enqueue(new Callback<ResponseInfo<AbWeekActive>>() {
			@Override
			public void onResponse(Call<ResponseInfo<AbWeekActive>> call, Response<ResponseInfo<AbWeekActive>> response) {
				if (!response.isSuccessful()) {
					return;
				}
				ResponseInfo<AbWeekActive> resp = response.body();
				if (resp == null || !resp.isSuccessful() || resp.getData() == null) {
					return;
				}
				// The tip text is stored per user, so user id "42" writes key
				// "MyPageFreeVipTip42"; a failed or empty response leaves the old value in place.
				Hawk.put("MyPageFreeVipTip" + userId, resp.getData().getShow_txt());
			}

			@Override
			public void onFailure(Call<ResponseInfo<AbWeekActive>> call, Throwable t) {

			}
		});
	}

	private void fetchMonthRoundSdt() {
		final String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// The last saved sync time for this user goes into both the request and the signature; a
		// null Long is appended to the StringBuilder as the text "null".
		Long synh = MessagePreferences.Companion.getInstance().getMonthRoundSyncTime(userId);
		String sign = RequestSigner.signWithKey(new StringBuilder(userId).append(synh).append(timeStamp));

		ApiServiceManager.getInstance().pullMonthRound(userId, timeStamp, synh, sign)
				.enqueue(new Callback<ResponseInfo<MonthRoundBean>>() {
					@Override
					public void onResponse(Call<ResponseInfo<MonthRoundBean>> call, Response<ResponseInfo<MonthRoundBean>> response) {
						if (!response.isSuccessful()) {
							return;
						}
						if (response.body() != null && response.body().getData() != null) {
							InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1001");
							// The sync time is saved only when the server returns one, so the next
							// pull sends the newest known value.
							if (response.body().getData().sync_tms != null) {
								MessagePreferences.Companion.getInstance().setMonthRoundSyncTime(userId, response.body().getData().sync_tms);
							}
							if (response.body().getData().value != null) {
								// 取第一项的起始日
								try {
									String text = response.body().getData().value;
									// The value is a JSON array, and only its first element's sdt
									// is used: an sdt of "5" sets the report start day to 5 and
									// posts ValueHolder(5). An empty list, a non-numeric sdt or
									// bad JSON throws, is caught, and leaves the start day
									// unchanged.
									List<MonthRoundItemBean> sdtBeans = new Gson().fromJson(text, new TypeToken<List<MonthRoundItemBean>>() {
									}.getType());
									int sdt = Integer.parseInt(sdtBeans.get(0).sdt);

									ReportPeriod.INSTANCE.setStartDay(sdt);
									EventBus.getDefault().post(new ValueHolder(sdt));
								} catch (Exception e) {
								}

							}
						}
					}

					@Override
					public void onFailure(Call<ResponseInfo<MonthRoundBean>> call, Throwable t) {
					}
				});
	}

	private void reportDdiData(String count, String RemarkImageCount, String d, String a) {
		String timeStamp = String.valueOf(System.currentTimeMillis()); //当前时间戳
		String deviceNo = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
		String os = "android";

		// The signed string runs device id, "android", DD value, image count, detail count, atms,
		// then timestamp; device id and os are signed but not passed to reportDd here.
		String sign = RequestSigner.signWithKey(new StringBuilder(deviceNo).append(os).append(d).append(RemarkImageCount).append(count).append(a).append(timeStamp));
		AdClient.Companion.getInstance().getApi().reportDd(timeStamp, d, RemarkImageCount, count,a, sign)
				.enqueue(new ApiCallback2<ResponseInfo<Object>>() {
					@Override
					public void onSuccess(Call<ResponseInfo<Object>> call, Response<ResponseInfo<Object>> response) {
						if (response.isSuccessful()) {
							// Only the HTTP status is checked here; marking the report date makes
							// initViews skip reporting until isAdReportToday turns false again.
							SharkPreferences.Companion.getInstance().setAdReportDate();
						}
					}

					@Override
					public void onError(Call<ResponseInfo<Object>> call, Throwable t) {
					}
				});
	}

	/**
	 * 获取徽章信息
	 */
	@Override
	public void checkNewUser(BadgeCallback callback) {
		// Returns without calling the callback when there is no user id.
		if(!UserManager.hasUserId()) return;

		String userId = UserManager.getUserId();
		String deviceNo = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
		String timeStamp = String.valueOf(System.currentTimeMillis()); //当前时间戳
		// The literal "Tally" sits between the user id and the device id in the signed string.
		String sign = RequestSigner.signWithKey(new StringBuilder(userId).append("Tally").append(deviceNo).append(timeStamp));

		ApiServiceManager.getInstance().getBadge(userId, timeStamp, sign)
				.enqueue(new ApiCallback2<NetRespBadge>() {
					@Override
					public void onError(Call<NetRespBadge> call, Throwable t) {
						callback.onResult(false);
					}

					@Override
					public void onSuccess(Call<NetRespBadge> call, Response<NetRespBadge> response) {
						// An HTTP error or a null body returns without calling the callback, so
						// the caller gets no result in these cases.
						if (!response.isSuccessful()) {
							return;
						}
						NetRespBadge netRespBadge = response.body();
						if (netRespBadge == null) {
							return;
						}

						boolean hasBadge = false;
						if (netRespBadge.isSuccessful()) {
							// The view receives the data even when it is null or empty; hasBadge
							// only turns true for a non-empty list.
							view.showBadgeInfo(netRespBadge.data);
							if (netRespBadge.data != null && !netRespBadge.data.isEmpty()) {
								hasBadge = true;
							}
							callback.onResult(hasBadge);
						} else {
							callback.onResult(false);
							// A server-side failure reports false first and then shows the
							// server's message.
							netRespBadge.showMsg(view.getContext2());
						}
					}
				});
	}

	/**
	 * 拉取社区消息数量
	 */
	@Override
	public void showFindBadge() {
		if(!UserManager.hasUserId()) return;
		String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis()); //当前时间戳
		String sign = RequestSigner.signWithKey(new StringBuilder(userId).append(timeStamp));

		// lastDt stays null when the user info or its statis is missing, and is sent as null.
		String lastDt = null;
		JiZhangUserInfo userInfo = UserManager.getUserInfo();
		if (userInfo != null && userInfo.statis != null) {
			lastDt = userInfo.statis.last_dt;
		}
		ApiServiceManager.getInstance().getDivisionNotice(userId, timeStamp, sign, SnsRefreshConfig.INSTANCE.getSnsType(), lastDt).enqueue(new Callback<ResponseInfo<CommunityNotice>>() {
			@Override
			public void onResponse(Call<ResponseInfo<CommunityNotice>> call, Response<ResponseInfo<CommunityNotice>> response) {
				if (!response.isSuccessful()) return;

				ResponseInfo<CommunityNotice> resp = response.body();
				if (resp == null || !resp.isSuccessful() || resp.getData() == null)
					return;
				// The three counts and the elapsed-time mark are saved before BaseState is posted,
				// so subscribers read fresh values.
				MessagePreferences.Companion.getInstance().setNoticeCount(resp.getData().getN_num());
				MessagePreferences.Companion.getInstance().setTopicCount(resp.getData().getC_num());
				MessagePreferences.Companion.getInstance().setFollowerCount(resp.getData().getFollow_num());
				MessagePreferences.Companion.getInstance().saveElapsedTime();
				EventBus.getDefault().post(new BaseState());
			}

			@Override
			public void onFailure(Call<ResponseInfo<CommunityNotice>> call, Throwable t) {
			}
		});
	}

	/**
	 * 拉取奖励提示状态
	 */
	@Override
	public void hideFindBadge() {
		if(!UserManager.hasUserId()) return;
		String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis()); //当前时间戳
		// Fetches the reward-tips status, signing the user id and timestamp with
		// SignHelper.signFirst.
		String sign = SignHelper.signFirst(new StringBuilder(userId).append(timeStamp));
		ApiServiceManager.getInstance().getRewardTips(userId, timeStamp, sign).enqueue(new Callback<ResponseInfo<RewardTips>>() {
			@Override
			public void onResponse(Call<ResponseInfo<RewardTips>> call, Response<ResponseInfo<RewardTips>> response) {
				if (!response.isSuccessful()) {
					return;
				}
				ResponseInfo<RewardTips> resp = response.body();
				if (resp == null || !resp.isSuccessful() || resp.getData() == null) {
					return;
				}
				// The status is saved before BaseState is posted so listeners see the new flag.
				MessagePreferences.Companion.getInstance().setRewardTips(resp.getData().isStatus());
				EventBus.getDefault().post(new BaseState());
			}

			@Override
			public void onFailure(Call<ResponseInfo<RewardTips>> call, Throwable t) {
			}
		});
	}

	// 有未上传的数据则先上传，否则按需拉取
	@Override
	public void setBadgeVisible(boolean hasBadge) {
		final String userId = UserManager.getUserId();
		// A non-empty stored value marks a month-round payload that still has to be uploaded, and
		// it is pushed before any pull.
		String tips = MessagePreferences.Companion.getInstance().getMonthRoundNotUpdate(userId);
		if ("".equals(tips)) {
			// With nothing pending, a pull happens only when hasBadge is true.
			if (!hasBadge) return;
			fetchMonthRoundSdt();
		} else {
			showMessage(tips);
		}
	}

	/**
	 * 拉取会员活动配置并缓存
	 */
	@Override
	public void showVipDialog() {
		String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis());
		String path = "Tally";
		String os = "android";
		// The signed string starts with the literal "active_config"; path and os appear only in
		// the signature, not in the call.
		String sign = RequestSigner.signWithKey(new StringBuilder("active_config").append(userId).append(timeStamp).append(path).append(os));
		AdClient.Companion.getInstance().getApi().getAdConfig(userId, timeStamp, sign).enqueue(new ApiCallback2<ResponseInfo<Object>>() {
			@Override
			public void onSuccess(Call<ResponseInfo<Object>> call, Response<ResponseInfo<Object>> response) {
				// No HTTP status check is made: any non-null body data is turned back into JSON
				// with Gson and stored as the active config.
				if (response.body() != null && response.body().getData() != null) {
					String resValue = new Gson().toJson(response.body().getData());
					timber.log.Timber.tag("vip_active").d(resValue);
					AdPreferences.Companion.getInstance().setActiveConfig(resValue);
					InterfaceConfigManager.INSTANCE.resetTimeStamp("7");
				}
			}

			@Override
			public void onError(Call<ResponseInfo<Object>> call, Throwable t) {
			}
		});
	}

	@Override
	public void refreshTabs() {
		String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis());
		String type = SkDeviceUtil.getOaidPlaceholder(AppUtils2.getAppContext());
		String deviceNo = SkDeviceUtil.getOaid(AppUtils2.getAppContext());
		// The signature covers the OAID placeholder type and the OAID, though only the user id,
		// timestamp and sign are passed to getDeviceInfo.
		String sign = RequestSigner.signWithKey(new StringBuilder(userId).append(type).append(deviceNo).append(timeStamp));
		CommonClient.Companion.getInstance().getApi().getDeviceInfo(userId, timeStamp, sign).enqueue(new ApiCallback2<AppNetResp>() {
			@Override
			public void onSuccess(Call<AppNetResp> call, Response<AppNetResp> response) {
				// The OAID report flag is set only on HTTP success; errors leave it unset.
				if (response != null && response.isSuccessful()) {
					// 网络请求成功则修改OAID上报状态
					SharkPreferences.Companion.getInstance().setReportOaid();
				}
			}

			@Override
			public void onError(Call<AppNetResp> call, Throwable t) {
			}
		});
	}

	@Override
	public void release(Context activity) {
		// Clears the cached bean and the view-model reference.
		vipActiveBean = null;
		if (abTestViewModel != null) abTestViewModel = null;
	}

	// 当天未上报时，有记账数据则上报
	@Override
	public void initViews() {
		// Gated by the report date that reportDdiData sets on success, so at most one successful
		// report per day.
		if (!SharkPreferences.Companion.getInstance().isAdReportToday()) {
			dao.countDetails().subscribe(new DisposableObserver<Long>() {
				@Override
				public void onNext(Long count) {
					// Disposing on the first item means only the first emitted count is used.
					dispose();
					// With zero details nothing is uploaded, and the report date stays unset.
					if (count > 0) {
						uploadDdiData(count + "");
					}
				}

				@Override
				public void onError(Throwable e) {
					dispose();
				}

				@Override
				public void onComplete() {
				}
			});
		}
	}

	/**
	 * 记账条数达到300时展示loading
	 */
	@Override
	public void dismissDialog() {
		String userToken = UserManager.getUserToken();
		String bookId = TallyDefaults.defaultId();

		dao.getTotalTallyCount(userToken, bookId).subscribe(new DisposableObserver<Long>() {
			@Override
			public void onNext(Long count) {
				dispose();
				// The threshold is inclusive: 300 tallies shows the loading view, 299 hides it.
				if (count >= 300) {
					view.showLoading();
				} else {
					view.hideLoading();
				}
			}

			@Override
			public void onError(Throwable t) {
				dispose();
			}

			@Override
			public void onComplete() {
				dispose();
			}
		});
	}

	@Override
	public void queryInviteCount(VipStateCallback callback) {
		if (!UserManager.hasUserId()) {
			callback.onResult(-1);
			return;
		}
		// A non-VIP with 300 or more tallies gets 0 and a free-VIP tip fetch, while a VIP or a
		// user with 299 gets -1.
		if (!UserManager.isVip() && UserManager.getTallyCount() >= 300) {
			callback.onResult(0);
			fetchFreeVipTip();
		} else {
			callback.onResult(-1);
		}
	}

	@Override
	public void showLoading() {
		dao.countDetails().subscribe(new DisposableObserver<Long>() {
			@Override
			public void onNext(Long integer) {
				dispose();
				try {
					// The threshold comes from config "feedAdTallyCount" with a default of "10",
					// and the compare is strict, so 10 details disables the ads and 11 enables
					// them. A non-numeric config value throws, is caught, and leaves the ad flag
					// unchanged.
					long count = Long.parseLong(ConfigParams.getConfigOrDefault(AccountApp.getApp(), "feedAdTallyCount", "10"));
					if (integer > count) {
						NativeAdManager.Companion.setAdEnabled(true);
					} else {
						NativeAdManager.Companion.setAdEnabled(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				dispose();
			}

			@Override
			public void onComplete() {
			}
		});
	}

	@Override
	public void showVipActive(VIPActiveBean bean) {
		// Held until release clears it or another call replaces it.
		vipActiveBean = bean;
	}

	/**
	 * 上传月度起始日，失败时保存待下次上传
	 */
	@Override
	public void showMessage(String tips) {
		final String userId = UserManager.getUserId();
		String timeStamp = String.valueOf(System.currentTimeMillis()); //当前时间戳
		String sign;
		final String body;
		// "push" rebuilds the payload from the current report start day as a one-item list with
		// book_id "1"; a start day of 5 gives sdt "5". Any other value is taken as an already
		// built JSON body and sent unchanged.
		if ("push".equals(tips)) {
			int sdt = ReportPeriod.INSTANCE.getStartDay();
			List<MonthRoundItemBean> sdtBeans = new ArrayList<>();
			MonthRoundItemBean item = new MonthRoundItemBean();
			item.book_id = "1";
			item.sdt = "" + sdt;
			sdtBeans.add(item);
			String value = new Gson().toJson(sdtBeans);
			body = value;
			// The signature covers the user id, the exact body text and the timestamp, so the body
			// must not change after signing.
			sign = RequestSigner.signWithKey(new StringBuilder(userId).append(value).append(timeStamp));
		} else {
			body = tips;
			sign = RequestSigner.signWithKey(new StringBuilder(userId).append(tips).append(timeStamp));
		}
		ApiServiceManager.getInstance().pushMonthRound(userId, timeStamp, body, sign)
				.enqueue(new Callback<ResponseInfo<MonthRoundBean>>() {
					@Override
					public void onResponse(Call<ResponseInfo<MonthRoundBean>> call, Response<ResponseInfo<MonthRoundBean>> response) {
						// Every failure path stores the built body, not "push", as pending, so a
						// retry resends the same JSON even if the start day changed since.
						if (!response.isSuccessful()) {
							MessagePreferences.Companion.getInstance().setMonthRoundTips(userId, body);
							return;
						}
						// Only a response carrying sync_tms counts as done: the sync time is saved
						// and the pending value is cleared to "".
						if (response.body() != null && response.body().getData() != null && response.body().getData().sync_tms != null) {
							MessagePreferences.Companion.getInstance().setMonthRoundSyncTime(userId, response.body().getData().sync_tms);
							MessagePreferences.Companion.getInstance().setMonthRoundTips(userId, "");
						} else {
							MessagePreferences.Companion.getInstance().setMonthRoundTips(userId, body);
						}
					}

					@Override
					public void onFailure(Call<ResponseInfo<MonthRoundBean>> call, Throwable t) {
						MessagePreferences.Companion.getInstance().setMonthRoundTips(userId, body);
					}
				});
	}

	@Override
	public VIPActiveBean getVipActive() {
		// Returns whatever showVipActive last stored, or null before that call and after release.
		return vipActiveBean;
	}

}
