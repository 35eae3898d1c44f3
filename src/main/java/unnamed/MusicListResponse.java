/*
 * Data holder for a music list: a list of items, each holding title, url, cover and category
 * strings, read and written only through plain getters and setters.
 */
package unnamed;

import java.util.List;

/** 音乐列表 */
public class MusicListResponse {
    /**
     * Null until setItems is called, so callers cannot count on an empty list.
     */
    private List<MusicListResponse.MusicItem> items;

    public List<MusicListResponse.MusicItem> getItems() {
        return items;
    }

    public void setItems(List<MusicListResponse.MusicItem> items) {
        this.items = items;
    }

    /**
     * Static, so an item can be created without an enclosing MusicListResponse.
     */
    public static class MusicItem {
        private String title;
        private String url;
        private String cover;
        private String category;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
