/*
 * Room maps this class to the notifications table. Each private field that has a getter and setter
 * becomes a column of the same name. All columns except id are nullable text. The type value is
 * stored as given and not checked here.
 */
package com.selletia.gestograma.datamodels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notification the user was shown, kept for the history. meetingUrl is the link of an
 * invitation.
 */
@Entity(tableName = "notifications")
public class NotificationEntity {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next key, so new entities can
     * leave id unset. A nonzero id is stored as it is.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String message;
    private String type;
    private String meetingUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMeetingUrl() {
        return meetingUrl;
    }

    public void setMeetingUrl(String meetingUrl) {
        this.meetingUrl = meetingUrl;
    }
}
