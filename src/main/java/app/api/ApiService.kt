/*
 * Wraps the app's backend HTTP API as one suspend function per endpoint, each sending a single
 * Ktor request and decoding the reply into a typed response object. Every method follows the same
 * path: it builds a relative "/api/..." URL, may add query parameters or a request body, sends the
 * request through the shared HttpClient, and then calls body() to convert the response into the
 * declared return type. The class keeps no state besides that client, so calls do not depend on
 * each other or on call order. No method sets a host or adds credentials, so anything of that kind
 * comes from how the client was built.
 */
package app.api

import com.valberen.mobile.api.dto.ActorResponse
import com.valberen.mobile.api.dto.AnnouncementListResponse
import com.valberen.mobile.api.dto.AnnouncementSingleResponse
import com.valberen.mobile.api.dto.AppVersionResponse
import com.valberen.mobile.api.dto.AuthResponse
import com.valberen.mobile.api.dto.CategoryListResponse
import com.valberen.mobile.api.dto.ChangePasswordRequest
import com.valberen.mobile.api.dto.CommentLikeResponse
import com.valberen.mobile.api.dto.CommentSingleResponse
import com.valberen.mobile.api.dto.CommentsResponse
import com.valberen.mobile.api.dto.ContinueWatchingResponse
import com.valberen.mobile.api.dto.CountryListResponse
import com.valberen.mobile.api.dto.CreateCommentRequest
import com.valberen.mobile.api.dto.FavoriteListResponse
import com.valberen.mobile.api.dto.FavoriteStatusResponse
import com.valberen.mobile.api.dto.FavoriteToggleRequest
import com.valberen.mobile.api.dto.FavoriteToggleResponse
import com.valberen.mobile.api.dto.ForgotPasswordRequest
import com.valberen.mobile.api.dto.GoogleTokenRequest
import com.valberen.mobile.api.dto.HomepageSectionsResponse
import com.valberen.mobile.api.dto.InterestsResponse
import com.valberen.mobile.api.dto.LoginRequest
import com.valberen.mobile.api.dto.MovieDetailResponse
import com.valberen.mobile.api.dto.MovieListResponse
import com.valberen.mobile.api.dto.NotificationListResponse
import com.valberen.mobile.api.dto.NotificationSingleResponse
import com.valberen.mobile.api.dto.PairClaimRequest
import com.valberen.mobile.api.dto.PairClaimResponse
import com.valberen.mobile.api.dto.RatingRequest
import com.valberen.mobile.api.dto.RatingResponse
import com.valberen.mobile.api.dto.RegisterRequest
import com.valberen.mobile.api.dto.ReportCommentRequest
import com.valberen.mobile.api.dto.SeasonListResponse
import com.valberen.mobile.api.dto.SimpleSuccessResponse
import com.valberen.mobile.api.dto.UnreadCountResponse
import com.valberen.mobile.api.dto.UpdateProfileRequest
import com.valberen.mobile.api.dto.UpdateProfileResponse
import com.valberen.mobile.api.dto.UserProfileResponse
import com.valberen.mobile.api.dto.WatchHistoryListResponse
import com.valberen.mobile.api.dto.WatchHistorySingleResponse
import com.valberen.mobile.api.dto.WatchProgressRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/**
 * Receives the HttpClient through the constructor and never closes it, so the caller owns the
 * client's lifetime. Every function is suspend and must be called from a coroutine. Nothing here
 * catches exceptions, so a failure in body() while converting the payload to the declared type
 * reaches the caller unchanged.
 */
class ApiService(private val client: HttpClient) {

    /**
     * platform is always sent, so an empty string still produces an empty platform parameter in
     * the query.
     */
    suspend fun getHomepageSections(platform: String): HomepageSectionsResponse =
        client.get("/api/homepage/sections") { parameter("platform", platform) }.body()

    /**
     * page and limit are always sent. Each of the seven optional filters is added only when it is
     * non-null, so a call with the defaults asks for an unfiltered list. Example: getMovies(page =
     * 1, limit = 24, q = "night") requests /api/movies?page=1&limit=24&q=night.
     */
    suspend fun getMovies(
        page: Int,
        limit: Int,
        category: String? = null,
        q: String? = null,
        type: String? = null,
        year: Int? = null,
        country: String? = null,
        sort: String? = null,
        variant: String? = null,
    ): MovieListResponse = client.get("/api/movies") {
        parameter("page", page)
        parameter("limit", limit)
        if (category != null) parameter("category", category)
        if (q != null) parameter("q", q)
        if (type != null) parameter("type", type)
        if (year != null) parameter("year", year)
        if (country != null) parameter("country", country)
        if (sort != null) parameter("sort", sort)
        if (variant != null) parameter("variant", variant)
    }.body()

    suspend fun getFeaturedMovies(): MovieListResponse =
        client.get("/api/movies/featured").body()

    /**
     * slug is placed into the path as it is, so it has to be a single path segment; a value
     * containing '/' would address a different route.
     */
    suspend fun getMovieBySlug(slug: String): MovieDetailResponse =
        client.get("/api/movies/slug/$slug").body()

