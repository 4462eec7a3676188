/*
 * Runs MangaSource end to end under Robolectric against one local SiteServer. The server is
 * started once for the class from a catalogue file, and its base url is published in the
 * source.baseUrl system property. Before each test a fresh source is made, and its
 * SharedPreferences are fetched by its id. Tests drive the source only through the host-facing
 * fetch methods and the settings screen. They check the parsed works, episodes, pages, error
 * messages and the tokens left in the preferences. The server, with every token it has issued, is
 * shared by all tests in the class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceScreen;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;
import uy.kohesive.injekt.InjektKt;
import uy.kohesive.injekt.api.FullTypeReference;

@RunWith(RobolectricTestRunner.class)
public class MangaSourceTest {
    private static SiteServer server;
    private Application application;
    private MangaSource source;
    private SharedPreferences preferences;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port; getBaseUrl reports the one actually bound.
        server = new SiteServer(new File("stubs/catalogue.json"), 0);
        // Four works per page, so the seven catalogue works split 4 + 3 in the latest list; the
        // monthly ranking is sent unpaged and still comes back whole.
        server.setPageSize(4);
        System.setProperty("source.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // As the host does: the Application goes into Injekt, then the source is created. Each test
    // has an Application of its own, so it goes in as a factory rather than a singleton, which
    // Injekt would keep from the first test on.
    @Before
    public void createSource() {
        application = RuntimeEnvironment.getApplication();
        InjektKt.getInjekt().addFactory(new FullTypeReference<Application>() {}, () -> application);
        source = new MangaSource();
        // Keyed by the source id; the sign-in tests read idToken from it and plant credentials and
        // tokens in it directly.
        preferences = PreferenceStore.getSharedPreferences(source.getId());
    }

    /**
     * Ids are taken from each SManga's url in list order, so comparing lists checks the order too.
     */
    private static List<String> ids(MangasPage page) {
        List<String> ids = new ArrayList<>();
        page.getMangas().forEach(manga -> ids.add(manga.getUrl()));
        return ids;
    }

    private static SManga work(String id) {
        SManga manga = new SManga();
        manga.setUrl(id);
        return manga;
    }

    @Test
    public void preferencesAreTheSourcesOwn() {
        // assertSame demands the very instance Android keeps under source_ plus the id, not
        // another object with equal contents.
        assertSame(application.getSharedPreferences("source_" + source.getId(), Context.MODE_PRIVATE),
                new SourcePreferencesProvider(source).invoke());
    }

    @Test
    public void popularIsTheMonthlyRanking() throws Exception {
        // The expected order is the catalogue rank, not the date; hasNextPage must be false
        // because the ranking has no further page.
        MangasPage popular = source.fetchPopularManga(1);
        assertEquals(List.of("w2", "w1", "w3", "w5", "w4", "w6", "w7"), ids(popular));
        assertEquals("Night Runner", popular.getMangas().get(0).getTitle());
        assertFalse(popular.getHasNextPage());
    }

    @Test
    public void latestPagesFollowTheCursor() throws Exception {
        MangasPage first = source.fetchLatestUpdates(1);
        // Another listing's page in between, as a global search on the same source does.
        source.fetchSearchManga(1, "の", source.getFilterList());
        // Page 2 must still start after w1, the last work of latest page 1, not after the last
        // result of the search in between.
        MangasPage second = source.fetchLatestUpdates(2);
        // Newest first by catalogue date: w5, w2, w3 and w1 fill the four slots of page 1, and the
        // three left fill page 2.
        assertEquals(List.of("w5", "w2", "w3", "w1"), ids(first));
        assertTrue(first.getHasNextPage());
        assertEquals(List.of("w6", "w4", "w7"), ids(second));
        assertFalse(second.getHasNextPage());
    }

    @Test
    public void keywordSearchIgnoresCase() throws Exception {
        // The server lowercases both the title and the keyword, so NIGHT matches Night Runner
        // only.
        assertEquals(List.of("w2"), ids(source.fetchSearchManga(1, "NIGHT", source.getFilterList())));
    }

    @Test
    public void tagChosenInTheFilterBrowsesThatTag() throws Exception {
        FilterList filters = source.getFilterList();
        // The tag filter must come first in the list, or this cast fails.
        TagFilter tag = (TagFilter) filters.iterator().next();
        // With the tag at its starting state, a blank query must give the same works as latest
        // page 1.
        assertEquals(List.of("w5", "w2", "w3", "w1"), ids(source.fetchSearchManga(1, " ", filters)));
        // State 2 is an index into the options; selectedOption maps it back to the tag name that
        // the search then uses.
        tag.setState(2);
        assertEquals("アクション", tag.selectedOption());
        // Only w2 and w6 carry that tag, with w2 the newer.
        assertEquals(List.of("w2", "w6"), ids(source.fetchSearchManga(1, "", filters)));
    }

    @Test
    public void detailsCarryAuthorsGenreDescriptionAndCover() throws Exception {
        SManga details = source.fetchMangaDetails(work("w2"));
        assertEquals("Night Runner", details.getTitle());
        // Several authors, and several tags, are joined with a comma and a space in catalogue
        // order.
        assertEquals("青木ハル, Ken Oda", details.getAuthor());
        assertEquals("アクション, SF", details.getGenre());
        assertEquals("夜の街を走る配達人と、追ってくる影の物語。", details.getDescription());
        assertEquals(server.getBaseUrl() + "/images/covers/w2.png", details.getThumbnail_url());
        // w3 has no cover in the catalogue, so the thumbnail must stay null rather than become a
        // bare base url.
        assertNull(source.fetchMangaDetails(work("w3")).getThumbnail_url());
    }

    @Test
    public void episodesMarkThePaidOnes() throws Exception {
        // Episode urls are their ids; the paid third episode gets the lock prefix, while the free
        // ones keep their plain titles.
        List<SChapter> chapters = source.fetchChapterList(work("w2"));
        assertEquals(3, chapters.size());
        assertEquals("w2-1", chapters.get(0).getUrl());
        assertEquals("第2話 影", chapters.get(1).getName());
        assertEquals("🔒 第3話 追跡", chapters.get(2).getName());
    }

    @Test
    public void paidEpisodePagesStopBeforeTheChargedOneAndImagesLoad() throws Exception {
        SChapter chapter = new SChapter();
        chapter.setUrl("w1-2");
        // The server ends a paid episode's viewer before pagesChargedFrom, which for w1-2 leaves
        // two pages, with urls built from the episode id and a page number counted from 1.
        List<Page> pages = source.fetchPageList(chapter);
        assertEquals(2, pages.size());
        assertEquals(server.getBaseUrl() + "/images/w1-2/2.png", pages.get(1).getImageUrl());
        try (Response image = source.getClient().newCall(new Request.Builder().url(pages.get(0).getImageUrl()).build()).execute()) {
            assertEquals("image/png", image.header("Content-Type"));
            // Bytes 1 to 3 of every PNG signature spell PNG, so this checks that real image bytes
            // come back, not just the content type header.
            assertEquals("PNG", new String(image.body().bytes(), 1, 3, "US-ASCII"));
        }
    }

    @Test
    public void unknownWorkBringsTheApiMessage() {
        // The server returns an unknown id as a GraphQL errors entry at status 200; its message
        // must reach the caller unchanged in an ApiException.
        ApiException error = assertThrows(ApiException.class, () -> source.fetchMangaDetails(work("nope")));
        assertEquals("Work not found: nope", error.getMessage());
    }

    @Test
    public void signInThroughTheSettingsScreen() throws Exception {
        // A fetch with no account stored still gets a token; it is kept to show that a later
        // sign-in replaces it.
        source.fetchPopularManga(1);
        String anonymous = preferences.getString("idToken", null);
        PreferenceScreen screen = new PreferenceScreen(application, preferences);
        source.setupPreferenceScreen(screen);
        ((EditTextPreference) screen.findPreference("email")).enterText("reader@example.com");
        ((EditTextPreference) screen.findPreference("password")).enterText("wrong");
        // A refused sign-in must leave no idToken behind, and the next fetch must fail with the
        // service's own message rather than an HTTP status.
        assertNull(preferences.getString("idToken", null));
        IOException refused = assertThrows(IOException.class, () -> source.fetchPopularManga(1));
        assertEquals("INVALID_PASSWORD", refused.getMessage());

        ((EditTextPreference) screen.findPreference("password")).enterText("yomu-1234");
        // The right password must sign in again: all seven works load, the id token differs from
        // the first one, and the password is kept.
        assertEquals(7, source.fetchPopularManga(1).getMangas().size());
        assertNotEquals(anonymous, preferences.getString("idToken", null));
        assertEquals("yomu-1234", preferences.getString("password", null));
    }

    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshSignsInAfresh() throws Exception {
        source.fetchPopularManga(1);
        String first = preferences.getString("idToken", null);
        // Credentials the service refuses, kept without the screen so the tokens stay: only a
        // refresh can get past the expiry.
        preferences.edit().putString("email", "nobody@example.com").putString("password", "x").apply();
        // Sets every stored expiry to 0, so the server answers 401 to any id token issued so far
        // until a new one is obtained.
        server.expireAllTokens();
        assertEquals(7, source.fetchPopularManga(1).getMangas().size());
        String refreshed = preferences.getString("idToken", null);
        // A new token arrives although the stored credentials are refused, so it can only have
        // come from the refresh.
        assertNotEquals(first, refreshed);

        // With no email and a refresh token the server never issued, the refresh gets
        // INVALID_REFRESH_TOKEN and no password sign-in is possible, yet the fetch must still
        // succeed under a new token.
        preferences.edit().remove("email").putString("refreshToken", "unknown").apply();
        server.expireAllTokens();
        assertEquals(7, source.fetchPopularManga(1).getMangas().size());
        assertNotEquals(refreshed, preferences.getString("idToken", null));
    }
}
