/*
 * A plain data holder for paged companion content. It stores text fields (title, subtitle, author,
 * description, content, url) and paging numbers (offset, limit, rows, total), each with its own
 * getter and setter. None of the accessors check or change the values. An instance can only be
 * obtained through create(), which marks its inherited type as "companion".
 */
package com.my.target;

public class PageInfo extends AdData2 {
    private String author;
    private String content;
    private String description;
    /**
     * The int paging fields start at 0 and the string fields start at null until their setters are
     * called.
     */
    private int limit;
    private int offset;
    private int rows;
    private String subtitle;
    private String title;
    private int total;
    private String url;

    /**
     * The constructor is private, so every instance comes from create() and carries the
     * "companion" type set in the inherited field.
     */
    private PageInfo() {
        this.type = "companion";
    }

    public static PageInfo create() {
        return new PageInfo();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getAuthor() {
        return this.author;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public int getLimit() {
        return this.limit;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Stored as given; no check ties offset, limit, rows and total to one another, and negative
     * values are accepted.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getContent() {
        return this.content;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTitle() {
        return this.title;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
