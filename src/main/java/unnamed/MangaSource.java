/*
 * Implements the host's source calls over a GraphQL endpoint. Each request method builds a POST to
 * baseUrl + "/graphql" through graphQLRequest, and each parse method unwraps "data" through
 * data(), which throws ApiException on "errors". Cursor paging relies on shared state: worksPage
 * stores each answer's endCursor under the request's tag, and cursor() finds it only if the same
 * instance fetched the previous page first. The client runs authorize on every call, which adds a
 * Bearer token read from the preferences, signing in or refreshing through storeTokens when
 * needed.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceScreen;

import eu.kanade.tachiyomi.source.ConfigurableSource;
import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The source the host creates and calls: lists, searches and opens works on the site's GraphQL
 * API, signed in with the account kept in the source's settings (anonymously without one).
 */
public final class MangaSource extends HttpSource implements ConfigurableSource {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json");
    /**
     * Shared selection for paged listings; pageInfo provides the endCursor and hasNextPage that
     * worksPage reads.
     */
    private static final String WORKS_FIELDS = "edges { node { id title coverImage { url } } } pageInfo { endCursor hasNextPage }";
    /**
     * Monthly takes no variables and asks for no pageInfo, so popular can only be a single page.
     */
    private static final String MONTHLY_QUERY = "query Monthly { monthly2 { edges { node { id title coverImage { url } } } } }";
    private static final String NEW_WORKS_QUERY = "query NewWorks($after: String) { newWorks2(after: $after) { " + WORKS_FIELDS + " } }";
    private static final String SEARCH_QUERY = "query Search($keyword: String!, $after: String) { search(keyword: $keyword, after: $after) { " + WORKS_FIELDS + " } }";
    private static final String TAG_QUERY = "query Tag($id: ID!, $after: String) { tag(id: $id) { works(after: $after) { " + WORKS_FIELDS + " } } }";
    private static final String WORK_QUERY = "query Work($id: ID!) { node(id: $id) { ... on Work { id title description coverImage { url } authors { displayName } tags { title } } } }";
    private static final String EPISODES_QUERY = "query Episodes($id: ID!) { node(id: $id) { ... on Work { episodes { edges { node { id title salesInfo { pagesChargedFrom } } } } } } }";
    private static final String VIEWER_QUERY = "query Viewer($id: ID!) { node(id: $id) { ... on Episode { allPagesConnection { edges { node { image { url } } } } } } }";

