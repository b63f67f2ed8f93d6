package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The in-memory state of the MemberService stub and the work behind each call: loaded from the seed
 * data file (format described at the top of stubs/seed-data.txt), changed by the calls that store
 * things. Every call runs under this object's lock. A call answers the value that goes under its
 * "&lt;Method&gt;Result" key; the reply shapes follow what the app's code reads.
 */
final class MemberData {

    /** Method name to the key its reply is wrapped in (the key the app's code reads). */
    static final Map<String, String> RESULT_KEYS = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        String[] pairs = {
            "_login", "mLoginResult", "_OtpResetPass", "_OtpResetPassResult",
            "_State", "getStatedetailsResult", "_City", "getCitydetailsResult",
            "_SponsorName", "getSponsorNameResult", "customerReg", "customerRegResult",
            "getuserprofile", "getuserprofileResult", "updateprofileImage", "updateprofileImageResult",
            "ChangePass", "ChangePassResult", "ChangeEPassword", "ChangeEPasswordResult",
            "_newsdetails", "getnewsdetailsResult", "GetInformation", "getInformationResult",
            "MemberDetails", "getMDetailsResult", "_Downline", "getdownlineResult",
            "_Downlinedetails", "getdownlinedetailsResult", "_BinaryTree", "getBinaryTreeResult",
            "_payoutincentive", "getpayincentiveResult", "_accstatement", "getaccStatementResult",
            "_Bank", "getBankdetailsResult", "_Kit", "getKitdetailsResult",
            "_KitAmount", "getKitKitAmountResult", "EpinRequest", "EpinRequestResult",
            "_AvailableEpin", "requestepinResult", "_Services", "GetServicesResult",
            "GetServicesRequest", "GetServicesRequestResult", "_ServiceRequestins", "_ServiceRequestinsResult",
            "ContactUs", "ContactUsResult", "_mTree", "getmtreeResult",
            "_mTreepapulate", "getmtreepapulateResult", "Applaunchdetails", "ApplaunchdetailsResult",
            "_Category", "CategoryResult", "_subCategory", "_subCategoryResult",
            "getProductList", "getProductListResult", "_product", "getProductResult",
            // ProductListActivity reads only these two list keys, so the brand filters answer in them
            "_SerBrandNCatWise", "getProductListResult", "_BrandWise", "getProductResult",
            "AllProductList", "AllProductListResult", "_Pdetails", "pRoductdetailsResult",
            "ProductImages", "ProductImagesResult", "GetShipAdd", "GetShipAddResult",
            "DltShipAdd", "DelShipAddressResult", "InsertProductdetails", "InsertProductdetailsResult",
            "_Orderlist", "getorderlistResult", "_OrderlistDetails", "getorderlistdetailsResult",
            "InsertShipAdd", "InsertShipAddResult", "_Brand", "_BrandResult",
        };
        for (int i = 0; i < pairs.length; i += 2) {
            RESULT_KEYS.put(pairs[i], pairs[i + 1]);
        }
    }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static final class Member {
        int regno, sponsor, parent, kit;
        String login, name, password, txnPassword, mobile, email, side, designation;
        String address, city, state, pincode, picture;
        LocalDate joined;
    }

    static final class Address {
        int said, regno;
        String name, mobile, house, street, landmark, address, city, state, pincode;
        boolean deleted;
    }

    static final class Product {
        int pid, subcat, brand, stock;
        String code, name, picture, about, spec, desc;
        double price, mrp, pv;
        final List<String> pictures = new ArrayList<>();
    }

    static final class Order {
        int poid, regno, said;
        String orderno, status;
        LocalDate date;
        double tax, shipping;
        final List<double[]> lines = new ArrayList<>(); // {pid, qty, price}
    }

    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<Integer, String> states = new LinkedHashMap<>();
    private final Map<Integer, String[]> cities = new LinkedHashMap<>(); // ctid -> {sid, name}
    private final List<String> banks = new ArrayList<>();
    private final Map<Integer, Map<String, String>> kits = new LinkedHashMap<>();
    private final Map<Integer, String> services = new LinkedHashMap<>();
    private final List<String> news = new ArrayList<>();
    private final List<Map<String, String>> epins = new ArrayList<>();
    private final List<Map<String, String>> payouts = new ArrayList<>();
    private final List<Map<String, String>> statement = new ArrayList<>();
    private final Map<Integer, String[]> categories = new LinkedHashMap<>(); // catid -> {name, picture}
    private final Map<Integer, String[]> subcategories = new LinkedHashMap<>(); // id -> {catid, name, picture}
    private final Map<Integer, String> brands = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** What the storing calls received: "EpinRequest", "_ServiceRequestins", "ContactUs", "Applaunchdetails". */
    final Map<String, List<Map<String, String>>> stored = new LinkedHashMap<>();
    /** Pictures uploaded with updateprofileImage, served at http://images.example/members/<regno>.jpg. */
    final Map<Integer, byte[]> uploadedPictures = new HashMap<>();

    // ------------------------------------------------------------------ loading

    static MemberData load(Path file) throws IOException {
        Map<String, List<Map<String, String>>> sections = new LinkedHashMap<>();
        List<Map<String, String>> rows = null;
        String[] header = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("==")) {
                rows = sections.computeIfAbsent(line.substring(2).trim(), k -> new ArrayList<>());
                header = null;
            } else if (rows != null && header == null) {
                header = line.split("\t", -1);
            } else if (rows != null) {
                String[] f = line.split("\t", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i].trim(), i < f.length ? f[i].trim() : "");
                }
                rows.add(row);
            }
        }
        MemberData d = new MemberData();
        for (Map<String, String> r : sections.getOrDefault("members", List.of())) {
            Member m = new Member();
            m.login = r.get("loginid");
            m.regno = toInt(r.get("regno"), 0);
            m.name = r.get("name");
            m.password = r.get("password");
            m.txnPassword = r.get("txnpassword");
            m.mobile = r.get("mobile");
            m.email = r.get("email");
            m.sponsor = toInt(r.get("sponsor"), 0);
            m.parent = toInt(r.get("parent"), 0);
            m.side = r.get("side").toUpperCase(Locale.ROOT);
            m.kit = toInt(r.get("kit"), 0);
            m.joined = LocalDate.parse(r.get("joined"), DATE);
            m.designation = r.get("designation");
            m.address = r.get("address");
            m.city = r.get("city");
            m.state = r.get("state");
            m.pincode = r.get("pincode");
            m.picture = r.get("picture");
            d.members.put(m.regno, m);
        }
        for (Map<String, String> r : sections.getOrDefault("states", List.of())) {
            d.states.put(toInt(r.get("sid"), 0), r.get("name"));
        }
        for (Map<String, String> r : sections.getOrDefault("cities", List.of())) {
            d.cities.put(toInt(r.get("ctid"), 0), new String[] {r.get("sid"), r.get("name")});
        }
        for (Map<String, String> r : sections.getOrDefault("banks", List.of())) {
            d.banks.add(r.get("name"));
        }
        for (Map<String, String> r : sections.getOrDefault("kits", List.of())) {
            d.kits.put(toInt(r.get("kid"), 0), r);
        }
        for (Map<String, String> r : sections.getOrDefault("services", List.of())) {
            d.services.put(toInt(r.get("sid"), 0), r.get("name"));
        }
        for (Map<String, String> r : sections.getOrDefault("news", List.of())) {
            d.news.add(r.get("html"));
        }
        d.epins.addAll(sections.getOrDefault("epins", List.of()));
        d.payouts.addAll(sections.getOrDefault("payouts", List.of()));
        d.statement.addAll(sections.getOrDefault("statement", List.of()));
        for (Map<String, String> r : sections.getOrDefault("categories", List.of())) {
            d.categories.put(toInt(r.get("catid"), 0), new String[] {r.get("name"), r.get("picture")});
        }
        for (Map<String, String> r : sections.getOrDefault("subcategories", List.of())) {
            d.subcategories.put(toInt(r.get("subcatid"), 0),
                    new String[] {r.get("catid"), r.get("name"), r.get("picture")});
        }
        for (Map<String, String> r : sections.getOrDefault("brands", List.of())) {
            d.brands.put(toInt(r.get("pbid"), 0), r.get("name"));
        }
        for (Map<String, String> r : sections.getOrDefault("products", List.of())) {
            Product p = new Product();
            p.pid = toInt(r.get("pid"), 0);
            p.subcat = toInt(r.get("subcatid"), 0);
            p.brand = toInt(r.get("pbid"), 0);
            p.code = r.get("code");
            p.name = r.get("name");
            p.price = toDouble(r.get("price"), 0);
            p.mrp = toDouble(r.get("mrp"), 0);
            p.pv = toDouble(r.get("pv"), 0);
            p.stock = toInt(r.get("stock"), 0);
            p.picture = r.get("picture");
            p.about = r.get("about");
            p.spec = r.get("spec");
            p.desc = r.get("desc");
            d.products.put(p.pid, p);
        }
        for (Map<String, String> r : sections.getOrDefault("pictures", List.of())) {
            Product p = d.products.get(toInt(r.get("pid"), 0));
            if (p != null) {
                p.pictures.add(r.get("url"));
            }
        }
        for (Map<String, String> r : sections.getOrDefault("addresses", List.of())) {
            d.addAddress(toInt(r.get("said"), 0), toInt(r.get("regno"), 0), r);
        }
        for (Map<String, String> r : sections.getOrDefault("orders", List.of())) {
            Order o = new Order();
            o.poid = toInt(r.get("poid"), 0);
            o.orderno = r.get("orderno");
            o.regno = toInt(r.get("regno"), 0);
            o.date = LocalDate.parse(r.get("date"), DATE);
            o.status = r.get("status");
            o.said = toInt(r.get("said"), 0);
            o.tax = toDouble(r.get("taxamt"), 0);
            o.shipping = toDouble(r.get("shipingcharge"), 0);
            d.orders.put(o.poid, o);
        }
        for (Map<String, String> r : sections.getOrDefault("orderlines", List.of())) {
            Order o = d.orders.get(toInt(r.get("poid"), 0));
            if (o != null) {
                o.lines.add(new double[] {toInt(r.get("pid"), 0), toInt(r.get("qty"), 0), toDouble(r.get("price"), 0)});
            }
        }
        return d;
    }

    private Address addAddress(int said, int regno, Map<String, String> r) {
        Address a = new Address();
        a.said = said;
        a.regno = regno;
        a.name = r.getOrDefault("name", "");
        a.mobile = r.getOrDefault("mobile", "");
        a.house = r.getOrDefault("house", "");
        a.street = r.getOrDefault("street", "");
        a.landmark = r.getOrDefault("landmark", "");
        a.address = r.getOrDefault("address", "");
        a.city = r.getOrDefault("city", "");
        a.state = r.getOrDefault("state", "");
        a.pincode = r.getOrDefault("pincode", "");
        addresses.put(a.said, a);
        return a;
    }

    // ------------------------------------------------------------------ the calls

    /** Thrown for a method the service does not have. */
    static final class UnknownMethod extends Exception {
        private static final long serialVersionUID = 1L;

        UnknownMethod(String method) {
            super("Unknown method: " + method);
        }
    }

    /** Does the work of one call; p holds the parameters (names matched without case). */
    synchronized Object call(String method, Map<String, String> p) throws UnknownMethod {
        switch (method.toLowerCase(Locale.ROOT)) {
            case "_login": return login(p.get("uid"), p.get("Pas"));
            case "_otpresetpass": return otpReset(p.get("mobileno"));
            case "_state": return stateList();
            case "_city": return cityList(toInt(p.get("sid"), -1));
            case "_sponsorname": return sponsorName(p.get("SponsorID"));
            case "customerreg": return register(p);
            case "getuserprofile": return profile(member(p.get("mRegno")));
            case "updateprofileimage": return updatePicture(member(p.get("mRegno")), p.get("ImagePath"));
            case "changepass": return changePassword(member(p.get("mRegno")), p.get("oldloginpass"), p.get("newloginpass"), false);
            case "changeepassword": return changePassword(member(p.get("mRegno")), p.get("oldepass"), p.get("newepass"), true);
            case "_newsdetails": return map(news, h -> row("news", h));
            case "getinformation": return information(member(p.get("mRegno")));
            case "memberdetails": return memberDetails(member(p.get("mRegno")));
            case "_downline": return downline(member(p.get("mRegno")), false);
            case "_binarytree": return downline(member(p.get("mRegno")), true);
            case "_downlinedetails": return downlineDetails(member(p.get("childRegno")),
                    toInt(p.get("PageNumber"), 1), toInt(p.get("PageSize"), 15));
            case "_payoutincentive": return payouts(member(p.get("mRegno")));
            case "_accstatement": return accountStatement(member(p.get("mRegno")));
            case "_bank": return map(banks, b -> row("BankName", b));
            case "_kit": return map(kits.entrySet(), e -> row("kitCode", e.getValue().get("code"), "kid", e.getKey()));
            case "_kitamount": return kitAmount(toInt(p.get("KitID"), -1));
            case "epinrequest": return epinRequest(p);
            case "_availableepin": return availableEpins(member(p.get("mRegno")), toInt(p.get("etype"), -1));
            case "_services": return map(services.entrySet(), e -> row("Sid", e.getKey(), "Sname", e.getValue()));
            case "getservicesrequest": return serviceRequests(member(p.get("regno")));
            case "_servicerequestins": return serviceRequest(p);
            case "contactus":
                store("ContactUs", p);
                return "Thanks for contacting us. We will get back to you soon.";
            case "applaunchdetails":
                store("Applaunchdetails", p);
                return "Thanks " + p.getOrDefault("Name", "") + ", your details have been saved.";
            case "_mtree": return sponsees(member(p.get("mRegno")), "mDetails", "pRegno");
            case "_mtreepapulate": return sponsees(member(p.get("pRegno")), "mDetails_c", "pRegno_c");
            case "_category": return nullIfEmpty(map(categories.entrySet(), // CategoryFragment: "No Category Found"
                    e -> row("ICatid", str(e.getKey()), "ICatName", e.getValue()[0], "ICatImgUrl", e.getValue()[1])));
            case "_subcategory": return subCategories(toInt(p.get("subCatid"), -1));
            case "getproductlist": return productList(pr -> true);
            case "_product": {
                int sub = toInt(p.get("Catid"), -1);
                return productsOfSubCategory(pr -> pr.subcat == sub);
            }
            case "_serbrandncatwise": {
                int brand = toInt(p.get("pbid"), -1);
                int cat = toInt(p.get("catid"), -1);
                return productList(pr -> pr.brand == brand && (p.getOrDefault("catid", "").isEmpty() || categoryOf(pr) == cat));
            }
            case "_brandwise": {
                int brand = toInt(p.get("pbid"), -1);
                int sub = toInt(p.get("subCatid"), -1);
                return productsOfSubCategory(pr -> pr.brand == brand && (p.get("subCatid") == null || pr.subcat == sub));
            }
            case "allproductlist": return map(products.values(), pr -> row("pName", pr.name, "pid", str(pr.pid)));
            case "_pdetails": return productDetails(products.get(toInt(p.get("pId"), -1)));
            case "productimages": {
                Product pr = products.get(toInt(p.get("pid"), -1));
                return pr == null ? null : nullIfEmpty(map(pr.pictures, u -> row("url", u)));
            }
            case "getshipadd": return shipAddresses(p.get("said"), member(p.get("regno")));
            case "dltshipadd": return deleteAddress(toInt(p.get("said"), -1));
            case "insertshipadd": return insertAddress(member(p.get("regno")), p);
            case "_brand": return brandList(p.get("subCatid"), p.get("catid"));
            case "insertproductdetails": return placeOrder(member(p.get("mRegno")), p);
            case "_orderlist": return orderList(member(p.get("mRegno")));
            case "_orderlistdetails": return orderLines(orders.get(toInt(p.get("mPoid"), -1)));
            default: throw new UnknownMethod(method);
        }
    }

    // members ---------------------------------------------------------------

    private Object login(String uid, String pas) {
        Member m = byLogin(uid);
        if (m == null || pas == null || !m.password.equals(pas)) {
            return null; // the app's comment: a null list ends in "Login fail !"
        }
        Address a = firstAddress(m.regno);
        return List.of(row("loginId", m.login, "mRegno", m.regno, "Name", m.name,
                "Said", a == null ? 0 : a.said, "pImgUrl", m.picture));
    }

    private String otpReset(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        for (Member m : members.values()) {
            if (!digits.isEmpty() && (m.mobile.equals(digits) || digits.endsWith(m.mobile))) {
                return "Your password has been sent to your registered mobile no " + m.mobile;
            }
        }
        return "Could not find mobile no";
    }

    private List<Object> stateList() {
        List<Object> list = new ArrayList<>();
        list.add(row("sid", 0, "sname", "--Select State--")); // the heading row the app turns into its placeholder
        states.forEach((id, name) -> list.add(row("sid", id, "sname", name)));
        return list;
    }

    private List<Object> cityList(int sid) {
        if (!states.containsKey(sid)) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        list.add(row("ctid", 0, "cityname", "--Select City--"));
        cities.forEach((id, c) -> {
            if (toInt(c[0], -1) == sid) {
                list.add(row("ctid", id, "cityname", c[1]));
            }
        });
        return list;
    }

    private List<Object> sponsorName(String id) {
        Member m = byLogin(id);
        return m == null ? List.of() : List.of(row("SponsorName", m.name));
    }

    private String register(Map<String, String> p) {
        Member sponsor = byLogin(p.get("iCode"));
        if (sponsor == null) {
            return "Invalid sponsor ID";
        }
        String parentId = p.getOrDefault("parent", "").trim();
        Member parent = parentId.isEmpty() ? sponsor : member(parentId);
        if (parent == null || !(parent == sponsor || sideUnder(sponsor, parent) != null)) {
            return "Invalid sponsor ID or parent ID: the parent must be the sponsor or in the sponsor's tree";
        }
        String side = p.getOrDefault("side", "").trim().toUpperCase(Locale.ROOT);
        side = side.startsWith("L") ? "L" : side.startsWith("R") ? "R" : "";
        String first = p.getOrDefault("fName", "").trim();
        String pass = p.getOrDefault("pass", "");
        if (side.isEmpty() || first.isEmpty() || pass.isEmpty()) {
            return "Registration failed: side (L or R), first name and password are required";
        }
        // a taken place spills over to the outermost free place of that leg
        Member under = parent;
        while (child(under.regno, side) != null) {
            under = child(under.regno, side);
        }
        Member m = new Member();
        m.regno = members.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
        m.login = newLoginId();
        m.name = (first + " " + p.getOrDefault("LName", "").trim()).trim();
        m.password = pass;
        m.txnPassword = pass; // the transaction password starts equal to the login password
        m.mobile = p.getOrDefault("mobile", "").trim();
        m.email = p.getOrDefault("emailid", "").trim();
        m.sponsor = sponsor.regno;
        m.parent = under.regno;
        m.side = side;
        m.kit = 0;
        m.joined = LocalDate.now();
        m.designation = "Distributor";
        m.address = p.getOrDefault("address", "").trim();
        m.state = states.getOrDefault(toInt(p.get("State"), -1), "");
        String[] city = cities.get(toInt(p.get("City"), -1));
        m.city = city == null ? "" : city[1];
        m.pincode = p.getOrDefault("pincode", "").trim();
        m.picture = "http://images.example/members/" + m.regno + ".png";
        members.put(m.regno, m);
        Map<String, String> a = new HashMap<>();
        a.put("name", m.name);
        a.put("mobile", m.mobile);
        a.put("address", m.address);
        a.put("city", m.city);
        a.put("state", m.state);
        a.put("pincode", m.pincode);
        addAddress(nextAddressId(), m.regno, a);
        return m.login;
    }

    private String newLoginId() {
        String prefix = "SA";
        long max = 100000;
        for (Member m : members.values()) {
            String digits = m.login.replaceAll("^\\D*", "");
            if (!digits.isEmpty() && digits.matches("\\d+")) {
                prefix = m.login.substring(0, m.login.length() - digits.length());
                max = Math.max(max, Long.parseLong(digits));
            }
        }
        String id;
        do {
            id = prefix + (++max);
        } while (byLogin(id) != null);
        return id;
    }

    private Object profile(Member m) {
        if (m == null) {
            return List.of();
        }
        Member s = members.get(m.sponsor);
        return List.of(row("Name", m.name, "Designation", m.designation, "mailid", m.email, "mobile", m.mobile,
                "scode", s == null ? "" : s.login, "address", m.address, "city", m.city, "state", m.state,
                "pincode", m.pincode, "dpurl", m.picture));
    }

    private String updatePicture(Member m, String image) {
        if (m == null || image == null || image.isBlank()) {
            return "Profile picture not updated";
        }
        if (image.startsWith("http://") || image.startsWith("https://")) {
            m.picture = image;
        } else {
            try {
                uploadedPictures.put(m.regno, Base64.getMimeDecoder().decode(image.replace(' ', '+')));
            } catch (IllegalArgumentException e) {
                return "Profile picture not updated";
            }
            m.picture = "http://images.example/members/" + m.regno + ".jpg";
        }
        return "Profile picture updated";
    }

    private String changePassword(Member m, String old, String neu, boolean transaction) {
        String invalid = transaction ? "Invalid Old Tansaction Password" : "Invalid Old Password";
        if (m == null || old == null || !old.equals(transaction ? m.txnPassword : m.password)) {
            return invalid;
        }
        if (neu == null || neu.isEmpty()) {
            return "New password required";
        }
        if (transaction) {
            m.txnPassword = neu;
        } else {
            m.password = neu;
        }
        return transaction ? "Transaction password changed successfully" : "Password changed successfully";
    }

    private Object information(Member m) {
        if (m == null) {
            return List.of();
        }
        LocalDate closing = null; // the last payout's closing date splits previous from current PV
        double income = 0;
        for (Map<String, String> r : payouts) {
            if (toInt(r.get("regno"), 0) == m.regno) {
                LocalDate d = LocalDate.parse(r.get("date"), DATE);
                closing = closing == null || d.isAfter(closing) ? d : closing;
                income += payoutTotals(r)[3];
            }
        }
        double[] pv = new double[6]; // L, R, currentL, currentR, previousL, previousR
        for (int s = 0; s < 2; s++) {
            for (Member x : leg(m, s == 0 ? "L" : "R")) {
                double v = kitPv(x);
                pv[s] += v;
                boolean current = closing == null || x.joined.isAfter(closing);
                pv[(current ? 2 : 4) + s] += v;
            }
        }
        int left = leg(m, "L").size();
        int right = leg(m, "R").size();
        return List.of(row("Personal_BV", num(kitPv(m)), "Carry_Forward_PV", num(Math.abs(pv[0] - pv[1])),
                "Left_PV", num(pv[0]), "Right_PV", num(pv[1]), "Left_Members", str(left), "Right_Members", str(right),
                "Total_Members", str(left + right), "Total_Income", money(income),
                "CurrentPVLEFT", num(pv[2]), "CurrentPVRIGHT", num(pv[3]),
                "PreviousPVLEFT", num(pv[4]), "PreviousPVRIGHT", num(pv[5]),
                "kitpricepv", m.kit == 0 ? "0" : money(kitPrice(m.kit))));
    }

    private Object memberDetails(Member m) {
        if (m == null) {
            return null;
        }
        int[][] c = new int[2][5]; // per side: members, unpaid, upgraded, direct, direct paid
        double[] bv = new double[2];
        for (int s = 0; s < 2; s++) {
            for (Member x : leg(m, s == 0 ? "L" : "R")) {
                c[s][0]++;
                c[s][x.kit == 0 ? 1 : 2]++;
                bv[s] += kitPv(x);
                if (x.sponsor == m.regno) {
                    c[s][3]++;
                    c[s][4] += x.kit == 0 ? 0 : 1;
                }
            }
        }
        return List.of(row("LeftChild", str(c[0][0]), "RightChild", str(c[1][0]),
                "LeftTotalUnpaid", str(c[0][1]), "RightTotalUnpaid", str(c[1][1]),
                "TotalUpgradedLeft", str(c[0][2]), "TotalUpgradedRight", str(c[1][2]),
                "TotalRightDirectPaid", str(c[1][4]), "TotalLeftDirectPaid", str(c[0][4]),
                "TotalLeftBV", num(bv[0]), "TotalRightBV", num(bv[1]),
                "LeftRightTotalUnpaidID", str(c[0][1] + c[1][1]), "TotalLrftRightUpgradedID", str(c[0][2] + c[1][2]),
                "TotalLeftRightChild", str(c[0][0] + c[1][0]), "TotalDirect", str(c[0][3] + c[1][3]),
                "TotalDirectPaid", str(c[0][4] + c[1][4]), "TotalRightDirect", str(c[1][3]),
                "TotalLeftDirect", str(c[0][3])));
    }

    /** _Downline answers "0" where there is no child (DownlineAdapter), _BinaryTree "" (BinaryTreeAdapter). */
    private Object downline(Member m, boolean binaryTree) {
        if (m == null) {
            return List.of();
        }
        Member l = child(m.regno, "L");
        Member r = child(m.regno, "R");
        String none = binaryTree ? "" : "0";
        Map<String, Object> row = row("lchild", l == null ? none : str(l.regno), "rchild", r == null ? none : str(r.regno),
                "lloginid", l == null ? "" : l.login, "rloginid", r == null ? "" : r.login,
                "lchildname", l == null ? "" : l.name, "rchildname", r == null ? "" : r.name,
                "lcount", str(leg(m, "L").size()), "rcount", str(leg(m, "R").size()));
        if (binaryTree) {
            row.put("Parentkitprice", money(kitPrice(m.kit)));
            row.put("LeftMemKitPrice", l == null ? "0.00" : money(kitPrice(l.kit)));
            row.put("RightMemKitPrice", r == null ? "0.00" : money(kitPrice(r.kit)));
        }
        return List.of(row);
    }

    /** The member and everyone placed under them, one page (PageNumber from 1). */
    private Object downlineDetails(Member m, int page, int size) {
        if (m == null) {
            return List.of();
        }
        List<Member> all = new ArrayList<>();
        all.add(m);
        all.addAll(leg(m, "L"));
        all.addAll(leg(m, "R"));
        all.sort((a, b) -> Integer.compare(a.regno, b.regno));
        size = size <= 0 ? 15 : Math.min(size, 1000);
        long from = (long) (Math.max(page, 1) - 1) * size;
        List<Object> list = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + size; i++) {
            Member x = all.get((int) i);
            Member parent = members.get(x.parent);
            Member sponsor = members.get(x.sponsor);
            String sponsorSide = sponsor == null ? null : sideUnder(sponsor, x);
            list.add(row("loginid", x.login,
                    "pidside", parent == null ? "" : parent.login + " (" + x.side + ")",
                    "spidside", sponsor == null ? "" : sponsor.login + (sponsorSide == null ? "" : " (" + sponsorSide + ")"),
                    "name", x.name, "Joining_Date", x.joined.format(DATE)));
        }
        return list;
    }

    private Object payouts(Member m) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : payouts) {
            if (m != null && toInt(r.get("regno"), 0) == m.regno) {
                double[] t = payoutTotals(r);
                Map<String, Object> row = row("payid", r.get("payid"), "lpv", r.get("lpv"), "rpv", r.get("rpv"),
                        "paidpv", r.get("paidpv"));
                for (String k : PAYOUT_INCOMES) {
                    row.put(k, money(toDouble(r.get(k), 0)));
                }
                row.put("totalincome", money(t[0]));
                row.put("tdscharge", money(t[1]));
                row.put("handlecharge", money(t[2]));
                row.put("netincome", money(t[3]));
                list.add(row);
            }
        }
        return list;
    }

    private static final String[] PAYOUT_INCOMES = {"BinaryIncome", "DirectIncome", "PerformanceBonus",
        "FranchiseRefIncome", "ActiveBonusPoint", "LeadershipBonus", "CarFund", "HouseFund", "OverridingBonus"};

    /** {total, tds 5%, handling 5%, net}. */
    private static double[] payoutTotals(Map<String, String> r) {
        double total = 0;
        for (String k : PAYOUT_INCOMES) {
            total += toDouble(r.get(k), 0);
        }
        double tds = Math.round(total * 5) / 100.0;
        double handling = Math.round(total * 5) / 100.0;
        return new double[] {total, tds, handling, total - tds - handling};
    }

    private Object accountStatement(Member m) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : statement) {
            if (m != null && toInt(r.get("regno"), 0) == m.regno) {
                list.add(row("payid", r.get("payid"), "TrDate", r.get("date"), "debit", r.get("debit"),
                        "credit", r.get("credit"), "remark", r.get("remark")));
            }
        }
        return list;
    }

    private Object kitAmount(int kid) {
        return kits.containsKey(kid) ? List.of(row("kitPrice", money(kitPrice(kid)))) : List.of();
    }

    private String epinRequest(Map<String, String> p) {
        Member m = member(p.get("mRegno"));
        int qty = toInt(p.get("Qnty"), 0);
        if (m == null || !kits.containsKey(toInt(p.get("Kid"), -1)) || qty <= 0) {
            return "Invalid request: member, kit and a quantity above 0 are required";
        }
        int no = store("EpinRequest", p);
        return "E-pin request submitted. Request no " + no;
    }

    /** The member's e-pins of that kind; a null list when there are none (PinListActivity: "No Pin Found"). */
    private Object availableEpins(Member m, int etype) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : epins) {
            if (m != null && toInt(r.get("regno"), 0) == m.regno && toInt(r.get("etype"), 0) == etype) {
                list.add(row("sno", r.get("sno"), "kitprice", money(kitPrice(toInt(r.get("kid"), 0))),
                        "epinnumber", r.get("epin"), "regdate", r.get("regdate"), "loginid", r.get("usedby")));
            }
        }
        return nullIfEmpty(list);
    }

    /** The member's service requests; Sid carries the service's name, which the list shows as "request for". */
    private Object serviceRequests(Member m) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> r : stored.getOrDefault("_ServiceRequestins", List.of())) {
            if (m != null && toInt(r.get("regno"), 0) == m.regno) {
                list.add(row("Sid", services.getOrDefault(toInt(r.get("Sid"), 0), r.get("Sid")),
                        "Address", r.get("Address"), "reqdate", r.get("reqdate"), "Status", r.get("Status")));
            }
        }
        return list;
    }

    private String serviceRequest(Map<String, String> p) {
        Member m = member(p.get("regno"));
        if (m == null || !services.containsKey(toInt(p.get("Sid"), -1))) {
            return "Invalid service request";
        }
        Map<String, String> r = new LinkedHashMap<>(p);
        r.put("regno", str(m.regno));
        r.put("reqdate", LocalDate.now().format(DATE));
        r.put("Status", "Pending");
        int no = store("_ServiceRequestins", r);
        return "Service request submitted. Request no " + no;
    }

    private Object sponsees(Member m, String detailsKey, String regnoKey) {
        List<Object> list = new ArrayList<>();
        for (Member x : members.values()) {
            if (m != null && x.sponsor == m.regno) {
                list.add(row(detailsKey, x.login + " - " + x.name, regnoKey, str(x.regno)));
            }
        }
        return list;
    }

    // shop -------------------------------------------------------------------

    private Object subCategories(int catid) {
        List<Object> list = new ArrayList<>();
        subcategories.forEach((id, s) -> {
            if (toInt(s[0], -1) == catid) {
                list.add(row("subCatid", str(id), "subCatName", s[1], "subCatImgUrl", s[2]));
            }
        });
        return nullIfEmpty(list); // SubCategoryActivity shows its "none" text when the array is missing
    }

    private int categoryOf(Product p) {
        String[] s = subcategories.get(p.subcat);
        return s == null ? -1 : toInt(s[0], -1);
    }

    private Object productList(Predicate<Product> filter) {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (filter.test(p)) {
                list.add(row("ProductID", str(p.pid), "ProductName", p.name, "pImgUrl", p.picture,
                        "pPrice", money(p.price), "pmrp", money(p.mrp)));
            }
        }
        return nullIfEmpty(list);
    }

    private Object productsOfSubCategory(Predicate<Product> filter) {
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (filter.test(p)) {
                list.add(row("pid", str(p.pid), "pName", p.name, "pPrice", money(p.price), "Mrp", money(p.mrp),
                        "pImgUrl", p.picture));
            }
        }
        return nullIfEmpty(list); // ProductListActivity: "No Product Found"
    }

    private Object productDetails(Product p) {
        if (p == null) {
            return null;
        }
        return List.of(row("aboutproduct", p.about, "specification", p.spec, "desc", p.desc, "pName", p.name,
                "brandName", brands.getOrDefault(p.brand, ""), "pCode", p.code, "pImgUrl", p.picture,
                "pMrp", money(p.mrp), "pPrice", money(p.price), "pPv", money(p.pv), "pStock", str(p.stock)));
    }

    private Object brandList(String subCatid, String catid) {
        int sub = toInt(subCatid, -1);
        int cat = toInt(catid, -1);
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        for (Product p : products.values()) {
            if (subCatid != null ? p.subcat == sub : catid == null || catid.isEmpty() || categoryOf(p) == cat) {
                ids.add(p.brand);
            }
        }
        List<Object> list = new ArrayList<>();
        brands.forEach((id, name) -> {
            if (ids.contains(id)) {
                list.add(row("pbid", str(id), "BrandName", name));
            }
        });
        return list;
    }

    private Object shipAddresses(String said, Member m) {
        List<Object> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            // by said the address is found even when deleted, so an old order still shows where it went
            boolean match = said != null ? a.said == toInt(said, -1) : m != null && a.regno == m.regno && !a.deleted;
            if (match) {
                list.add(row("said", str(a.said), "regno", str(a.regno), "name", a.name, "mobile", a.mobile,
                        "house", a.house, "street", a.street, "landmark", a.landmark, "address", a.address,
                        "city", a.city, "state", a.state, "pincode", a.pincode));
            }
        }
        return nullIfEmpty(list); // ManageAddressActivity offers to add one when the array is missing
    }

    /** ManageAddressActivity shows its toast only when this comes as an array whose text holds "Deleted". */
    private Object deleteAddress(int said) {
        Address a = addresses.get(said);
        if (a == null || a.deleted) {
            return List.of("Address not found");
        }
        a.deleted = true;
        return List.of("Address Deleted");
    }

    private String insertAddress(Member m, Map<String, String> p) {
        if (m == null || p.getOrDefault("name", "").isBlank()) {
            return "null";
        }
        Map<String, String> r = new HashMap<>();
        for (String k : new String[] {"name", "mobile", "house", "street", "landmark", "address", "city", "state", "pincode"}) {
            r.put(k, p.getOrDefault(k, "").trim());
        }
        return str(addAddress(nextAddressId(), m.regno, r).said);
    }

    /** Stores the order from insertorder ([{pId, pPrice, qty}]); answers its id, or "null" when it can't. */
    private String placeOrder(Member m, Map<String, String> p) {
        Object parsed;
        try {
            parsed = Json.parse(p.getOrDefault("insertorder", ""));
        } catch (IllegalArgumentException e) {
            return "null";
        }
        if (m == null || !(parsed instanceof List) || ((List<?>) parsed).isEmpty()) {
            return "null";
        }
        Order o = new Order();
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        for (Object item : (List<?>) parsed) {
            if (!(item instanceof Map)) {
                return "null";
            }
            Map<?, ?> line = (Map<?, ?>) item;
            Product pr = products.get(toInt(scalar(line.get("pId")), -1));
            int qty = (int) toDouble(scalar(line.get("qty")), 0);
            if (pr == null || qty <= 0) {
                return "null";
            }
            wanted.merge(pr.pid, qty, Integer::sum);
        }
        for (Map.Entry<Integer, Integer> e : wanted.entrySet()) {
            if (products.get(e.getKey()).stock < e.getValue()) {
                return "null"; // out of stock
            }
        }
        wanted.forEach((pid, qty) -> {
            Product pr = products.get(pid);
            pr.stock -= qty;
            o.lines.add(new double[] {pid, qty, pr.price});
        });
        Address a = addresses.get(toInt(p.get("Shipaddress"), -1));
        if (a == null || a.regno != m.regno) {
            a = firstAddress(m.regno);
        }
        o.poid = orders.keySet().stream().mapToInt(Integer::intValue).max().orElse(500) + 1;
        o.orderno = "SAO" + o.poid;
        o.regno = m.regno;
        o.said = a == null ? 0 : a.said;
        o.date = LocalDate.now();
        o.status = "Pending";
        o.tax = toDouble(p.get("taxamt"), 0);
        o.shipping = toDouble(p.get("shipingcharge"), 0);
        orders.put(o.poid, o);
        return str(o.poid);
    }

    private Object orderList(Member m) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (m != null && o.regno == m.regno) {
                double total = o.tax + o.shipping;
                for (double[] l : o.lines) {
                    total += l[1] * l[2];
                }
                list.add(0, row("Status", o.status, "mPoid", str(o.poid), "orderdate", o.date.format(DATE),
                        "orderno", o.orderno, "totalamount", money(total)));
            }
        }
        return nullIfEmpty(list); // both order tabs show their "no order" view when the array is missing
    }

    private Object orderLines(Order o) {
        if (o == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (double[] l : o.lines) {
            Product p = products.get((int) l[0]);
            list.add(row("shipadd", str(o.said), "pName", p == null ? "" : p.name, "Qty", str((int) l[1]),
                    "totalamount", money(l[1] * l[2]), "image", p == null ? "" : p.picture));
        }
        return list;
    }

    // helpers -----------------------------------------------------------------

    private int store(String what, Map<String, String> p) {
        List<Map<String, String>> list = stored.computeIfAbsent(what, k -> new ArrayList<>());
        list.add(new LinkedHashMap<>(p));
        return list.size();
    }

    /** A member by registration number, or by login id. */
    private Member member(String id) {
        if (id == null) {
            return null;
        }
        Member m = members.get(toInt(id, Integer.MIN_VALUE));
        return m != null ? m : byLogin(id);
    }

    private Member byLogin(String login) {
        if (login == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.login.equalsIgnoreCase(login.trim())) {
                return m;
            }
        }
        return null;
    }

    private Member child(int regno, String side) {
        for (Member m : members.values()) {
            if (m.parent == regno && m.side.equals(side)) {
                return m;
            }
        }
        return null;
    }

    /** Everyone in the member's leg on that side: the child there and all placed under it. */
    private List<Member> leg(Member m, String side) {
        List<Member> out = new ArrayList<>();
        Member c = child(m.regno, side);
        if (c != null) {
            out.add(c);
            for (int i = 0; i < out.size(); i++) {
                for (Member x : members.values()) {
                    if (x.parent == out.get(i).regno) {
                        out.add(x);
                    }
                }
            }
        }
        return out;
    }

    /** The side of the ancestor's leg that x is in, or null when x is not under the ancestor. */
    private String sideUnder(Member ancestor, Member x) {
        Member cur = x;
        for (int guard = 0; cur != null && guard <= members.size(); guard++) {
            if (cur.parent == ancestor.regno) {
                return cur.side;
            }
            cur = members.get(cur.parent);
        }
        return null;
    }

    private Address firstAddress(int regno) {
        for (Address a : addresses.values()) {
            if (a.regno == regno && !a.deleted) {
                return a;
            }
        }
        return null;
    }

    private int nextAddressId() {
        return addresses.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
    }

    private double kitPrice(int kid) {
        Map<String, String> k = kits.get(kid);
        return k == null ? 0 : toDouble(k.get("price"), 0);
    }

    private double kitPv(Member m) {
        Map<String, String> k = kits.get(m.kit);
        return k == null ? 0 : toDouble(k.get("pv"), 0);
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static <T> List<Object> map(Iterable<T> items, java.util.function.Function<T, Object> f) {
        List<Object> list = new ArrayList<>();
        items.forEach(t -> list.add(f.apply(t)));
        return list;
    }

    private static String scalar(Object o) {
        return o instanceof String ? (String) o : null;
    }

    private static Object nullIfEmpty(List<Object> list) {
        return list.isEmpty() ? null : list;
    }

    static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double toDouble(String s, double fallback) {
        try {
            return s == null ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(int i) {
        return Integer.toString(i);
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** PV figures: whole numbers without decimals, others with two. */
    private static String num(double d) {
        return d == Math.rint(d) ? Long.toString((long) d) : money(d);
    }

    // ------------------------------------------------------------------ JSON

    /** A tiny JSON writer (maps, lists, strings, numbers, null) and reader (scalars come back as strings). */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null || v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof Map || v instanceof List) {
                boolean map = v instanceof Map;
                b.append(map ? '{' : '[');
                for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                    b.append(b.charAt(b.length() - 1) == (map ? '{' : '[') ? "" : ",");
                    if (map) {
                        write(String.valueOf(((Map.Entry<?, ?>) o).getKey()), b);
                        b.append(':');
                        o = ((Map.Entry<?, ?>) o).getValue();
                    }
                    write(o, b);
                }
                b.append(map ? '}' : ']');
            } else {
                b.append('"');
                for (char c : v.toString().toCharArray()) {
                    if (c == '"' || c == '\\') {
                        b.append('\\').append(c);
                    } else if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
                }
                b.append('"');
            }
        }

        /** Parses one JSON value; objects become maps, arrays lists, other values strings (null stays null). */
        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            if (j.skip() != 0) {
                throw new IllegalArgumentException("trailing text at " + j.i);
            }
            return v;
        }

        private char skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return i < s.length() ? s.charAt(i) : 0;
        }

        private void expect(char c) {
            if (skip() != c) {
                throw new IllegalArgumentException("'" + c + "' expected at " + i);
            }
            i++;
        }

        private Object value() {
            char c = skip();
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                char close = c == '{' ? '}' : ']';
                i++;
                if (skip() == close) {
                    i++;
                } else {
                    do {
                        if (c == '{') {
                            if (skip() != '"') {
                                throw new IllegalArgumentException("key expected at " + i);
                            }
                            String key = (String) value();
                            expect(':');
                            m.put(key, value());
                        } else {
                            l.add(value());
                        }
                    } while (skip() == ',' && ++i > 0);
                    expect(close);
                }
                return c == '{' ? m : l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; i < s.length(); ) {
                    char ch = s.charAt(i++);
                    if (ch == '"') {
                        return b.toString();
                    }
                    if (ch == '\\' && i < s.length()) {
                        ch = s.charAt(i++);
                        int at = "bfnrt".indexOf(ch);
                        if (ch == 'u' && s.substring(i, Math.min(i + 4, s.length())).matches("[0-9a-fA-F]{4}")) {
                            ch = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                            i += 4;
                        } else if (at >= 0) {
                            ch = "\b\f\n\r\t".charAt(at);
                        }
                    }
                    b.append(ch);
                }
                throw new IllegalArgumentException("unterminated string");
            }
            int start = i;
            while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String token = s.substring(start, i);
            if (!token.matches("-?[0-9.eE+-]+|true|false|null")) {
                throw new IllegalArgumentException("bad value at " + start);
            }
            return token.equals("null") ? null : token;
        }
    }
}
