/*
 * Holds the tutorial list answer: one page link and a list of entries, each with a title, text,
 * video link and cover link. All values are plain strings with getters and setters and stay null
 * until set.
 */
package me.goldze.mvvmhabit.bean;

import java.util.ArrayList;

/**
 * The tutorial videos (findTutorialVideoList): uri is the page that lists them all.
 */
public class TeachVideoBean {

    private String uri;
    /**
     * Null rather than empty when the answer has no list, so check it before iterating.
     */
    private ArrayList<ListDTO> list;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public ArrayList<ListDTO> getList() {
        return list;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    /**
     * One tutorial: url is the video, pictureUrl its cover.
     */
    public static class ListDTO {

        private String title;
        private String content;
        private String url;
        private String pictureUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
