// Stand-in backend (stubs/server): the in-memory store. Seeded from stubserver/seed.json; what calls write lives here.
package com.welvilia.stubs.server;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvilia.model.OrderDetail;
import com.welvilia.model.param.*;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every answer is computed here from the store and the request; the methods return the app's own reply classes.
 * Codes: 200 ok, 201/202/203/211/213 as the app tells them apart, 400 bad request.
 */
final class Store {
    static final String SEED = "/stubserver/seed.json";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int NEWEST_COMMENTS = 3;

    /** The shape of seed.json: one list per entity, each element in the app's own model class. */
    public static class Seed {
        public List<shopWithBLOBs> shops = new ArrayList<>();
        public List<Commodity> commodities = new ArrayList<>();
        public List<CommodityType> commodityTypes = new ArrayList<>();
        public List<Enginer> enginers = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<COrder> orderLines = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Answer> answers = new ArrayList<>();
        public List<AnswerRePly> replies = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<CouponMem> couponHoldings = new ArrayList<>();
        public List<Road> roads = new ArrayList<>();
        public List<Area> areas = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<Version> versions = new ArrayList<>();
    }

    private final String host;
    private final Seed db;
    private final Map<String, Member> members = new LinkedHashMap<>();   // by phone
    private final Random random = new SecureRandom();
    private int commentSeq, answerSeq, versionSeq;

