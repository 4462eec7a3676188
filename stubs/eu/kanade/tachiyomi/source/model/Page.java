package eu.kanade.tachiyomi.source.model;

/**
 * Stand-in for the host app's extension API: one page of an episode and the url of its image.
 */
public class Page {
    private final int index;
    private final String url;
    private final String imageUrl;

    public Page(int index, String url, String imageUrl) {
        this.index = index;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
