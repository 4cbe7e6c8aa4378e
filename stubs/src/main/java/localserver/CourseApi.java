package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the finance course server (zapi.course.example, sy.course.example).
 * The catalogue is the content file {@code courses.json} (courses with their chapters); what a user does is kept per
 * user: the course token the applet login gives, the orders (made unpaid: the pay stand-ins never pay), the courses
 * bought (only orders set paid by a test's code), the chapters read.
 * <ul>
 * <li>{@code account/applet/login/}: a token for the uid.</li>
 * <li>{@code xb/caifu/index/}: the first course as the index course and the catalogue as one module.</li>
 * <li>{@code xb/caifu/course/detail/}, {@code xb/xcx/xiaobai/list/}, {@code xb/caifu/plus/detail/},
 * {@code xb/caifu/plus/t2/detail/}: a course with its chapters.</li>
 * <li>{@code xb/caifu/course/valid/}: whether the course still sells.</li>
 * <li>{@code xb/xcx/pay/wx/order/android/}, {@code xb/xcx/alipay/pre/order/P/}: an order, unpaid.</li>
 * <li>{@code xb/xcx/alipay/buy_notify/UID/ORDER.json}: the order's pay result ("1" only when paid).</li>
 * <li>{@code xb/xcx/course/order/list/}: the user's orders, newest first, by offset.</li>
 * <li>{@code xb/xcx/course/chapter/detail/}: a chapter; reading it marks it read.</li>
 * <li>{@code xb/bought/status/}: whether the user bought a course.</li>
 * <li>{@code xb/xcx/course/voice/detail/}: a chapter's audio, the HLS playlist {@code media/silence.m3u8} (the player
 * plays HLS) of one segment {@code media/silence.aac}: a minute of silence as AAC frames (ADTS).</li>
 * <li>{@code xb/xcx/course/rb/detail/}: a reading chapter's book (its {@code book} in the data file); reading it marks
 * it read.</li>
 * <li>{@code xb/xcx/course/bought/info/}: the courses the user bought, by offset.</li>
 * <li>{@code xb/xcx/user/question/sub/}, {@code xb/xcx/user/question/list/}: questions asked on a chapter (4 to 200
 * characters), newest first, unanswered; {@code xb/xcx/user/chapter/questions/}: a chapter's questions, all users',
 * newest first.</li>
 * <li>{@code xb/xcx/course/qes/list/}: a chapter's exercises with the user's choices and the right ones;
 * {@code xb/xcx/course/qes/sub/}: choices on them kept.</li>
 * <li>{@code xb/xcx/test/qes/list/}: a course's exam questions (without their answers); {@code xb/xcx/test/qes/sub/}:
 * the answers scored (each question alike, 60 to graduate) and kept, no retake once the diploma is claimed;
 * {@code xb/xcx/user/score/info/}: the score kept; {@code xb/xcx/user/diploma/info/}: the diploma, claimed with a
 * score of 60 or more; {@code xb/xcx/test/qes/aly/}: the analysis, each question with the user's answer and the right
 * one (no retake once seen).</li>
 * <li>{@code xb/xcx/course/cal/infos/}: the course's plan from its start, a step for each chapter.</li>
 * <li>{@code xb/xcx/user/achivement/info/}: a chapter's achievement card once a chapter of its course is read: the
 * chapters of the course read and the user's place among those who claimed it; claiming marks it done.</li>
 * <li>{@code xb/xcx/question/list/}: the questionnaire ({@code questionnaire} in the data file);
 * {@code xb/xcx/question/sub/}: its answers kept, handed in when final (its catalogue rows then show done).</li>
 * <li>{@code xb/xcx/course/rules/}: the course's rules (班级公约, {@code rules} of the course in the data file).</li>
 * </ul>
 */
final class CourseApi implements Api {

    static final int PAGE = 10;

    /** An order as MyOrderBean's rows read it, with the course and the buyer. */
    static final class Order {
        String course_id;
        String course_name;
        String course_img;
        String price;
        String status = "待支付";
        String order_time;
        String order_no;
        transient boolean paid;
    }