    Store(ObjectMapper mapper, String host) {
        this.host = host;
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("stand-in backend: seed " + SEED + " is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${host}", host);
            db = mapper.readerFor(Seed.class).with(JsonReadFeature.ALLOW_JAVA_COMMENTS).readValue(text);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend: cannot read seed " + SEED, e);
        }
        commentSeq = maxSeq(db.comments, Comment::getCommentId);
        versionSeq = maxSeq(db.versions, Version::getVersionId);
        answerSeq = maxSeq(db.answers, Answer::getAnswerId);
    }

    // ---------------------------------------------------------------- members

    synchronized Code register(MemberParam p) {
        String phone = trim(p.getMemberPhone());
        if (phone == null || p.getMemberPassword() == null) return code("400");
        if (members.containsKey(phone)) return code("203");
        Member m = new Member();
        m.setMemberId("M" + phone);
        m.setMemberPhone(phone);
        m.setMemberPassword(p.getMemberPassword());
        m.setMemberType(p.getMemberType() == null ? 0 : p.getMemberType());
        m.setMemberState(true);
        m.setMemberAllowtalk(true);
        m.setMemberTime(now());
        m.setMemberLoginNum(0);
        m.setMemberPoint(0);
        m.setMemberPredeposit(new BigDecimal("0.00"));
        members.put(phone, m);
        return code("200");
    }

    synchronized MemberService login(MemberParam p) {
        Member m = members.get(trim(p.getMemberPhone()));
        if (m == null) return reply(MemberService.class, "201", null);
        if (!Objects.equals(m.getMemberPassword(), p.getMemberPassword())) return reply(MemberService.class, "202", null);
        m.setMemberOldTime(m.getMemberLoginTime());
        m.setMemberLoginTime(now());
        m.setMemberLoginNum(m.getMemberLoginNum() == null ? 1 : m.getMemberLoginNum() + 1);
        return reply(MemberService.class, "200", copy(new Member(), m));
    }

    synchronized MemberService resetPwd(MemberParam p) {
        Member m = members.get(trim(p.getMemberPhone()));
        if (m == null) return reply(MemberService.class, "202", null);
        if (!Objects.equals(m.getMemberPassword(), p.getMemberPassword())) return reply(MemberService.class, "201", null);
        if (p.getMemberNewPassword() == null || p.getMemberNewPassword().isEmpty()) return reply(MemberService.class, "400", null);
        m.setMemberPassword(p.getMemberNewPassword());
        return reply(MemberService.class, "200", copy(new Member(), m));
    }

    synchronized SmsService sms(String phone) {
        SmsService r = new SmsService();
        phone = trim(phone);
        if (phone == null) { r.setCode("400"); return r; }
        if (members.containsKey(phone)) { r.setCode("211"); return r; }
        String code = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("SMS to " + phone + ": " + code);   // the stand-in's SMS gateway: whoever runs it reads it here
        r.setCode("200");
        r.setSmsCode(code);
        return r;
    }

    // ---------------------------------------------------------------- shops and technicians

    synchronized ShopListService shopsByDistance(ShopParam p) {
        if (p.getLat() == null || p.getLon() == null) return reply(ShopListService.class, "400", null);
        double lat = p.getLat(), lon = p.getLon();
        Comparator<shopWithBLOBs> byDistance = Comparator.comparingDouble(s -> km(lat, lon, s.getShopLat(), s.getShopLon()));
        Comparator<shopWithBLOBs> order = p.getStart() == 2
                ? Comparator.comparing((shopWithBLOBs s) -> s.getShopPraise() == null ? 0f : s.getShopPraise()).reversed().thenComparing(byDistance)
                : byDistance;
        List<shopWithBLOBs> hits = db.shops.stream()
                .filter(s -> s.getShopLat() != null && s.getShopLon() != null)
                .filter(s -> within(p.getRadius(), km(lat, lon, s.getShopLat(), s.getShopLon())))
                .sorted(order).collect(Collectors.toList());
        return reply(ShopListService.class, "200", page(ShopPage.class, hits, p.getPage(), p.getPageSize()));
    }

    synchronized ShopServer shopById(ShopParam p) {
        shopWithBLOBs s = shop(p.getShopId());
        return s == null ? reply(ShopServer.class, "213", null) : reply(ShopServer.class, "200", s);
    }

    synchronized EnginerServer featuredEnginers() {
        return reply(EnginerServer.class, "200", select(db.enginers, e -> Boolean.TRUE.equals(e.getEnginerShow())));
    }

    synchronized EnginerService enginersByDistance(EnginerParam p) {
        if (p.getLat() == null || p.getLon() == null) return reply(EnginerService.class, "400", null);
        double lat = p.getLat(), lon = p.getLon();
        String id = trim(p.getEnginerId());
        List<Enginer> hits = db.enginers.stream()
                .filter(e -> id == null || "0".equals(id) || id.equals(e.getEnginerId()))
                .filter(e -> e.getEnginerLat() != null && e.getEnginerLon() != null)
                .filter(e -> within(p.getRadius(), km(lat, lon, e.getEnginerLat(), e.getEnginerLon())))
                .sorted(Comparator.comparingDouble(e -> km(lat, lon, e.getEnginerLat(), e.getEnginerLon())))
                .collect(Collectors.toList());
        return reply(EnginerService.class, "200", page(EnginerPge.class, hits, p.getPage(), p.getPageSize()));
    }

    // ---------------------------------------------------------------- commodities

    synchronized CommodityService commoditiesOfShop(CommodityParam p) {
        List<Commodity> hits = select(db.commodities, c -> shown(c.getCommodityShow())
                && c.getCommodityShopId() != null && c.getCommodityShopId().equals(p.getCommodityShopId()));
        return hits.isEmpty() ? reply(CommodityService.class, "213", null) : reply(CommodityService.class, "200", hits);
    }

    synchronized CommodityTypeService childTypes(CommodityParam p) {
        List<CommodityType> hits = select(db.commodityTypes, t -> Objects.equals(t.getCommoditytypeParentId(), p.getCommoditytypeParentId()));
        hits.sort(Comparator.comparing(CommodityType::getCommoditytypeSort, Comparator.nullsLast(Comparator.naturalOrder())));
        return hits.isEmpty() ? reply(CommodityTypeService.class, "213", null) : reply(CommodityTypeService.class, "200", hits);
    }

    /** A child type's commodities; an id no commodity carries is taken as a parent type (itself and its children). */
    synchronized CommoditySortedService commoditiesByDistance(CommodityParam p) {
        String typeId = trim(p.getCommodityTypeId());
        Set<String> types;
        if (typeId != null && db.commodities.stream().anyMatch(c -> typeId.equals(c.getCommodityTypeId()))) {
            types = Collections.singleton(typeId);
        } else {
            String parent = typeId != null ? typeId : trim(p.getCommoditytypeParentId());
            types = parent == null ? null : new HashSet<>(Collections.singleton(parent));
            if (types != null) for (CommodityType t : db.commodityTypes)
                if (parent.equals(t.getCommoditytypeParentId())) types.add(t.getCommoditytypeId());
        }
        Double lat = p.getLat(), lon = p.getLon();
        boolean located = lat != null && lon != null;
        List<CommoditySorted> hits = new ArrayList<>();
        for (Commodity c : db.commodities) {
            shopWithBLOBs s = shop(c.getCommodityShopId());
            if (!shown(c.getCommodityShow()) || s == null || s.getShopLat() == null || s.getShopLon() == null) continue;
            if (types != null && !types.contains(c.getCommodityTypeId())) continue;
            if (located && p.getRadius() > 0 && !within(p.getRadius(), km(lat, lon, s.getShopLat(), s.getShopLon()))) continue;
            hits.add(copy(new CommoditySorted(), c, s));
        }
        if (located) hits.sort(Comparator.comparingDouble(c -> km(lat, lon, c.getShopLat(), c.getShopLon())));
        return reply(CommoditySortedService.class, "200", page(CommoditySortedPage.class, hits, p.getPage(), p.getPageSize()));
    }

    synchronized commodityRespon commodityById(CommodityParam p) {
        Commodity c = first(db.commodities, x -> x.getCommodityId() != null && x.getCommodityId().equals(p.getCommodityId()));
        if (c == null) return reply(commodityRespon.class, "213", null);
        commodityRespon r = reply(commodityRespon.class, "200", copy(new CommodityShop(), c, shop(c.getCommodityShopId())));
        List<Comment> newest = newestFirst(comments(x -> c.getCommodityId().equals(x.getCommentCommodityId())), Comment::getCommentTime);
        r.setComment(new ArrayList<>(newest.subList(0, Math.min(NEWEST_COMMENTS, newest.size()))));
        return r;
    }

    // ---------------------------------------------------------------- comments

    synchronized CommentService commentsOfShop(CommentParam p) {
        return commentPage(x -> p.getCommentShopId() != null && p.getCommentShopId().equals(x.getCommentShopId()), p);
    }

    synchronized CommentService commentsOfCommodity(CommentParam p) {
        return commentPage(x -> p.getCommentCommodityId() != null && p.getCommentCommodityId().equals(x.getCommentCommodityId()), p);
    }

    synchronized Code addComment(CommentParam p) {
        Commodity commodity = first(db.commodities, c -> c.getCommodityId() != null && c.getCommodityId().equals(p.getCommentCommodityId()));
        String shopId = p.getCommentShopId() != null ? p.getCommentShopId() : commodity == null ? null : commodity.getCommodityShopId();
        if (p.getCommentCommodityId() == null && shopId == null) return code("400");
        Comment c = new Comment();
        c.setCommentId("CM" + (++commentSeq));
        c.setCommentCommodityId(p.getCommentCommodityId());
        c.setCommentShopId(shopId);
        c.setCommentContent(p.getCommentContent());
        c.setCommentScore(p.getCommentScore() != null ? p.getCommentScore() : new BigDecimal("5")); // the list unboxes it
        c.setCommentField1(p.getMemId());
        c.setCommentTime(now());
        c.setCommentIsshow(true);
        c.setCommentStatue(1);
        db.comments.add(c);
        if (commodity != null)
            commodity.setCommodityCommentNum(commodity.getCommodityCommentNum() == null ? 1 : commodity.getCommodityCommentNum() + 1);
        for (Order o : db.orders)
            if (o.getOrderNo() != null && o.getOrderNo().equals(p.getOrderNo())) {
                o.setOrderCommentState(true);
                o.setOrderCommentTime(c.getCommentTime());
            }
        return code("200");
    }

    // ---------------------------------------------------------------- questions and replies

    synchronized Code addAnswer(Answer a) {
        a.setAnswerId("A" + (++answerSeq));
        a.setAnswerTime(now());
        if (a.getAnswerIshow() == null) a.setAnswerIshow(true);
        db.answers.add(a);
        return code("200");
    }

    synchronized AnswerServer answersOfMember(AnswerParam p) {
        String memId = trim(p.getAnswerMemId()), phone = trim(p.getAnswerPhone());
        List<Answer> hits = select(db.answers, a -> memId != null ? memId.equals(a.getAnswerMemId())
                : phone != null && phone.equals(a.getAnswerPhone()));
        return reply(AnswerServer.class, "200", page(AnswerPage.class, newestFirst(hits, Answer::getAnswerTime), p.getPage(), p.getPageSize()));
    }

    synchronized ReplayService replies(AnswerParam p) {
        List<AnswerRePly> hits = select(db.replies, r -> shown(r.getReplyIsshow())
                && r.getReplyAnswerId() != null && r.getReplyAnswerId().equals(p.getReplyAnswerId()));
        hits.sort(Comparator.comparing(AnswerRePly::getReplyTime, Comparator.nullsFirst(Comparator.naturalOrder())));
        return reply(ReplayService.class, "200", page(ReplayPage.class, hits, p.getPage(), p.getPageSize()));
    }

    // ---------------------------------------------------------------- orders

    synchronized OrderServer ordersOfUser(OrderParam p) {
        List<Order> mine = select(db.orders, o -> o.getOrderPhone() != null && o.getOrderPhone().equals(p.getOrderPhone()));
        if (mine.isEmpty()) return reply(OrderServer.class, "213", null);
        List<OrderAndShop> rows = newestFirst(mine, Order::getOrderTime).stream()
                .map(o -> copy(new OrderAndShop(), o, shop(o.getOrderShopId()))).collect(Collectors.toList());
        return reply(OrderServer.class, "200", page(OrderPage.class, rows, p.getPage(), p.getPageSize()));
    }

    synchronized CorderService orderLines(OrderParam p) {
        return reply(CorderService.class, "200", select(db.orderLines, l -> l.getCorderSn() != null && l.getCorderSn().equals(p.getCorderSn())));
    }

    /** getOrderDetail: the lines of the order whose orderNo (or orderInsideNo) is orderSn, as a bare list. */
    synchronized List<OrderDetail> orderDetail(String orderSn) {
        Order o = first(db.orders, x -> orderSn != null && (orderSn.equals(x.getOrderNo()) || orderSn.equals(x.getOrderInsideNo())));
        List<OrderDetail> rows = new ArrayList<>();
        if (o == null) return rows;
        for (COrder l : db.orderLines) {
            if (l.getCorderSn() == null || !l.getCorderSn().equals(o.getOrderInsideNo())) continue;
            OrderDetail d = new OrderDetail();
            d.setId(rows.size() + 1);
            d.setFormCode(o.getOrderNo());
            d.setCommodityNo(l.getCorderCommodityId());
            d.setCommodityName(l.getCorderName());
            d.setSellPrice(l.getCorderPrice());
            d.setDiscount(l.getCorderDpt() != null ? l.getCorderDpt() : new BigDecimal("0.00"));
            d.setQuality((short) (l.getCorderNum() == null ? 1 : l.getCorderNum()));
            d.setCreatePerson(o.getOrderPhone());
            d.setCreateDate(o.getOrderTime());
            rows.add(d);
        }
        return rows;
    }

    // ---------------------------------------------------------------- coupons

    synchronized CouponServer couponsOfMember(CouponParam p) {
        List<CouponMemAndCM> rows = holdings(p.getCouponmemMemId(), c -> true);
        return reply(CouponServer.class, "200", page(CouponPage.class, rows, p.getPage(), p.getPageSize()));
    }

    /** A coupon of the commodity's type, or of that type's parent, is offered for it. */
    synchronized CouponUse couponsUsable(CouponParam p) {
        CommodityType type = first(db.commodityTypes, t -> Objects.equals(t.getCommoditytypeId(), p.getCommodityType()));
        String parent = type == null ? null : type.getCommoditytypeParentId();
        List<CouponMemAndCM> rows = holdings(p.getCouponmemMemId(), c ->
                ("#".equals(c.getShopId()) || Objects.equals(c.getShopId(), p.getShopId()))
                && ("#".equals(c.getCouponCommodtyType()) || Objects.equals(c.getCouponCommodtyType(), p.getCommodityType())
                        || Objects.equals(c.getCouponCommodtyType(), parent))
                && (p.getPricelimit() == null || nz(c.getCouponLimit()).compareTo(p.getPricelimit()) <= 0));
        if (rows.isEmpty()) return reply(CouponUse.class, "213", null);
        return reply(CouponUse.class, "200", page(CouponUsePage.class, rows, p.getPage(), p.getPageSize()));
    }

    private List<CouponMemAndCM> holdings(String memId, Predicate<Coupon> keep) {
        List<CouponMemAndCM> rows = new ArrayList<>();
        for (CouponMem h : db.couponHoldings) {
            if (memId == null || !memId.equals(h.getCouponmemMemId())) continue;
            Coupon c = first(db.coupons, x -> x.getCouponId() != null && x.getCouponId().equals(h.getCouponmemCouponId()));
            if (c == null || !keep.test(c)) continue;
            CouponMemAndCM row = copy(new CouponMemAndCM(), h, c);   // the definition wins over the holding's empty copy of it
            String type = c.getCouponCommodtyType();
            CommodityType t = first(db.commodityTypes, x -> Objects.equals(x.getCommoditytypeId(), type));
            shopWithBLOBs s = shop(c.getShopId());
            row.setCommoditytypeId(type);
            row.setCommoditytypeName("#".equals(type) ? "通用" : t == null ? type : t.getCommoditytypeName());
            row.setShopName("#".equals(c.getShopId()) ? "通用" : s == null ? c.getShopId() : s.getShopName());
            row.setMemberId(memId);
            Member m = members.values().stream().filter(x -> memId.equals(x.getMemberId())).findFirst().orElse(null);
            row.setMemberPhone(m != null ? m.getMemberPhone() : memId.startsWith("M") ? memId.substring(1) : null);
            rows.add(row);
        }
        return rows;
    }

    // ---------------------------------------------------------------- roads, cities, ads, version

    synchronized RoadService roads() {
        List<Road> all = new ArrayList<>(db.roads);
        all.sort(Comparator.comparing(Road::getRoadId, Comparator.nullsLast(Comparator.naturalOrder())));
        return reply(RoadService.class, "200", all);
    }

    synchronized AreaService cities() {
        List<Area> hits = select(db.areas, a -> a.getAreaDeep() != null && a.getAreaDeep() == 2);
        hits.sort(Comparator.comparing(Area::getAreaSort, Comparator.nullsLast(Comparator.naturalOrder())));
        return reply(AreaService.class, "200", hits);
    }

    synchronized AdService ads() {
        List<Ad> hits = select(db.ads, a -> Boolean.TRUE.equals(a.getAdIsShow()));
        hits.sort(Comparator.comparing(Ad::getAdSort, Comparator.nullsLast(Comparator.naturalOrder())));
        return reply(AdService.class, "200", hits);
    }

    /** The newest version: the latest versionTime, the one added last among equals. */
    synchronized VersionService version() {
        Version newest = null;
        for (Version v : db.versions)
            if (newest == null || Objects.toString(v.getVersionTime(), "").compareTo(Objects.toString(newest.getVersionTime(), "")) >= 0) newest = v;
        return newest == null ? reply(VersionService.class, "213", null) : reply(VersionService.class, "200", newest);
    }

    synchronized Version addVersion(float versionNo, String file) {
        Version v = new Version();
        v.setVersionId("V" + (++versionSeq));
        v.setVersionName(String.valueOf(versionNo));
        v.setVersionNo(versionNo);
        v.setVersionType("android");
        v.setVersionTime(now());
        v.setVersionContent("版本 " + versionNo);
        v.setVersionField1(file.startsWith("http://") || file.startsWith("https://") ? file : host + "/download/" + file);
        db.versions.add(v);
        return v;
    }

    // ---------------------------------------------------------------- helpers

    private CommentService commentPage(Predicate<Comment> keep, CommentParam p) {
        return reply(CommentService.class, "200", page(CommentPage.class, newestFirst(comments(keep), Comment::getCommentTime), p.getPage(), p.getPageSize()));
    }

    private List<Comment> comments(Predicate<Comment> keep) {
        return select(db.comments, c -> shown(c.getCommentIsshow()) && keep.test(c));
    }

    private shopWithBLOBs shop(String id) {
        return id == null ? null : first(db.shops, s -> id.equals(s.getShopId()));
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" time; among equal times the one stored later comes first. */
    private static <T> List<T> newestFirst(List<T> items, java.util.function.Function<T, String> time) {
        List<T> out = new ArrayList<>(items);
        Collections.reverse(out);
        out.sort(Comparator.comparing(time, Comparator.nullsLast(Comparator.<String>reverseOrder())));
        return out;
    }

    private static boolean within(int radiusMetres, double km) {
        return radiusMetres <= 0 || km * 1000.0 <= radiusMetres;
    }

    /** Haversine distance in km, R = 6371 km, as the app's LatLonUtil.distance. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One page (page counts from 1) of a list into one of the app's page classes; pageSize <= 0 means one page of all. */
    static <P> P page(Class<P> type, List<?> all, int page, int pageSize) {
        int total = all.size(), p = Math.max(page, 1), size = pageSize > 0 ? pageSize : Math.max(total, 1);
        int from = (int) Math.min((long) (p - 1) * size, total), to = Math.min(from + size, total);
        try {
            P out = type.getDeclaredConstructor().newInstance();
            type.getMethod("setList", List.class).invoke(out, new ArrayList<>(all.subList(from, to)));
            type.getMethod("setHasNextPage", Boolean.class).invoke(out, (long) p * size < total);
            type.getMethod("setPages", int.class).invoke(out, (total + size - 1) / size);
            type.getMethod("setEndRow", int.class).invoke(out, to > from ? to : 0);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("not a page class: " + type, e);
        }
    }

    /** One of the app's reply wrappers: {"code":…,"date":…}. */
    static <T> T reply(Class<T> type, String code, Object date) {
        try {
            T out = type.getDeclaredConstructor().newInstance();
            type.getMethod("setCode", String.class).invoke(out, code);
            if (date != null) for (Method m : type.getMethods())
                if (m.getName().equals("setDate") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(date)) {
                    m.invoke(out, date);
                    break;
                }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("not a reply class: " + type, e);
        }
    }

    static Code code(String code) {
        return reply(Code.class, code, null);
    }

    /** Copies every non-null bean property of the parts, in order, onto the target's setters of the same name (a join). */
    static <T> T copy(T target, Object... parts) {
        try {
            for (Object part : parts) {
                if (part == null) continue;
                for (Method g : part.getClass().getMethods()) {
                    String n = g.getName(), prop;
                    if (g.getParameterCount() != 0 || g.getDeclaringClass() == Object.class) continue;
                    if (n.startsWith("get") && n.length() > 3) prop = n.substring(3);
                    else if (n.startsWith("is") && n.length() > 2 && (g.getReturnType() == boolean.class || g.getReturnType() == Boolean.class)) prop = n.substring(2);
                    else continue;
                    Object v = g.invoke(part);
                    if (v == null) continue;
                    for (Method s : target.getClass().getMethods())
                        if (s.getName().equals("set" + prop) && s.getParameterCount() == 1 && boxed(s.getParameterTypes()[0]).isInstance(v)) {
                            s.invoke(target, v);
                            break;
                        }
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == short.class) return Short.class;
        return c == byte.class ? Byte.class : Character.class;
    }

    private static <T> List<T> select(List<T> items, Predicate<T> keep) {
        return items.stream().filter(keep).collect(Collectors.toCollection(ArrayList::new));
    }

    private static <T> T first(List<T> items, Predicate<T> keep) {
        for (T t : items) if (keep.test(t)) return t;
        return null;
    }

    private static <T> int maxSeq(List<T> items, java.util.function.Function<T, String> id) {
        int max = 0;
        for (T t : items) {
            String digits = Objects.toString(id.apply(t), "").replaceAll("\\D", "");
            if (!digits.isEmpty() && digits.length() < 9) max = Math.max(max, Integer.parseInt(digits));
        }
        return max;
    }

    private static boolean shown(Boolean flag) {
        return !Boolean.FALSE.equals(flag);
    }

    private static BigDecimal nz(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    private static String trim(String s) {
        if (s == null) return null;
        s = s.trim();
        return s.isEmpty() ? null : s;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