    /**
     * Unlike getMovieBySlug, this path puts the slug directly under /api/movies, with no "slug/"
     * segment.
     */
    suspend fun getRelatedMovies(slug: String, limit: Int): MovieListResponse =
        client.get("/api/movies/$slug/related") { parameter("limit", limit) }.body()

    suspend fun getSeasons(movieId: String): SeasonListResponse =
        client.get("/api/movies/slug/$movieId/seasons").body()

    suspend fun getCategories(): CategoryListResponse =
        client.get("/api/categories").body()

    suspend fun getCountries(): CountryListResponse =
        client.get("/api/countries").body()

    suspend fun getInterests(): InterestsResponse =
        client.get("/api/homepage/interests").body()

    /**
     * All three query values are required here; sort has no default, so the caller must choose the
     * order string every time.
     */
    suspend fun getMovieComments(movieSlug: String, page: Int, limit: Int, sort: String): CommentsResponse =
        client.get("/api/movies/$movieSlug/comments") {
            parameter("page", page)
            parameter("limit", limit)
            parameter("sort", sort)
        }.body()

    /**
     * commentId is the last argument, after page and limit, which is the reverse of
     * getMovieComments, where the identifier comes first.
     */
    suspend fun getCommentReplies(page: Int, limit: Int, commentId: String): CommentsResponse =
        client.get("/api/comments/$commentId/replies") {
            parameter("page", page)
            parameter("limit", limit)
        }.body()

    /**
     * parentId and episodeNumber are always part of the body object, even when null; how nulls are
     * encoded is left to the client's serializer.
     */
    suspend fun createComment(movieSlug: String, content: String, parentId: String?, episodeNumber: Int?): CommentSingleResponse =
        client.post("/api/movies/$movieSlug/comments") {
            setBody(CreateCommentRequest(content, parentId, episodeNumber))
        }.body()

    /**
     * Posts with no body; the comment id in the path is the only input.
     */
    suspend fun likeComment(commentId: String): CommentLikeResponse =
        client.post("/api/comments/$commentId/like").body()

    suspend fun reportComment(commentId: String, reason: String, description: String?): SimpleSuccessResponse =
        client.post("/api/comments/$commentId/report") {
            setBody(ReportCommentRequest(reason, description))
        }.body()

    /**
     * listType is the only body field; the path identifies the movie.
     */
    suspend fun favoriteToggle(movieId: String, listType: String): FavoriteToggleResponse =
        client.post("/api/movies/$movieId/favorite/toggle") {
            setBody(FavoriteToggleRequest(listType))
        }.body()

    suspend fun favoriteStatus(movieId: String): FavoriteStatusResponse =
        client.get("/api/movies/$movieId/favorite/status").body()

    /**
     * A null listType leaves out the filter, while page, limit and sort are always sent.
     */
    suspend fun favoriteList(listType: String?, page: Int, limit: Int, sort: String): FavoriteListResponse =
        client.get("/api/users/me/favorites") {
            if (listType != null) parameter("listType", listType)
            parameter("page", page)
            parameter("limit", limit)
            parameter("sort", sort)
        }.body()

    /**
     * rating is not range-checked here; it goes into the body exactly as given.
     */
    suspend fun rateMovie(movieId: String, rating: Int): RatingResponse =
        client.post("/api/movies/$movieId/rating") { setBody(RatingRequest(rating)) }.body()

    suspend fun watchHistory(page: Int, limit: Int): WatchHistoryListResponse =
        client.get("/api/users/me/history") {
            parameter("page", page)
            parameter("limit", limit)
        }.body()

    /**
     * Uses DELETE on the whole history collection with no parameters, so it is not limited to one
     * movie.
     */
    suspend fun clearWatchHistory(): SimpleSuccessResponse =
        client.delete("/api/users/me/history").body()

    /**
     * Returns the same response type as getContinueWatching, but the path limits it to one movie.
     */
    suspend fun getMovieHistory(movieId: String): ContinueWatchingResponse =
        client.get("/api/movies/$movieId/history").body()

    suspend fun getLastWatched(movieId: String): WatchHistorySingleResponse =
        client.get("/api/movies/$movieId/last-watched").body()

    suspend fun getContinueWatching(limit: Int): ContinueWatchingResponse =
        client.get("/api/users/me/continue-watching") {
            parameter("limit", limit)
        }.body()

    /**
     * Both time values are Long counts of seconds. episodeNumber and deviceInfo may be null and
     * are passed through without change.
     */
    suspend fun updateWatchProgress(
        movieId: String,
        episodeNumber: Int?,
        progressSeconds: Long,
        durationSeconds: Long,
        deviceInfo: String?,
    ): WatchHistorySingleResponse =
        client.post("/api/movies/$movieId/progress") {
            // The WatchProgressRequest arguments are positional: episode, progress, duration, then
            // the device label. Progress and duration are both Long, so swapping them would still
            // compile but send the wrong values.
            setBody(WatchProgressRequest(episodeNumber, progressSeconds, durationSeconds, deviceInfo))
        }.body()

