package eu.kanade.tachiyomi.source.online;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the host app's extension API (no registry serves it): an online source that the
 * host creates and calls. Only the members this project calls. The host's fetch calls run the
 * source's request on its client, turn an HTTP error into an IOException and hand the answer to
 * the source's parser.
 */
public abstract class HttpSource {
    /**
     * Each source gets a client of its own here; the host's sources take theirs from its shared
     * network helper.
     */
    private final OkHttpClient network = new OkHttpClient();

    public abstract String getName();

    public abstract String getBaseUrl();

    public abstract String getLang();

    public abstract boolean getSupportsLatest();

    // Stable across runs: the first eight bytes of MD5("name/lang/1"), sign bit cleared.
    public long getId() {
        try {
            // The version is fixed at 1 here, while the host builds this key from versionId, which
            // a source may override.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((getName().toLowerCase() + "/" + getLang() + "/1").getBytes(StandardCharsets.UTF_8));
            long id = 0;
            for (int i = 0; i < 8; i++) {
                id = (id << 8) | (digest[i] & 0xff);
            }
            return id & Long.MAX_VALUE;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public OkHttpClient getClient() {
        return network;
    }

    public Headers getHeaders() {
        return new Headers.Builder().add("User-Agent", "Mozilla/5.0 (Linux; Android 15)").build();
    }

    public abstract FilterList getFilterList();

    protected abstract Request popularMangaRequest(int page);

    protected abstract MangasPage popularMangaParse(Response response) throws Exception;

    protected abstract Request latestUpdatesRequest(int page);

    protected abstract MangasPage latestUpdatesParse(Response response) throws Exception;

    protected abstract Request searchMangaRequest(int page, String query, FilterList filters);

    protected abstract MangasPage searchMangaParse(Response response) throws Exception;

    protected abstract Request mangaDetailsRequest(SManga manga);

    protected abstract SManga mangaDetailsParse(Response response) throws Exception;

    protected abstract Request chapterListRequest(SManga manga);

    protected abstract List<SChapter> chapterListParse(Response response) throws Exception;

    protected abstract Request pageListRequest(SChapter chapter);

    protected abstract List<Page> pageListParse(Response response) throws Exception;

    /**
     * These fetch methods run the call and return its result synchronously; the host's fetch
     * methods return an Observable instead.
     */
    public MangasPage fetchPopularManga(int page) throws Exception {
        try (Response response = execute(popularMangaRequest(page))) {
            return popularMangaParse(response);
        }
    }

    public MangasPage fetchLatestUpdates(int page) throws Exception {
        try (Response response = execute(latestUpdatesRequest(page))) {
            return latestUpdatesParse(response);
        }
    }

    public MangasPage fetchSearchManga(int page, String query, FilterList filters) throws Exception {
        try (Response response = execute(searchMangaRequest(page, query, filters))) {
            return searchMangaParse(response);
        }
    }

    public SManga fetchMangaDetails(SManga manga) throws Exception {
        try (Response response = execute(mangaDetailsRequest(manga))) {
            return mangaDetailsParse(response);
        }
    }

    public List<SChapter> fetchChapterList(SManga manga) throws Exception {
        try (Response response = execute(chapterListRequest(manga))) {
            return chapterListParse(response);
        }
    }

    public List<Page> fetchPageList(SChapter chapter) throws Exception {
        try (Response response = execute(pageListRequest(chapter))) {
            return pageListParse(response);
        }
    }

    private Response execute(Request request) throws IOException {
        Response response = getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP error " + response.code());
        }
        return response;
    }
}
