/*
 * Shows the device's phone contacts in a searchable list and returns the one the user taps. Once
 * READ_CONTACTS is available, GetContactTask reads the contacts provider on a background thread
 * into mContactList. displayContacts then sorts that list by name and attaches a ContactAdapter.
 * Typing in the toolbar SearchView filters the same list by name or number and animates the
 * adapter to the result. Tapping a row finishes with RESULT_OK and the chosen ContactModel in the
 * "contacts_list" extra.
 */
package com.pelrifen.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.General;
import com.library.ui.widget.CustomTextView;
import com.library.util.permission.PermissionUtils;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ContactAdapter;
import com.pelrifen.model.ContactModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class ContactSearchActivity extends BaseMyAppActivity implements SearchView.OnQueryTextListener {
    /**
     * Request code matched in onRequestPermissionsResult to restart loading after the permission
     * dialog.
     */
    public static final int REQUEST_PERMISSION_CONTACTS = 11;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.rv_contacts)
    public RecyclerView rvContacts;
    /**
     * Filled by getContactList on the background thread and read on the main thread only from
     * onPostExecute onward.
     */
    public List<ContactModel> mContactList;
    public final PermissionUtils permissionUtils = General.getInstance().getAppComponent().providePermissionUtils();
    /**
     * Stays null until displayContacts runs with a non-empty list; onQueryTextChange does nothing
     * while it is null.
     */
    public ContactAdapter contactAdapter;

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        ButterKnife.bind(this);
        initToolbar();
        init();

    }


    private void init() {
        // Created before the permission check so the list exists whichever path later loads
        // contacts.
        mContactList = new ArrayList<>();
        // When checkMissingPermission returns true, contacts load at once. Otherwise nothing loads
        // here, and onRequestPermissionsResult starts the task if the permission is granted.
        if (permissionUtils.checkMissingPermission(this, REQUEST_PERMISSION_CONTACTS, Manifest.permission.READ_CONTACTS)) {
            new GetContactTask().execute();
            return;
        }


    }

    // Adds one ContactModel per phone number of every device contact to mContactList
    private void getContactList() {
        ContentResolver cr = getContentResolver();
        // Queries every contact with all columns, no selection and the provider's default order.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);

        if (cur != null) {
            while (cur != null && cur.moveToNext()) {
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                String image_thumb = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));

                Uri image_thumb_uri = null;
                if (image_thumb != null) {
                    image_thumb_uri = Uri.parse(image_thumb);
                }

                // HAS_PHONE_NUMBER is read as text and parsed; contacts with 0 are skipped without
                // querying their phones or e-mails.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // One extra query per contact, selecting phone rows whose CONTACT_ID equals
                    // this contact's id.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);

                    List<String> contactNumbers = new ArrayList<>();
                    // Only non-empty numbers are collected; the check below tests that any were found.
                    String number = "";
                    while (pCur != null && pCur.moveToNext()) {
                        number =
                                pCur.getString(pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER));

                        if (!TextUtils.isEmpty(number)) {
                            contactNumbers.add(number);
                        }
                    }
                    pCur.close();

                    // Only the last e-mail address of the contact is kept
                    String email = "";
                    Cursor emailCursor = cr.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            new String[]{id},
                            null);
                    if (emailCursor != null) {
                        while (emailCursor.moveToNext()) {
                            email =
                                    emailCursor.getString(
                                            emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        emailCursor.close();
                    }

                    // If the contact has no non-empty number, nothing is added.
                    if (!contactNumbers.isEmpty()) {
                        // One entry per number, all sharing the same name and e-mail, so a contact
                        // with two numbers yields two ContactModels.
                        for (int i = 0; i < contactNumbers.size(); i++) {
                            ContactModel contactModel = new ContactModel(contactNumbers.get(i), name, email);
                            mContactList.add(contactModel);
                        }
                    }
                }
            }
            if (cur != null) {
                cur.close();
            }
            Timber.e("contact size = " + mContactList.size());
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_contact_list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item needs no handling here; its SearchView action view does the work.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_recipients, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Routes each edit of the query text to onQueryTextChange.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String charSequence) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String charSequence) {
        if (contactAdapter != null) {
            // Always filters the full mContactList rather than the last result, so deleting
            // characters widens the list again. For example, "An" is lowered to "an" and keeps
            // both "Anna" and "Dan".
            List<ContactModel> filteredContactList = filter(mContactList, charSequence);
            contactAdapter.animateTo(filteredContactList);
            // Jumps back to the top so the first match is visible after the list changes.
            rvContacts.scrollToPosition(0);
        }
        return true;
    }

    // Case-insensitive match of the query against name or number
    private List<ContactModel> filter(List<ContactModel> contactModels, String query) {
        // Lowered once for the case-insensitive match; an empty query is contained in every
        // string, so it keeps every non-null model.
        query = query.toLowerCase();

        final List<ContactModel> filteredModelList = new ArrayList<>();
        for (ContactModel model : contactModels) {
            if (model != null) {
                final String text = (model.getName() != null ? model.getName().toLowerCase() : "");
                final String textNumber = (model.getNumber() != null ? model.getNumber().toLowerCase() : "");
                if (text.contains(query) || textNumber.contains(query)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the contacts request code is handled; other codes reach only super.
        if (requestCode == REQUEST_PERMISSION_CONTACTS) {
            if (permissionUtils.checkGrantResults(grantResults)) {
                new GetContactTask().execute();
            } else {
                showError(getString(R.string.error_permision_denied));
            }
        }
    }

    public void displayContacts(List<ContactModel> contacts) {
        // A null or empty list leaves the RecyclerView with no adapter, so nothing is shown and
        // searching does nothing.
        if (contacts != null && !contacts.isEmpty()) {
            // Attach contacts to a view
            Collections.sort(contacts, new Comparator<ContactModel>() {
                @Override
                public int compare(ContactModel s1, ContactModel s2) {
                    // A contact without a display name sorts as an empty name.
                    return (s1.getName() != null ? s1.getName() : "")
                            .compareTo(s2.getName() != null ? s2.getName() : "");
                }
            });
            contactAdapter = new ContactAdapter(this, contacts, new ContactAdapter.ContactListClickListener() {
                @Override
                public void onContactListClick(ContactModel model) {
                    Intent returnIntent = new Intent();
                    // The tapped ContactModel is passed back to the caller under "contacts_list".
                    returnIntent.putExtra("contacts_list", model);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            });
            rvContacts.setLayoutManager(new LinearLayoutManager(this));

            rvContacts.setAdapter(contactAdapter);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, which reads the
     * contacts off it while the loader is shown.
     */
    public class GetContactTask extends AsyncTask<Object, Object, Void> {

        /**
         * The private constructor means only the enclosing activity creates tasks.
         */
        private GetContactTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoader();
        }

        @Override
        public Void doInBackground(Object... params) {

            getContactList();
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            hideLoader();
            displayContacts(mContactList);
        }
    }
}
