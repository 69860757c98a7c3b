// The in-memory state of the stub backend (accounts, tokens, posts, comments, likes, bookmarks,
// follows, blocks, notifications, images) and one handler per route. Every answer is computed
// from this state. Calls arrive one at a time (StubServer synchronizes on this object).
package stub;

import stub.StubServer.Part;
import stub.StubServer.Reply;
import stub.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Handlers take a parsed request (Req), in which q.me is the calling account, and return one of
 * two things: a plain map that becomes the JSON body, or a Reply that sets the status or carries
 * raw bytes, as register, login and image do. Most answers are built by ok or fail, which put
 * error and message first and then append any extra key-value pairs. Posts, comments, images and
 * notifications refer to each other only by string ids, so removePost also clears the comments,
 * notes, bookmarks and image that point at the removed post, and no code here ever removes a user.
 * Ids and tokens are random letters and digits drawn from SecureRandom, and a password is kept as
 * the SHA-256 hex digest of a per-user salt followed by the password.
 */
final class Backend {
    static final int PAGE_SIZE = 10, TOP = 10;
    static final String NO_IMAGE = "no image";   // the app's marker for a post without a cover image

    static final class User {
        String uid, name, email, salt, passwordHash, bio = "", pic = "", cover = "";  // pic/cover: image ids
        boolean banned;
        long minutes;
        final Set<String> following = new LinkedHashSet<>(), blocked = new HashSet<>(),
                bookmarks = new LinkedHashSet<>(), pushTokens = new HashSet<>();
    }

    static final class Post {
        String id, uid, title, text, tags, image;  // image: image id, or null
        boolean anon;
        long created = System.currentTimeMillis(), edited;
        final Set<String> likes = new LinkedHashSet<>(), viewers = new HashSet<>();
    }

    static final class Comment {
        String id, postId, uid, text, replyTo, replyToComment;  // replyTo: uid; replyToComment: comment id
        boolean anon, replyToAnon;
        long created = System.currentTimeMillis();
    }

    static final class Note {
        String id, to, from, blogId, title, text;
        int type;  // 1 like, 2 comment, 3 follow, 4 reply (the app opens the blog for 1, 2, 4; the sender for 3)
        boolean read;
        long created = System.currentTimeMillis();
    }

    record Image(String owner, String type, byte[] data) {}

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();  // token -> uid
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, Image> images = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private static final Comparator<Post> NEWEST = Comparator.comparingLong((Post p) -> p.created).reversed();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
            STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /** The privacy policy and terms pages, which the app opens by these fixed post ids. */
    Backend() {
        User pages = newUser("Stand-in pages", "pages@stub.invalid");  // no password: it can't log in
        page(pages, "IP8iTLSgQ536fva554pd", "Privacy policy",
                "Placeholder privacy policy of the stand-in server. The real backend serves the real text.");
        page(pages, "y18Wc5VDAG352f64364y", "Terms and conditions",
                "Placeholder terms and conditions of the stand-in server. The real backend serves the real text.");
    }

    private void page(User owner, String id, String title, String text) {
        Post p = new Post();
        p.id = id;
        p.uid = owner.uid;
        p.title = title;
        p.text = text;
        p.tags = "";
        posts.put(p.id, p);
    }

    // ---- JSON helpers ----

