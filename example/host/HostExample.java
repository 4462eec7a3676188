/*
 * Runs one job of MangaSource from a JVM test, in a fixed order. It starts SiteServer on a
 * catalogue file, then sets the source.baseUrl property, then registers the Robolectric
 * Application with Injekt, and only then creates the source. The -Dexample property is split into
 * words and the first word picks the job. Each job calls fetch methods of the source and prints
 * titles, ids or image URLs to standard output. A failing job prints its message rather than
 * failing the test, and the server is stopped in finally either way.
 */
package host;

import android.app.Application;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceScreen;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;
import unnamed.MangaSource;
import unnamed.PreferenceStore;
import unnamed.TagFilter;
import uy.kohesive.injekt.InjektKt;
import uy.kohesive.injekt.api.FullTypeReference;

/**
 * Does the host app's part, which can't run here: starts the stand-in site on a free port, puts
 * the Application into Injekt, creates the source and runs the one job named by -Dexample,
 * printing what came back. Run by Robolectric, on demand only (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // The catalogue file defaults to stubs/catalogue.json and can be overridden with
        // -Dcatalogue; the server is created with 0 as its port.
        SiteServer server = new SiteServer(new File(System.getProperty("catalogue", "stubs/catalogue.json")), 0);
        try {
            // Integer.getInteger returns 20 when -DpageSize is absent and also when it is not a
            // number.
            server.setPageSize(Integer.getInteger("pageSize", 20));
            // This must come before new MangaSource, because MangaSource reads source.baseUrl
            // once, in a field initializer, and ignores later changes.
            System.setProperty("source.baseUrl", server.getBaseUrl());
            Application application = RuntimeEnvironment.getApplication();
            InjektKt.getInjekt().addSingleton(new FullTypeReference<Application>() {}, application);
            MangaSource source = new MangaSource();
            // After trimming, the text is split on runs of whitespace, so "search  cat 3" gives
            // [search, cat, 3]; an empty -Dexample gives [""], which reaches the default branch
            // and prints the job list.
            List<String> args = Arrays.asList(System.getProperty("example", "popular").trim().split("\\s+"));
            try {
                run(source, application, args);
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        } finally {
            server.stop();
        }
    }

    private static void run(MangaSource source, Application application, List<String> args) throws Exception {
        switch (args.get(0)) {
            case "popular":
                // Popular is always page 1; page arguments are ignored here because the source
                // reports popular as a single page.
                print(source.fetchPopularManga(1));
                break;
            case "latest":
                print(page(args, 1, source::fetchLatestUpdates));
                break;
            case "search":
                // The keyword is args[1] and the optional page number is args[2]; the same filter
                // list is passed unchanged on every page of the walk.
                print(page(args, 2, page -> source.fetchSearchManga(page, args.get(1), source.getFilterList())));
                break;
            case "tag":
                FilterList filters = source.getFilterList();
                // MangaSource.getFilterList returns a new list whose only filter is a TagFilter,
                // so the first element can be cast directly.
                TagFilter tag = (TagFilter) filters.iterator().next();
                // The index is -1 when the name is not one of the tag values, and the exception
                // below then lists every valid name.
                int index = Arrays.asList(tag.getValues()).indexOf(args.get(1));
                if (index < 0) {
                    throw new IllegalArgumentException("no tag " + args.get(1) + "; tags: " + String.join(", ", tag.getValues()));
                }
                // The state is set on this same FilterList, which is then handed to
                // fetchSearchManga. Index 0 leaves the state at 0, which searchMangaRequest reads
                // as no tag, so that choice falls back to the latest-updates request.
                tag.setState(index);
                print(page(args, 2, page -> source.fetchSearchManga(page, "", filters)));
                break;
            case "details":
                // The work is given by id alone: work() sets only the url, which is the field
                // mangaDetailsRequest sends as the id.
                SManga manga = source.fetchMangaDetails(work(args.get(1)));
                System.out.println("title: " + manga.getTitle());
                System.out.println("author: " + manga.getAuthor());
                System.out.println("genre: " + manga.getGenre());
                System.out.println("description: " + manga.getDescription());
                System.out.println("cover: " + manga.getThumbnail_url());
                break;
            case "chapters":
                for (SChapter chapter : source.fetchChapterList(work(args.get(1)))) {
                    System.out.println(chapter.getName() + "  [" + chapter.getUrl() + "]");
                }
                break;
            case "pages":
                // pageListRequest reads only the chapter url, so an episode id is enough here.
                SChapter chapter = new SChapter();
                chapter.setUrl(args.get(1));
                List<Page> pages = source.fetchPageList(chapter);
                pages.forEach(page -> System.out.println(page.getImageUrl()));
                if (!pages.isEmpty()) {
                    // The first image is fetched through the source's client; authorize adds no
                    // token to it because its path is not /graphql. try-with-resources closes the
                    // response after its bytes are counted.
                    try (Response image = source.getClient().newCall(new Request.Builder().url(pages.get(0).getImageUrl()).build()).execute()) {
                        System.out.println("first image: " + image.body().bytes().length + " bytes");
                    }
                }
                break;
            case "login":
                // The screen is backed by the preferences store for this source's id, and
                // setupPreferenceScreen adds the email and password fields that are filled in
                // below.
                PreferenceScreen screen = new PreferenceScreen(application, PreferenceStore.getSharedPreferences(source.getId()));
                source.setupPreferenceScreen(screen);
                ((EditTextPreference) screen.findPreference("email")).enterText(args.get(1));
                ((EditTextPreference) screen.findPreference("password")).enterText(args.get(2));
                // If no idToken is stored, this first GraphQL call makes authorize sign in first,
                // using whatever email and password the preferences hold.
                print(source.fetchPopularManga(1));
                break;
            default:
                // Shown for an unknown job name, including an empty -Dexample.
                System.out.println("jobs: popular | latest [page] | search KEYWORD [page] | tag TAG [page] | details WORK_ID"
                        + " | chapters WORK_ID | pages EPISODE_ID | login EMAIL PASSWORD");
        }
    }

    /**
     * Lets page() take lambdas over fetchLatestUpdates or fetchSearchManga, which throw checked
     * exceptions and so cannot be used as a plain IntFunction.
     */
    private interface Fetch {
        MangasPage page(int page) throws Exception;
    }

    // The page named at args[index] (1 if none), reached as a reader scrolls: page by page.
    private static MangasPage page(List<String> args, int index, Fetch fetch) throws Exception {
        // A page argument that is not a number throws NumberFormatException. The walk must start
        // at page 1, because the source looks up page n's cursor from the endCursor stored when
        // page n-1 came back. For example, "latest 3" fetches pages 1, 2 and 3, and only the last
        // one is printed.
        int last = args.size() > index ? Integer.parseInt(args.get(index)) : 1;
        MangasPage page = fetch.page(1);
        for (int i = 2; i <= last; i++) {
            page = fetch.page(i);
        }
        return page;
    }

    /**
     * Only the url is set, because the details and chapter requests send the url as the work id.
     */
    private static SManga work(String id) {
        SManga manga = new SManga();
        manga.setUrl(id);
        return manga;
    }

    private static void print(MangasPage page) {
        page.getMangas().forEach(manga -> System.out.println(manga.getTitle() + "  [" + manga.getUrl() + "]"));
        // The flag comes from pageInfo.hasNextPage for cursor-paged listings, and is always "no"
        // for popular.
        System.out.println("next page: " + (page.getHasNextPage() ? "yes" : "no"));
    }
}