    /**
     * rememberMe defaults to true, so callers that omit it request remember-me unless they pass
     * false.
     */
    suspend fun login(email: String, password: String, rememberMe: Boolean = true): AuthResponse =
        client.post("/api/auth/login") {
            setBody(LoginRequest(email, password, rememberMe))
        }.body()

    /**
     * A missing turnstileToken is sent as an empty string instead of being left out, so the field
     * is always present in the body.
     */
    suspend fun register(name: String, email: String, password: String, turnstileToken: String?): AuthResponse =
        client.post("/api/auth/register") {
            setBody(RegisterRequest(name, email, password, turnstileToken ?: ""))
        }.body()

    suspend fun forgotPassword(email: String): SimpleSuccessResponse =
        client.post("/api/auth/forgot-password") {
            setBody(ForgotPasswordRequest(email))
        }.body()

    suspend fun googleTokenSignIn(idToken: String): AuthResponse =
        client.post("/api/auth/google/token") {
            setBody(GoogleTokenRequest(idToken))
        }.body()

    suspend fun claimPair(deviceId: String): PairClaimResponse =
        client.post("/api/auth/pair/claim") {
            setBody(PairClaimRequest(deviceId))
        }.body()

    /**
     * Posts with no body and names no account or email; the request carries nothing beyond the
     * path.
     */
    suspend fun resendVerification(): SimpleSuccessResponse =
        client.post("/api/auth/resend-verification").body()

    suspend fun getUserProfile(): UserProfileResponse =
        client.get("/api/users/profile").body()

    /**
     * Uses PUT and can change only the name; the avatar has its own upload call below.
     */
    suspend fun updateProfile(name: String): UpdateProfileResponse =
        client.put("/api/users/profile") {
            setBody(UpdateProfileRequest(name))
        }.body()

    /**
     * Also uses PUT; both passwords travel in the request body, not in the query.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): SimpleSuccessResponse =
        client.put("/api/users/change-password") {
            setBody(ChangePasswordRequest(currentPassword, newPassword))
        }.body()

    /**
     * Returns the same UpdateProfileResponse type as updateProfile.
     */
    suspend fun uploadAvatar(bytes: ByteArray, fileName: String): UpdateProfileResponse =
        client.post("/api/users/avatar") {
            // the multipart body supplies its own content type
            headers { remove(HttpHeaders.ContentType) }
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // The form field is named "image" and its content type is fixed to
                        // image/jpeg whatever bytes are passed, so callers need to supply JPEG
                        // data.
                        append(
                            key = "image",
                            value = bytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            },
                        )
                    },
                ),
            )
        }.body()

    suspend fun getActorBySlug(slug: String): ActorResponse =
        client.get("/api/actors/slug/$slug").body()

    /**
     * As in getCommentReplies, the slug comes after page and limit.
     */
    suspend fun getActorMovies(page: Int, limit: Int, slug: String): MovieListResponse =
        client.get("/api/actors/slug/$slug/movies") {
            parameter("page", page)
            parameter("limit", limit)
        }.body()

    /**
     * When unreadOnly is false, the parameter is left out instead of being sent as "false"; when
     * true, the string "true" is sent.
     */
    suspend fun getNotifications(page: Int, limit: Int, unreadOnly: Boolean): NotificationListResponse =
        client.get("/api/notifications") {
            parameter("page", page)
            parameter("limit", limit)
            if (unreadOnly) parameter("unreadOnly", "true")
        }.body()

    /**
     * A PATCH with no body; the id in the path selects the notification.
     */
    suspend fun markNotificationRead(id: String): NotificationSingleResponse =
        client.patch("/api/notifications/$id/read").body()

    /**
     * A PATCH with no body that marks every notification at once, with no id or filter.
     */
    suspend fun markAllNotificationsRead(): SimpleSuccessResponse =
        client.patch("/api/notifications/read-all").body()

    suspend fun getUnreadCount(): UnreadCountResponse =
        client.get("/api/notifications/unread-count").body()

    /**
     * Both values are always sent, and the current version is passed as a string rather than a
     * number.
     */
    suspend fun getAppVersion(currentVersion: String, platform: String): AppVersionResponse =
        client.get("/api/app/version") {
            parameter("current", currentVersion)
            parameter("platform", platform)
        }.body()

    /**
     * A null type leaves out the filter; page and limit are always sent.
     */
    suspend fun getAnnouncements(page: Int, limit: Int, type: String?): AnnouncementListResponse =
        client.get("/api/announcements") {
            parameter("page", page)
            parameter("limit", limit)
            if (type != null) parameter("type", type)
        }.body()

    /**
     * Fetches one announcement by id, as opposed to the paged list above.
     */
    suspend fun getAnnouncement(id: String): AnnouncementSingleResponse =
        client.get("/api/announcements/$id").body()
}
