package com.library.api.response.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyDigest {
    /**
     * The explicit null only restates the field's default; it does not protect callers from a
     * missing key.
     */
    @SerializedName("todos")
    @Expose
    public List<Todo> todos = null;
    @SerializedName("activities")
    @Expose
    public List<Activity> activities = null;
    @SerializedName("forums")
    @Expose
    public List<Forum> forums = null;
    @SerializedName("articles")
    @Expose
    public List<Article> articles = null;
    @SerializedName("groups")
    @Expose
    public List<Group> groups = null;


    public List<Activity> getActivities() {
        return activities;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public List<Forum> getForums() {
        return forums;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public List<Todo> getTodos() {
        return todos;
    }


    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public void setForums(List<Forum> forums) {
        this.forums = forums;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setTodos(List<Todo> todos) {
        this.todos = todos;
    }
}
