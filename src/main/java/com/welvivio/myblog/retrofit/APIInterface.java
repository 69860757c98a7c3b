/*
 * Declares the blog backend's HTTP endpoints as a Retrofit service interface. Retrofit generates
 * the implementation, and each method returns a Call that the caller executes or enqueues to get
 * the parsed model. Paths have no leading slash, so they resolve against the path of the base URL.
 * Authenticated calls take the token as an argument and send it unchanged as the authorization
 * header. Several endpoints have overloads with and without that header that reach the same path.
 * Form methods send url-encoded fields, and multipart methods send a file part plus named text
 * parts.
 */
package com.welvivio.myblog.retrofit;

import com.welvivio.myblog.model.BanStatusModel;
import com.welvivio.myblog.model.BlockStatusModel;
import com.welvivio.myblog.model.BlogTranslatedModel;
import com.welvivio.myblog.model.CommentsModel;
import com.welvivio.myblog.model.CommonResponse;
import com.welvivio.myblog.model.ExploreDataModel;
import com.welvivio.myblog.model.ExploreRecentModel;
import com.welvivio.myblog.model.HomePostModel;
import com.welvivio.myblog.model.LoginResponse;
import com.welvivio.myblog.model.NotificationsModel;
import com.welvivio.myblog.model.OtherUserProfileModel;
import com.welvivio.myblog.model.ProfileBlogModel;
import com.welvivio.myblog.model.ProfileResponse;
import com.welvivio.myblog.model.SearchModel;
import com.welvivio.myblog.model.ShareModel;
import com.welvivio.myblog.model.SingleBlogModel;
import com.welvivio.myblog.model.UnreadNotificationModel;
import com.welvivio.myblog.model.UploadImageModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Holds no state. Each returned Call can run only once, so a retry needs clone() or a fresh method
 * call.
 */
public interface APIInterface {

    @FormUrlEncoded
    @POST("users/register")
    Call<CommonResponse> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    /**
     * The push token travels in the same form body as the credentials.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password, @Field("firebase_token") String token);

    /**
     * The stored token goes in the authorization header rather than the body, and the push token
     * is the only form field.
     */
    @FormUrlEncoded
    @POST("users/direct-login")
    Call<LoginResponse> directLogin(@Header("authorization") String token, @Field("firebase_token") String fcmToken);

    @FormUrlEncoded
    @POST("users/google-login")
    Call<LoginResponse> googleLogin(@Field("email") String email, @Field("name") String name, @Field("firebase_token") String token);

    @FormUrlEncoded
    @POST("users/forgot")
    Call<CommonResponse> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("users/change/password/app")
    Call<CommonResponse> changePassword(@Header("authorization") String token, @Field("password") String password);

    @FormUrlEncoded
    @POST("other/feedback/")
    Call<CommonResponse> feedback(@Header("authorization") String token, @Field("text") String message, @Field("name") String username);

    @GET("other/block/action/{userid}")
    Call<BlockStatusModel> blockOrUnblockUser(@Header("authorization") String token, @Path("userid") String userId);

    @GET("other/ban/check")
    Call<BanStatusModel> getBanStatus(@Header("authorization") String token);

    @FormUrlEncoded
    @POST("other/updateToken")
    Call<CommonResponse> updateToken(@Header("authorization") String token, @Field("fToken") String f_token);

    /**
     * Call<Void> discards the response body, so the caller sees only the status. The int is
     * written into the path, so 5 requests other/time/5.
     */
    @GET("other/time/{min}")
    Call<Void> updateTime(@Header("authorization") String token, @Path("min") int min);

    @GET("other/clearNotificationTokens")
    Call<CommonResponse> clearToken(@Header("authorization") String token);

    @GET("notifications/status")
    Call<UnreadNotificationModel> unreadNotificationCount(@Header("authorization") String token);

    @GET("users/follow/{id}")
    Call<CommonResponse> followUnfollow(@Header("authorization") String token, @Path("id") String user_id);