    /**
     * The preferences are resolved on the first getPreferences call, not when the source is
     * constructed.
     */
    private final Lazy preferences$delegate = LazyKt.lazy(new SourcePreferencesProvider(this));
    /**
     * Ignoring unknown keys lets the model classes decode answers that carry more fields than they
     * declare.
     */
    private final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });
    /**
     * Read once per instance; the property must be set before construction, and the fallback is
     * localhost:8080.
     */
    private final String baseUrl = System.getProperty("source.baseUrl", "http://localhost:8080");
    /**
     * The authorize interceptor is added only here; storeTokens uses super.getClient(), so its
     * auth calls do not pass through authorize.
     */
    private final OkHttpClient client = super.getClient().newBuilder().addInterceptor(this::authorize).build();
    // endCursor of the page before, by listing (operation with its keyword or tag) and page number
    private final Map<String, String> cursors = new HashMap<>();

    @Override
    public String getName() {
        return "MangaSource";
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getLang() {
        return "ja";
    }

    @Override
    public boolean getSupportsLatest() {
        return true;
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }

    private SharedPreferences getPreferences() {
        return (SharedPreferences) preferences$delegate.getValue();
    }

    @Override
    public FilterList getFilterList() {
        // Each call returns a new TagFilter, so a state set on one list never shows up in another.
        return new FilterList(new TagFilter());
    }

    @Override
    protected Request popularMangaRequest(int page) {
        // The page is not sent, and the listing is null, so the tag becomes "null 2". That tag is
        // never read, because popularMangaParse does not call worksPage.
        return graphQLRequest("Monthly", MONTHLY_QUERY, JsonElementSerializer.INSTANCE, null, null, page);
    }

    @Override
    protected MangasPage popularMangaParse(Response response) throws Exception {
        Monthly2 monthly = (Monthly2) json.decodeFromJsonElement(Monthly2Serializer.INSTANCE, data(response).get("monthly2"));
        // hasNextPage is always false, because this query returns no pageInfo.
        return new MangasPage(mangas(monthly.getEdges()), false);
    }

    @Override
    protected Request latestUpdatesRequest(int page) {
        // "NewWorks" is both the key for the cursor lookup and the tag's listing, so the answer
        // for page 1 stores the cursor that page 2 looks up under "NewWorks 2".
        return graphQLRequest("NewWorks", NEW_WORKS_QUERY, LatestVariablesSerializer.INSTANCE, new LatestVariables(cursor("NewWorks", page)), "NewWorks", page);
    }

    @Override
    protected MangasPage latestUpdatesParse(Response response) throws Exception {
        return worksPage(response, ((SeriesResponse) json.decodeFromJsonElement(SeriesResponseSerializer.INSTANCE, data(response))).getNewWorks2());
    }

    // A keyword searches titles; without one, a tag chosen in the filter browses that tag.
    @Override
    protected Request searchMangaRequest(int page, String query, FilterList filters) {
        if (!query.isBlank()) {
            // The listing "keyword " + query must equal the key + " " + value that pagedVariables
            // uses for its cursor lookup, or page 2 and later would always restart from the
            // beginning.
            return graphQLRequest("Search", SEARCH_QUERY, JsonElementSerializer.INSTANCE, pagedVariables("keyword", query, page), "keyword " + query, page);
        }
        for (Filter<?> filter : filters) {
            // State 0 means no tag is chosen; the first TagFilter with state > 0 wins, and its
            // listing "id " + option matches pagedVariables("id", option).
            if (filter instanceof TagFilter && ((TagFilter) filter).getState() > 0) {
                return graphQLRequest("Tag", TAG_QUERY, JsonElementSerializer.INSTANCE, pagedVariables("id", ((TagFilter) filter).selectedOption(), page), "id " + ((TagFilter) filter).selectedOption(), page);
            }
        }
        // With no keyword and no tag, the request is the latest-updates one, so searchMangaParse
        // must also accept a newWorks2 answer.
        return latestUpdatesRequest(page);
    }

    @Override
    protected MangasPage searchMangaParse(Response response) throws Exception {
        JsonObject data = data(response);
        // The answer's shape decides the decoding: a "tag" key is read as TagResponse's tag.works,
        // and anything else is read as SeriesResponse's newWorks2.
        NewWorks works = data.containsKey("tag")
                ? ((TagResponse) json.decodeFromJsonElement(TagResponseSerializer.INSTANCE, data)).getTag().getWorks()
                : ((SeriesResponse) json.decodeFromJsonElement(SeriesResponseSerializer.INSTANCE, data)).getNewWorks2();
        return worksPage(response, works);
    }

    @Override
    protected Request mangaDetailsRequest(SManga manga) {
        // The work id is the SManga url, which manga() fills in from the node id; the listing is
        // null because details are not paged.
        return graphQLRequest("Work", WORK_QUERY, IdVariablesSerializer.INSTANCE, new IdVariables(manga.getUrl()), null, 1);
    }

    @Override
    protected SManga mangaDetailsParse(Response response) throws Exception {
        Node node = (Node) json.decodeFromJsonElement(NodeSerializer.INSTANCE, data(response).get("node"));
        SManga manga = manga(node);
        // Joined with ", " and no prefix, suffix or limit (-1), so two authors mapped to "A" and
        // "B" give "A, B".
        manga.setAuthor(CollectionsKt.joinToString(node.getAuthors(), ", ", "", "", -1, "...", SegmentTextMapper.INSTANCE));
        manga.setGenre(CollectionsKt.joinToString(node.getTags(), ", ", "", "", -1, "...", TagTextMapper.INSTANCE));
        manga.setDescription(node.getDescription());
        return manga;
    }

    @Override
    protected Request chapterListRequest(SManga manga) {
        return graphQLRequest("Episodes", EPISODES_QUERY, IdVariablesSerializer.INSTANCE, new IdVariables(manga.getUrl()), null, 1);
    }

    @Override
    protected List<SChapter> chapterListParse(Response response) throws Exception {
        ChapterNode chapterNode = (ChapterNode) json.decodeFromJsonElement(ChapterNodeSerializer.INSTANCE, data(response).get("node"));
        List<SChapter> chapters = new ArrayList<>();
        for (ChapterEdge edge : chapterNode.getEpisodes().getEdges()) {
            Node node = edge.getNode();
            SChapter chapter = new SChapter();
            chapter.setUrl(node.getId());
            // A non-null salesInfo puts a lock before the episode title; the chapter url keeps the
            // episode id for pageListRequest.
            chapter.setName(node.getSalesInfo() == null ? node.getTitle() : "🔒 " + node.getTitle());
            chapters.add(chapter);
        }
        return chapters;
    }

    @Override
    protected Request pageListRequest(SChapter chapter) {
        return graphQLRequest("Viewer", VIEWER_QUERY, IdVariablesSerializer.INSTANCE, new IdVariables(chapter.getUrl()), null, 1);
    }

    @Override
    protected List<Page> pageListParse(Response response) throws Exception {
        ViewerResponse viewer = (ViewerResponse) json.decodeFromJsonElement(ViewerResponseSerializer.INSTANCE, data(response));
        List<ViewerEdge> edges = viewer.getNode().getAllPagesConnection().getEdges();
        List<Page> pages = new ArrayList<>();
        for (int i = 0; i < edges.size(); i++) {
            // The image URL is set on the Page here and its page url is left empty; the index
            // follows the edge order starting at 0.
            pages.add(new Page(i, "", edges.get(i).getNode().getImage().getUrl()));
        }
        return pages;
    }

    @Override
    public void setupPreferenceScreen(PreferenceScreen screen) {
        // The keys must stay "email" and "password", because signIn reads exactly these keys.
        String[][] fields = {{"email", "メールアドレス"}, {"password", "パスワード"}};
        for (String[] field : fields) {
            EditTextPreference preference = new EditTextPreference(screen.getContext());
            preference.setKey(field[0]);
            preference.setTitle(field[1]);
            // Other credentials: the stored tokens belong to the old account.
            preference.setOnPreferenceChangeListener((changed, newValue) -> {
                // Returning true lets the new value be saved; with the tokens removed, the next
                // GraphQL call makes authorize sign in again.
                getPreferences().edit().remove("idToken").remove("refreshToken").apply();
                return true;
            });
            screen.addPreference(preference);
        }
    }

    private Request graphQLRequest(String operationName, String query, KSerializer variablesSerializer, Object variables, String listing, int page) {
        // Wrapping variablesSerializer in GraphQLRequestSerializer is what lets the Object-typed
        // variables encode with their own serializer.
        String body = json.encodeToString(new GraphQLRequestSerializer(variablesSerializer), new GraphQLRequest(operationName, query, variables));
        // The tag is listing + " " + (page + 1), so page n's answer is filed as the cursor for
        // page n + 1. For example, NewWorks page 1 is tagged "NewWorks 2", and cursor("NewWorks",
        // 2) then finds its endCursor.
        return new Request.Builder().url(baseUrl + "/graphql").headers(getHeaders()).tag(String.class, listing + " " + (page + 1))
                .post(RequestBody.create(body, JSON_MEDIA_TYPE)).build();
    }

    private String cursor(String listing, int page) {
        // Page 1 always starts from null, and a page whose previous page was never fetched also
        // gets null, so it returns the first page again.
        return page == 1 ? null : cursors.get(listing + " " + page);
    }

    private JsonObject pagedVariables(String key, String value, int page) {
        Map<String, JsonElement> variables = new LinkedHashMap<>();
        variables.put(key, JsonElementKt.JsonPrimitive(value));
        // A null cursor becomes JsonNull, so the first page sends "after": null.
        variables.put("after", JsonElementKt.JsonPrimitive(cursor(key + " " + value, page)));
        return new JsonObject(variables);
    }

    // The "data" of an answer; an answer with "errors" throws the first message.
    private JsonObject data(Response response) throws IOException, ApiException {
        // The body can be read only once, which is why this method consumes it. An answer that is
        // not a JSON object throws from getJsonObject.
        JsonObject answer = JsonElementKt.getJsonObject(json.parseToJsonElement(response.body().string()));
        if (answer.containsKey("errors")) {
            // Only the first error's message is kept, even when the answer lists several.
            throw new ApiException(message(JsonElementKt.getJsonArray(answer.get("errors")).get(0)));
        }
        return JsonElementKt.getJsonObject(answer.get("data"));
    }

    private static String message(JsonElement error) {
        return JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonObject(error).get("message")).getContent();
    }

    private MangasPage worksPage(Response response, NewWorks works) {
        // The tag survives the interceptor's newBuilder() copy, so response.request() still
        // carries the listing key; an endCursor of null is stored as it is.
        cursors.put(response.request().tag(String.class), works.getPageInfo().getEndCursor());
        // A null edges list gives an empty page, while hasNextPage still comes from pageInfo.
        return new MangasPage(mangas(works.getEdges() == null ? CollectionsKt.emptyList() : works.getEdges()), works.getPageInfo().getHasNextPage());
    }

    private static List<SManga> mangas(List<Edge> edges) {
        List<SManga> mangas = new ArrayList<>();
        for (Edge edge : edges) {
            mangas.add(manga(edge.getNode()));
        }
        return mangas;
    }

    private static SManga manga(Node node) {
        SManga manga = new SManga();
        manga.setUrl(node.getId());
        manga.setTitle(node.getTitle());
        // The cover is optional, so a work without one gets a null thumbnail.
        manga.setThumbnail_url(node.getCoverImage() == null ? null : node.getCoverImage().getUrl());
        return manga;
    }

    // Adds the Bearer token to GraphQL calls: signs in first when there is none, and on 401
    // refreshes it and tries once more.
    private Response authorize(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Only GraphQL calls get a token; others, such as image downloads, pass through unchanged.
        if (!request.url().encodedPath().equals("/graphql")) {
            return chain.proceed(request);
        }
        try {
            String idToken = getPreferences().getString("idToken", null);
            // Without a stored idToken, signIn runs first and stores fresh tokens before the call
            // is made.
            Response response = chain.proceed(withToken(request, idToken == null ? signIn() : idToken));
            if (response.code() != 401) {
                return response;
            }
            // The 401 response is closed before the retry. There is only one retry, and its
            // response is returned even if it is another 401.
            response.close();
            return chain.proceed(withToken(request, refresh()));
        } catch (ApiException e) {
            // Interceptor.intercept may throw only IOException, so an ApiException is wrapped in
            // one and keeps its message.
            throw new IOException(e.getMessage(), e);
        }
    }

    private static Request withToken(Request request, String idToken) {
        return request.newBuilder().header("Authorization", "Bearer " + idToken).build();
    }

    // With email and password both filled, signs in with them; otherwise signs up anonymously.
    private String signIn() throws IOException, ApiException {
        // Missing keys default to "", so an absent preference counts as empty.
        String email = getPreferences().getString("email", "");
        String password = getPreferences().getString("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            // Without both credentials, an anonymous account is created and its tokens are stored
            // like any other sign-in.
            return storeTokens(authRequest("/v1/accounts:signUp", SecureTokenRequestBodySerializer.INSTANCE, new SecureTokenRequestBody(true)));
        }
        return storeTokens(authRequest("/v1/accounts:signInWithPassword", LoginRequestBodySerializer.INSTANCE, new LoginRequestBody(email, password, true)));
    }

    // A refused refresh token signs in afresh.
    private String refresh() throws IOException, ApiException {
        String refreshToken = getPreferences().getString("refreshToken", null);
        if (refreshToken != null) {
            try {
                // An IOException here is not caught and propagates; only a refusal (ApiException)
                // falls through to signIn.
                return storeTokens(authRequest("/v1/token", RefreshRequestBodySerializer.INSTANCE, new RefreshRequestBody("refresh_token", refreshToken)));
            } catch (ApiException e) {
                // signed in afresh below
            }
        }
        return signIn();
    }

    private Request authRequest(String path, KSerializer serializer, Object body) {
        // Auth paths are appended to the same baseUrl as /graphql, and the headers come from
        // getHeaders.
        return new Request.Builder().url(baseUrl + path).headers(getHeaders())
                .post(RequestBody.create(json.encodeToString(serializer, body), JSON_MEDIA_TYPE)).build();
    }

    // Runs a sign-in call on the plain client and keeps both tokens; a refusal throws its code.
    private String storeTokens(Request request) throws IOException, ApiException {
        // The call runs on super's client, without the authorize interceptor, and
        // try-with-resources closes the response on every path.
        try (Response response = super.getClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                // The message is taken from the answer's "error" object; a body that is not JSON
                // throws from parsing instead.
                throw new ApiException(message(JsonElementKt.getJsonObject(json.parseToJsonElement(body)).get("error")));
            }
            LoginResponse login = (LoginResponse) json.decodeFromString(LoginResponseSerializer.INSTANCE, body);
            // apply() writes to disk in the background, but the new tokens can be read from this
            // store at once, so the next getString sees them.
            getPreferences().edit().putString("idToken", login.getIdToken()).putString("refreshToken", login.getRefreshToken()).apply();
            return login.getIdToken();
        }
    }
}
