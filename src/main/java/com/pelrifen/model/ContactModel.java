/*
 * Carries one phone-number entry of a device contact, with its name and email, across a Parcel.
 * The Parcel constructor reads the three strings in the order writeToParcel writes them: number,
 * name, email. CREATOR is what Android uses to rebuild single instances and arrays from a Parcel.
 */
package com.pelrifen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One phone number of a device contact, with the contact's name and email. Returned to the invite
 * screens as the "contacts_list" extra.
 */
public class ContactModel implements Parcelable {

    private final String number;
    private final String name;
    private final String email;

    public ContactModel(String number, String name, String email) {
        this.number = number;
        this.name = name;
        this.email = email;
    }

    /**
     * The reads must stay in writeToParcel's order; swapping two fields in either place would put,
     * for example, the name into number.
     */
    protected ContactModel(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };
}