    @GET("posts/like/{blog_id}")
    Call<CommonResponse> likeOrDislike(@Header("authorization") String token, @Path("blog_id") String blogId);

    @GET("posts/share/{blogId}")
    Call<ShareModel> shareBlog(@Header("authorization") String token, @Path("blogId") String blogId);

    @GET("users/share/{id}")
    Call<ShareModel> shareUser(@Header("authorization") String token, @Path("id") String uuId);

    @GET("posts/bookmark/add/{blogId}")
    Call<CommonResponse> addBookmark(@Header("authorization") String token, @Path("blogId") String blogId);

    @GET("posts/bookmark/remove/{blogId}")
    Call<CommonResponse> removeBookmark(@Header("authorization") String token, @Path("blogId") String blogId);

    @GET("posts/get/bookmark")
    Call<ExploreRecentModel> getBookmarks(@Header("authorization") String token);

    @GET("posts/explore")
    Call<ExploreDataModel> getExploreData(@Header("authorization") String token);

    @GET("posts/explore/recent/{page_no}")
    Call<ExploreRecentModel> getExploreRecentBlogs(@Header("authorization") String token, @Path("page_no") int pageNo);

    /**
     * This overload sends no authorization header. With page 2, it and the next method both
     * request posts/home-new/2.
     */
    @GET("posts/home-new/{page_no}")
    Call<HomePostModel> getHomeData(@Path("page_no") int pageNo);

    /**
     * Retrofit skips a null header value, so passing null here behaves like the header-less
     * overload.
     */
    @GET("posts/home-new/{page_no}")
    Call<HomePostModel> getHomeData(@Header("authorization") String token, @Path("page_no") int pageNo);

    @GET("profile/{id}")
    Call<ProfileResponse> getProfileData(@Header("authorization") String token, @Path("id") String id);

    @GET("profile/{id}")
    Call<ProfileResponse> getProfileData(@Path("id") String id);

    @FormUrlEncoded
    @POST("profile/update")
    Call<CommonResponse> updateProfile(@Header("authorization") String token, @Field("name") String name, @Field("bio") String bio);

    /**
     * Sends a uid header instead of authorization, and requests the same path as
     * getSingleBlogWithAuth.
     */
    @GET("posts/single/{blog_id}")
    Call<SingleBlogModel> getSingleBlogWithoutAuth(@Header("uid") String uId, @Path("blog_id") String blogId);

    @GET("posts/single/{blog_id}")
    Call<SingleBlogModel> getSingleBlogWithAuth(@Header("authorization") String token, @Path("blog_id") String blogId);

    /**
     * Sends no header. For example, blogId abc and language hi request
     * posts/single/abc/translate/hi.
     */
    @GET("posts/single/{blog_id}/translate/{lan}")
    Call<BlogTranslatedModel> getSingleBlogTranslated(@Path("blog_id") String blogId, @Path("lan") String language);

    @GET("posts/owned/{page}")
    Call<ProfileBlogModel> getMyBlogs(@Header("authorization") String token, @Path("page") int pageNo);

    /**
     * Header-less variant of the next method, using the same uid and page path.
     */
    @GET("posts/user/{uid}/{page}")
    Call<OtherUserProfileModel> getOtherUserBlogs(@Path("uid") String uid, @Path("page") int pageNo);

    @GET("posts/user/{uid}/{page}")
    Call<OtherUserProfileModel> getOtherUserBlogs(@Header("authorization") String token, @Path("uid") String uid, @Path("page") int pageNo);

    @GET("posts/remove/{blogId}")
    Call<CommonResponse> removeBlog(@Header("authorization") String token, @Path("blogId") String blogId);

