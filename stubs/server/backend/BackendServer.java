/*
 * Stand-in for the app's backend, which is not to be had: a small in-memory server that speaks the
 * protocol of the app's Retrofit interface (POST /<path>, parameters in the query string, the
 * signed-in user's token in the "token" header, replies {"code":200,"msg":..,"data":..}).
 * All state (members, articles, tokens, SMS codes, favourites, follows, upvotes) lives in memory
 * and is seeded deterministically: 4 authors (ids 1..4, phones 13800000001..4, password 123456)
 * and 150 articles, 25 in each of the categories 1 时尚, 2 数码, 3 美食, 4 母婴, 5 家居, 6 汽车.
 * home/queryArticleByPage.do orders by sortType: "1" newest first (createTime desc), "2" most
 * viewed first (view desc, then newest), "4" most upvoted first (upvotes desc, then newest),
 * anything else or absent: newest first.
 * Run: java stubs/server/backend/BackendServer.java [port]   (default port 8086)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths under /m/article/ get an HTML page for the article. Every other path goes to route while
 * the server's lock is held, so the in-memory maps are read and changed by one request at a time.
 * A Refusal becomes its own code and message inside an HTTP 200 JSON reply, a malformed number
 * becomes code 400, and any other exception becomes an HTTP 500 with a fixed JSON body. route
 * first resolves the token header to a member, and endpoints that call need give code 401 when
 * there is none. Tests call start, where port 0 lets the system pick a free port that is then read
 * back; they read the stored SMS code through smsCode and end with stop.
 */
public class BackendServer {

    static final String[] CATEGORIES = {"", "时尚", "数码", "美食", "母婴", "家居", "汽车"};
    static final String[][] TOPICS = {{},
            {"春季穿搭小技巧", "通勤包怎么选", "配色的基本法则", "一双好鞋的讲究", "衣橱断舍离"},
            {"手机续航实测", "降噪耳机横评", "平板能否替代电脑", "机械键盘入门", "家用路由器怎么摆"},
            {"十分钟快手早餐", "家常红烧肉", "低油空气炸锅菜", "手冲咖啡入门", "应季蔬菜做法"},
            {"新生儿作息安排", "辅食添加顺序", "绘本挑选心得", "宝宝出行清单", "二胎家庭的相处"},
            {"小户型收纳", "绿植养护要点", "灯光氛围布置", "厨房动线设计", "旧家具翻新"},
            {"新手保养清单", "冬季用车注意", "长途自驾准备", "轮胎怎么看磨损", "停车入位技巧"}};
    static final long BASE_TIME = 1700000000000L;   // fixed base epoch; article createTime = BASE_TIME - id * 5h

    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    static class Member {
        long id; String phone, password, nickname, introduce, avatar;
        final LinkedHashSet<Long> favors = new LinkedHashSet<>();   // article ids, oldest first
        final LinkedHashSet<Long> follows = new LinkedHashSet<>();  // member ids, oldest first
    }

    static class Article {
        long id, memberId, categoryId, createTime; int view;
        String title, summary, picture, content;
        final Set<Long> upvotes = new HashSet<>();
    }

    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<Long, Article> articles = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextMemberId = 1;
    private int avatarCounter = 0;
    private Path avatarDir;
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    BackendServer() {
        String[] names = {"林小夏", "陈数码", "王大厨", "赵妈妈"};
        String[] intros = {"热爱生活，记录日常穿搭。", "折腾各种电子产品的业余玩家。", "在厨房里找到快乐。", "两个孩子的妈妈，分享育儿心得。"};
        for (int i = 0; i < 4; i++) {
            Member m = newMember("1380000000" + (i + 1), "123456");
            m.nickname = names[i]; m.introduce = intros[i]; m.avatar = "avatar/author" + (i + 1) + ".jpg";
        }
        for (long id = 1; id <= 150; id++) {
            Article a = new Article();
            a.id = id;
            a.categoryId = (id - 1) % 6 + 1;
            a.memberId = (id - 1) % 4 + 1;
            int n = (int) ((id - 1) / 6 + 1);
            String topic = TOPICS[(int) a.categoryId][(n - 1) % 5];
            a.title = CATEGORIES[(int) a.categoryId] + " 第" + n + "篇：" + topic;
            a.summary = "关于" + topic + "的一些经验和小建议。";
            a.picture = "article/" + id + ".jpg";
            a.content = "<p>" + a.summary + "</p><p>本文是" + CATEGORIES[(int) a.categoryId] + "频道的第" + n
                    + "篇文章。</p><img src=\"http://images.example/article/" + id + ".jpg\">";
            a.createTime = BASE_TIME - id * 5 * 3600000L;
            a.view = (int) ((id * 37) % 500);
            for (long m = 1; m <= (id * 11) % 5; m++) a.upvotes.add(m);   // 0..4 seeded upvotes
            articles.put(id, a);
        }
    }