    /** A JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object... more) { return result(false, message, more); }

    static Map<String, Object> fail(String message, Object... more) { return result(true, message, more); }

    private static Map<String, Object> result(boolean error, String message, Object... more) {
        Map<String, Object> m = obj("error", error, "message", message);
        m.putAll(obj(more));
        return m;
    }

    // ---- accounts and sessions ----

    Object register(Req q) {  // SignUp reads the body only on 201, so refusals are 201 with error=true too
        String name = q.field("name").trim(), email = norm(q.field("email")), password = q.field("password");
        String problem = name.isEmpty() || email.isEmpty() || password.isEmpty() ? "Please enter name, email and password"
                : !email.contains("@") ? "Please enter a valid email"
                : password.length() < 8 ? "Password should be 8 characters or more"
                : byEmail(email) != null ? "An account with this email already exists" : null;
        if (problem == null) setPassword(newUser(name, email), password);
        return Reply.json(201, problem == null ? ok("Account created, please login") : fail(problem));
    }

    Object login(Req q) {
        User u = byEmail(norm(q.field("email")));
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, q.field("password")))) {
            return Reply.json(401, fail("Email or password is not correct"));
        }
        return session(u, q, "Welcome back " + u.name);
    }

    Object directLogin(Req q) {
        User u = userForToken(q.header("authorization"));
        return u == null ? Reply.json(401, fail("This login link is not valid")) : session(u, q, "Welcome back " + u.name);
    }

    Object googleLogin(Req q) {
        String email = norm(q.field("email")), name = q.field("name").trim();
        if (email.isEmpty()) return fail("Google account has no email");
        User u = byEmail(email);
        if (u == null) u = newUser(name.isEmpty() ? email.split("@")[0] : name, email);  // first Google login creates the account
        return session(u, q, "Welcome " + u.name);
    }

    Object forgot(Req q) {
        String email = norm(q.field("email"));
        return byEmail(email) == null ? fail("No account found with this email")
                : ok("A password reset link has been sent to " + email);
    }

    Object changePassword(Req q) {
        String password = q.field("password");
        if (password.length() < 8) return fail("Password should be 8 characters or more");
        setPassword(q.me, password);
        return ok("Your password has been changed");
    }

    /** A login answer (LoginResponse) with a fresh token. */
    private Map<String, Object> session(User u, Req q, String message) {
        String token = randomId(40);
        tokens.put(token, u.uid);
        if (!q.field("firebase_token").isBlank()) u.pushTokens.add(q.field("firebase_token"));
        return ok(message, "token", token, "uid", u.uid, "name", u.name, "bio", u.bio,
                "profile_pic", url(q, u.pic), "cover_pic", url(q, u.cover));
    }

