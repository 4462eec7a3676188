package eu.kanade.tachiyomi.source.model;

/**
 * Stand-in for the host app's extension API: a work as the host lists and shows it.
 */
public class SManga {
    /**
     * Unset url and title read null here; the host's SMangaImpl holds them lateinit, so reading
     * them unset throws.
     */
    private String url;
    private String title;
    private String author;
    private String genre;
    private String description;
    private String thumbnail_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }
}