    private Member newMember(String phone, String password) {
        Member m = new Member();
        m.id = nextMemberId++; m.phone = phone; m.password = password;
        m.nickname = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        m.introduce = ""; m.avatar = "";
        members.put(m.id, m);
        return m;
    }

    // ---------------------------------------------------------------- public API for tests

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress(port), 0);
        b.port = b.server.getAddress().getPort();
        b.executor = Executors.newCachedThreadPool();
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized String smsCode(String telephone) { return smsCodes.get(telephone); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        BackendServer b = start(port);
        System.out.println("BackendServer listening on http://localhost:" + b.port + "/");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/m/article/")) { articlePage(ex, path.substring("/m/article/".length())); return; }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (this) { data = route(path.replaceFirst("^/+", ""), q, ex.getRequestHeaders().getFirst("token"), ct, body); }
                reply.put("code", 200); reply.put("msg", "成功"); reply.put("data", data);
            } catch (Refusal r) {
                reply.put("code", r.code); reply.put("msg", r.getMessage()); reply.put("data", null);
            } catch (NumberFormatException e) {
                reply.put("code", 400); reply.put("msg", "参数错误"); reply.put("data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", json(reply));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8", "{\"code\":500,\"msg\":\"服务器错误\",\"data\":null}");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private void articlePage(HttpExchange ex, String idText) throws IOException {
        String html;
        synchronized (this) {
            Article a = null;
            try { a = articles.get(Long.parseLong(idText)); } catch (NumberFormatException ignored) { }
            html = a == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(a.title)
                    + "</title></head><body><h1>" + esc(a.title) + "</h1>" + a.content + "</body></html>";
        }
        if (html == null) send(ex, 404, "text/html; charset=utf-8", "<html><body>文章不存在</body></html>");
        else send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---------------------------------------------------------------- the API

    private Object route(String path, Map<String, String> q, String token, String contentType, byte[] body) throws IOException {
        Member me = token == null ? null : members.get(tokens.get(token));
        switch (path) {
            case "passport/m_login.do": {
                Member m = byPhone(q.get("telephone"));
                if (m == null) throw new Refusal(400, "用户不存在");
                if (!m.password.equals(q.get("password"))) throw new Refusal(400, "密码错误");
                String t = newToken();
                tokens.put(t, m.id);
                return map("id", m.id, "token", t);
            }
            case "passport/m_logout.do":
                need(me);
                tokens.remove(token);
                return "ok";
            case "common/m_sendSms.do": {
                String phone = required(q, "telephone", "手机号不能为空");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return "ok";
            }
            case "common/validateSms.do":
                checkCode(q);
                return "ok";
            case "passport/m_reg.do": {
                String phone = required(q, "telephone", "手机号不能为空");
                String pwd = required(q, "password", "密码不能为空");
                checkCode(q);
                if (byPhone(phone) != null) throw new Refusal(400, "手机号已注册");
                newMember(phone, pwd);
                return "ok";
            }
            case "passport/m_resetPwd.do": {
                String phone = required(q, "telephone", "手机号不能为空");
                String pwd = required(q, "password", "密码不能为空");
                checkCode(q);
                Member m = byPhone(phone);
                if (m == null) throw new Refusal(400, "用户不存在");
                m.password = pwd;
                return "ok";
            }
            case "profile/m_info.do":
                need(me);
                return map("id", me.id, "telephone", me.phone, "nickname", me.nickname, "introduce", me.introduce, "avatar", me.avatar);
            case "profile/m_nickname.do":
                need(me);
                me.nickname = required(q, "nickname", "昵称不能为空");
                return "ok";
            case "profile/m_introduce.do":
                need(me);
                me.introduce = q.containsKey("introduce") ? q.get("introduce") : "";
                return "ok";
            case "profile/m_profile.do":
                need(me);
                me.nickname = required(q, "nickname", "昵称不能为空");
                me.introduce = q.containsKey("introduce") ? q.get("introduce") : "";
                return "ok";
            case "profile/m_avatar.do": {
                need(me);
                byte[] file = filePart(contentType, body);
                if (file == null) throw new Refusal(400, "没有文件");
                if (avatarDir == null) avatarDir = Files.createTempDirectory("backend-avatars");
                String name = "avatar-" + me.id + "-" + (++avatarCounter) + ".jpg";
                Files.write(avatarDir.resolve(name), file);
                me.avatar = "avatar/" + name;
                return "ok";
            }
            case "home/queryArticleByPage.do": {
                long cat = num(q, "categoryId"), author = num(q, "memberId");
                String tags = q.get("tags");
                List<Article> list = new ArrayList<>();
                for (Article a : articles.values())
                    if ((cat == 0 || a.categoryId == cat) && (author == 0 || a.memberId == author)
                            && (tags == null || tags.isEmpty() || a.title.contains(tags) || a.summary.contains(tags)))
                        list.add(a);
                final String sort = q.get("sortType");
                Collections.sort(list, new Comparator<Article>() {
                    public int compare(Article x, Article y) {
                        int c = "2".equals(sort) ? Integer.compare(y.view, x.view)
                                : "4".equals(sort) ? Integer.compare(y.upvotes.size(), x.upvotes.size()) : 0;
                        if (c == 0) c = Long.compare(y.createTime, x.createTime);
                        return c != 0 ? c : Long.compare(y.id, x.id);
                    }
                });
                return page(q, rows(list));
            }
            case "details/m_one.do": {
                Article a = article(q, "id");
                a.view++;
                Member au = members.get(a.memberId);
                Map<String, Object> d = row(a);
                d.put("content", a.content);
                d.put("upvote", a.upvotes.size());
                d.put("avatar", au.avatar);
                d.put("introduce", au.introduce);
                d.put("mobileLinkUrl", "http://localhost:" + port + "/m/article/" + a.id);
                d.put("mobileLinkLogo", "logo/" + a.id + ".png");
                d.put("articleVo", map("isFavor", me != null && me.favors.contains(a.id),
                        "isFollow", me != null && me.follows.contains(a.memberId),
                        "isUpvote", me != null && a.upvotes.contains(me.id)));
                return d;
            }
            case "profile/m_upvote.do": {
                need(me);
                Article a = article(q, "articleId");
                if (!a.upvotes.add(me.id)) throw new Refusal(400, "已点赞");
                return "ok";
            }
            case "profile/m_favor.do": {
                need(me);
                Article a = article(q, "articleId");
                me.favors.remove(a.id);
                if (flag(q, "isFavor")) me.favors.add(a.id);
                return "ok";
            }
            case "profile/m_follow.do": {
                need(me);
                Member other = members.get(num(q, "followMemberId"));
                if (other == null) throw new Refusal(400, "用户不存在");
                if (other == me) throw new Refusal(400, "不能关注自己");
                me.follows.remove(other.id);
                if (flag(q, "isFollow")) me.follows.add(other.id);
                return "ok";
            }
            case "home/author/m_stats.do": {
                Member m = members.get(num(q, "followMemberId"));
                if (m == null) throw new Refusal(404, "用户不存在");
                int fans = 0, count = 0; long views = 0;
                for (Member x : members.values()) if (x.follows.contains(m.id)) fans++;
                for (Article a : articles.values()) if (a.memberId == m.id) { count++; views += a.view; }
                return map("id", m.id, "nickname", m.nickname, "avatar", m.avatar, "introduce", m.introduce,
                        "fansCount", fans, "articleCount", count, "totalView", views,
                        "follow", me != null && me.follows.contains(m.id));
            }
            case "profile/m_myFavor.do": {
                List<Article> list = new ArrayList<>();
                for (Long id : owner(q).favors) list.add(0, articles.get(id));
                return page(q, rows(list));
            }
            case "profile/m_myFollowMember.do": {
                List<Object> list = new ArrayList<>();
                for (Long id : owner(q).follows) {
                    Member m = members.get(id);
                    list.add(0, map("id", m.id, "nickname", m.nickname, "avatar", m.avatar, "introduce", m.introduce));
                }
                return page(q, list);
            }
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    private static void need(Member me) { if (me == null) throw new Refusal(401, "请先登录"); }

    private static String required(Map<String, String> q, String key, String msg) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new Refusal(400, msg);
        return v;
    }

    private static long num(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
    }

    private static boolean flag(Map<String, String> q, String key) {
        return Boolean.parseBoolean(required(q, key, "参数错误").trim());
    }

    private void checkCode(Map<String, String> q) {
        String code = smsCodes.get(q.get("telephone"));
        if (code == null || !code.equals(q.get("validateCode"))) throw new Refusal(400, "验证码错误");
    }

    private Member byPhone(String phone) {
        for (Member m : members.values()) if (m.phone.equals(phone)) return m;
        return null;
    }

    /** The member named by memberId. */
    private Member owner(Map<String, String> q) {
        Member m = members.get(num(q, "memberId"));
        if (m == null) throw new Refusal(404, "用户不存在");
        return m;
    }

    private Article article(Map<String, String> q, String key) {
        Article a = articles.get(num(q, key));
        if (a == null) throw new Refusal(404, "文章不存在");
        return a;
    }

    private String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private Map<String, Object> row(Article a) {
        return map("id", a.id, "memberId", a.memberId, "categoryId", a.categoryId, "title", a.title, "summary", a.summary,
                "picture", a.picture, "nickname", members.get(a.memberId).nickname, "view", a.view, "createTime", a.createTime);
    }

    private List<Object> rows(List<Article> list) {
        List<Object> out = new ArrayList<>();
        for (Article a : list) out.add(row(a));
        return out;
    }

    private static Map<String, Object> page(Map<String, String> q, List<?> all) {
        int size = (int) num(q, "pageSize"), number = (int) num(q, "pageNumber");
        if (size <= 0) size = 20;
        if (number <= 0) number = 1;
        long from = (long) (number - 1) * size;
        List<?> content = from >= all.size() ? Collections.emptyList()
                : all.subList((int) from, (int) Math.min(all.size(), from + size));
        return map("content", content, "pageNumber", number, "pageSize", size,
                "totalElements", all.size(), "totalPages", (all.size() + size - 1) / size);
    }

    /** Bytes of the multipart part named "file", or null when there is none. */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) return null;
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return null;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return null;   // closing delimiter
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) return null;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) return null;
            for (String h : headers.split("\r\n"))
                if (h.toLowerCase(Locale.ROOT).startsWith("content-disposition") && h.contains("name=\"file\""))
                    return Arrays.copyOfRange(body, headEnd + 4, end);
            pos = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- tiny JSON writer

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object x : (Collection<?>) o) {
                if (!first) sb.append(',');
                first = false;
                write(sb, x);
            }
            sb.append(']');
        } else {
            String s = o.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20 || c == 0x2028 || c == 0x2029)
                            sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
