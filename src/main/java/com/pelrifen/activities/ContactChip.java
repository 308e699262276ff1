/*
 * Data holder that lets a device contact appear as a chip in the materialchips library. It maps
 * the id, avatar URI, display name and phone number onto ChipInterface's id, avatar, label and
 * info. regId carries an extra registration id, set by the five-argument constructor or by
 * setRegId.
 */
package com.pelrifen.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pchmn.materialchips.one.model.ChipInterface;

public class ContactChip implements ChipInterface {
    public String id;
    public String name;
    public String phoneNumber;
    public Uri avatarUri;
    public String regId;

    /**
     * With this constructor regId stays null until setRegId is called.
     */
    public ContactChip(String id, Uri avatarUri, String name, String phoneNumber) {
        this.id = id;
        this.avatarUri = avatarUri;
        this.name = name;
        this.phoneNumber = phoneNumber;

    }

    public ContactChip(String id, Uri avatarUri, String name, String phoneNumber, String regId) {
        this.id = id;
        this.avatarUri = avatarUri;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.regId = regId;

    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public Uri getAvatarUri() {
        return avatarUri;
    }

    @Override
    public Drawable getAvatarDrawable() {
        // No drawable avatar is supplied; any image comes only from avatarUri.
        return null;
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public String getInfo() {
        return phoneNumber;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
