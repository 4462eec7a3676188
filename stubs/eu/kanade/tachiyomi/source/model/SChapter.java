package eu.kanade.tachiyomi.source.model;

/**
 * Stand-in for the host app's extension API: an episode of a work.
 */
public class SChapter {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