    /** The user an authorization header belongs to: "bearer <token>" (as the app sends it) or the bare token. */
    User userForToken(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "bearer ", 0, 7)) t = t.substring(7).trim();
        String uid = tokens.get(t);
        return uid == null ? null : users.get(uid);
    }

    boolean setBanned(String email, boolean banned) {
        User u = byEmail(norm(email));
        if (u != null) u.banned = banned;
        return u != null;
    }

    List<String> pushTokens(String email) {
        User u = byEmail(norm(email));
        return u == null ? List.of() : List.copyOf(u.pushTokens);
    }

    List<String> reportTypes(String blogId) {
        return reports.stream().filter(r -> blogId.equals(r.get("blog"))).map(r -> (String) r.get("type")).toList();
    }

    private User newUser(String name, String email) {
        User u = new User();
        u.uid = randomId(20);
        u.name = name;
        u.email = email;
        users.put(u.uid, u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.salt = randomId(16);
        u.passwordHash = hash(u.salt, password);
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> u.email.equals(email)).findFirst().orElse(null);
    }

    // ---- profiles, follows, blocks ----

    Object profile(Req q) {
        String id = q.param("id");  // "" = the caller's own profile
        User u = id.isEmpty() ? q.me : users.get(id);
        if (u == null) return id.isEmpty() ? Reply.json(401, fail("Please login first")) : fail("User not found");
        List<Post> list = postsBy(u, q.me);
        long followers = users.values().stream().filter(f -> f.following.contains(u.uid)).count();
        return ok("Profile found", "user", obj("name", u.name, "bio", u.bio, "profile_pic", url(q, u.pic),
                "cover_pic", url(q, u.cover), "blogs", list.size(), "followers", followers,
                "likes", list.stream().mapToInt(p -> p.likes.size()).sum(),
                "isFollowing", flag(q.me != null && q.me.following.contains(u.uid))));
    }

    Object updateProfile(Req q) {
        String name = q.field("name").trim(), bio = q.field("bio").trim();
        if (name.isEmpty() || bio.isEmpty()) return fail("Please fill name and bio");
        q.me.name = name;
        q.me.bio = bio;
        return ok("Profile updated");
    }

    Object setPicture(Req q, boolean profile) {
        String id = storeImage(q);
        if (id == null) return fail("No image received");
        if (profile) q.me.pic = id; else q.me.cover = id;
        return ok(profile ? "Profile picture updated" : "Cover picture updated", "image", url(q, id));
    }

    Object follow(Req q) {
        User u = users.get(q.param("id"));
        if (u == null) return fail("User not found");
        if (u == q.me) return fail("You can not follow yourself");
        if (q.me.following.remove(u.uid)) return ok("You unfollowed " + u.name);
        if (u.blocked.contains(q.me.uid) || q.me.blocked.contains(u.uid)) return fail("You can not follow this user");
        q.me.following.add(u.uid);
        notify(u, q.me, 3, null, "New follower", q.me.name + " started following you");
        return ok("You are now following " + u.name);
    }

    Object shareUser(Req q) {
        User u = users.get(q.param("id"));
        return u == null ? fail("User not found") : ok("Share link ready", "sharelink", "https://myblog-site.example/user/" + u.uid);
    }

    Object block(Req q, boolean toggle) {  // BlockStatusModel: {isBlocked, message}
        User u = users.get(q.param("id"));
        if (u == null || u == q.me) return obj("isBlocked", false, "message", u == null ? "User not found" : "You can not block yourself");
        if (toggle && !q.me.blocked.remove(u.uid)) {
            q.me.blocked.add(u.uid);
            q.me.following.remove(u.uid);
            u.following.remove(q.me.uid);
        }
        boolean blocked = q.me.blocked.contains(u.uid);
        String message = toggle ? (blocked ? u.name + " is blocked" : u.name + " is unblocked")
                : (blocked ? "You have blocked this user" : "You have not blocked this user");
        return obj("isBlocked", blocked, "message", message);
    }

    // ---- post lists (paged: an empty page is error=true, which the app reads as the end) ----

    Object home(Req q) {  // a user sees their own posts and those of writers they follow; a guest sees all
        return page(q, visible(q).filter(p -> q.me == null || p.uid.equals(q.me.uid) || !p.anon && q.me.following.contains(p.uid)));
    }

    Object recent(Req q) { return page(q, visible(q)); }

    Object owned(Req q) { return page(q, postsBy(q.me, q.me).stream()); }

    Object userPosts(Req q) {
        User u = users.get(q.param("uid"));
        return u == null ? fail("User not found", "blog", List.of()) : page(q, postsBy(u, q.me).stream());
    }

    Object explore(Req q) {
        List<Object> popular = visible(q).sorted(Comparator.comparingInt((Post p) -> p.viewers.size())
                        .thenComparingInt(p -> p.likes.size()).reversed().thenComparing(NEWEST)).limit(TOP)
                .map(p -> (Object) obj("blog_id", p.id, "title", p.title, "blog_image", image(q, p), "views", p.viewers.size()))
                .toList();
        List<Object> writers = users.values().stream().filter(u -> !blockedBy(q, u.uid) && !postsBy(u, null).isEmpty())
                .sorted(Comparator.comparingInt((User u) -> postsBy(u, null).size()).reversed()).limit(TOP)
                .map(u -> writer(q, u)).toList();
        return ok("Explore", "popular_blogs", popular, "popular_writers", writers);
    }

    Object search(Req q) {
        String word = q.field("keyword").trim().toLowerCase(Locale.ROOT).replaceFirst("^#", "");
        if (word.isEmpty()) return fail("Please enter something to search", "blog", List.of(), "writer", List.of());
        List<Object> blogs = visible(q).filter(p -> (p.title + "\n" + p.text + "\n" + p.tags).toLowerCase(Locale.ROOT).contains(word))
                .sorted(NEWEST).map(p -> (Object) blog(q, p)).toList();
        List<Object> writers = users.values().stream()
                .filter(u -> !blockedBy(q, u.uid) && u.name.toLowerCase(Locale.ROOT).contains(word)).map(u -> writer(q, u)).toList();
        return ok("Search results", "blog", blogs, "writer", writers);
    }

    Object bookmarks(Req q) {
        List<String> ids = new ArrayList<>(q.me.bookmarks);
        Collections.reverse(ids);  // latest bookmark first
        return ok("Bookmarks", "blog", ids.stream().map(posts::get).map(p -> blog(q, p)).toList());
    }

    private Object page(Req q, Stream<Post> list) {
        int page = Math.max(1, number(q.param("page"), 1));
        List<Object> blog = list.sorted(NEWEST).skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .map(p -> (Object) blog(q, p)).toList();
        return blog.isEmpty() ? fail("No more blogs", "blog", blog) : ok("Blogs found", "blog", blog);
    }

    /** All posts the caller may see: everything but posts by writers the caller blocked. */
    private Stream<Post> visible(Req q) { return posts.values().stream().filter(p -> !blockedBy(q, p.uid)); }

    /** A writer's posts as seen by viewer: anonymous ones only for the writer. */
    private List<Post> postsBy(User u, User viewer) {
        return posts.values().stream().filter(p -> p.uid.equals(u.uid) && (!p.anon || u == viewer)).toList();
    }

    private boolean blockedBy(Req q, String uid) { return q.me != null && q.me.blocked.contains(uid); }

    /** A post with the caller's like/bookmark/owner flags; one shape serves every blog model. */
    private Map<String, Object> blog(Req q, Post p) {
        User author = users.get(p.uid);
        boolean mine = q.me != null && q.me.uid.equals(p.uid);
        return obj("blog_id", p.id, "uid", p.uid, "title", p.title, "blog_text", p.text, "hashtags", p.tags,
                "blog_image", image(q, p), "read_time", readTime(p.text),
                "user_name", p.anon ? "Anonymous" : author.name, "profile_pic", p.anon ? "" : url(q, author.pic),
                "views", p.viewers.size(), "total_likes", p.likes.size(),
                "total_comments", comments.values().stream().filter(c -> c.postId.equals(p.id)).count(),
                "is_liked", flag(q.me != null && p.likes.contains(q.me.uid)),
                "is_bookmarked", flag(q.me != null && q.me.bookmarks.contains(p.id)),
                "is_owner", flag(mine), "allow_comments", 1, "anon", p.anon ? "1" : "0",
                "date_on", DAY.format(time(p.created)), "created_on", STAMP.format(time(p.created)),
                "edited_on", p.edited == 0 ? "" : STAMP.format(time(p.edited)));
    }

    private Object writer(Req q, User u) {
        return obj("uid", u.uid, "name", u.name, "profile_pic", url(q, u.pic), "total_blogs", postsBy(u, null).size());
    }

    // ---- one post ----

    Object single(Req q) {
        Post p = posts.get(q.param("id"));
        if (p == null) return fail("Blog not found");
        // one view per account, or per device id (the "uid" header guests send), else per request
        String device = q.header("uid");
        p.viewers.add(q.me != null ? q.me.uid : device != null && !device.isBlank() ? "device:" + device : "guest:" + randomId(12));
        return ok("Blog found", "blog", blog(q, p));
    }

    Object translate(Req q) {  // no translator here: the post's own text comes back for any language code
        Post p = posts.get(q.param("id"));
        if (p == null) return fail("Blog not found");
        if (q.param("lan").isBlank()) return fail("Please select a language");
        return ok("Translated to " + q.param("lan"), "blog", obj("title", p.title, "blog_text", p.text, "hashtags", p.tags));
    }

    Object like(Req q) {
        Post p = posts.get(q.param("id"));
        if (p == null) return fail("Blog not found");
        if (p.likes.remove(q.me.uid)) return ok("Like removed");
        p.likes.add(q.me.uid);
        if (notes.stream().noneMatch(n -> n.type == 1 && n.from.equals(q.me.uid) && n.blogId.equals(p.id))) {  // once per liker
            notify(users.get(p.uid), q.me, 1, p.id, "New like", q.me.name + " liked your blog \"" + p.title + "\"");
        }
        return ok("You liked this blog");
    }

    Object bookmark(Req q, boolean add) {
        String id = q.param("id");
        if (!posts.containsKey(id)) return fail("Blog not found");
        if (add) return q.me.bookmarks.add(id) ? ok("Blog bookmarked") : fail("Blog is already bookmarked");
        return q.me.bookmarks.remove(id) ? ok("Bookmark removed") : fail("Blog is not bookmarked");
    }

    Object sharePost(Req q) {
        Post p = posts.get(q.param("id"));
        return p == null ? fail("Blog not found") : ok("Share link ready", "sharelink", "https://project.blogapp.example/blog/" + p.id);
    }

    Object removePost(Req q) {
        Post p = owned(q, q.param("id"));
        if (p == null) return fail(posts.containsKey(q.param("id")) ? "You can only remove your own blog" : "Blog not found");
        posts.remove(p.id);
        comments.values().removeIf(c -> c.postId.equals(p.id));
        notes.removeIf(n -> p.id.equals(n.blogId));
        users.values().forEach(u -> u.bookmarks.remove(p.id));
        if (p.image != null) images.remove(p.image);
        return ok("Blog removed");
    }

    Object addPost(Req q) {  // add-new (multipart, with an image part) and add-no-image (form)
        if (q.me.banned) return fail("You are banned, you can not post");
        String problem = checkPost(q);
        if (problem != null) return fail(problem);
        Post p = new Post();
        p.id = randomId(20);
        p.uid = q.me.uid;
        p.image = storeImage(q);
        fillPost(q, p);
        posts.put(p.id, p);
        return ok("Your blog is published", "blog_id", p.id);
    }

    Object updatePost(Req q) {  // update-new (form) and update/image-new (multipart, new image)
        Post p = owned(q, q.field("blog_id"));
        if (p == null) return fail(posts.containsKey(q.field("blog_id")) ? "You can only edit your own blog" : "Blog not found");
        String problem = checkPost(q);
        if (problem != null) return fail(problem);
        String image = storeImage(q);
        if (image != null) {
            if (p.image != null) images.remove(p.image);
            p.image = image;
        }
        fillPost(q, p);
        p.edited = System.currentTimeMillis();
        return ok("Your blog is updated", "blog_id", p.id);
    }

    private String checkPost(Req q) {
        return q.field("title").isBlank() || q.field("blog_text").isBlank() ? "Please enter a title and the blog text" : null;
    }

    private void fillPost(Req q, Post p) {
        p.title = q.field("title").trim();
        p.text = q.field("blog_text");
        p.tags = q.field("hashtags").trim();
        p.anon = "1".equals(q.field("isAnon").trim());
    }

    private Post owned(Req q, String id) {
        Post p = posts.get(id);
        return p != null && p.uid.equals(q.me.uid) ? p : null;
    }

    Object uploadImage(Req q) {  // UploadImageModel: {success, message, data{image, id}}
        String id = storeImage(q);
        return id == null ? obj("success", false, "message", "No image received")
                : obj("success", true, "message", "Image uploaded", "data", obj("image", url(q, id), "id", id));
    }

    Object deleteImage(Req q) {
        Image img = images.get(q.field("id"));
        if (img == null) return fail("Image not found");
        if (!img.owner().equals(q.me.uid)) return fail("You can only remove your own image");
        images.remove(q.field("id"));
        return ok("Image removed");
    }

    Object image(Req q) {
        Image img = images.get(q.param("id"));
        return img == null ? Reply.json(404, fail("Image not found")) : new Reply(200, img.type(), img.data());
    }

    Object report(Req q) {  // report_type: 0 other, 1 harmful, 2 racist, 3 sexual, 4 advertisement
        String blog = q.field("reported_blog"), user = q.field("reported_user");
        if (blog.isEmpty() && user.isEmpty()) return fail("Nothing to report");
        if (!blog.isEmpty() && !posts.containsKey(blog)) return fail("Blog not found");
        if (!user.isEmpty() && !users.containsKey(user)) return fail("User not found");
        reports.add(obj("by", q.me.uid, "blog", blog, "user", user, "type", q.field("report_type")));
        return ok("Thanks for reporting, we will look into it");
    }

    // ---- comments ----

    Object comments(Req q) {
        Post p = posts.get(q.param("id"));
        if (p == null) return fail("Blog not found", "comments", List.of());
        List<Object> list = comments.values().stream().filter(c -> c.postId.equals(p.id) && !blockedBy(q, c.uid))
                .map(c -> comment(q, p, c)).toList();
        return ok("Comments", "comments", list);
    }

    private Object comment(Req q, Post p, Comment c) {
        User author = users.get(c.uid), to = c.replyTo == null ? null : users.get(c.replyTo);
        Comment parent = c.replyToComment == null ? null : comments.get(c.replyToComment);
        return obj("comment_id", c.id, "blog_id", c.postId, "uid", c.uid, "comment_text", c.text,
                "name", c.anon ? "Anonymous" : author.name, "profile_pic", c.anon ? "" : url(q, author.pic),
                "is_owner", flag(q.me != null && q.me.uid.equals(c.uid)),
                "is_post_owner", flag(q.me != null && q.me.uid.equals(p.uid)), "is_anon", c.anon ? "1" : "0",
                "date_on", DAY.format(time(c.created)), "created_on", STAMP.format(time(c.created)),
                "reply_to", to == null ? "" : to.uid,
                "reply_user_name", to == null ? "" : c.replyToAnon ? "Anonymous" : to.name,
                "reply_profile_pic", to == null || c.replyToAnon ? "" : url(q, to.pic),
                "reply_to_comment", parent == null ? "" : parent.text);  // shown as "name: text" by the app
    }

    Object addComment(Req q) {
        if (q.me.banned) return fail("You are banned, you can not comment");
        Post p = posts.get(q.field("blog_id"));
        if (p == null) return fail("Blog not found");
        if (q.field("comment_text").isBlank()) return fail("Please write your comment");
        Comment c = new Comment();
        String parentId = q.field("reply_to_comment").trim();
        if (!parentId.isEmpty()) {
            Comment parent = comments.get(parentId);
            if (parent == null || !parent.postId.equals(p.id)) return fail("The comment you replied to no longer exists");
            c.replyToComment = parent.id;
            c.replyTo = parent.uid;
            c.replyToAnon = parent.anon;
        } else if (users.containsKey(q.field("reply_to").trim())) {
            c.replyTo = q.field("reply_to").trim();
            c.replyToAnon = "1".equals(q.field("isReplyToAnon").trim());
        }
        c.id = randomId(20);
        c.postId = p.id;
        c.uid = q.me.uid;
        c.text = q.field("comment_text").trim();
        c.anon = "1".equals(q.field("isAnon").trim());
        comments.put(c.id, c);
        String who = c.anon ? "Someone" : q.me.name;
        notify(users.get(p.uid), q.me, 2, p.id, "New comment", who + " commented on your blog \"" + p.title + "\"", c.anon);
        if (c.replyTo != null && !c.replyTo.equals(p.uid)) {
            notify(users.get(c.replyTo), q.me, 4, p.id, "New reply", who + " replied to your comment", c.anon);
        }
        return ok("Comment posted", "comment_id", c.id);
    }

    Object editComment(Req q) {
        Comment c = comments.get(q.field("comment_id"));
        if (c == null) return fail("Comment not found");
        if (!c.uid.equals(q.me.uid)) return fail("You can only edit your own comment");
        if (q.field("comment_text").isBlank()) return fail("Please write your comment");
        c.text = q.field("comment_text").trim();
        return ok("Comment updated");
    }

    Object removeComment(Req q) {  // the comment's writer or the post's owner may remove it
        Comment c = comments.get(q.param("id"));
        if (c == null) return fail("Comment not found");
        Post p = posts.get(c.postId);
        if (!c.uid.equals(q.me.uid) && (p == null || !p.uid.equals(q.me.uid))) return fail("You can not remove this comment");
        comments.remove(c.id);
        return ok("Comment removed");
    }

    Object reportComment(Req q) {
        Comment c = comments.get(q.field("reported_comment"));
        if (c == null) return fail("Comment not found");
        reports.add(obj("by", q.me.uid, "comment", c.id));
        return ok("Thanks for reporting, we will look into it");
    }

    // ---- notifications ----

    private void notify(User to, User from, int type, String blogId, String title, String text) {
        notify(to, from, type, blogId, title, text, false);
    }

    private void notify(User to, User from, int type, String blogId, String title, String text, boolean hideSender) {
        if (to == null || to == from) return;
        Note n = new Note();
        n.id = randomId(20);
        n.to = to.uid;
        n.from = hideSender ? "" : from.uid;
        n.type = type;
        n.blogId = blogId == null ? "" : blogId;
        n.title = title;
        n.text = text;
        notes.add(n);
    }

    Object notifications(Req q) {  // newest first; reading them marks them read
        List<Note> mine = notes.stream().filter(n -> n.to.equals(q.me.uid)).toList();
        List<Object> list = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Note n = mine.get(i);
            list.add(obj("notification_id", n.id, "type", n.type, "title", n.title, "description", n.text,
                    "blog_id", n.blogId, "to_user", n.to, "from_user", n.from, "created_on", STAMP.format(time(n.created))));
            n.read = true;
        }
        return ok("Notifications", "notifications", list);
    }

    Object unread(Req q) {
        return ok("Unread notifications", "unread_notifications",
                notes.stream().filter(n -> n.to.equals(q.me.uid) && !n.read).count());
    }

    // ---- other ----

    Object banStatus(Req q) {  // BanStatusModel: {isBanned, message}
        return obj("isBanned", q.me.banned, "message", q.me.banned ? "You are banned from posting and commenting" : "You are not banned");
    }

    Object feedback(Req q) {
        if (q.field("text").isBlank()) return fail("Please enter your feedback");
        feedback.add(obj("by", q.me.uid, "name", q.field("name"), "text", q.field("text")));
        return ok("Thanks for your feedback");
    }

    Object updateToken(Req q) {
        if (q.field("fToken").isBlank()) return fail("No notification token received");
        q.me.pushTokens.add(q.field("fToken"));
        return ok("Notification token updated");
    }

    Object clearTokens(Req q) {
        q.me.pushTokens.clear();
        return ok("Notification tokens cleared");
    }

    Object time(Req q) {  // minutes spent reading, added to the account's total
        int min = number(q.param("min"), -1);
        if (min < 0) return fail("Not a number of minutes");
        q.me.minutes += min;
        return ok("Reading time saved", "total_minutes", q.me.minutes);
    }

    // ---- small helpers ----

    /** Stores the request's first file part as an image owned by the caller; returns its id or null. */
    private String storeImage(Req q) {
        Part f = q.file();
        if (f == null || f.data().length == 0) return null;
        String id = randomId(20);
        images.put(id, new Image(q.me.uid, f.type(), f.data()));
        return id;
    }

    private static String url(Req q, String imageId) {
        return imageId == null || imageId.isEmpty() ? "" : q.base + "images/" + imageId;
    }

    private static String image(Req q, Post p) { return p.image == null ? NO_IMAGE : url(q, p.image); }

    private static String readTime(String html) {
        String words = html.replaceAll("<[^>]*>", " ").replaceAll("&nbsp;", " ").trim();
        int count = words.isEmpty() ? 0 : words.split("\\s+").length;
        return Math.max(1, Math.round(count / 200f)) + " min read";
    }

    private static int flag(boolean b) { return b ? 1 : 0; }

    private static int number(String s, int fallback) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return fallback; }
    }

    private static String norm(String email) { return email.trim().toLowerCase(Locale.ROOT); }

    private static ZonedDateTime time(long millis) { return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()); }

    private String randomId(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
