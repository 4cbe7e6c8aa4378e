package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the shopping rebate server (api.tradesdk.example), answered in the shape of the rebate module's
 * beans ({code, msg, data}).
 * The goods, tabs, hot words, cash-out amounts, coupon pages, red packets, the daily lottery's prize, the home's
 * banners and its first-order sale are the content file {@code trade.json} (its lottery's {@code home_entrance} says
 * whether the home's top shows the lottery, which the app shows instead of the banners and the sale); the goods
 * (all of them first-order goods) are filtered by tab (a material id by the categories the file's {@code materials}
 * give it), searched by keyword, sorted and paged here, the
 * JD, Pinduoduo, Suning and Vipshop goods each in their shop's list (JD's by the elite list the app names), and a
 * goods' link is made the user's rebate link.
 * What a user does is kept per user (the uid parameter):
 * <ul>
 * <li>the orders with their rebates ({@code store.data(uid, "trade_orders", ...)}, a list of rows in the shape of
 * UserOrderListBean): orders are placed on the shops' own sites, outside this server, so only code among the tests
 * adds them; {@code order_status} "已结算" counts its {@code return_money} in the profit, "待结算" in the waiting
 * sum;</li>
 * <li>the Alipay account ({@code tbk/alp_account/save/}: account and real name both needed), the withdrawals
 * ({@code universal/alipay/withdraw/rebate/}: an amount of the cash-out list, no more than the balance, to the
 * bound account), the red packets received (their amounts counted in the profit) and those won in the questionnaire's
 * lottery (listed with the file's), the lottery entries (one a day, each with its lottery code, listed by the
 * period's result page and its record's detail), and one more code of the period for each reward video watched
 * on its result page ({@code rebate_lottery/video/callback/}: the reward callback the ad platform calls with the
 * app's claim, its media extra: uid, activity_id, period_id; granted while the period is open and the user is in it,
 * answered {"isValid": true}).</li>
 * </ul>
 * The balance a user can withdraw is the profit (settled rebates and red packets) less what was withdrawn. Reports (jumps, shares,
 * exposures) are taken and answered ok. The pictures of the resources (host img.trade.example: the reminder's guide), of the takeaway
 * coupon pages (Ele.me's, Meituan's), the entrances' icons, the banners, the lottery's prize and the share pages' backgrounds
 * ({@code share_backgrounds}, host s.res.example) are a plain placeholder, one solid colour.
 */
final class TradeApi implements Api {

    static final int PAGE = 10;

    /** The first-order goods' page, as the sale's list asks for its next pages. */
    static final int FIRST_ORDER_PAGE = 20;

    /** One user's rebate account: the Alipay account, withdrawals (oldest first), red packets, lottery entries. */
    static final class Account {
        String alpAccount = "";
        String alpUsername = "";
        final List<Map<String, Object>> withdrawals = new CopyOnWriteArrayList<>();
        final Map<String, String> redPackets = new ConcurrentHashMap<>();
        final List<Map<String, Object>> entries = new CopyOnWriteArrayList<>();
        /** The codes got by reward videos, each a copy of its period's entry with its own code. */
        final List<Map<String, Object>> videoCodes = new CopyOnWriteArrayList<>();
        /** Red packets won elsewhere (the questionnaire's lottery), listed before the ones all users get. */
        final List<JsonObject> won = new CopyOnWriteArrayList<>();
    }

    /** Keeps a red packet the user won in the questionnaire's lottery (source 1: a lottery's) for the user's list. */
    static void win(Store store, String uid, String id, String name, String amount, String validTime) {
        JsonObject packet = new JsonObject();
        packet.addProperty("envelope_id", id);
        packet.addProperty("name", name);
        packet.addProperty("amount", amount);
        packet.addProperty("valid_time", validTime);
        packet.addProperty("source_type", 1);
        store.data(uid, "trade", Account::new).won.add(packet);
    }

    static boolean received(Store store, String uid, String id) {
        return store.data(uid, "trade", Account::new).redPackets.containsKey(id);
    }

    /** Entries of each lottery period, of all users. */
    private final Map<Integer, Set<String>> attended = new ConcurrentHashMap<>();

    @Override
    public String answer(ApiRequest request, Store store) {
        if ("img.trade.example".equals(request.host) || "s.res.example".equals(request.host)) {
            return resourcePicture(request, store);
        }
        if (!"api.tradesdk.example".equals(request.host)) {
            return null;
        }
        String path = request.path;
        if (!path.startsWith("company/") && !path.startsWith("universal/")) {
            return null;
        }
        path = path.substring(path.indexOf('/') + 1);
        String uid = request.param("uid");
        JsonObject content = store.content("trade").getAsJsonObject();
        switch (path) {
            case "tbk/tab/config/": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("version", 1);
                data.put("is_vip", 0);
                data.put("cfg_list", content.get("tabs"));
                data.put("entrance_config", content.get("entrances"));
                data.put("platform_config", Arrays.asList(0, 1, 3, 5, 7));
                return store.ok(data);
            }
            case "tbk/authorize/url/":
                return store.ok(single("url", "https://oauth.taobao.example/authorize?app=" + request.param("appName")));
            case "tbk/search/hotword/v2/":
                return store.ok(content.get("hot_words"));
            case "rebate/activity/config/": {
                JsonObject lottery = content.getAsJsonObject("lottery");
                Map<String, Object> entrance = new LinkedHashMap<>();
                entrance.put("activity_name", lottery.get("activity_name").getAsString());
                entrance.put("image", lottery.get("img").getAsString());
                entrance.put("link_type", 1);
                entrance.put("today_prize", lottery.get("name").getAsString());
                // the home's top holds the lottery's entrance or else the banners and the first-order sale
                Map<String, Object> data = new LinkedHashMap<>();
                if (lottery.get("home_entrance").getAsBoolean()) {
                    data.put("daily_lottery_entrance", entrance);
                }
                data.put("operation_banner", single("banner_list", content.get("banners")));
                JsonObject promotion = content.getAsJsonObject("promotion");
                Map<String, Object> goodsData = single("is_default", 0);
                goodsData.put("item_list", page(goods(content), 1, FIRST_ORDER_PAGE));
                Map<String, Object> params = single("top_tip", promotion.get("top_tip").getAsString());
                params.put("tip_link", promotion.get("tip_link").getAsString());
                params.put("goods_data", goodsData);
                Map<String, Object> sale = single("activity_name", promotion.get("activity_name").getAsString());
                sale.put("link_type", 0);
                sale.put("params", params);
                data.put("promotion_entrance", sale);
                data.put("bottom_bar", content.get("bottom_bar"));
                return store.ok(data);
            }
            case "tbk/product/list/":
            case "tb/promotion/list/":
            case "first_order/products/": {
                String tab = path.startsWith("tbk/") ? request.param("tab") : request.param("param");
                // a material id (the 淘宝省钱 entrance's) stands for the categories the file gives it
                JsonElement material = content.getAsJsonObject("materials").get(tab);
                String categories = material == null ? tab : material.getAsString();
                List<JsonObject> goods = goods(content).stream().filter(g -> inTab(g, categories)).collect(Collectors.toList());
                if ("hotsale".equals(tab)) {
                    goods.sort(Comparator.comparingLong((JsonObject g) -> number(g, "sold_amount")).reversed());
                }
                int size = path.startsWith("first_order/") ? Math.max(1, (int) ConfigApi.parseLong(request.param("pageSize"))) : PAGE;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_default", 0);
                data.put("page", page(request.param("pageNo")));
                data.put("item_list", page(goods, page(request.param("pageNo")), size));
                return store.ok(data);
            }
            case "jd/goods/":
            case "pdd/hot/goods_list/":
            case "sn/goods_list/":
            case "vop/goods_list/v2/": {
                // each shop's own list; JD's by the elite list the entrance names
                String platform = path.substring(0, path.indexOf('/'));
                String elite = request.param("elite_id");
                List<JsonObject> goods = platformGoods(content, platform).stream()
                        .filter(g -> elite.isEmpty() || !g.has("elite_id") || elite.equals(g.get("elite_id").getAsString()))
                        .collect(Collectors.toList());
                int page = page(request.param(platform.equals("sn") || platform.equals("vop") ? "page" : "pageNo"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_default", page * PAGE >= goods.size() ? 1 : 0);
                // Vipshop's list asks next for the page it is given
                data.put("page", platform.equals("vop") ? page + 1 : page);
                data.put("item_list", page(goods, page, PAGE));
                if (platform.equals("pdd")) {
                    data.put("search_id", "pdd" + page);
                    data.put("list_id", "hot");
                }
                return store.ok(data);
            }
            case "jd/search/":
            case "pdd/search/":
            case "sn/search/":
            case "vop/search/v2/": {
                String platform = path.substring(0, path.indexOf('/'));
                String keyword = request.param("keyWord").trim().toLowerCase(Locale.ROOT);
                if (keyword.isEmpty()) {
                    return store.error(1, "请输入搜索内容");
                }
                List<JsonObject> goods = platformGoods(content, platform).stream()
                        .filter(g -> matches(g, keyword)).collect(Collectors.toList());
                List<JsonObject> rows = page(goods, page(request.param(path.startsWith("jd/") || path.startsWith("pdd/") ? "pageNo" : "page")), PAGE);
                if (platform.equals("jd")) {
                    return store.ok(rows);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_default", 0);
                data.put("search_id", "pdd-" + keyword);
                data.put("list_id", "");
                data.put("item_list", rows);
                return store.ok(data);
            }
            case "tbk/search/": {
                String keyword = request.param("keyWord").trim().toLowerCase(Locale.ROOT);
                if (keyword.isEmpty()) {
                    return store.error(1, "请输入搜索内容");
                }
                List<JsonObject> goods = goods(content).stream()
                        .filter(g -> matches(g, keyword))
                        .filter(g -> !"1".equals(request.param("hasCoupon")) || decimal(g, "coupon_amount").signum() > 0)
                        .collect(Collectors.toList());
                String sort = request.param("sort");
                if (sort.equals("total_sales_des")) {
                    goods.sort(Comparator.comparingLong((JsonObject g) -> number(g, "sold_amount")).reversed());
                } else if (sort.startsWith("price_")) {
                    Comparator<JsonObject> byPrice = Comparator.comparing(g -> decimal(g, "zk_final_price"));
                    goods.sort(sort.equals("price_asc") ? byPrice : byPrice.reversed());
                }
                return store.ok(page(goods, page(request.param("pageNo")), PAGE));
            }
            case "tbk/search/suggestion/": {
                String keyword = request.param("keyWord").trim().toLowerCase(Locale.ROOT);
                Set<String> words = new LinkedHashSet<>();
                for (JsonObject g : goods(content)) {
                    if (!keyword.isEmpty() && matches(g, keyword)) {
                        words.add(g.get("short_title").getAsString());
                    }
                }
                return store.ok(new ArrayList<>(words));
            }
            case "tbk/shop/search/": {
                String name = request.param("shopName").trim();
                Set<String> shops = new LinkedHashSet<>();
                for (JsonObject g : goods(content)) {
                    if (!name.isEmpty() && g.get("shop_title").getAsString().contains(name)) {
                        shops.add(g.get("shop_title").getAsString());
                    }
                }
                return store.ok(new ArrayList<>(shops));
            }
            case "eleme/activity/get/":
                return store.ok(content.get("eleme"));
            case "rebate/meituan/page/":
                return store.ok(content.get("meituan"));
            case "didi/activity/get/":
                return store.ok(content.get("didi"));
            case "rebate/resource/v1/": {
                JsonElement urls = content.getAsJsonObject("resources").get(request.param("resource_name"));
                List<Map<String, Object>> resource = new ArrayList<>();
                if (urls != null) {
                    for (JsonElement url : urls.getAsJsonArray()) {
                        resource.add(single("url", url.getAsString()));
                    }
                }
                return store.ok(single("resource", resource));
            }
            case "tbk/cash_config/list/": {
                List<JsonObject> configs = new ArrayList<>();
                content.getAsJsonArray("cash_configs").forEach(c -> configs.add(c.getAsJsonObject()));
                // the lowest amount first: the screen takes the first as the least one can withdraw
                configs.sort(Comparator.comparing(c -> c.get("price").getAsBigDecimal()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("config_list", configs);
                data.put("tip", content.get("cash_tip").getAsString());
                return store.ok(data);
            }
            default:
                break;
        }
        if (path.endsWith("/report/") || path.equals("tbk/jump/record/") || path.equals("tbk/goods/exposure/")
                || path.equals("tbk/sc_info/save/") || path.equals("sub/message/")) {
            return store.ok(null);
        }
        if (path.equals("rebate_lottery/video/callback/")) {
            return store.json(single("isValid", videoCode(store, request.param("extra"))));
        }
        if (uid.isEmpty()) {
            return store.error(400002, "请先登录");
        }
        // the lottery code's detail names the user by the phone the account was made with
        Store.Account byPhone = path.equals("rebate_lottery/code/") ? store.accountByPhone(uid) : null;
        Account account = store.data(byPhone != null ? byPhone.uid : uid, "trade", Account::new);
        List<Map<String, Object>> orders = store.data(uid, "trade_orders", CopyOnWriteArrayList::new);
        synchronized (account) {
            switch (path) {
                case "tbk/user/detail/":
                    return store.ok(summary(account, orders, content, new LinkedHashMap<>()));
                case "tbk/user/order/list/": {
                    // search_type 2: all, 0: waiting for settlement, 1: settled; newest first
                    String type = request.param("search_type");
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Map<String, Object> order : orders) {
                        if (type.equals("2") || type.equals(settled(order) ? "1" : "0")) {
                            rows.add(0, order);
                        }
                    }
                    int offset = (int) ConfigApi.parseLong(request.param("offset"));
                    List<Map<String, Object>> page = rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE, rows.size()));
                    Map<String, Object> data = summary(account, orders, content, new LinkedHashMap<>());
                    data.put("order_list", new ArrayList<>(page));
                    data.put("offset", offset + page.size());
                    data.put("has_more", offset + page.size() < rows.size() ? 1 : 0);
                    return store.ok(data);
                }
                case "tbk/cash_detail/list/": {
                    List<Map<String, Object>> rows = new ArrayList<>(account.withdrawals);
                    java.util.Collections.reverse(rows);
                    int offset = (int) ConfigApi.parseLong(request.param("offset"));
                    List<Map<String, Object>> page = rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE, rows.size()));
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("cash_list", new ArrayList<>(page));
                    data.put("offset", offset + page.size());
                    data.put("has_more", offset + page.size() < rows.size() ? 1 : 0);
                    data.put("total_profit", money(profit(account, orders, content)));
                    return store.ok(data);
                }
                case "tbk/alp_account/save/": {
                    String name = request.param("alp_username").trim();
                    String number = request.param("alp_account").trim();
                    if (number.isEmpty()) {
                        return store.error(1, "请填写支付宝账号");
                    }
                    if (name.isEmpty()) {
                        return store.error(2, "请填写支付宝实名认证的姓名");
                    }
                    account.alpAccount = number;
                    account.alpUsername = name;
                    return store.ok(null);
                }
                case "alipay/withdraw/rebate/": {
                    JsonObject config = null;
                    for (JsonElement c : content.getAsJsonArray("cash_configs")) {
                        if (c.getAsJsonObject().get("config_id").getAsString().equals(request.param("config_id"))) {
                            config = c.getAsJsonObject();
                        }
                    }
                    if (config == null) {
                        return store.error(3, "提现金额不存在");
                    }
                    if (account.alpAccount.isEmpty()) {
                        return store.error(4, "请先绑定支付宝账号~");
                    }
                    BigDecimal amount = config.get("price").getAsBigDecimal();
                    if (balance(account, orders, content).compareTo(amount) < 0) {
                        return store.error(5, "可提现金额不足~");
                    }
                    Map<String, Object> withdrawal = new LinkedHashMap<>();
                    withdrawal.put("business_number", "W" + store.nextId());
                    withdrawal.put("withdraw_amount", money(amount));
                    withdrawal.put("procedure_amount", "0.00");
                    withdrawal.put("total_amount", money(amount));
                    withdrawal.put("recept_account", account.alpAccount);
                    withdrawal.put("recept_way", "支付宝");
                    withdrawal.put("withdraw_channel", "支付宝");
                    withdrawal.put("status", 0);
                    withdrawal.put("withdraw_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                    account.withdrawals.add(withdrawal);
                    return store.ok(summary(account, orders, content, new LinkedHashMap<>(withdrawal)));
                }
                case "jd/trans_url/":
                case "sn/trans_url/":
                case "pdd/trans_url/":
                case "vop/trans_url/v2/": {
                    // the goods' link made the user's rebate link: an order through it is the user's
                    String platform = path.substring(0, path.indexOf('/'));
                    String key = platform.equals("jd") ? "materialId" : platform.equals("sn") ? "goods_url"
                            : platform.equals("pdd") ? "goods_sign" : "goods_id";
                    String field = platform.equals("pdd") ? "goods_sign" : platform.equals("vop") ? "item_id" : "item_url";
                    JsonObject goods = null;
                    for (JsonObject g : platformGoods(content, platform)) {
                        if (g.get(field).getAsString().equals(request.param(key))) {
                            goods = g;
                        }
                    }
                    if (goods == null) {
                        return store.error(9, "商品已下架");
                    }
                    String link = goods.get("item_url").getAsString() + "?rebate_uid=" + uid;
                    Map<String, Object> data = new LinkedHashMap<>();
                    if (platform.equals("pdd")) {
                        data.put("we_app_web_view_url", link);
                        data.put("we_app_web_view_short_url", link);
                        data.put("mobile_url", link);
                        data.put("mobile_short_url", link);
                    } else if (platform.equals("vop")) {
                        data.put("url", link);
                        data.put("deeplinkUrl", link);
                    } else {
                        data.put("trans_url", link);
                    }
                    return store.ok(data);
                }
                case "red_envelope/list/v2/": {
                    List<JsonObject> packets = new ArrayList<>();
                    for (JsonElement element : packets(account, content)) {
                        JsonObject packet = element.getAsJsonObject();
                        String received = account.redPackets.get(packet.get("envelope_id").getAsString());
                        // 1: to receive, 2: received (counted in the balance), 3: expired
                        packet.addProperty("status", received != null ? 2 : expired(packet) ? 3 : 1);
                        packet.addProperty("received_time", received == null ? "" : received);
                        packets.add(packet);
                    }
                    int size = Math.max(1, (int) ConfigApi.parseLong(request.param("pageSize")));
                    int page = page(request.param("pageNo"));
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("list", page(packets, page, size));
                    data.put("has_next", page * size < packets.size() ? 1 : 0);
                    return store.ok(data);
                }
                case "receive/red_envelope/": {
                    String id = request.param("envelope_id");
                    JsonObject packet = redPacket(account, content, id);
                    if (packet == null) {
                        return store.error(6, "红包不存在");
                    }
                    // invalid 0: received now, its amount added to the balance; 1: received before or expired
                    if (account.redPackets.containsKey(id) || expired(packet)) {
                        return store.ok(single("invalid", 1));
                    }
                    account.redPackets.put(id, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                    return store.ok(single("invalid", 0));
                }
                case "rebate_lottery/page/": {
                    JsonObject lottery = content.getAsJsonObject("lottery");
                    int period = today();
                    Map<String, Object> prize = new LinkedHashMap<>();
                    prize.put("name", lottery.get("name").getAsString());
                    prize.put("price", lottery.get("price").getAsInt());
                    prize.put("img", lottery.get("img").getAsString());
                    prize.put("announce_time", new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(new Date())
                            + lottery.get("announce_time").getAsString());
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("activity_id", lottery.get("activity_id").getAsInt());
                    data.put("period_id", period);
                    data.put("chance_count", Math.max(0, lottery.get("daily_chances").getAsInt() - entries(account, period)));
                    data.put("attended_num", attended.getOrDefault(period, java.util.Collections.emptySet()).size());
                    data.put("prize_data", prize);
                    data.put("history_list", new ArrayList<>());
                    data.put("is_yesterday_period", 0);
                    return store.ok(data);
                }
                case "rebate_lottery/attend/": {
                    JsonObject lottery = content.getAsJsonObject("lottery");
                    int period = today();
                    if (!request.param("activity_id").equals(lottery.get("activity_id").getAsString())
                            || !request.param("period_id").equals(String.valueOf(period))) {
                        return store.error(7, "活动已结束");
                    }
                    if (entries(account, period) >= lottery.get("daily_chances").getAsInt()) {
                        return store.error(8, "今日抽奖机会已用完");
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("activity_id", lottery.get("activity_id").getAsInt());
                    entry.put("period_id", period);
                    entry.put("period_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
                    entry.put("name", lottery.get("name").getAsString());
                    // 1: waiting for the draw
                    entry.put("status", 1);
                    entry.put("image", lottery.get("img").getAsString());
                    entry.put("release_time", new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(new Date())
                            + lottery.get("announce_time").getAsString());
                    entry.put("text", "待开奖");
                    entry.put("item_type", 0);
                    entry.put("lottery_code", String.format(Locale.ROOT, "%08d", store.nextId()));
                    account.entries.add(entry);
                    attended.computeIfAbsent(period, p -> ConcurrentHashMap.newKeySet()).add(uid);
                    return store.ok(single("cash_amount", 0.0));
                }
                case "rebate_lottery/attend_record/": {
                    List<Map<String, Object>> rows = new ArrayList<>(account.entries);
                    java.util.Collections.reverse(rows);
                    int size = Math.max(1, (int) ConfigApi.parseLong(request.param("pageSize")));
                    int page = page(request.param("pageNo"));
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("list", page(rows, page, size));
                    data.put("has_next", page * size < rows.size() ? 1 : 0);
                    return store.ok(data);
                }
                case "rebate_lottery/code_page/":
                case "rebate_lottery/code/": {
                    // the codes of the user's entries in the period; no winner is drawn here
                    ArrayList<String> codes = new ArrayList<>();
                    for (Map<String, Object> entry : java.util.stream.Stream.concat(account.entries.stream(),
                            account.videoCodes.stream()).collect(Collectors.toList())) {
                        if (request.param("activity_id").equals(String.valueOf(entry.get("activity_id")))
                                && request.param("period_id").equals(String.valueOf(entry.get("period_id")))) {
                            codes.add((String) entry.get("lottery_code"));
                        }
                    }
                    if (path.equals("rebate_lottery/code/")) {
                        Map<String, Object> data = single("chose_code", "");
                        data.put("my_codes", codes);
                        return store.ok(data);
                    }
                    JsonObject lottery = content.getAsJsonObject("lottery");
                    String period = request.param("period_id");
                    Map<String, Object> prize = new LinkedHashMap<>();
                    prize.put("name", lottery.get("name").getAsString());
                    prize.put("price", lottery.get("price").getAsString());
                    prize.put("img", lottery.get("img").getAsString());
                    prize.put("announce_time", period.length() != 8 ? "" : period.substring(0, 4) + "-" + period.substring(4, 6)
                            + "-" + period.substring(6) + " " + lottery.get("announce_time").getAsString());
                    Map<String, Object> data = new LinkedHashMap<>();
                    // 1: open (today's period)
                    data.put("period_status", period.equals(String.valueOf(today())) ? 1 : 2);
                    data.put("lottery_code", codes);
                    data.put("current_prize_data", prize);
                    return store.ok(data);
                }
                default:
                    return null;
            }
        }
    }

    /** The user's sums as TbkUserBean reads them, with the Alipay account, put into the map. */
    private static Map<String, Object> summary(Account account, List<Map<String, Object>> orders, JsonObject content,
            Map<String, Object> into) {
        BigDecimal waiting = BigDecimal.ZERO;
        for (Map<String, Object> order : orders) {
            if (!settled(order)) {
                waiting = waiting.add(new BigDecimal(String.valueOf(order.get("return_money"))));
            }
        }
        into.put("wait_settlement", money(waiting));
        into.put("total_profit", money(profit(account, orders, content)));
        into.put("cash_withdrawal", money(balance(account, orders, content)));
        into.put("has_bind_alp", account.alpAccount.isEmpty() ? "0" : "1");
        into.put("alp_username", account.alpUsername);
        into.put("alp_account", account.alpAccount);
        into.put("is_vip", 0);
        into.put("vip_end_time", "");
        return into;
    }

    /**
     * A picture of the resources (the reminder's guide), of a takeaway coupon page (Ele.me's, Meituan's), an entrance's
     * icon, a banner, the lottery's prize or a share page's background (host s.res.example) as a PNG
     * (its bytes as ISO-8859-1 characters); null for others.
     */
    private static String resourcePicture(ApiRequest request, Store store) {
        String url = "http://" + request.host + "/" + request.path;
        JsonObject content = store.content("trade").getAsJsonObject();
        List<JsonElement> pictures = new ArrayList<>();
        for (Map.Entry<String, JsonElement> resource : content.getAsJsonObject("resources").entrySet()) {
            resource.getValue().getAsJsonArray().forEach(pictures::add);
        }
        pictures.add(content.getAsJsonObject("eleme").get("page_img"));
        pictures.add(content.getAsJsonObject("meituan").get("page_img"));
        content.getAsJsonArray("entrances").forEach(entrance -> pictures.add(entrance.getAsJsonObject().get("icon")));
        content.getAsJsonArray("banners").forEach(banner -> pictures.add(banner.getAsJsonObject().get("image")));
        pictures.add(content.getAsJsonObject("lottery").get("img"));
        content.getAsJsonArray("share_backgrounds").forEach(pictures::add);
        for (JsonElement item : pictures) {
            if (url.equals(item.getAsString())) {
                return Api.placeholder(375, 600, 0xFFE4D6);
            }
        }
        return null;
    }

    private static boolean settled(Map<String, Object> order) {
        return "已结算".equals(order.get("order_status"));
    }

    /** The settled orders' rebates and the red packets received. */
    private static BigDecimal profit(Account account, List<Map<String, Object>> orders, JsonObject content) {
        BigDecimal profit = BigDecimal.ZERO;
        for (Map<String, Object> order : orders) {
            if (settled(order)) {
                profit = profit.add(new BigDecimal(String.valueOf(order.get("return_money"))));
            }
        }
        for (String id : account.redPackets.keySet()) {
            profit = profit.add(redPacket(account, content, id).get("amount").getAsBigDecimal());
        }
        return profit;
    }

    private static List<JsonElement> packets(Account account, JsonObject content) {
        List<JsonElement> packets = new ArrayList<>(account.won);
        content.getAsJsonArray("red_packets").forEach(packets::add);
        return packets;
    }

    private static JsonObject redPacket(Account account, JsonObject content, String id) {
        for (JsonElement element : packets(account, content)) {
            if (element.getAsJsonObject().get("envelope_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean expired(JsonObject packet) {
        return packet.get("valid_time").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) < 0;
    }

    /** The settled profit less what was withdrawn. */
    private static BigDecimal balance(Account account, List<Map<String, Object>> orders, JsonObject content) {
        BigDecimal balance = profit(account, orders, content);
        for (Map<String, Object> withdrawal : account.withdrawals) {
            balance = balance.subtract(new BigDecimal(String.valueOf(withdrawal.get("total_amount"))));
        }
        return balance;
    }

    /** A reward video's claim granted: one more code in the claim's period, if open and the user is in it. */
    private static boolean videoCode(Store store, String extra) {
        JsonObject claim;
        try {
            claim = JsonParser.parseString(extra).getAsJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
        if (!claim.has("uid") || !claim.has("activity_id") || !claim.has("period_id") || claim.get("period_id").getAsInt() != today()) {
            return false;
        }
        Account account = store.data(claim.get("uid").getAsString(), "trade", Account::new);
        synchronized (account) {
            for (Map<String, Object> entry : account.entries) {
                if (entry.get("period_id").equals(today()) && entry.get("activity_id").equals(claim.get("activity_id").getAsInt())) {
                    Map<String, Object> code = new LinkedHashMap<>(entry);
                    code.put("lottery_code", String.format(Locale.ROOT, "%08d", store.nextId()));
                    account.videoCodes.add(code);
                    return true;
                }
            }
        }
        return false;
    }

    private static int entries(Account account, int period) {
        return (int) account.entries.stream().filter(e -> e.get("period_id").equals(period)).count();
    }

    private static int today() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static List<JsonObject> goods(JsonObject content) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : content.getAsJsonArray("goods")) {
            goods.add(element.getAsJsonObject());
        }
        return goods;
    }

    /** The goods of another shop than Taobao: jd, pdd, sn (Suning) or vop (Vipshop). */
    private static List<JsonObject> platformGoods(JsonObject content, String platform) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : content.getAsJsonObject("platform_goods").getAsJsonArray(platform)) {
            goods.add(element.getAsJsonObject());
        }
        return goods;
    }

    /** "guesslike" and "hotsale" hold every goods, other tabs the goods of their category ids. */
    private static boolean inTab(JsonObject goods, String tab) {
        if (tab.isEmpty() || tab.equals("guesslike") || tab.equals("hotsale")) {
            return true;
        }
        return Arrays.asList(tab.split(",")).contains(goods.get("level_one_category_id").getAsString());
    }

    private static boolean matches(JsonObject goods, String keyword) {
        for (String field : new String[] {"title", "short_title", "shop_title", "category_name"}) {
            if (goods.get(field).getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static long number(JsonObject goods, String field) {
        return ConfigApi.parseLong(goods.get(field).getAsString());
    }

    private static BigDecimal decimal(JsonObject goods, String field) {
        return goods.get(field).getAsBigDecimal();
    }

    private static int page(String pageNo) {
        return Math.max(1, (int) ConfigApi.parseLong(pageNo));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static Map<String, Object> single(String name, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(name, value);
        return map;
    }
}