    /** What one user did: orders (oldest first), chapters read, questions asked, exams taken. */
    static final class Progress {
        final List<Order> orders = new CopyOnWriteArrayList<>();
        final List<Integer> read = new CopyOnWriteArrayList<>();
        final List<Map<String, Object>> questions = new CopyOnWriteArrayList<>();
        /** The option chosen on each chapter exercise, by question id. */
        final Map<Integer, String> exercises = new java.util.concurrent.ConcurrentHashMap<>();
        /** The exam's result by course id. */
        final Map<String, Map<String, Object>> scores = new java.util.concurrent.ConcurrentHashMap<>();
        /** The exam's last answers by course id: the option chosen by question id. */
        final Map<String, Map<Integer, String>> examAnswers = new java.util.concurrent.ConcurrentHashMap<>();
        /** The questionnaire's answers handed in (null until handed in). */
        volatile String questionnaire;
    }

    /** The users who claimed a chapter's achievement card, by chapter id, in the order they claimed it. */
    private final Map<Integer, List<String>> cards = new java.util.concurrent.ConcurrentHashMap<>();

    private final Map<String, String> tokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** The questions asked on each chapter by all users, newest first, by chapter id. */
    private final Map<Integer, List<Map<String, Object>>> chapterQuestions = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public String answer(ApiRequest request, Store store) {
        String path = request.path;
        if (!request.host.contains("course.example") && !path.startsWith("xb/bought/status/")) {
            return null;
        }
        String uid = uid(request);
        if (path.startsWith("account/applet/login/")) {
            if (uid.isEmpty()) {
                return store.error(400002, "请先登录");
            }
            String token = "xcx" + store.nextId();
            tokens.put(token, uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            return store.ok(data);
        }
        Progress progress = progress(store, uid);
        if (path.startsWith("xb/bought/status/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bought_status", progress.orders.stream().anyMatch(o -> o.paid) ? "1" : "0");
            return store.ok(data);
        } else if (path.startsWith("xb/caifu/index/")) {
            JsonObject catalogue = store.content("courses").getAsJsonObject();
            JsonArray courses = new JsonArray();
            for (JsonElement course : catalogue.getAsJsonArray("courses")) {
                courses.add(row(course.getAsJsonObject(), progress));
            }
            JsonObject module = new JsonObject();
            module.addProperty("model_name", catalogue.get("model_name").getAsString());
            module.add("model_courses", courses);
            JsonArray modules = new JsonArray();
            modules.add(module);
            JsonObject data = new JsonObject();
            data.add("index_course", courses.get(0));
            data.add("model_course", modules);
            return store.ok(data);
        } else if (path.startsWith("xb/caifu/course/detail/") || path.startsWith("xb/xcx/xiaobai/list/")
                || path.startsWith("xb/caifu/course/valid/") || path.startsWith("xb/caifu/plus/")) {
            JsonObject course = course(store, request.param("course_id"));
            if (course == null) {
                return store.error(404, "课程不存在");
            }
            boolean bought = bought(progress, course.get("course_id").getAsString());
            if (path.startsWith("xb/caifu/course/valid/")) {
                return store.ok(java.util.Collections.singletonMap("status", course.get("is_end").getAsInt() == 0 ? "1" : "0"));
            }
            JsonObject data = row(course, progress);
            data.addProperty("buy_status", bought ? "1" : "0");
            data.addProperty("is_buy", bought ? 1 : 0);
            // a plus course's status "0" tells the buyer a condition is unmet; every course here sells
            data.addProperty("status", path.startsWith("xb/caifu/plus/") ? 1 : bought ? 1 : 0);
            data.addProperty("buy_desc", "");
            data.addProperty("buy_notice", "");
            data.addProperty("title", course.get("course_name").getAsString());
            data.addProperty("desc", course.get("course_desc").getAsString());
            data.addProperty("class_name", course.get("course_name").getAsString());
            data.addProperty("content", course.get("course_desc").getAsString());
            data.addProperty("start_time", course.get("start_time").getAsString());
            data.add("image_list", new JsonArray());
            // one group of the course's chapters (plus type 2, t2/: the chapters themselves); a chapter opens when
            // bought or a preview, shows read once read
            boolean flat = path.startsWith("xb/caifu/plus/t2/");
            JsonArray chapters = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                boolean open = bought || chapter.get("is_preview").getAsInt() == 1;
                JsonObject row = new JsonObject();
                // a reading chapter unless the catalogue names another kind (8: the graduation exam)
                row.addProperty("jump_type", chapter.has("jump_type") ? chapter.get("jump_type").getAsInt() : 6);
                row.addProperty("name", chapter.get("name").getAsString());
                row.addProperty("lock_status", open ? 1 : 0);
                boolean done = progress.read.contains(chapter.get("cha_id").getAsInt())
                        || row.get("jump_type").getAsInt() == 2 && progress.questionnaire != null;
                row.addProperty("finish_status", done ? "1" : "0");
                row.addProperty("lock_desc", open ? "" : "该课节已锁, 需购买专栏");
                row.addProperty("is_preview", chapter.get("is_preview").getAsInt());
                row.addProperty("cha_id", chapter.get("cha_id").getAsString());
                if (flat) {
                    row.addProperty("chapter_name", chapter.get("name").getAsString());
                    row.add("chapter_list", new JsonArray());
                }
                chapters.add(row);
            }
            JsonObject group = new JsonObject();
            group.addProperty("chapter_name", course.get("course_name").getAsString());
            group.addProperty("lock_status", "1");
            group.addProperty("lock_desc", "");
            group.addProperty("finish_status", "0");
            group.addProperty("jump_type", "6");
            group.addProperty("cha_id", "0");
            group.addProperty("is_preview", "0");
            group.add("chapter_list", chapters);
            group.addProperty("isExpand", false);
            JsonArray groups = new JsonArray();
            groups.add(group);
            data.add("chapter_info", flat ? chapters : groups);
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/pay/wx/order/android/") || path.startsWith("xb/xcx/alipay/pre/order/")) {
            JsonObject course = course(store, request.param("course_id"));
            if (course == null) {
                return store.error(404, "课程不存在");
            }
            if (bought(progress, course.get("course_id").getAsString())) {
                return store.error(400003, "已购买该课程");
            }
            Order order = new Order();
            order.course_id = course.get("course_id").getAsString();
            order.course_name = course.get("course_name").getAsString();
            order.course_img = course.get("course_img").getAsString();
            order.price = course.get("sale_price").getAsString();
            order.order_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            order.order_no = "C" + store.nextId();
            progress.orders.add(order);
            if (path.startsWith("xb/xcx/alipay/")) {
                return store.ok("app_id=course&out_trade_no=" + order.order_no + "&total_amount=" + order.price);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wx-course");
            data.put("partnerid", "course");
            data.put("prepayid", "prepay" + order.order_no);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", order.order_no);
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", "unsigned");
            data.put("order_id", order.order_no);
            data.put("order_number", order.order_no);
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/alipay/buy_notify/")) {
            String[] segments = request.segments();
            String number = segments[segments.length - 1].replace(".json", "");
            Order order = progress.orders.stream().filter(o -> o.order_no.equals(number)).findFirst().orElse(null);
            if (order == null) {
                return store.error(404, "订单不存在");
            }
            return store.ok(java.util.Collections.singletonMap("result", order.paid ? "1" : "0"));
        } else if (path.startsWith("xb/xcx/course/order/list/")) {
            int offset = (int) ConfigApi.parseLong(request.param("offset"));
            List<Order> newest = new ArrayList<>(progress.orders);
            java.util.Collections.reverse(newest);
            List<Order> page = newest.subList(Math.min(offset, newest.size()), Math.min(offset + PAGE, newest.size()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("offset", offset + page.size());
            data.put("has_more", offset + page.size() < newest.size() ? 1 : 0);
            data.put("data", page);
            return store.ok(data);
        } else if (path.startsWith("media/silence.m3u8")) {
            return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:60\n#EXTINF:60.0,\nsilence.aac\n#EXT-X-ENDLIST\n";
        } else if (path.startsWith("media/silence.aac")) {
            return silence();
        } else if (path.startsWith("xb/xcx/course/voice/detail/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("voice_url", "http://" + request.host + "/media/silence.m3u8?cha_id=" + request.param("cha_id"));
            data.put("voice_valid_time", System.currentTimeMillis() / 1000 + 3600);
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/course/bought/info/")) {
            JsonArray bought = new JsonArray();
            for (JsonElement course : store.content("courses").getAsJsonObject().getAsJsonArray("courses")) {
                if (bought(progress, course.getAsJsonObject().get("course_id").getAsString())) {
                    bought.add(row(course.getAsJsonObject(), progress));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("offset", bought.size());
            data.addProperty("has_more", 0);
            data.add("data", bought);
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/user/question/sub/")) {
            String text = request.param("question_text").trim();
            if (text.length() < 4 || text.length() > 200) {
                return store.error(400005, "请输入4到200个字");
            }
            JsonObject course = course(store, request.param("course_id"));
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("question_text", text);
            question.put("answer_status", 0);
            question.put("course_name", course == null ? "" : course.get("course_name").getAsString());
            question.put("question_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            question.put("question_id", (int) store.nextId());
            question.put("cha_id", (int) ConfigApi.parseLong(request.param("cha_id")));
            question.put("answer_datas", new ArrayList<>());
            progress.questions.add(0, question);
            chapterQuestions.computeIfAbsent((Integer) question.get("cha_id"), id -> new CopyOnWriteArrayList<>()).add(0, question);
            return store.ok(java.util.Collections.singletonMap("status", "1"));
        } else if (path.startsWith("xb/xcx/user/question/list/")) {
            int offset = (int) ConfigApi.parseLong(request.param("offset"));
            List<Map<String, Object>> all = progress.questions;
            List<Map<String, Object>> page = all.subList(Math.min(offset, all.size()), Math.min(offset + PAGE, all.size()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("offset", offset + page.size());
            data.put("has_more", offset + page.size() < all.size() ? 1 : 0);
            data.put("total_question", all.size());
            data.put("question_datas", new ArrayList<>(page));
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/user/chapter/questions/")) {
            int offset = (int) ConfigApi.parseLong(request.param("offset"));
            List<Map<String, Object>> all = chapterQuestions.getOrDefault((int) ConfigApi.parseLong(request.param("cha_id")),
                    java.util.Collections.emptyList());
            List<Map<String, Object>> page = all.subList(Math.min(offset, all.size()), Math.min(offset + PAGE, all.size()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("offset", offset + page.size());
            data.put("has_more", offset + page.size() < all.size() ? 1 : 0);
            data.put("total_questions", all.size());
            data.put("question_datas", new ArrayList<>(page));
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/test/qes/list/")) {
            JsonObject course = course(store, request.param("course_id"));
            if (course == null || !course.has("exam")) {
                return store.error(404, "暂无考试");
            }
            JsonArray questions = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("exam")) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                question.remove("answer");
                question.addProperty("question_type", 1);
                question.addProperty("course_id", course.get("course_id").getAsInt());
                questions.add(question);
            }
            return store.ok(questions);
        } else if (path.startsWith("xb/xcx/test/qes/sub/")) {
            JsonObject course = course(store, request.param("course_id"));
            if (course == null || !course.has("exam")) {
                return store.error(404, "暂无考试");
            }
            Map<String, Object> before = progress.scores.get(course.get("course_id").getAsString());
            if (before != null && "1".equals(before.get("is_diploma"))) {
                return store.error(400008, "已领取毕业证，不能重考");
            }
            if (before != null && "1".equals(before.get("is_looked"))) {
                return store.error(400011, "已查看解析，不能重考");
            }
            JsonArray answers;
            try {
                answers = com.google.gson.JsonParser.parseString(request.param("question_list")).getAsJsonArray();
            } catch (RuntimeException e) {
                return store.error(400006, "答案格式错误");
            }
            // each question scores alike; a question answered twice counts once, by its last answer
            Map<Integer, String> chosen = new LinkedHashMap<>();
            for (JsonElement answer : answers) {
                JsonObject item = answer.getAsJsonObject();
                chosen.put(item.get("question_id").getAsInt(), item.get("user_answer_option_id").getAsString());
            }
            JsonArray exam = course.getAsJsonArray("exam");
            int right = 0;
            for (JsonElement element : exam) {
                JsonObject question = element.getAsJsonObject();
                if (question.get("answer").getAsString().equals(chosen.get(question.get("question_id").getAsInt()))) {
                    right++;
                }
            }
            int score = Math.round(100f * right / exam.size());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("count", String.valueOf(exam.size()));
            info.put("answer_count", String.valueOf(right));
            info.put("is_looked", "0");
            info.put("score", String.valueOf(score));
            // the diploma is had once claimed (xb/xcx/user/diploma/info/)
            info.put("is_diploma", "0");
            info.put("desc", score >= 60 ? "恭喜毕业" : "未达到毕业分数");
            info.put("nickname", "");
            info.put("course_name", course.get("course_name").getAsString());
            info.put("account_header", "");
            progress.scores.put(course.get("course_id").getAsString(), info);
            progress.examAnswers.put(course.get("course_id").getAsString(), chosen);
            return store.ok(info);
        } else if (path.startsWith("xb/xcx/test/qes/aly/")) {
            JsonObject course = course(store, request.param("course_id"));
            Map<String, Object> info = course == null ? null : progress.scores.get(course.get("course_id").getAsString());
            if (info == null || !course.has("exam")) {
                return store.error(404, "还没有参加考试");
            }
            // seen once, the exam is not taken again
            info.put("is_looked", "1");
            Map<Integer, String> chosen = progress.examAnswers.get(course.get("course_id").getAsString());
            JsonArray questions = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("exam")) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                String answer = question.remove("answer").getAsString();
                String mine = chosen.getOrDefault(question.get("question_id").getAsInt(), "");
                question.addProperty("question_type", 1);
                question.addProperty("course_id", course.get("course_id").getAsInt());
                question.addProperty("answer_option_id", answer);
                for (JsonElement option : question.getAsJsonArray("options")) {
                    if (option.getAsJsonObject().get("option_id").getAsString().equals(answer)) {
                        question.addProperty("answer_txt", option.getAsJsonObject().get("option_txt").getAsString());
                    }
                }
                question.addProperty("user_answer_option_id", mine);
                // 0: not answered, 1: right, 2: wrong
                question.addProperty("answer_status", mine.isEmpty() ? 0 : mine.equals(answer) ? 1 : 2);
                questions.add(question);
            }
            JsonObject data = new JsonObject();
            data.addProperty("diploma_txt", (String) info.get("desc"));
            data.addProperty("correct_txt", "答对" + info.get("answer_count") + "题，共" + info.get("count") + "题");
            data.add("question_list", questions);
            return store.ok(data);
        } else if (path.startsWith("xb/xcx/user/diploma/info/")) {
            Map<String, Object> info = progress.scores.get(request.param("course_id"));
            if (info == null || Integer.parseInt((String) info.get("score")) < 60) {
                return store.error(400009, "未达到毕业分数");
            }
            if (!"1".equals(info.get("is_diploma"))) {
                info.put("is_diploma", "1");
                info.put("diploma_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            }
            Store.Account account = store.account(uid);
            Map<String, Object> diploma = new LinkedHashMap<>();
            diploma.put("nickname", account == null ? "" : String.valueOf(account.info.getOrDefault("nick", "")));
            diploma.put("account_header", "");
            diploma.put("diploma_date", info.get("diploma_date"));
            diploma.put("course_name", info.get("course_name"));
            diploma.put("diploma_desc", "完成了" + info.get("course_name") + "的全部学习，考试成绩" + info.get("score") + "分，准予毕业。");
            return store.ok(diploma);
        } else if (path.startsWith("xb/xcx/user/achivement/info/")) {
            int chapterId = (int) ConfigApi.parseLong(request.param("cha_id"));
            for (JsonElement element : store.content("courses").getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject course = element.getAsJsonObject();
                int read = 0;
                JsonObject found = null;
                for (JsonElement chapter : course.getAsJsonArray("chapters")) {
                    int id = chapter.getAsJsonObject().get("cha_id").getAsInt();
                    read += id != chapterId && progress.read.contains(id) ? 1 : 0;
                    found = id == chapterId ? chapter.getAsJsonObject() : found;
                }
                if (found == null) {
                    continue;
                }
                if (read == 0) {
                    return store.error(400010, "请先学习课程哦");
                }
                List<String> claimed = cards.computeIfAbsent(chapterId, id -> new CopyOnWriteArrayList<>());
                if (!claimed.contains(uid)) {
                    claimed.add(uid);
                }
                if (!progress.read.contains(chapterId)) {
                    progress.read.add(chapterId);
                }
                Store.Account account = store.account(uid);
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("nickname", account == null ? "" : String.valueOf(account.info.getOrDefault("nick", "")));
                card.put("account_header", "");
                card.put("card_url", "");
                card.put("rank_number", String.valueOf(claimed.indexOf(uid) + 1));
                card.put("finish_number", String.valueOf(read));
                card.put("course_name", course.get("course_name").getAsString());
                card.put("chapter_name", found.get("name").getAsString());
                return store.ok(card);
            }
            return store.error(404, "章节不存在");
        } else if (path.startsWith("xb/xcx/question/list/")) {
            return store.ok(store.content("courses").getAsJsonObject().get("questionnaire"));
        } else if (path.startsWith("xb/xcx/course/rules/")) {
            JsonObject course = course(store, request.param("course_id"));
            return course == null || !course.has("rules") ? store.error(404, "课程不存在") : store.ok(course.get("rules"));
        } else if (path.startsWith("xb/xcx/question/sub/")) {
            // the answers of the questionnaire's questions, kept; is_auto 0 hands them in (1, a draft sent on leaving, is only acknowledged)
            JsonArray answers;
            try {
                answers = com.google.gson.JsonParser.parseString(request.param("question_list")).getAsJsonArray();
            } catch (RuntimeException e) {
                return store.error(400006, "答案格式错误");
            }
            if (answers.size() == 0) {
                return store.error(400006, "答案格式错误");
            }
            if ("0".equals(request.param("is_auto"))) {
                progress.questionnaire = answers.toString();
            }
            return store.ok(java.util.Collections.singletonMap("status", "1"));
        } else if (path.startsWith("xb/xcx/user/score/info/")) {
            Map<String, Object> info = progress.scores.get(request.param("course_id"));
            return info == null ? store.error(404, "还没有参加考试") : store.ok(info);
        } else if (path.startsWith("xb/xcx/course/qes/list/") || path.startsWith("xb/xcx/course/qes/sub/")) {
            int chapterId = (int) ConfigApi.parseLong(request.param("cha_id"));
            for (JsonElement course : store.content("courses").getAsJsonObject().getAsJsonArray("courses")) {
                JsonArray chapters = course.getAsJsonObject().getAsJsonArray("chapters");
                for (int i = 0; i < chapters.size(); i++) {
                    JsonObject chapter = chapters.get(i).getAsJsonObject();
                    if (chapter.get("cha_id").getAsInt() == chapterId && chapter.has("exercises")) {
                        return exercises(request, store, progress, course.getAsJsonObject(), chapters, i);
                    }
                }
            }
            return store.error(404, "本节没有练习");
        } else if (path.startsWith("xb/xcx/course/rb/detail/")) {
            int chapterId = (int) ConfigApi.parseLong(request.param("cha_id"));
            for (JsonElement course : store.content("courses").getAsJsonObject().getAsJsonArray("courses")) {
                for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapters")) {
                    JsonObject found = chapter.getAsJsonObject();
                    if (found.get("cha_id").getAsInt() == chapterId && found.has("book")) {
                        if (found.get("is_preview").getAsInt() == 0
                                && !bought(progress, course.getAsJsonObject().get("course_id").getAsString())) {
                            return store.error(400004, "该课节已锁, 需购买专栏");
                        }
                        if (!progress.read.contains(chapterId)) {
                            progress.read.add(chapterId);
                        }
                        JsonObject data = found.getAsJsonObject("book").deepCopy();
                        data.addProperty("content", found.get("content").getAsString());
                        data.addProperty("voice_time", found.get("voice_time").getAsString());
                        data.addProperty("share_url", "");
                        return store.ok(data);
                    }
                }
            }
            return store.error(404, "章节不存在");
        } else if (path.startsWith("xb/xcx/course/cal/infos/")) {
            JsonObject course = course(store, request.param("course_id"));
            if (course == null) {
                return store.error(404, "课程不存在");
            }
            // the course's plan: from its start, a step for each chapter (open when bought or a preview, done once read)
            boolean bought = bought(progress, course.get("course_id").getAsString());
            JsonArray steps = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                JsonObject step = new JsonObject();
                step.addProperty("name", chapter.get("name").getAsString());
                step.addProperty("desc", progress.read.contains(chapter.get("cha_id").getAsInt()) ? "已学完" : "");
                step.addProperty("lock_status", bought || chapter.get("is_preview").getAsInt() == 1 ? "1" : "0");
                steps.add(step);
            }
            JsonObject target = new JsonObject();
            target.addProperty("target_time", course.get("start_time").getAsString());
            target.addProperty("target_name", course.get("course_name").getAsString());
            target.add("step_datas", steps);
            target.addProperty("lock_status", "1");
            JsonArray plan = new JsonArray();
            plan.add(target);
            return store.ok(plan);
        } else if (path.startsWith("xb/xcx/course/chapter/detail/")) {
            int chapterId = (int) ConfigApi.parseLong(request.param("cha_id"));
            for (JsonElement course : store.content("courses").getAsJsonObject().getAsJsonArray("courses")) {
                for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapters")) {
                    JsonObject found = chapter.getAsJsonObject();
                    if (found.get("cha_id").getAsInt() == chapterId) {
                        if (found.get("is_preview").getAsInt() == 0
                                && !bought(progress, course.getAsJsonObject().get("course_id").getAsString())) {
                            return store.error(400004, "该课节已锁, 需购买专栏");
                        }
                        if (!progress.read.contains(chapterId)) {
                            progress.read.add(chapterId);
                        }
                        JsonObject data = new JsonObject();
                        data.addProperty("title", found.get("name").getAsString());
                        data.addProperty("content", found.get("content").getAsString());
                        data.addProperty("voice_time", found.get("voice_time").getAsString());
                        data.addProperty("has_voice", found.get("has_voice").getAsInt());
                        data.addProperty("course_name", course.getAsJsonObject().get("course_name").getAsString());
                        data.addProperty("last_chid", chapterId);
                        data.addProperty("share_url", "");
                        data.addProperty("is_plus", (int) ConfigApi.parseLong(course.getAsJsonObject().get("is_plus").getAsString()));
                        data.addProperty("has_work", found.has("exercises") ? 1 : 0);
                        // the chapter's questions and answers: the ones this user asked on it, newest first
                        data.addProperty("question_type", 1);
                        JsonArray asked = new JsonArray();
                        for (Map<String, Object> question : progress.questions) {
                            if (Integer.valueOf(chapterId).equals(question.get("cha_id"))) {
                                asked.add(new com.google.gson.Gson().toJsonTree(question));
                            }
                        }
                        data.add("question_datas", asked);
                        return store.ok(data);
                    }
                }
            }
            return store.error(404, "章节不存在");
        }
        return null;
    }

    /**
     * A chapter's exercises ({@code qes/list/}) with the option the user chose on each and the right one, or the
     * answers sent ({@code qes/sub/}: single choices, each on a question of the chapter) kept.
     */
    private static String exercises(ApiRequest request, Store store, Progress progress, JsonObject course,
            JsonArray chapters, int index) {
        JsonArray questions = chapters.get(index).getAsJsonObject().getAsJsonArray("exercises");
        if (request.path.startsWith("xb/xcx/course/qes/sub/")) {
            Map<Integer, String> chosen = new LinkedHashMap<>();
            try {
                for (JsonElement answer : com.google.gson.JsonParser.parseString(request.param("question_list")).getAsJsonArray()) {
                    JsonObject item = answer.getAsJsonObject();
                    chosen.put(item.get("question_id").getAsInt(), item.get("user_answer_option_id").getAsString());
                }
            } catch (RuntimeException e) {
                return store.error(400006, "答案格式错误");
            }
            for (Map.Entry<Integer, String> answer : chosen.entrySet()) {
                boolean asked = false;
                for (JsonElement question : questions) {
                    asked |= question.getAsJsonObject().get("question_id").getAsInt() == answer.getKey();
                }
                if (!asked || answer.getValue().isEmpty()) {
                    return store.error(400007, "题目不存在");
                }
            }
            progress.exercises.putAll(chosen);
            return store.ok(java.util.Collections.singletonMap("status", "1"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            int id = question.get("question_id").getAsInt();
            question.addProperty("question_type", 1);
            question.addProperty("course_id", course.get("course_id").getAsInt());
            question.addProperty("chapter_id", chapters.get(index).getAsJsonObject().get("cha_id").getAsInt());
            question.addProperty("answer_option_id", question.remove("answer").getAsString());
            question.addProperty("user_answer_option_id", progress.exercises.getOrDefault(id, ""));
            question.addProperty("user_answer_txt", "");
            list.add(question);
        }
        JsonObject data = new JsonObject();
        data.addProperty("badge_status", 0);
        data.addProperty("is_last", index == chapters.size() - 1 ? 1 : 0);
        data.addProperty("next_ch_id", index < chapters.size() - 1 ? chapters.get(index + 1).getAsJsonObject().get("cha_id").getAsInt() : 0);
        data.add("question_list", list);
        return store.ok(data);
    }

    /** The user of a course request: the uid field, else the one the course token was given to. */
    private String uid(ApiRequest request) {
        String uid = request.param("uid");
        if (!uid.isEmpty() && !"0".equals(uid)) {
            return uid;
        }
        String byToken = tokens.get(request.header("xcxt"));
        return byToken != null ? byToken : request.user();
    }

    /**
     * A minute of silence as ADTS frames (AAC LC, mono, 8000 Hz, 1024 samples a frame), each an ADTS header and an empty
     * channel element; its bytes as ISO-8859-1 characters (the server sends them byte for byte).
     */
    static String silence() {
        StringBuilder frames = new StringBuilder();
        for (int i = 0; i < 60 * 8000 / 1024; i++) {
            frames.append("\u00ff\u00f1\u006c\u0040\u0001\u007f\u00fc\u0001\u0000\u0000\u0007");
        }
        return frames.toString();
    }

    static Progress progress(Store store, String uid) {
        return store.data(uid, "course", Progress::new);
    }

    private static boolean bought(Progress progress, String courseId) {
        return progress.orders.stream().anyMatch(o -> o.paid && o.course_id.equals(courseId));
    }

    private static JsonObject course(Store store, String courseId) {
        for (JsonElement course : store.content("courses").getAsJsonObject().getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("course_id").getAsString().equals(courseId)) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    /** A course as CourseBean reads it, with the user's bought state. */
    private static JsonObject row(JsonObject course, Progress progress) {
        JsonObject row = course.deepCopy();
        row.remove("chapters");
        row.remove("exam");
        row.remove("rules");
        row.addProperty("chapter_num", String.valueOf(course.getAsJsonArray("chapters").size()));
        row.addProperty("is_buy", bought(progress, course.get("course_id").getAsString()) ? "1" : "0");
        return row;
    }
}
