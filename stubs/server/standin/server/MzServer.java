/*
 * Stand-in for the app's server (its https://*.example/api/app/v1/... hosts do not exist here).
 * A small HTTP server on loopback that answers every endpoint the app calls, POST with a JSON body
 * (the head-image upload is multipart), in the envelope {"code":200,"message":"…","data":…}; a
 * failure is HTTP 200 with another code and a message "<code>|<text>". It checks the request
 * signature (_mzmdfi = MD5 of _mzuuid followed by ConfigMZConstant.SECRET_KEY) and takes the login
 * token from _mzsetk. Content comes from seed.json beside this file; accounts, verify codes (the SMS
 * channel: sentCode), subscriptions, follows, collections, praises, visits and comments are kept in
 * memory and show in every answer that reflects them.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MzServer {
    private static final String API = "/api/app/v1/";
    private static final String NOT_LOGGED_IN = "A0013|用户未登录";

    private final HttpServer http;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    private final Map<String, JSONObject> categories = new LinkedHashMap<>();
    private final Map<String, JSONObject> experts = new LinkedHashMap<>();
    private final Map<String, JSONObject> courses = new LinkedHashMap<>();
    private final Map<String, JSONObject> units = new LinkedHashMap<>();
    private final Map<String, JSONObject> articles = new LinkedHashMap<>();
    private final List<JSONObject> subjects = new ArrayList<>();
    private final JSONObject home;
    private int groupOffset;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();

    /** A user of the app. */
    static class Account {
        String no, telNum, pwd, nickName, signature = "", accountName, birthday = "", sexName = "",
                educationName = "", occupationName = "", headImgUrl = "";
        final Map<String, Long> subscriptions = new LinkedHashMap<>();
        final Map<String, Long> attentions = new LinkedHashMap<>();
        final Map<String, Long> praises = new LinkedHashMap<>();
        final List<Record> collections = new ArrayList<>();
        final List<Record> visits = new ArrayList<>();
    }

    /** A collection or visit record: its own number, the unit and the time. */
    static class Record {
        final String no, unitNo;
        final long time;

        Record(String no, String unitNo, long time) {
            this.no = no;
            this.unitNo = unitNo;
            this.time = time;
        }
    }

    static class Comment {
        String no, parentNo, recordNo, commentType, commentData, userNo;
        long createTime;
    }

    /** Thrown by a handler to answer with a failure. */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private MzServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        JSONObject seed = JSON.parseObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
        home = seed.getJSONObject("home");
        long now = System.currentTimeMillis();
        for (Object o : seed.getJSONArray("categories")) {
            categories.put(((JSONObject) o).getString("no"), (JSONObject) o);
        }
        for (Object o : seed.getJSONArray("experts")) {
            experts.put(((JSONObject) o).getString("no"), (JSONObject) o);
        }
        int unitIndex = 0;
        for (Object o : seed.getJSONArray("courses")) {
            JSONObject course = (JSONObject) o;
            courses.put(course.getString("no"), course);
            for (Object u : course.getJSONArray("units")) {
                JSONObject unit = (JSONObject) u;
                unit.put("courseNo", course.getString("no"));
                unit.put("createTime", now - (++unitIndex) * 3600_000L);
                units.put(unit.getString("no"), unit);
            }
        }
        int articleIndex = 0;
        for (Object o : seed.getJSONArray("articles")) {
            JSONObject article = (JSONObject) o;
            article.put("createTime", now - (++articleIndex) * 7200_000L);
            articles.put(article.getString("no"), article);
        }
        for (Object o : seed.getJSONArray("subjects")) {
            subjects.add((JSONObject) o);
        }
        http.createContext("/", this::handle);
    }

    public static MzServer start() throws IOException {
        MzServer server = new MzServer();
        server.http.start();
        return server;
    }

    /** The base URL to give the app's mz.api.base setting. */
    public String baseUrl() {
        return base;
    }

    /** The SMS channel: the last verify code sent to this phone, or null. */
    public synchronized String sentCode(String telNum) {
        return codes.get(telNum);
    }

    public void stop() {
        http.stop(0);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = MzServer.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file = file(path.substring("/files/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/png");
            return;
        }
        JSONObject answer = new JSONObject(true);
        try {
            if (!path.startsWith(API) || !"POST".equals(exchange.getRequestMethod())) {
                throw new Failure(404, "A0404|接口不存在");
            }
            String time = exchange.getRequestHeaders().getFirst("_mzuuid");
            String sign = exchange.getRequestHeaders().getFirst("_mzmdfi");
            if (time == null || sign == null || !md5(time + ConfigMZConstant.SECRET_KEY).equalsIgnoreCase(sign)) {
                throw new Failure(403, "A0002|签名错误");
            }
            Object data;
            synchronized (this) {
                Account me = accountOf(exchange.getRequestHeaders().getFirst("_mzsetk"));
                if (path.equals(API + "mine/updateUserHeadImg")) {
                    data = updateHeadImg(need(me), exchange.getRequestHeaders().getFirst("Content-Type"), body);
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    JSONObject params = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
                    data = route(path.substring(API.length()), params, me);
                }
            }
            answer.put("code", 200);
            answer.put("message", "0|成功");
            answer.put("data", data);
        } catch (Failure failure) {
            answer.put("code", failure.code);
            answer.put("message", failure.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("message", "A0500|请求有误");
        }
        send(exchange, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private byte[] file(String name) throws IOException {
        synchronized (this) {
            if (uploads.containsKey(name)) {
                return uploads.get(name);
            }
        }
        return name.matches("[a-z]+\\.png") ? resource("files/" + name) : null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Account accountOf(String token) {
        String no = token == null ? null : tokens.get(token);
        return no == null ? null : accounts.get(no);
    }

    private static Account need(Account me) throws Failure {
        if (me == null) {
            throw new Failure(401, NOT_LOGGED_IN);
        }
        return me;
    }

    private String next(String prefix) {
        return prefix + (++seq);
    }

    private Object route(String endpoint, JSONObject p, Account me) throws Failure {
        switch (endpoint) {
            case "acc/verifySend":
                return verifySend(p.getString("telNum"));
            case "acc/loginTel":
                return loginTel(p);
            case "acc/loginPwd":
                return loginPwd(p);
            case "acc/resetPwd":
                return resetPwd(p);
            case "acc/changePwd":
                return changePwd(need(me), p);
            case "acc/setPwd":
                need(me).pwd = checkedPwd(p.getString("pwd"));
                return null;
            case "acc/verifyCheck":
                return verifyCheck(need(me), p);
            case "acc/changeTel":
                return changeTel(need(me), p);
            case "mine/queryUserInfo":
                return userInfo(need(me));
            case "mine/updateUserInfo":
                return updateUserInfo(need(me), p);
            case "mine/queryUserAction":
                return page(userActions(need(me)), p);
            case "mine/queryUserAttention":
                return page(attentions(need(me)), p);
            case "mine/tidingsPage":
                return page(tidings(need(me)), p);
            case "opt/subscribeMark":
                return mark(need(me).subscriptions, course(p.getString("recordNo")).getString("no"), p);
            case "opt/attentionMark":
                return mark(need(me).attentions, expert(p.getString("recordNo")).getString("no"), p);
            case "opt/praiseMark":
                return mark(need(me).praises, unit(p.getString("recordNo")).getString("no"), p);
            case "opt/collectMark":
                return collectMark(need(me), p);
            case "opt/visitMark":
                return visitMark(me, p);
            case "myLearn/subscribeCourse":
                return page(subscribed(need(me)), p);
            case "myLearn/recommendCourse":
                return page(recommended(me), p);
            case "myLearn/collectPage":
                JSONObject collect = new JSONObject(true);
                collect.put("collectList", page(records(need(me).collections), p));
                return collect;
            case "myLearn/visitPage":
                return page(records(need(me).visits), p);
            case "myLearn/deleteVisit":
                return deleteRecords(need(me), p.getString("nos"));
            case "home/index":
                return homeIndex(me);
            case "home/anotherGroup":
                return anotherGroup(me);
            case "basic/category":
                return new JSONArray(new ArrayList<Object>(categories.values()));
            case "basic/dic":
                return new JSONArray();
            case "course/coursePage":
                return page(coursePage(p, me), p);
            case "course/courseAssembleDetail":
                return courseAssembleDetail(p, me);
            case "course/unitPage":
                return unitPage(p, me);
            case "course/unitAssembleDetail":
                return unitAssembleDetail(unit(p.getString("no")), me);
            case "expert/expertPage":
                return page(expertList(me), p);
            case "expert/expertDetail":
                return expertJson(expert(p.getString("no")), me);
            case "article/index":
                return articleIndex(p, me);
            case "article/detail":
                return articleDetail(p.getString("no"));
            case "comment/commentPage":
                return page(commentPage(p.getString("recordNo"), p.getString("commentType")), p);
            case "comment/save":
                return saveComment(need(me), p);
            case "subject/subjectPage":
                return page(subjectCourses(p.getString("categoryNo"), me), p);
            case "subject/recordPage":
                return subjectRecord(p.getString("no"), me);
            default:
                throw new Failure(404, "A0404|接口不存在");
        }
    }

    // ---- accounts

    private Object verifySend(String telNum) throws Failure {
        if (telNum == null || !telNum.matches("1\\d{10}")) {
            throw new Failure(400, "B0001|请输入11位手机号");
        }
        codes.put(telNum, String.format("%06d", random.nextInt(1_000_000)));
        return null;
    }

    private void checkCode(String telNum, String verCode) throws Failure {
        String code = telNum == null ? null : codes.get(telNum);
        if (code == null || !code.equals(verCode)) {
            throw new Failure(400, "B0002|验证码错误");
        }
        codes.remove(telNum);
    }

    private Account byTel(String telNum) {
        for (Account account : accounts.values()) {
            if (account.telNum.equals(telNum)) {
                return account;
            }
        }
        return null;
    }

    private Object loginTel(JSONObject p) throws Failure {
        String telNum = p.getString("telNum");
        checkCode(telNum, p.getString("verCode"));
        Account account = byTel(telNum);
        if (account == null) {
            account = new Account();
            account.no = next("M");
            account.telNum = telNum;
            account.nickName = "用户" + telNum.substring(7);
            account.accountName = telNum;
            accounts.put(account.no, account);
        }
        return login(account);
    }

    private Object loginPwd(JSONObject p) throws Failure {
        Account account = byTel(p.getString("telNum"));
        if (account == null || account.pwd == null || !account.pwd.equals(p.getString("pwd"))) {
            throw new Failure(400, "B0003|手机号或密码错误");
        }
        return login(account);
    }

    private JSONObject login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.no);
        JSONObject user = userJson(account);
        user.put("token", token);
        return user;
    }

    private JSONObject userJson(Account a) {
        JSONObject user = new JSONObject(true);
        user.put("no", a.no);
        user.put("accountName", a.accountName);
        user.put("birthday", a.birthday);
        user.put("nickName", a.nickName);
        user.put("isHasPwd", a.pwd == null ? 0 : 1);
        user.put("telNumber", a.telNum);
        user.put("headImgUrl", a.headImgUrl);
        user.put("signature", a.signature);
        user.put("fansNum", 0);
        user.put("attentionNum", a.attentions.size());
        return user;
    }

    /** 6~20 digits, letters or symbols, at least two kinds. */
    private static String checkedPwd(String pwd) throws Failure {
        int kinds = 0;
        if (pwd != null && pwd.matches("[\\x21-\\x7e]{6,20}")) {
            kinds = (pwd.matches(".*\\d.*") ? 1 : 0) + (pwd.matches(".*[a-zA-Z].*") ? 1 : 0)
                    + (pwd.matches(".*[^a-zA-Z0-9].*") ? 1 : 0);
        }
        if (kinds < 2) {
            throw new Failure(400, "B0004|密码由6~20位数字、字母或者符号组成，至少两种");
        }
        return pwd;
    }

    private Object resetPwd(JSONObject p) throws Failure {
        String telNum = p.getString("telNum");
        String pwd = checkedPwd(p.getString("pwd"));
        Account account = byTel(telNum);
        if (account == null) {
            throw new Failure(400, "B0005|该手机号未注册");
        }
        checkCode(telNum, p.getString("verCode"));
        account.pwd = pwd;
        return null;
    }

    private Object changePwd(Account me, JSONObject p) throws Failure {
        if (me.pwd == null || !me.pwd.equals(p.getString("oldPwd"))) {
            throw new Failure(400, "B0006|原密码错误");
        }
        me.pwd = checkedPwd(p.getString("pwd"));
        return null;
    }

    private Object verifyCheck(Account me, JSONObject p) throws Failure {
        if (!me.telNum.equals(p.getString("telNum"))) {
            throw new Failure(400, "B0007|不是当前绑定的手机号");
        }
        checkCode(me.telNum, p.getString("verCode"));
        return null;
    }

    private Object changeTel(Account me, JSONObject p) throws Failure {
        String telNum = p.getString("telNum");
        Account other = byTel(telNum);
        if (other != null && other != me) {
            throw new Failure(400, "B0008|该手机号已被绑定");
        }
        checkCode(telNum, p.getString("verCode"));
        me.telNum = telNum;
        return null;
    }

    // ---- mine

    private JSONObject userInfo(Account me) {
        JSONObject info = userJson(me);
        info.remove("isHasPwd");
        info.remove("telNumber");
        info.put("commentNum", myComments(me).size());
        info.put("sexName", me.sexName);
        info.put("educationName", me.educationName);
        info.put("occupationName", me.occupationName);
        return info;
    }

    private Object updateUserInfo(Account me, JSONObject p) throws Failure {
        if (p.containsKey("nickName")) {
            String nickName = p.getString("nickName");
            if (nickName == null || nickName.isEmpty() || nickName.length() > 6) {
                throw new Failure(400, "B0009|昵称为1~6个字");
            }
            me.nickName = nickName;
        }
        if (p.containsKey("signature")) me.signature = p.getString("signature");
        if (p.containsKey("sexName")) me.sexName = p.getString("sexName");
        if (p.containsKey("birthday")) me.birthday = p.getString("birthday");
        if (p.containsKey("educationName")) me.educationName = p.getString("educationName");
        if (p.containsKey("occupationName")) me.occupationName = p.getString("occupationName");
        return null;
    }

    private Object updateHeadImg(Account me, String contentType, byte[] body) throws Failure {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            throw new Failure(400, "B0010|请上传图片");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"imgFile\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);
                String name = "head" + next("") + ".jpg";
                uploads.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                me.headImgUrl = base + "/files/" + name;
                return null;
            }
        }
        throw new Failure(400, "B0010|请上传图片");
    }

    private List<Comment> myComments(Account me) {
        List<Comment> mine = new ArrayList<>();
        for (Comment c : comments) {
            if (c.userNo.equals(me.no)) {
                mine.add(c);
            }
        }
        return mine;
    }

    private List<JSONObject> userActions(Account me) {
        List<JSONObject> actions = new ArrayList<>();
        for (Comment c : myComments(me)) {
            JSONObject action = action(c.recordNo, "1", c.createTime);
            action.put("recordComment", c.commentData);
            actions.add(action);
        }
        for (Map.Entry<String, Long> praise : me.praises.entrySet()) {
            actions.add(action(praise.getKey(), "3", praise.getValue()));
        }
        actions.sort(Comparator.comparing((JSONObject a) -> Long.valueOf(a.getString("createTime"))).reversed());
        return actions;
    }

    private JSONObject action(String recordNo, String optType, long time) {
        JSONObject action = recordJson(recordNo);
        action.put("optType", optType);
        action.put("createTime", String.valueOf(time));
        return action;
    }

    /** What a record of a unit (or an article, for comments) shows: image, title and course. */
    private JSONObject recordJson(String recordNo) {
        JSONObject record = new JSONObject(true);
        record.put("recordNo", recordNo);
        JSONObject unit = units.get(recordNo);
        JSONObject article = articles.get(recordNo);
        if (unit != null) {
            record.put("recordImgUrl", img("unit"));
            record.put("recordTitle", unit.getString("unitTitle"));
            record.put("recordAbstract", courses.get(unit.getString("courseNo")).getString("courseTitle"));
        } else if (article != null) {
            record.put("recordImgUrl", img("course"));
            record.put("recordTitle", article.getString("articleTitle"));
            record.put("recordAbstract", article.getString("articleAbstract"));
        }
        return record;
    }

    private List<JSONObject> attentions(Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Long> attention : newestFirst(me.attentions)) {
            JSONObject expert = experts.get(attention.getKey());
            JSONObject item = new JSONObject(true);
            item.put("attentionUserNo", attention.getKey());
            item.put("attentionUserName", expert.getString("expertName"));
            item.put("attentionUserImgUrl", img("expert"));
            item.put("createTime", attention.getValue());
            list.add(item);
        }
        return list;
    }

    /** Replies by others under the user's comments, newest first. */
    private List<JSONObject> tidings(Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment reply = comments.get(i);
            Comment parent = commentByNo(reply.parentNo);
            if (parent != null && parent.userNo.equals(me.no) && !reply.userNo.equals(me.no)) {
                JSONObject item = commentJson(reply, me);
                item.put("parentCommentData", parent.commentData);
                list.add(item);
            }
        }
        return list;
    }

    private static <V> List<Map.Entry<String, V>> newestFirst(Map<String, V> map) {
        List<Map.Entry<String, V>> entries = new ArrayList<>(map.entrySet());
        java.util.Collections.reverse(entries);
        return entries;
    }

    // ---- marks and my learning

    private Object mark(Map<String, Long> marks, String no, JSONObject p) {
        if ("1".equals(p.getString("markValue"))) {
            marks.remove(no);
            marks.put(no, System.currentTimeMillis());
        } else {
            marks.remove(no);
        }
        return null;
    }

    private Object collectMark(Account me, JSONObject p) throws Failure {
        String unitNo = unit(p.getString("recordNo")).getString("no");
        me.collections.removeIf(r -> r.unitNo.equals(unitNo));
        if ("1".equals(p.getString("markValue"))) {
            me.collections.add(new Record(next("R"), unitNo, System.currentTimeMillis()));
        }
        return null;
    }

    private Object visitMark(Account me, JSONObject p) throws Failure {
        String unitNo = unit(p.getString("recordNo")).getString("no");
        if (me != null) {
            me.visits.removeIf(r -> r.unitNo.equals(unitNo));
            me.visits.add(new Record(next("V"), unitNo, System.currentTimeMillis()));
        }
        return null;
    }

    private List<JSONObject> records(List<Record> records) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            JSONObject item = recordJson(r.unitNo);
            item.put("no", r.no);
            item.put("createTime", r.time);
            list.add(item);
        }
        return list;
    }

    private Object deleteRecords(Account me, String nos) throws Failure {
        int removed = 0;
        for (String no : (nos == null ? "" : nos).split(",")) {
            String trimmed = no.trim();
            removed += me.visits.removeIf(r -> r.no.equals(trimmed)) ? 1 : 0;
            removed += me.collections.removeIf(r -> r.no.equals(trimmed)) ? 1 : 0;
        }
        if (removed == 0) {
            throw new Failure(400, "B0011|记录不存在");
        }
        return null;
    }

    private List<JSONObject> subscribed(Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Long> subscription : newestFirst(me.subscriptions)) {
            JSONObject course = courseJson(courses.get(subscription.getKey()), me);
            JSONObject item = new JSONObject(true);
            item.put("recordNo", course.getString("no"));
            item.put("recordImgUrl", course.getString("mainImgUrl"));
            item.put("recordTitle", course.getString("courseTitle"));
            item.put("recordAbstract", course.getString("courseAbstract"));
            item.put("learnerNum", course.getIntValue("learnerNum"));
            item.put("price", course.getDoubleValue("price"));
            list.add(item);
        }
        return list;
    }

    /** Courses the user has not subscribed to, most learners first. */
    private List<JSONObject> recommended(Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            if (me == null || !me.subscriptions.containsKey(course.getString("no"))) {
                list.add(courseJson(course, me));
            }
        }
        list.sort(Comparator.comparing((JSONObject c) -> c.getIntValue("learnerNum")).reversed());
        return list;
    }

    // ---- content

    private String img(String name) {
        return base + "/files/" + name + ".png";
    }

    private JSONObject course(String no) throws Failure {
        JSONObject course = no == null ? null : courses.get(no);
        if (course == null) {
            throw new Failure(400, "B0012|课程不存在");
        }
        return course;
    }

    private JSONObject unit(String no) throws Failure {
        JSONObject unit = no == null ? null : units.get(no);
        if (unit == null) {
            throw new Failure(400, "B0013|内容不存在");
        }
        return unit;
    }

    private JSONObject expert(String no) throws Failure {
        JSONObject expert = no == null ? null : experts.get(no);
        if (expert == null) {
            throw new Failure(400, "B0014|大咖不存在");
        }
        return expert;
    }

    private int count(String no, boolean subscriptions) {
        int n = 0;
        for (Account a : accounts.values()) {
            n += (subscriptions ? a.subscriptions : a.attentions).containsKey(no) ? 1 : 0;
        }
        return n;
    }

    private JSONObject courseJson(JSONObject seed, Account me) {
        String no = seed.getString("no");
        JSONObject course = new JSONObject(true);
        course.put("no", no);
        course.put("courseTitle", seed.getString("courseTitle"));
        course.put("courseAbstract", seed.getString("courseAbstract"));
        course.put("courseType", seed.getIntValue("courseType"));
        course.put("price", seed.getDoubleValue("price"));
        course.put("mainImgUrl", img("course"));
        course.put("headImgUrl", img("course"));
        course.put("categoryNo", seed.getString("categoryNo"));
        course.put("categoryName", categories.get(seed.getString("categoryNo")).getString("categoryName"));
        course.put("expertNo", seed.getString("expertNo"));
        int unitCount = seed.getJSONArray("units").size();
        course.put("classTotalNum", unitCount);
        course.put("classUpdateNum", unitCount);
        int subscribers = count(no, true);
        course.put("subscribeNum", subscribers);
        course.put("learnerNum", seed.getIntValue("learnerNum") + subscribers);
        course.put("subscribeStatus", me != null && me.subscriptions.containsKey(no) ? 1 : 0);
        course.put("purchasedStatus", 0);
        int visits = 0;
        for (Account a : accounts.values()) {
            for (Record r : a.visits) {
                visits += no.equals(units.get(r.unitNo).getString("courseNo")) ? 1 : 0;
            }
        }
        course.put("visitNum", visits);
        long created = seed.getJSONArray("units").getJSONObject(0).getLongValue("createTime");
        course.put("createTime", created);
        course.put("publishTime", created);
        return course;
    }

    private JSONObject unitJson(JSONObject seed, Account me) {
        JSONObject course = courses.get(seed.getString("courseNo"));
        String no = seed.getString("no");
        JSONObject unit = new JSONObject(true);
        unit.put("no", no);
        unit.put("courseNo", course.getString("no"));
        unit.put("unitTitle", seed.getString("unitTitle"));
        unit.put("createTime", seed.getLongValue("createTime"));
        unit.put("duration", seed.getIntValue("duration"));
        unit.put("fileSize", seed.getIntValue("fileSize"));
        unit.put("fileUrl", base + "/audio/" + no + ".mp3");
        unit.put("headImgUrl", img("unit"));
        unit.put("courseTitle", course.getString("courseTitle"));
        unit.put("courseAbstract", course.getString("courseAbstract"));
        unit.put("courseHeadImgUrl", img("course"));
        unit.put("textInfo", "<h3>" + seed.getString("unitTitle") + "</h3><p>" + course.getString("courseAbstract") + "</p>");
        unit.put("isSample", 0);
        unit.put("unitType", course.getIntValue("courseType"));
        unit.put("collectStatus", me != null && me.collections.stream().anyMatch(r -> r.unitNo.equals(no)) ? 1 : 0);
        unit.put("praiseStatus", me != null && me.praises.containsKey(no) ? 1 : 0);
        return unit;
    }

    private JSONObject expertJson(JSONObject seed, Account me) {
        JSONObject expert = new JSONObject(true);
        expert.putAll(seed);
        String no = seed.getString("no");
        expert.put("goodAtName", seed.getString("goodAt"));
        expert.put("headImgUrl", img("expert"));
        expert.put("picUrl", img("expert"));
        expert.put("fansNum", count(no, false));
        expert.put("attentionStatus", me != null && me.attentions.containsKey(no) ? 1 : 0);
        return expert;
    }

    private List<JSONObject> expertList(Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject expert : experts.values()) {
            list.add(expertJson(expert, me));
        }
        return list;
    }

    private List<JSONObject> unitsOf(JSONObject course, Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (Object u : course.getJSONArray("units")) {
            list.add(unitJson((JSONObject) u, me));
        }
        return list;
    }

    private JSONObject homeIndex(Account me) {
        JSONObject data = new JSONObject(true);
        JSONArray banner = new JSONArray();
        for (Object no : home.getJSONArray("banner")) {
            JSONObject item = new JSONObject(true);
            item.put("contentNo", no);
            item.put("imgUrl", img("banner"));
            banner.add(item);
        }
        data.put("banner", banner);
        List<JSONObject> all = new ArrayList<>();
        List<JSONObject> excellent = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            all.add(courseJson(course, me));
            if (course.getBooleanValue("excellent")) {
                excellent.add(courseJson(course, me));
            }
        }
        data.put("allCourseCount", all.size());
        data.put("excellentCourseCount", excellent.size());
        List<JSONObject> morning = unitsOf(courses.get(home.getString("morningCourse")), me);
        data.put("knewWorldMorning", morning.subList(0, 1));
        data.put("talkWorldEveryday", unitsOf(courses.get(home.getString("everydayCourse")), me));
        data.put("course", all.subList(0, Math.min(home.getIntValue("groupSize"), all.size())));
        data.put("rtworld", img("ad"));
        data.put("excellentCourse", excellent);
        groupOffset = 0;
        return data;
    }

    /** The next batch of courses for the home grid, after the one shown. */
    private List<JSONObject> anotherGroup(Account me) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            all.add(courseJson(course, me));
        }
        int size = home.getIntValue("groupSize");
        groupOffset = (groupOffset + size) % all.size();
        List<JSONObject> group = new ArrayList<>();
        for (int i = 0; i < Math.min(size, all.size()); i++) {
            group.add(all.get((groupOffset + i) % all.size()));
        }
        return group;
    }

    private List<JSONObject> coursePage(JSONObject p, Account me) {
        String categoryNo = p.getString("categoryNo");
        String expertNo = p.getString("expertNo");
        String like = p.getString("courseTitleLike");
        boolean excellent = "1".equals(p.getString("columnType"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            if ((categoryNo == null || categoryNo.isEmpty() || categoryNo.equals(course.getString("categoryNo")))
                    && (expertNo == null || expertNo.equals(course.getString("expertNo")))
                    && (like == null || course.getString("courseTitle").contains(like))
                    && (!excellent || course.getBooleanValue("excellent"))) {
                list.add(courseJson(course, me));
            }
        }
        return list;
    }

    private JSONObject courseOfParams(JSONObject p, String courseKey, String unitKey) throws Failure {
        String unitNo = p.getString(unitKey);
        return unitNo != null ? course(unit(unitNo).getString("courseNo")) : course(p.getString(courseKey));
    }

    private JSONObject courseAssembleDetail(JSONObject p, Account me) throws Failure {
        JSONObject course = courseOfParams(p, "no", "unitNo");
        JSONObject data = new JSONObject(true);
        data.put("course", courseJson(course, me));
        data.put("expert", expertJson(experts.get(course.getString("expertNo")), me));
        data.put("unitList", unitsOf(course, me));
        return data;
    }

    private JSONObject unitPage(JSONObject p, Account me) throws Failure {
        JSONObject course = courseOfParams(p, "courseNo", "no");
        JSONObject data = new JSONObject(true);
        data.put("unitList", page(unitsOf(course, me), p));
        return data;
    }

    private JSONObject unitAssembleDetail(JSONObject unit, Account me) {
        JSONObject course = courses.get(unit.getString("courseNo"));
        JSONObject data = new JSONObject(true);
        data.put("unit", unitJson(unit, me));
        data.put("course", courseJson(course, me));
        data.put("expert", expertJson(experts.get(course.getString("expertNo")), me));
        List<JSONObject> related = new ArrayList<>();
        for (JSONObject other : courses.values()) {
            if (other != course && (other.getString("categoryNo").equals(course.getString("categoryNo"))
                    || other.getString("expertNo").equals(course.getString("expertNo")))) {
                related.add(courseJson(other, me));
            }
        }
        data.put("relatedCourse", related);
        return data;
    }

    private JSONObject articleJson(JSONObject seed) {
        JSONObject article = new JSONObject(true);
        article.putAll(seed);
        JSONObject author = experts.get(seed.getString("authorNo"));
        String no = seed.getString("no");
        article.put("articleData", "<h3>" + seed.getString("articleTitle") + "</h3><p>" + seed.getString("articleAbstract") + "</p>");
        article.put("authorName", author.getString("expertName"));
        article.put("authorHeadImgUrl", img("expert"));
        article.put("authorType", 1);
        article.put("categoryCode", seed.getString("categoryNo"));
        article.put("categoryName", categories.get(seed.getString("categoryNo")).getString("categoryName"));
        article.put("headImgUrl", img("course"));
        article.put("commentNum", commentPage(no, "3").size());
        article.put("praiseNum", 0);
        article.put("collectNum", 0);
        article.put("forwardNum", 0);
        article.put("visitNum", 0);
        article.put("fansNum", count(author.getString("no"), false));
        article.put("updateTime", seed.getLongValue("createTime"));
        return article;
    }

    private JSONObject articleIndex(JSONObject p, Account me) {
        String categoryNo = p.getString("categoryNo");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject article : articles.values()) {
            if (categoryNo == null || categoryNo.isEmpty() || categoryNo.equals(article.getString("categoryNo"))) {
                list.add(articleJson(article));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("articleList", page(list, p));
        data.put("expertList", expertList(me));
        return data;
    }

    private JSONObject articleDetail(String no) throws Failure {
        JSONObject seed = no == null ? null : articles.get(no);
        if (seed == null) {
            throw new Failure(400, "B0015|文章不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("articleDetail", articleJson(seed));
        List<JSONObject> related = new ArrayList<>();
        for (JSONObject other : articles.values()) {
            if (other != seed && other.getString("categoryNo").equals(seed.getString("categoryNo"))) {
                related.add(articleJson(other));
            }
        }
        data.put("relatedArticle", related);
        return data;
    }

    // ---- comments

    private Comment commentByNo(String no) {
        for (Comment c : comments) {
            if (c.no.equals(no)) {
                return c;
            }
        }
        return null;
    }

    private JSONObject commentJson(Comment c, Account me) {
        Account author = accounts.get(c.userNo);
        JSONObject json = new JSONObject(true);
        json.put("no", c.no);
        json.put("parentNo", c.parentNo);
        json.put("recordNo", c.recordNo);
        json.put("commentType", c.commentType);
        json.put("commentData", c.commentData);
        json.put("userNo", c.userNo);
        json.put("userName", author.nickName);
        json.put("userHeadImgUrl", author.headImgUrl);
        json.put("createTime", c.createTime);
        json.put("praiseNum", 0);
        json.put("praiseStatus", 0);
        return json;
    }

    /** Top-level comments of a record under one comment type, newest first, each with its replies. */
    private List<JSONObject> commentPage(String recordNo, String commentType) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment top = comments.get(i);
            if (top.recordNo.equals(recordNo) && top.parentNo.isEmpty() && Objects.equals(top.commentType, commentType)) {
                JSONObject json = commentJson(top, null);
                List<JSONObject> children = new ArrayList<>();
                for (int j = comments.size() - 1; j >= 0; j--) {
                    if (comments.get(j).parentNo.equals(top.no)) {
                        children.add(commentJson(comments.get(j), null));
                    }
                }
                json.put("childCommentList", children);
                list.add(json);
            }
        }
        return list;
    }

    private JSONObject saveComment(Account me, JSONObject p) throws Failure {
        String data = p.getString("commentData");
        if (data == null || data.trim().isEmpty() || data.length() > 300) {
            throw new Failure(400, "B0016|评论为1~300个字");
        }
        String recordNo = p.getString("recordNo");
        if (recordNo == null || (!units.containsKey(recordNo) && !articles.containsKey(recordNo))) {
            throw new Failure(400, "B0013|内容不存在");
        }
        String parentNo = p.getString("parentNo") == null ? "" : p.getString("parentNo");
        if (!parentNo.isEmpty()) {
            Comment parent = commentByNo(parentNo);
            if (parent == null) {
                throw new Failure(400, "B0017|评论不存在");
            }
            parentNo = parent.parentNo.isEmpty() ? parent.no : parent.parentNo;
        }
        Comment c = new Comment();
        c.no = next("P");
        c.parentNo = parentNo;
        c.recordNo = recordNo;
        c.commentType = p.getString("commentType");
        c.commentData = data;
        c.userNo = me.no;
        c.createTime = System.currentTimeMillis();
        comments.add(c);
        return commentJson(c, me);
    }

    // ---- topics

    private List<JSONObject> subjectCourses(String categoryNo, Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject subject : subjects) {
            if (categoryNo == null || categoryNo.isEmpty() || categoryNo.equals(subject.getString("categoryNo"))) {
                list.addAll(coursesOf(subject, me));
            }
        }
        return list;
    }

    private List<JSONObject> coursesOf(JSONObject subject, Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (Object no : subject.getJSONArray("courses")) {
            list.add(courseJson(courses.get(no), me));
        }
        return list;
    }

    private JSONObject subjectRecord(String no, Account me) {
        for (JSONObject subject : subjects) {
            if (subject.getString("no").equals(no)) {
                JSONObject data = new JSONObject(true);
                data.put("no", no);
                data.put("courseList", coursesOf(subject, me));
                return data;
            }
        }
        return null;
    }

    private static List<JSONObject> page(List<JSONObject> list, JSONObject p) {
        int page = Math.max(1, p.getIntValue("page") == 0 ? 1 : p.getIntValue("page"));
        int size = p.getIntValue("pageSize") <= 0 ? 20 : p.getIntValue("pageSize");
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }
}