    /**
     * Reply targets and anonymity flags are sent as strings, and any passed as null are left out
     * of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("posts/comment")
    Call<CommonResponse> postComment(@Header("authorization") String token, @Field("comment_text") String commentText, @Field("blog_id") String blogId, @Field("reply_to") String replyTo, @Field("reply_to_comment") String replyToComment, @Field("isAnon") String anon, @Field("isReplyToAnon") String replyToAnon);

    @GET("posts/comment/{id}")
    Call<CommentsModel> getComments(@Header("authorization") String token, @Path("id") String blogId);

    @GET("posts/comment/{id}")
    Call<CommentsModel> getComments(@Path("id") String blogId);

    @FormUrlEncoded
    @POST("search")
    Call<SearchModel> search(@Header("authorization") String token, @Field("keyword") String searchKeyword);

    @GET("notifications")
    Call<NotificationsModel> getNotifications(@Header("authorization") String token);

    /**
     * The blog and user targets are separate fields, so a null one is dropped and only the other
     * is sent.
     */
    @FormUrlEncoded
    @POST("report-new")
    Call<CommonResponse> report(@Header("authorization") String token, @Field("reported_blog") String reportedBlog, @Field("reported_user") String reportedUser, @Field("report_type") String reportType);

    @FormUrlEncoded
    @POST("posts/comment/edit")
    Call<CommonResponse> editComment(@Header("authorization") String token, @Field("comment_id") String commentId, @Field("comment_text") String commentText);

    @FormUrlEncoded
    @POST("report-comment")
    Call<CommonResponse> reportComment(@Header("authorization") String token, @Field("reported_comment") String reportedCommentId);

    @GET("posts/comment/remove/{id}")
    Call<CommonResponse> removeComment(@Header("authorization") String token, @Path("id") String commentId);

    @Multipart
    @POST("users/update-user/profile")
    Call<CommonResponse> changeProfileImage(@Header("authorization") String token, @Part MultipartBody.Part image);

    @Multipart
    @POST("users/update-user/cover")
    Call<CommonResponse> changeCoverImage(@Header("authorization") String token, @Part MultipartBody.Part image);

    @Multipart
    @POST("posts/update/image-new")
    Call<CommonResponse> blogUpdateWithImage(@Header("authorization") String authorization, @Part MultipartBody.Part image, @Part("title") RequestBody rTitle, @Part("blog_text") RequestBody rBlogText, @Part("hashtags") RequestBody rHashtags, @Part("blog_id") RequestBody rBlogId, @Part("isAnon") RequestBody rAnon);

    /**
     * Takes the same text fields as blogUpdateWithImage, but form-encoded and with no image part.
     */
    @FormUrlEncoded
    @POST("posts/update-new")
    Call<CommonResponse> blogUpdate(@Header("authorization") String authorization, @Field("title") String title, @Field("blog_text") String blogText, @Field("hashtags") String hashtags, @Field("blog_id") String blogId, @Field("isAnon") String anon);

    /**
     * Sends only the image part, and unlike the other uploads the reply parses into
     * UploadImageModel.
     */
    @Multipart
    @POST("posts/upload/image")
    Call<UploadImageModel> uploadImage(@Header("authorization") String authorization, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("posts/delete/image")
    Call<CommonResponse> removeImage(@Header("authorization") String authorization, @Field("id") String id);

    /**
     * Form-encoded counterpart of postBlog, with no image part.
     */
    @FormUrlEncoded
    @POST("posts/add-no-image")
    Call<CommonResponse> postBlogWithoutImage(@Header("authorization") String token, @Field("title") String title, @Field("blog_text") String blog_text, @Field("hashtags") String hashtags, @Field("isAnon") String anon);

    /**
     * Same fields as postBlogWithoutImage, but as RequestBody parts next to the image.
     */
    @Multipart
    @POST("posts/add-new")
    Call<CommonResponse> postBlog(@Header("authorization") String token, @Part MultipartBody.Part image, @Part("title") RequestBody title, @Part("blog_text") RequestBody text, @Part("hashtags") RequestBody hashtags, @Part("isAnon") RequestBody anon);

    /**
     * Returns the same model as blockOrUnblockUser, from the check path.
     */
    @GET("other/block/check/{userId}")
    Call<BlockStatusModel> checkBlockedStatus(@Header("authorization") String token, @Path("userId") String blockedId);

}
